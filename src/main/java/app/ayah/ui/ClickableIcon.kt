package app.ayah.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource

/** The picture [imagePath], drawn at [scale] times its size and described as [contentDescription]; a tap calls [onClick]. */
@Composable
fun ClickableIcon(
    modifier: Modifier = Modifier, @DrawableRes imagePath: Int, scale: Int = 1, onClick: () -> Unit,
    contentDescription: String? = null
) {
    // clickable comes before scale, so the tap area keeps the unscaled layout size and only the
    // drawing grows. Since scale is an Int, only whole multiples are possible.
    Image(painterResource(imagePath), contentDescription, modifier.clickable(onClick = onClick).scale(scale.toFloat()))
}

/** The compiled-form call (explicit composer, changed bits, default mask): hands on to the composable above. */
@JvmName("ClickableIconWithComposer")
fun ClickableIcon(
    modifier: Modifier, imagePath: Int, scale: Int, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int
) = (@Composable { ClickableIcon(modifier, imagePath, scale, onClick) } as (Composer, Int) -> Unit)(composer, 0)
