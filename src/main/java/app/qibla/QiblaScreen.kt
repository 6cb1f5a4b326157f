/*
 * Builds the Qibla screen as a Scaffold whose body is a constraint layout filling the padded area.
 * The first QiblaScreen folds each argument into a bit field of its changed value, then either
 * takes the restartComposer.e() path or composes the Scaffold, whose content remembers a
 * LayoutMeasurer, a LayoutScope and a Boolean state, turns them into a measure policy and draws
 * QiblaScreenContent under it. The Composable overload animates both angles through turning() and
 * passes changed 0, so every argument is checked.
 */
package app.qibla

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.semantics
import gold.prayer.times.data.model.AngleState as Rotation
import internals.*

fun QiblaScreen(
    facingQibla: Boolean,
    qilbaRotation: Rotation,
    compassRotation: Rotation,
    locationAddress: String,
    goToBack: () -> Unit,
    refreshLocation: () -> Unit,
    composer: Composer,
    changed: Int
) {
    var dirty = changed
    val restartComposer = composer.startRestartGroup(87819517)
    // Each argument owns a three-bit field above bit 0 (0xe for facingQibla, then 0x70, 0x380,
    // 0x1c00, 0xe000, 0x70000), filled only if the caller left it zero: facingQibla gets 4 when
    // restartComposer.changed reports a new value, else 2, and each later field takes its higher
    // value when L returns true.
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.changed(facingQibla)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.L(qilbaRotation)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.L(compassRotation)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.L(locationAddress)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.L(goToBack)) 16384 else 8192)
    }
    val flags = if ((changed and 0x70000) == 0) {
        dirty or (if (restartComposer.L(refreshLocation)) 131072 else 65536)
    } else dirty
    // When all six fields hold their lower value, flags is 2+16+128+1024+8192+65536 = 0x12492 and
    // the test reaches restartComposer.B(); any higher value, or bit 0 set by a restart's changed
    // or 1, makes it non-zero and the Scaffold is rebuilt.
    if (((flags and 0x5b6db) xor 0x12492) == 0 && restartComposer.B()) {
        restartComposer.e()
    } else {
        // Scaffold body: a constraint layout filling the padded area
        val content = composableLambda(restartComposer, -819896169, true, { padding: PaddingValues, innerComposer: Composer, innerChanged: Int ->
            val innerDirty = if ((innerChanged and 0xe) == 0) {
                innerChanged or (if (innerComposer.L(padding)) 4 else 2)
            } else innerChanged
            // innerChanged 0x10 with padding's lower value gives 0x12, and (0x12 and 0x5b) xor
            // 0x12 is 0, so innerComposer.B() is consulted; innerChanged 0 leaves bit 4 clear, the
            // xor is non-zero and the layout is always built.
            if (((innerDirty and 0x5b) xor 0x12) == 0 && innerComposer.B()) {
                innerComposer.e()
            } else {
                val modifier = Modifier.padding(padding).fillMaxSize()
                innerComposer.f(475845883)
                // The three rememberedValue reads take slots in order: measurer, scope, then the
                // Boolean state, each created once while its slot still holds Composer.Empty;
                // reordering them or adding a remember between them would hand a slot's value to
                // the wrong cast.
                var measurer = innerComposer.rememberedValue()
                val empty = Composer.Empty
                if (measurer === empty) {
                    measurer = LayoutMeasurer()
                    innerComposer.updateRememberedValue(measurer)
                }
                val layoutMeasurer = measurer as LayoutMeasurer
                var scope = innerComposer.rememberedValue()
                if (scope === empty) {
                    scope = LayoutScope()
                    innerComposer.updateRememberedValue(scope)
                }
                val layoutScope = scope as LayoutScope
                var remeasureState = innerComposer.rememberedValue()
                if (remeasureState === empty) {
                    remeasureState = mutableStateOf(false)
                    innerComposer.updateRememberedValue(remeasureState)
                }
                // The returned pair carries the MeasurePolicy first and a () -> Unit second, which
                // is handed to QiblaScreenContent as onHelpersChanged.
                val policyAndCallback = ConstraintLayoutBridge.rememberConstraintLayoutMeasurePolicy(layoutScope, remeasureState as MutableState<Boolean>, layoutMeasurer, innerComposer, 4544)
                val measurePolicy = policyAndCallback.first as MeasurePolicy
                val onHelpersChanged = policyAndCallback.second as () -> Unit
                ComposeBridge.multiMeasureLayout(
                    modifier.semantics(false, SemanticsModifierCopy(layoutMeasurer)),
                    composableLambda(
                        innerComposer, -1488813576, true,
                        QiblaScreenContent(
                            layoutScope, onHelpersChanged, qilbaRotation, goToBack, flags,
                            refreshLocation, compassRotation, facingQibla, locationAddress
                        )
                    ) as (Composer, Int) -> Unit,
                    measurePolicy, innerComposer, 48, 0
                )
                innerComposer.F()
            }
        })
        Scaffold(
            null, null, null, null, null, null, 0, false, null, false, null, 0f, 0L, 0L, 0L, 0L, 0L,
            content, restartComposer, 0, 12582912, 131071
        )
    }
    // When endRestartGroup returns a scope, the runtime can rerun QiblaScreen with the same
    // arguments and changed or 1, which always fails the skip test above.
    val restartScope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope { nextComposer: Composer, _: Int ->
            QiblaScreen(
                facingQibla, qilbaRotation, compassRotation, locationAddress, goToBack, refreshLocation,
                nextComposer, changed or 1
            )
        }
    }
}

/**
 * CompassActivity's call, in its own names: each angle turns from where the last one ended to its new value while
 * the screen above draws it.
 */
@Composable
@JvmName("QiblaScreenTurning")
fun QiblaScreen(
    isAlignedState: Boolean, bearingState: Rotation, azimuthState: Rotation, locationName: String,
    onBackPress: () -> Unit, onReInitializePress: () -> Unit
) = QiblaScreen(
    isAlignedState, bearingState.turning(), azimuthState.turning(), locationName, onBackPress, onReInitializePress,
    currentComposer, 0
)

/** This angle part-way through its turn from [Rotation.from] to [Rotation.degrees]. */
@Composable
private fun Rotation.turning(): Rotation {
    // remember is keyed on this Rotation, so only a value not equal to the previous one builds a
    // new Animatable starting at from, and LaunchedEffect keyed on that Animatable runs one
    // animateTo(degrees) for it.
    val angle = remember(this) { Animatable(from) }
    LaunchedEffect(angle) { angle.animateTo(degrees) }
    // angle.value is read during composition, so each animation frame recomposes the caller: with
    // from 10 and degrees 90 the result starts as Rotation(10, 10) and ends as Rotation(10, 90).
    return Rotation(from, angle.value)
}
