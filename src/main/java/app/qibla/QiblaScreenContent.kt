/*
 * Draws every element of the Qibla screen inside the constraint layout set up by QiblaScreen. Each
 * drawing pass resets the scope, creates nine references and ties each element to them: a
 * stretched background, back and refresh buttons, the title, the angle text, a row with a turn
 * arrow or a facing message, a centred location row, and two images turned by the compass and
 * Qibla angles. Constraint blocks that depend on another reference live in remembered slots and
 * are rebuilt only when that reference changes; both rows are built by hand as layout nodes whose
 * density, layout direction and view configuration come from CompositionLocals.
 */
@file:OptIn(InternalComposeApi::class)

package app.qibla

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import gold.prayer.times.R
import internals.*
import app.ayah.ui.ClickableIcon
import app.ui.text.showBodyText as BodyText
import app.ui.text.showHeadlineText as HeadlineText
import app.ui.text.showMessageText as MessageText
import app.ui.text.showSubheadlineText as SubheadlineText
import theme.ContentColor
import gold.prayer.times.data.model.AngleState as Rotation
import java.util.Objects

/**
 * Content of the Qibla screen's constraint layout: background, top buttons, title, angle,
 * direction arrows, location row and the rotating wind direction and compass images.
 */
class QiblaScreenContent(
    val scope: LayoutScope,
    val onHelpersChanged: () -> Unit,
    val qiblaRotation: Rotation,
    val goToBack: () -> Unit,
    val flags: Int,
    val refreshLocation: () -> Unit,
    val compassRotation: Rotation,
    val facingQibla: Boolean,
    val locationAddress: String
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.B()) {
            composer.e()
        } else {
            Objects.requireNonNull(scope)
            // reset precedes every createRef call, so each pass requests its nine references after
            // a reset.
            scope.reset()
            // createRefs supplies the first six references through component1 to component6;
            // location, wind direction and compass get their own createRef calls.
            val refs = scope.createRefs()
            val backgroundRef = refs.component1()
            val backRef = refs.component2()
            val refreshRef = refs.component3()
            val titleRef = refs.component4()
            val angleRef = refs.component5()
            val arrowRowRef = refs.component6()
            val locationRef = scope.createRef()
            val windDirectionRef = scope.createRef()
            val compassRef = scope.createRef()
            // The displayed angle is the Qibla angle counted the other way round: degrees 300
            // gives 60 and degrees 90 gives 270; it drives both the text and the choice of arrow.
            val rotation = 360 - qiblaRotation.degrees
            val backgroundPainter = ComposeBridge.painterResource(R.drawable.ic_bg_schedule, composer)
            val fillBounds = ContentScale.FillBounds
            val modifier = Modifier
            // ContentScale.FillBounds stretches the background to whatever box
            // BackgroundConstraints gives it, ignoring aspect ratio.
            ComposeBridge.image(
                backgroundPainter, "", scope.constrainAs(modifier, backgroundRef, BackgroundConstraints), null, fillBounds, 0f,
                null, composer, 24632, 104
            )
            val backModifier = scope.constrainAs(modifier, backRef, BackButtonConstraints)
            ClickableIcon(
                backModifier, R.drawable.ic_arrow_back, 1, goToBack, composer, ((flags shr 3) and 0x1c00) or 0x180, 0
            )
            ClickableIcon(
                scope.constrainAs(modifier, refreshRef, RefreshButtonConstraints), R.drawable.ic_repeat, 1, refreshLocation,
                composer, ((flags shr 6) and 0x1c00) or 0x180, 0
            )
            composer.f(1157296644)
            val backChanged = composer.L(backRef)
            // A TitleConstraints built from backRef is remembered and rebuilt only when
            // composer.L(backRef) returns true or the slot still holds Composer.Empty; every later
            // constraint block is guarded the same way by the references it uses.
            var titleConstraints = composer.rememberedValue()
            if (backChanged || titleConstraints === Composer.Empty) {
                titleConstraints = TitleConstraints(backRef)
                composer.updateRememberedValue(titleConstraints)
            }
            composer.F()
            val titleModifier = scope.constrainAs(modifier, titleRef, titleConstraints as (ConstrainScope) -> Unit)
            HeadlineText(titleModifier, "Qibla", ContentColor, null, null, composer, 432, 24)
            composer.f(1157296644)
            val arrowRowChanged = composer.L(arrowRowRef)
            var angleConstraints = composer.rememberedValue()
            if (arrowRowChanged || angleConstraints === Composer.Empty) {
                angleConstraints = AngleTextConstraints(arrowRowRef)
                composer.updateRememberedValue(angleConstraints)
            }
            composer.F()
            // toInt truncates, so rotation 314.7 is shown as 314°.
            SubheadlineText(
                scope.constrainAs(modifier, angleRef, angleConstraints as (ConstrainScope) -> Unit),
                "${rotation.toInt()}\u00b0", ContentColor, null, null, composer,
                384, 24
            )
            composer.f(1157296644)
            val locationChangedForRow = composer.L(locationRef)
            // The arrow row is constrained against locationRef although the location row is drawn
            // later; the reference already exists because all nine were created at the start.
            var arrowRowConstraints = composer.rememberedValue()
            if (locationChangedForRow || arrowRowConstraints === Composer.Empty) {
                arrowRowConstraints = ArrowRowConstraints(locationRef)
                composer.updateRememberedValue(arrowRowConstraints)
            }
            composer.F()
            val arrowRowModifier = scope.constrainAs(modifier, arrowRowRef, arrowRowConstraints as (ConstrainScope) -> Unit)

            // Row holding the turn arrows and the "facing" message
            composer.f(693286680)
            val rowArrangement = Arrangement.Start
            val verticalAlignment = Alignment.CenterVertically
            // Arrangement.Start packs the arrow or message at the row's start, centred vertically.
            val rowPolicy = ComposeBridge.rowMeasurePolicy(rowArrangement, verticalAlignment, composer)
            composer.f(-1323940314)
            // Density, layout direction and view configuration are read from their
            // CompositionLocals here and stored on the row node below; the location row reads the
            // same locals again.
            val localDensity: ProvidableCompositionLocal<*> = androidx.compose.ui.platform.LocalDensity
            val density = composer.consume(localDensity) as Density
            val localLayoutDirection: ProvidableCompositionLocal<*> = androidx.compose.ui.platform.LocalLayoutDirection
            val layoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
            val localViewConfiguration: ProvidableCompositionLocal<*> = androidx.compose.ui.platform.LocalViewConfiguration
            val viewConfiguration = composer.consume(localViewConfiguration) as ViewConfiguration
            val nodeFactory = ComposeUiNode.Constructor
            val rowMaterializer = ComposeBridge.materializerOf(arrowRowModifier)
            if (composer.applier !is Applier<*>) {
                ComposeBridge.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // composer.inserting is true when this node position is new, so a node is built from
            // ComposeUiNode.Constructor; otherwise useNode keeps the node from the previous
            // composition.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Measure policy, density and layout direction go through their ComposeUiNode setters,
            // then finishNodeUpdate receives the view configuration with its setter and its result
            // is passed to the row's materializer.
            setNodeProperty(composer, rowPolicy, setMeasurePolicy)
            val setDensity = ComposeUiNode.SetDensity
            setNodeProperty(composer, density, setDensity)
            val setLayoutDirection = ComposeUiNode.SetLayoutDirection
            setNodeProperty(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = ComposeUiNode.SetViewConfiguration
            val rowUpdater = finishNodeUpdate(composer, viewConfiguration, setViewConfiguration, composer)
            (rowMaterializer as ComposableLambda).invoke(rowUpdater, composer, 0)
            startReplaceableGroups(composer, 2058660585, -678309503, 739822452)
            // Rotation 1 to 180 shows the plain back arrow and 181 to 360 the same arrow turned
            // 180°, e.g. degrees 300 gives 60 and the plain arrow, degrees 0 gives 360 and the
            // turned one; facingQibla hides both, and values outside both ranges draw no arrow.
            if (1f <= rotation && rotation <= 180f && !facingQibla) {
                val arrowModifier = modifier.size(24.dp)
                val arrowPainter = ComposeBridge.painterResource(R.drawable.ic_arrow_back, composer)
                // BlendModeColorFilter exists only from API 29, so older devices get a
                // PorterDuffColorFilter; both tint the arrow with ContentColor using SRC_IN.
                val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                    BlendModeColorFilter(ContentColor.toArgb(), BlendMode.SRC_IN)
                } else {
                    PorterDuffColorFilter(ContentColor.toArgb(), PorterDuff.Mode.SRC_IN)
                }
                ComposeBridge.image(arrowPainter, "", arrowModifier, null, null, 0f, filter.asComposeColorFilter(), composer, 1573304, 56)
            }
            composer.F()
            composer.f(739822773)
            // Both arrow branches require !facingQibla, so the row holds either this message or at
            // most one arrow.
            if (facingQibla) {
                MessageText(null, "You're Facing the Qibla", ContentColor, null, null, composer, 432, 25)
            }
            composer.F()
            composer.f(95942558)
            if (181f <= rotation && rotation <= 360f && !facingQibla) {
                val arrowModifier = modifier.size(24.dp).rotate(180f)
                val arrowPainter = ComposeBridge.painterResource(R.drawable.ic_arrow_back, composer)
                val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) BlendModeColorFilter(ContentColor.toArgb(), BlendMode.SRC_IN)
                else PorterDuffColorFilter(ContentColor.toArgb(), PorterDuff.Mode.SRC_IN)
                ComposeBridge.image(arrowPainter, "", arrowModifier, null, null, 0f, filter.asComposeColorFilter(), composer, 1573304, 56)
            }
            composer.F()
            composer.F()
            composer.F()
            composer.endNode()
            composer.F()
            composer.F()

            composer.f(1618982084)
            // The location constraints depend on three references, so any true L result rebuilds
            // them; or is used rather than ||, so all three L calls run on every pass.
            val locationChanged = composer.L(backgroundRef) or composer.L(backRef) or composer.L(refreshRef)
            var locationConstraints = composer.rememberedValue()
            if (locationChanged || locationConstraints === Composer.Empty) {
                locationConstraints = LocationRowConstraints(backgroundRef, backRef, refreshRef)
                composer.updateRememberedValue(locationConstraints)
            }
            composer.F()
            val locationModifier = scope.constrainAs(modifier, locationRef, locationConstraints as (ConstrainScope) -> Unit)

            // Row holding the location icon and address
            val locationArrangement = Arrangement.Center
            composer.f(693286680)
            // Arrangement.Center centres the location icon and address horizontally, unlike the
            // start-aligned arrow row.
            val locationPolicy = ComposeBridge.rowMeasurePolicy(locationArrangement, verticalAlignment, composer)
            composer.f(-1323940314)
            val locationDensity = composer.consume(localDensity) as Density
            val locationLayoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
            val locationViewConfiguration = composer.consume(localViewConfiguration) as ViewConfiguration
            val locationMaterializer = ComposeBridge.materializerOf(locationModifier)
            if (composer.applier !is Applier<*>) {
                ComposeBridge.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            setNodeProperty(composer, locationPolicy, setMeasurePolicy)
            setNodeProperty(composer, locationDensity, setDensity)
            setNodeProperty(composer, locationLayoutDirection, setLayoutDirection)
            setNodeProperty(composer, locationViewConfiguration, setViewConfiguration)
            composer.enableReusing()
            val locationUpdater = SkippableUpdater<ComposeUiNode>(composer)
            (locationMaterializer as ComposableLambda).invoke(locationUpdater, composer, 0)
            composer.f(2058660585)
            composer.f(-678309503)
            // A 22 dp location icon, followed by the address text set 4 dp from the icon and 2 dp
            // down.
            ComposeBridge.image(
                ComposeBridge.painterResource(R.drawable.ic_location, composer), "", modifier.size(22.dp), null, null, 0f, null,
                composer, 440, 120
            )
            // (flags shr 6) and 0x70 carries locationAddress's field at bits 10-12 into bits 4-6,
            // the second argument's field.
            BodyText(
                modifier.padding(start = 4.dp, top = 2.dp), locationAddress, ContentColor, null,
                null, composer, ((flags shr 6) and 0x70) or 0x180, 24
            )
            composer.F()
            composer.F()
            composer.endNode()
            composer.F()
            composer.F()

            // The wind direction image turns by compassRotation.degrees and is constrained from
            // backgroundRef.
            val windDirectionModifier = modifier.rotate(compassRotation.degrees)
            composer.f(1157296644)
            val backgroundChanged = composer.L(backgroundRef)
            var windDirectionConstraints = composer.rememberedValue()
            if (backgroundChanged || windDirectionConstraints === Composer.Empty) {
                windDirectionConstraints = WindDirectionConstraints(backgroundRef)
                composer.updateRememberedValue(windDirectionConstraints)
            }
            composer.F()
            val windDirectionConstrained =
                scope.constrainAs(windDirectionModifier, windDirectionRef, windDirectionConstraints as (ConstrainScope) -> Unit)
            // The night variant is chosen when isSystemInDarkTheme is true.
            ComposeBridge.image(
                ComposeBridge.painterResource(
                    if (ComposeBridge.isSystemInDarkTheme(composer)) R.drawable.ic_wind_direction_night
                    else R.drawable.ic_wind_direction, composer
                ), "", windDirectionConstrained, null, null, 0f, null, composer, 56, 120
            )
            // The compass image turns by qiblaRotation.degrees, while its constraints come from
            // windDirectionRef, so it is placed relative to the wind direction image drawn just
            // before it.
            val compassModifier = modifier.rotate(qiblaRotation.degrees)
            composer.f(1157296644)
            val windDirectionChanged = composer.L(windDirectionRef)
            var compassConstraints = composer.rememberedValue()
            if (windDirectionChanged || compassConstraints === Composer.Empty) {
                compassConstraints = CompassConstraints(windDirectionRef)
                composer.updateRememberedValue(compassConstraints)
            }
            composer.F()
            val compassConstrained = scope.constrainAs(compassModifier, compassRef, compassConstraints as (ConstrainScope) -> Unit)
            ComposeBridge.image(
                ComposeBridge.painterResource(R.drawable.ic_compass_direction, composer), "", compassConstrained, null, null, 0f, null,
                composer, 56, 120
            )
            Objects.requireNonNull(scope)
        }
    }
}
