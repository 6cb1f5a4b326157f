/*
 * Stacks a surah's details vertically: the English name, the Arabic name, a thin divider, the
 * revelation type with the ayah count, and then a bismillah image. Each element is pinned to the
 * bottom of the element before it and to both parent edges. It is an extension on
 * ConstraintLayoutScope, so it can only be called inside a ConstraintLayout content block, which
 * supplies createRefs and constrainAs.
 */
package app.qibla

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import gold.prayer.times.data.model.Surah
import app.ui.text.showHeadlineText
import app.ui.text.showBodyText
import app.ui.theme.AppColors

@Composable
fun ConstraintLayoutScope.SurahContent(uiSurah: Surah) {
    // One reference per element below, in top-to-bottom order; later elements link to the bottoms
    // of earlier ones, so reordering the refs changes the stacking.
    val (constraintAsset, coinsIcon, constraintAsset_Years_ago, constraintAsset_Tasks, constraintAsset_Prize) = createRefs()

    showHeadlineText(
        Modifier.constrainAs(constraintAsset) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            // Linking both start and end to the parent centres the element horizontally; the same
            // pattern repeats for every element.
            end.linkTo(parent.end)
        },
        uiSurah.nameEnglish,
        AppColors.surahText,
    )
    showBodyText(
        Modifier.constrainAs(coinsIcon) {
            top.linkTo(constraintAsset.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        uiSurah.arabicName,
        AppColors.surahText,
    )
    // thin divider line between the names and the details
    Box(
        Modifier
            .width(200.dp)
            .height(1.dp)
            .background(AppColors.surahText)
            .constrainAs(constraintAsset_Years_ago) {
                // The divider has no top margin, so it sits directly under the Arabic name.
                top.linkTo(coinsIcon.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
    )
    showBodyText(
        Modifier.constrainAs(constraintAsset_Tasks) {
            // An 8.dp gap separates this line from the divider; for example, revelationType Meccan
            // and ayahCount 7 render "Meccan - 7 Ayat".
            top.linkTo(constraintAsset_Years_ago.bottom, 8.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        "${uiSurah.revelationType} - ${uiSurah.ayahCount} Ayat",
        AppColors.surahText,
    )
    Image(
        painter = painterResource(gold.prayer.times.R.drawable.ic_bismillah_white),
        contentDescription = "",
        modifier = Modifier.constrainAs(constraintAsset_Prize) {
            // The image sits 32.dp below the count line.
            top.linkTo(constraintAsset_Tasks.bottom, 32.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The width is fixed at 250.dp, while the height is measured from the image content.
            width = Dimension.value(250.dp)
            height = Dimension.wrapContent
        },
    )
}
