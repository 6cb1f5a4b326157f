/*
 * Renders a full-width card for the next prayer in a timing schedule. Each time the card body
 * runs, it computes the next prayer from the current clock and may ask the caller for the
 * interval. It then lays a cropped background image under a constraint layout whose content is
 * NextPrayerContent. A measurer, a layout scope and a boolean state are remembered across passes:
 * all three go to the measure policy, the measurer also goes to the semantics modifier, and the
 * scope also goes to the content. A restart scope calls ScheduleCard again with the same
 * arguments.
 */
@file:OptIn(InternalComposeApi::class)

package app.ayah.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import time.DateTime as Clock
import gold.prayer.times.R
import internals.*
import model.PrayerTime as NextPrayer
import model.TimingSchedule
import theme.Palette
import util.PrayerUtils

/**
 * Card with the next prayer of [timingSchedule]; [getInterval] is asked for the interval while
 * [timeNextPray] is still "-".
 */
fun ScheduleCard(
    timingSchedule: TimingSchedule,
    locationAddress: String,
    timeNextPray: String,
    descNextPray: String,
    getInterval: (TimingSchedule, NextPrayer) -> Unit,
    composer: Composer,
    tag: Int
) {
    // The composer returned here is the one given to Card and to the card lambda; endRestartGroup
    // at the end closes this group.
    val restartComposer = composer.startRestartGroup(-596541278)
    val cardModifier = Modifier.fillMaxWidth().padding(8.dp)
    val cardColor = Palette.cardBackground
    Card(
        cardModifier,
        RoundedCornerShape(16.dp),
        cardColor,
        null,
        0.0f,
        composableLambda(restartComposer, -819895992, true, { cardComposer: Composer, cardChanged: Int ->
            if (((cardChanged and 0xb) xor 2) == 0 && cardComposer.B()) {
                cardComposer.e()
            } else {
                // The next prayer is recomputed from Clock.now() on every run of the card body, so
                // it can change between passes even when timingSchedule does not.
                val nextPrayer = PrayerUtils.nextPrayer(timingSchedule, Clock.now())
                // Example: a next prayer named "Fajr" with timeNextPray "-" calls getInterval,
                // while a name of "-" or any other timeNextPray skips the call. Because the call
                // is made during composition, it repeats on every pass until the caller passes a
                // timeNextPray other than "-".
                if (nextPrayer.name != "-" && timeNextPray == "-") {
                    getInterval(timingSchedule, nextPrayer)
                }

                // Background box
                cardComposer.f(733328855)
                val modifier = Modifier
                val boxPolicy = ComposeBridge.rememberBoxMeasurePolicy(Alignment.TopStart, false, cardComposer)
                cardComposer.f(-1323940314)
                val density = cardComposer.consume(LocalDensity) as Density
                val layoutDirection = cardComposer.consume(LocalLayoutDirection) as LayoutDirection
                val viewConfiguration = cardComposer.consume(LocalViewConfiguration) as ViewConfiguration
                val nodeFactory = ComposeUiNode.Constructor
                val boxContent = ComposeBridge.materializerOf(modifier)
                if (cardComposer.applier !is Applier<*>) {
                    ComposeBridge.invalidApplier()
                }
                cardComposer.startReusableNode()
                if (cardComposer.inserting) {
                    cardComposer.createNode(nodeFactory)
                } else {
                    cardComposer.useNode()
                }
                cardComposer.disableReusing()
                setNodeProperty(cardComposer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                setNodeProperty(cardComposer, density, ComposeUiNode.SetDensity)
                setNodeProperty(cardComposer, layoutDirection, ComposeUiNode.SetLayoutDirection)
                val boxUpdater = finishNodeUpdate(cardComposer, viewConfiguration, ComposeUiNode.SetViewConfiguration, cardComposer)
                boxContent(boxUpdater, cardComposer, 0)
                cardComposer.f(2058660585)
                cardComposer.f(-2137368960)
                val background = ComposeBridge.painterResource(R.drawable.ic_bg_schedule, cardComposer)
                val crop = ContentScale.Crop
                // ContentScale.Crop scales the background to fill its bounds and cuts off whatever
                // overflows.
                ComposeBridge.image(background, "", ComposeBridge.matchParentSize(), null, crop, 0.0f, null, cardComposer, 24632, 104)
                // The padding comes before fillMaxWidth, so the 16 dp inset lies inside the card's
                // width.
                val layoutModifier = modifier.padding(16.dp).fillMaxWidth().wrapContentHeight()

                // Constraint layout holding the card content
                cardComposer.f(475845883)
                // The three remembered values are read from consecutive slots in a fixed order:
                // measurer, scope, boolean state. Each is created only while its slot holds
                // Composer.Empty, so the same objects last across recompositions. Reordering these
                // reads would hand each cast a value of another type.
                var measurerSlot = cardComposer.rememberedValue()
                val empty = Composer.Empty
                if (measurerSlot === empty) {
                    measurerSlot = LayoutMeasurer()
                    cardComposer.updateRememberedValue(measurerSlot)
                }
                val measurer = measurerSlot as LayoutMeasurer
                var scopeSlot = cardComposer.rememberedValue()
                if (scopeSlot === empty) {
                    scopeSlot = LayoutScope()
                    cardComposer.updateRememberedValue(scopeSlot)
                }
                val constraintState = scopeSlot as LayoutScope
                var remeasureSlot = cardComposer.rememberedValue()
                if (remeasureSlot === empty) {
                    remeasureSlot = mutableStateOf(false)
                    cardComposer.updateRememberedValue(remeasureSlot)
                }
                // The returned pair holds the measure policy and a callback. The callback is
                // passed to NextPrayerContent in its onIntervalClick position.
                val policyAndCallback = ConstraintLayoutBridge.rememberConstraintLayoutMeasurePolicy(constraintState, remeasureSlot as MutableState<Boolean>, measurer, cardComposer, 4544)
                val measurePolicy = policyAndCallback.first as MeasurePolicy
                val layoutCallback = policyAndCallback.second as () -> Unit
                // The semantics are added to the padded layout modifier with false for merging
                // descendants, using a ScheduleSemantics built on the same measurer.
                val semanticsModifier = layoutModifier.semantics(false, ScheduleSemantics(measurer))
                // The arguments follow the constructor order: timeNextPray becomes primaryText,
                // descNextPray becomes secondaryText, and tag becomes the changedFlags from which
                // the text flags are derived.
                val content = NextPrayerContent(
                    constraintState,
                    layoutCallback,
                    nextPrayer,
                    timeNextPray,
                    tag,
                    descNextPray,
                    locationAddress
                )
                ComposeBridge.multiMeasureLayout(
                    semanticsModifier,
                    composableLambda(cardComposer, -1488813576, true, content) as (Composer, Int) -> Unit,
                    measurePolicy,
                    cardComposer,
                    48,
                    0
                )
                // Five F() calls close the five f(...) calls of the card body in reverse order.
                // endNode() comes after the third, mirroring startReusableNode() after the second
                // f(...).
                cardComposer.F()
                cardComposer.F()
                cardComposer.F()
                cardComposer.endNode()
                cardComposer.F()
                cardComposer.F()
            }
        }),
        restartComposer,
        1573254,
        56
    )
    // endRestartGroup can return null, and then no scope is registered. Otherwise the lambda calls
    // ScheduleCard again with tag or 1, so a tag of 6 becomes 7 and an odd tag stays the same.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposer: Composer, _: Int ->
            ScheduleCard(timingSchedule, locationAddress, timeNextPray, descNextPray, getInterval, recomposer, tag or 1)
        }
    }
}
