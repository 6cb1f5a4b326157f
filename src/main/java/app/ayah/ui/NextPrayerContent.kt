/*
 * Builds the schedule card's constraint-layout content each time the body runs. It resets the
 * LayoutScope it is given and creates eight references, one for each child. It then emits, in
 * order: a rounded sound icon box, the On or Off label, the next prayer time and its description,
 * a day or night Lottie animation, a fixed heading, the prayer name, and a row with a location
 * icon and the address. Each child gets its place from a constraint lambda passed to constrainAs.
 * Lambdas that capture a reference are kept in the composer's remembered slots and rebuilt only
 * when that reference is reported changed. The text flags are derived from changedFlags by shifts
 * and masks.
 */
@file:OptIn(InternalComposeApi::class)

package app.ayah.ui

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import time.DateTime as Clock
import gold.prayer.times.R
import internals.*
import kotlin.jvm.internal.Lambda
import model.PrayerTime as NextPrayer
import theme.Palette
import widgets.CaptionText
import widgets.LargeText
import widgets.MediumText
import widgets.SmallText
import widgets.StatusText

/**
 * Content of the schedule card's constraint layout: sound state, next prayer time and name,
 * a day or night animation and the location.
 */
class NextPrayerContent(
    @JvmField val constraintState: LayoutScope,
    @JvmField val onIntervalClick: () -> Unit,
    @JvmField val prayerData: NextPrayer,
    @JvmField val primaryText: String,
    @JvmField val changedFlags: Int,
    @JvmField val secondaryText: String,
    @JvmField val addressText: String
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The body is skipped and e() runs only when the bits of changed under 0xb equal 2 and B()
        // also returns true. Any other value rebuilds everything below; for example, changed = 0
        // or changed = 1 never equals 2 after the mask.
        if ((changed and 0xb) == 2 && composer.B()) {
            composer.e()
        } else {
            // reset() comes before createRefs() and createRef(), so on every pass it runs ahead of
            // all the references handed out below. Moving it after them would apply it to
            // references already in use.
            constraintState.reset()
            // createRefs() gives a group read through component1() to component6(). Two more
            // references come from separate createRef() calls, which makes eight, matching the
            // eight children emitted below.
            val refs = constraintState.createRefs()
            val soundIconRef = refs.component1()
            val soundLabelRef = refs.component2()
            val timeNextPrayRef = refs.component3()
            val nextPrayerLabelRef = refs.component4()
            val descNextPrayRef = refs.component5()
            val prayerNameRef = refs.component6()
            val animationRef = constraintState.createRef()
            val locationRef = constraintState.createRef()
            val modifier = Modifier
            // clip comes before background in the chain, so the icon background is cut to the 8 dp
            // rounded shape. SoundIconConstraints captures no reference, so it is passed directly
            // rather than kept in a remembered slot.
            val soundIconModifier = constraintState.constrainAs(
                modifier.clip(RoundedCornerShape(8.dp)).background(Palette.iconBackground),
                soundIconRef,
                SoundIconConstraints
            )
            val alignment = Alignment.Center

            // Sound icon box
            composer.f(733328855)
            val boxPolicy = ComposeBridge.rememberBoxMeasurePolicy(alignment, false, composer)
            composer.f(-1323940314)
            val localDensity = LocalDensity
            // Density, layout direction and view configuration are read from their composition
            // locals so the node built below gets the current values. The same three locals are
            // read again for the location row.
            val density = composer.consume(localDensity) as Density
            val localLayoutDirection = LocalLayoutDirection
            val layoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
            val localViewConfiguration = LocalViewConfiguration
            val viewConfiguration = composer.consume(localViewConfiguration) as ViewConfiguration
            val nodeFactory = ComposeUiNode.Constructor
            // The modifier is turned into a content function before the node exists. That function
            // is only invoked, with boxUpdater, after the node's four properties have been
            // written.
            val boxContent = ComposeBridge.materializerOf(soundIconModifier)
            // The applier must be an Applier before a node is emitted; otherwise invalidApplier() is
            // called before any node is created.
            if (composer.applier !is Applier<*>) {
                ComposeBridge.invalidApplier()
            }
            // While inserting, a new node is made from ComposeUiNode.Constructor; on later passes
            // useNode() takes the existing node instead, so the box is not recreated each time.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // The properties are written in a fixed order: measure policy, density, layout
            // direction, then view configuration. The last write goes through finishNodeUpdate,
            // whose result is the updater given to the box's modifier content.
            setNodeProperty(composer, boxPolicy, setMeasurePolicy)
            val setDensity = ComposeUiNode.SetDensity
            setNodeProperty(composer, density, setDensity)
            val setLayoutDirection = ComposeUiNode.SetLayoutDirection
            setNodeProperty(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = ComposeUiNode.SetViewConfiguration
            val boxUpdater = finishNodeUpdate(composer, viewConfiguration, setViewConfiguration, composer)
            boxContent(boxUpdater, composer, 0)
            composer.f(2058660585)
            composer.f(-2137368960)
            val iconModifier = modifier.padding(4.dp)
            // The drawable follows prayerData.soundOn: ic_sound_on when it is true, ic_sound_off
            // otherwise. The label below reads the same flag to show On or Off, so the icon and
            // the text always agree.
            val soundIcon = ComposeBridge.painterResource(
                if (prayerData.soundOn) R.drawable.ic_sound_on else R.drawable.ic_sound_off,
                composer
            )
            // Palette.content is the single tint used for the sound icon's colour filter and for
            // every text in this content.
            val tint = Palette.content
            // From API 29 the filter is a BlendModeColorFilter in SRC_IN mode; older versions build a
            // PorterDuffColorFilter from the converted colour and the same mode.
            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                BlendModeColorFilter(tint.toArgb(), BlendMode.SRC_IN)
            } else {
                PorterDuffColorFilter(tint.toArgb(), PorterDuff.Mode.SRC_IN)
            }
            ComposeBridge.image(soundIcon, "", iconModifier, null, null, 0.0f, filter.asComposeColorFilter(), composer, 1573304, 56)
            // Four F() calls close this box against the four f(...) calls that opened it.
            // endNode() sits between the second and third of them, mirroring startReusableNode()
            // after the second f(...). Adding a call on one side without the other breaks this
            // pairing.
            composer.F()
            composer.F()
            composer.endNode()
            composer.F()
            composer.F()

            composer.f(1157296644)
            // SoundLabelConstraints captures soundIconRef. It is rebuilt when L(soundIconRef)
            // returns true or the slot still holds Composer.Empty; otherwise the stored lambda is
            // reused. The cast below relies on this slot always holding that lambda.
            val soundLabelChanged = composer.L(soundIconRef)
            var soundLabelConstraints = composer.rememberedValue()
            if (soundLabelChanged || soundLabelConstraints === Composer.Empty) {
                soundLabelConstraints = SoundLabelConstraints(soundIconRef)
                composer.updateRememberedValue(soundLabelConstraints)
            }
            composer.F()
            StatusText.render(
                constraintState.constrainAs(modifier, soundLabelRef, soundLabelConstraints as (ConstrainScope) -> Unit),
                if (prayerData.soundOn) "On" else "Off",
                tint,
                null,
                null,
                composer,
                384,
                24
            )

            composer.f(1157296644)
            // The time's constraints capture descNextPrayRef, so the time is placed from the
            // reference of the description, a child that is emitted after it.
            val timeChanged = composer.L(descNextPrayRef)
            var timeConstraints = composer.rememberedValue()
            if (timeChanged || timeConstraints === Composer.Empty) {
                timeConstraints = TimeConstraints(descNextPrayRef)
                composer.updateRememberedValue(timeConstraints)
            }
            composer.F()
            // The flag argument shifts changedFlags right by 3, masks with 0x70 and ORs in 0x180.
            // For changedFlags = 0x380 that gives 0x70 | 0x180 = 0x1F0; for changedFlags = 0 it
            // gives 0x180.
            MediumText.render(
                constraintState.constrainAs(modifier, timeNextPrayRef, timeConstraints as (ConstrainScope) -> Unit),
                primaryText,
                tint,
                null,
                null,
                composer,
                ((changedFlags shr 3) and 0x70) or 0x180,
                24
            )
            // DescConstraints captures no reference, so it is not remembered. Its flag uses a
            // shift of 6: changedFlags = 0x1C00 gives 0x70 | 0x180 = 0x1F0.
            SmallText.render(
                constraintState.constrainAs(modifier, descNextPrayRef, DescConstraints),
                secondaryText,
                tint,
                null,
                null,
                composer,
                ((changedFlags shr 6) and 0x70) or 0x180,
                24
            )

            // Night animation from 19:00 until 05:59, day animation otherwise.
            val hour = Integer.parseInt(DateFormat.format("H", Clock.now().toDate()).toString())
            // The hour comes from DateFormat with pattern "H", which yields a number from 0 to 23
            // parsed from its text.
            val animationRes: Int
            // Hour 21 fails the negated range test and takes the else branch, which picks an_night
            // directly. Hour 8 passes the test, and the clock is read a second time.
            if (!(19 <= hour && hour < 24)) {
                val hourAgain = Integer.parseInt(DateFormat.format("H", Clock.now().toDate()).toString())
                // This test uses the second, fresh Clock.now() reading. A value of 3 gives
                // an_night and 8 gives an_day; the choice rests on this second reading, not on the
                // first.
                animationRes = if (!(hourAgain >= 0 && hourAgain < 6)) {
                    R.raw.an_day
                } else {
                    R.raw.an_night
                }
            } else {
                animationRes = R.raw.an_night
            }
            // The resource id sets the RawRes spec. That spec keys the result slot, the cache slot
            // and the launched effect below, so switching between day and night changes all three
            // keys.
            val animationSpec = LottieCompositionSpec.RawRes(animationRes)
            composer.f(1388713460)
            val pendingLoad = NeverRetry(null)
            val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
            composer.f(-3686930)
            val specChanged = composer.L(animationSpec)
            var resultSlot = composer.rememberedValue()
            // A new state holding LottieBridge.newResult() replaces the old one when
            // L(animationSpec) returns true or the slot is empty. A changed spec therefore starts
            // from a fresh result instead of the previous composition's.
            if (specChanged || resultSlot === Composer.Empty) {
                resultSlot = mutableStateOf(LottieBridge.newResult())
                composer.updateRememberedValue(resultSlot)
            }
            composer.F()
            val result = resultSlot as MutableState<LottieCompositionResult>
            composer.f(-3686552)
            // The Boolean `or` does not short-circuit, so both L(...) calls run on every pass,
            // even when the first returns true.
            val cacheChanged = composer.L(animationSpec) or composer.L("__LottieInternalDefaultCacheKey__")
            val cacheSlot = composer.rememberedValue()
            if (cacheChanged || cacheSlot === Composer.Empty) {
                // The stored task uses the same cache key string and spec as the effect below, so
                // the slot and the effect change together.
                composer.updateRememberedValue(lottieTask(context, animationSpec, "__LottieInternalDefaultCacheKey__", true))
            }
            composer.F()
            // The effect is keyed on the spec and the cache key. LoadCompositionEffect receives
            // pendingLoad, the context, the spec, the "fonts/" and ".ttf" strings, the cache key
            // and the result state that is read just below.
            ComposeBridge.launchedEffect(
                animationSpec,
                "__LottieInternalDefaultCacheKey__",
                LoadCompositionEffect(
                    pendingLoad,
                    context,
                    animationSpec,
                    null,
                    "fonts/",
                    ".ttf",
                    "__LottieInternalDefaultCacheKey__",
                    result,
                    null
                ),
                composer
            )
            // Reading result.value during composition subscribes this content to that state, so a
            // new value assigned to it triggers recomposition here.
            val lottieResult = result.value
            composer.F()
            // The composition is taken from the result at this pass and handed unchanged to
            // lottieAnimation.
            val composition = lottieResult.value

            composer.f(1157296644)
            // AnimationConstraints is built from timeNextPrayRef and kept until L(timeNextPrayRef)
            // returns true or the slot is empty.
            val animationChanged = composer.L(timeNextPrayRef)
            var animationConstraints = composer.rememberedValue()
            if (animationChanged || animationConstraints === Composer.Empty) {
                animationConstraints = AnimationConstraints(timeNextPrayRef)
                composer.updateRememberedValue(animationConstraints)
            }
            composer.F()
            LottieBridge.lottieAnimation(
                composition,
                constraintState.constrainAs(modifier, animationRef, animationConstraints as (ConstrainScope) -> Unit),
                false,
                false,
                null,
                0.0f,
                Int.MAX_VALUE,
                false,
                false,
                false,
                null,
                false,
                null,
                null,
                null,
                false,
                composer,
                1572872,
                0,
                65468
            )

            composer.f(1157296644)
            // NextPrayerLabelConstraints captures prayerNameRef, so the fixed heading is placed
            // from the prayer name's reference.
            val labelChanged = composer.L(prayerNameRef)
            var labelConstraints = composer.rememberedValue()
            if (labelChanged || labelConstraints === Composer.Empty) {
                labelConstraints = NextPrayerLabelConstraints(prayerNameRef)
                composer.updateRememberedValue(labelConstraints)
            }
            composer.F()
            MediumText.render(
                constraintState.constrainAs(modifier, nextPrayerLabelRef, labelConstraints as (ConstrainScope) -> Unit),
                "Next Prayer Time",
                tint,
                null,
                null,
                composer,
                432,
                24
            )

            composer.f(511388516)
            // Both references pass through L(...) with a non-short-circuit `or`, so both are
            // checked on every pass. Either one returning true rebuilds PrayerNameConstraints with
            // the current animationRef and locationRef.
            val nameChanged = composer.L(animationRef) or composer.L(locationRef)
            var nameConstraints = composer.rememberedValue()
            if (nameChanged || nameConstraints === Composer.Empty) {
                nameConstraints = PrayerNameConstraints(animationRef, locationRef)
                composer.updateRememberedValue(nameConstraints)
            }
            composer.F()
            // The large text shows prayerData.name, the next prayer chosen by the caller.
            LargeText.render(
                constraintState.constrainAs(modifier, prayerNameRef, nameConstraints as (ConstrainScope) -> Unit),
                prayerData.name,
                tint,
                null,
                null,
                composer,
                384,
                24
            )

            composer.f(1157296644)
            // LocationConstraints captures animationRef, so the location row is placed from the
            // animation's reference.
            val locationChanged = composer.L(animationRef)
            var locationConstraints = composer.rememberedValue()
            if (locationChanged || locationConstraints === Composer.Empty) {
                locationConstraints = LocationConstraints(animationRef)
                composer.updateRememberedValue(locationConstraints)
            }
            composer.F()
            // The constrained modifier is built before the row so that materializerOf can turn it
            // into the row's modifier content.
            val locationModifier = constraintState.constrainAs(modifier, locationRef, locationConstraints as (ConstrainScope) -> Unit)

            // Location row
            composer.f(693286680)
            // The row policy starts children at the start edge and centres them vertically, so the
            // 16 dp icon and the address share one line.
            val rowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer)
            composer.f(-1323940314)
            // localDensity, localLayoutDirection and localViewConfiguration are the same locals
            // that the box read above.
            val rowDensity = composer.consume(localDensity) as Density
            val rowLayoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
            val rowViewConfiguration = composer.consume(localViewConfiguration) as ViewConfiguration
            val rowContent = ComposeBridge.materializerOf(locationModifier)
            if (composer.applier !is Applier<*>) {
                ComposeBridge.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                // The row reuses the nodeFactory taken for the box.
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            setNodeProperty(composer, rowPolicy, setMeasurePolicy)
            setNodeProperty(composer, rowDensity, setDensity)
            setNodeProperty(composer, rowLayoutDirection, setLayoutDirection)
            setNodeProperty(composer, rowViewConfiguration, setViewConfiguration)
            // The row writes all four properties with setNodeProperty and then calls enableReusing() before
            // making its own updater, unlike the box above, which does this through finishNodeUpdate.
            composer.enableReusing()
            // rowUpdater is passed to rowContent in the same position that boxUpdater was passed
            // to boxContent.
            val rowUpdater = SkippableUpdater<ComposeUiNode>(composer)
            rowContent(rowUpdater, composer, 0)
            composer.f(2058660585)
            composer.f(-678309503)
            // Unlike the sound icon, the location icon gets null where the colour filter goes.
            ComposeBridge.image(
                ComposeBridge.painterResource(R.drawable.ic_location, composer),
                "",
                modifier.size(16.dp),
                null,
                null,
                0.0f,
                null,
                composer,
                440,
                120
            )
            // CaptionText gets null as its modifier. Its flag keeps the changedFlags bits under
            // 0x70 without shifting them: changedFlags = 0x30 gives 0x30 | 0x180 = 0x1B0.
            CaptionText.render(null, addressText, tint, null, null, composer, (changedFlags and 0x70) or 0x180, 25)
            // These four F() calls and endNode() close the row in reverse order of its four f(...)
            // calls and startReusableNode().
            composer.F()
            composer.F()
            composer.endNode()
            composer.F()
            composer.F()
        }
    }
}
