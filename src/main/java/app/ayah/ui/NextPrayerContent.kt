package app.ayah.ui

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.text.format.DateFormat
import androidx.compose.ui.platform.b2_2
import androidx.compose.ui.platform.s0_2
import time.DateTime as Clock
import gold.prayer.times.R
import i0.*
import i0.w0_2
import i0.z1_2
import k2.*
import kotlin.jvm.internal.Lambda
import model.PrayerTime as NextPrayer
import s.l1_2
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
    @JvmField val constraintState: k2.l_2,
    @JvmField val onIntervalClick: () -> Unit,
    @JvmField val prayerData: NextPrayer,
    @JvmField val primaryText: String,
    @JvmField val changedFlags: Int,
    @JvmField val secondaryText: String,
    @JvmField val addressText: String
) : Lambda<Unit>(2), Function2<i0.h_2, Int, Unit> {
    /**
     * Bits 0xb of changed equal to 2 means no input changed, so a skipping composer replays the
     * previous output.
     */
    override operator fun invoke(composer: i0.h_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.B()) {
            composer.e()
        } else {
            constraintState.d()
            val refs = constraintState.c()
            val soundIconRef = refs.a()
            val soundLabelRef = refs.b()
            val timeNextPrayRef = refs.c()
            val nextPrayerLabelRef = refs.d()
            val descNextPrayRef = refs.e()
            val prayerNameRef = refs.f()
            // Animation and location get separate references from b(), while the six text and icon
            // references come from one c() batch.
            val animationRef = constraintState.b()
            val locationRef = constraintState.b()
            val modifier = t0.i_2.a_2.y
            val soundIconModifier = constraintState.a(
                androidx.activity.o_2.g(androidx.activity.m_2.o(modifier, a0.g_2.a(8)), Palette.iconBackground),
                soundIconRef,
                SoundIconConstraints
            )
            val alignment = t0.a_2.a_3.c

            // Sound icon box
            composer.f(733328855)
            val boxPolicy = v.g_2.d(alignment, false, composer)
            composer.f(-1323940314)
            val localDensity = s0_2.e_4
            val density = composer.J(localDensity) as h2.c_2
            val localLayoutDirection = s0_2.k_3
            val layoutDirection = composer.J(localLayoutDirection) as h2.j_2
            val localViewConfiguration = s0_2.o_3
            val viewConfiguration = composer.J(localViewConfiguration) as b2_2
            val nodeFactory = o1.f_2.a_2.b_4
            val boxContent = m1.o_2.b(soundIconModifier)
            // The applier must be an i0.d_2 before a node is emitted; otherwise e.a_2.E() is
            // called before any node is created.
            if (composer.K() !is i0.d_2) {
                e.a_2.E()
            }
            composer.A()
            // A node is created with nodeFactory only while inserting; on recomposition the
            // existing node is reused.
            if (composer.q()) {
                composer.N(nodeFactory)
            } else {
                composer.u()
            }
            composer.H()
            val setMeasurePolicy = o1.f_2.a_2.e_4
            // Measure policy, density, layout direction and view configuration are written onto
            // the node in this order on every pass, so changes reach an existing node.
            q7.g_2.p(composer, boxPolicy, setMeasurePolicy)
            val setDensity = o1.f_2.a_2.d_4
            q7.g_2.p(composer, density, setDensity)
            val setLayoutDirection = o1.f_2.a_2.f
            q7.g_2.p(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = o1.f_2.a_2.g
            val boxUpdater = androidx.activity.n.a(composer, viewConfiguration, setViewConfiguration, composer)
            boxContent(boxUpdater, composer, 0)
            composer.f(2058660585)
            composer.f(-2137368960)
            val iconModifier = androidx.activity.m_2.F(modifier, 4)
            val soundIcon = o6.a0_2.N(
                if (prayerData.soundOn) R.drawable.ic_sound_on else R.drawable.ic_sound_off,
                composer
            )
            val tint = Palette.content
            // From API 29 the filter comes from y0.k_2 with blend mode 5; older versions build a
            // PorterDuffColorFilter from the converted colour and mode.
            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                y0.k_2.a.a(tint, 5)
            } else {
                PorterDuffColorFilter(e.a_2.L(tint), y0.a_2.b(5))
            }
            l1_2.a(soundIcon, "", iconModifier, null, null, 0.0f, y0.r_2(filter), composer, 1573304, 56)
            composer.F()
            composer.F()
            composer.G()
            composer.F()
            composer.F()

            composer.f(1157296644)
            // The constraint lambda is cached in a slot and rebuilt only when soundIconRef changes
            // or the slot is still empty, which keeps the modifier stable across recompositions.
            val soundLabelChanged = composer.L(soundIconRef)
            var soundLabelConstraints = composer.g()
            if (soundLabelChanged || soundLabelConstraints === i0.h_2.a_2.b) {
                soundLabelConstraints = SoundLabelConstraints(soundIconRef)
                composer.z(soundLabelConstraints)
            }
            composer.F()
            StatusText.render(
                constraintState.a(modifier, soundLabelRef, soundLabelConstraints as (k2.d_2) -> Unit),
                if (prayerData.soundOn) "On" else "Off",
                y0.q_2(tint),
                null,
                null,
                composer,
                384,
                24
            )

            composer.f(1157296644)
            val timeChanged = composer.L(descNextPrayRef)
            var timeConstraints = composer.g()
            if (timeChanged || timeConstraints === i0.h_2.a_2.b) {
                timeConstraints = TimeConstraints(descNextPrayRef)
                composer.z(timeConstraints)
            }
            composer.F()
            MediumText.render(
                constraintState.a(modifier, timeNextPrayRef, timeConstraints as (k2.d_2) -> Unit),
                primaryText,
                y0.q_2(tint),
                null,
                null,
                composer,
                ((changedFlags shr 3) and 0x70) or 0x180,
                24
            )
            SmallText.render(
                constraintState.a(modifier, descNextPrayRef, DescConstraints),
                secondaryText,
                y0.q_2(tint),
                null,
                null,
                composer,
                ((changedFlags shr 6) and 0x70) or 0x180,
                24
            )

            // Night animation from 19:00 until 05:59, day animation otherwise.
            val hour = Integer.parseInt(DateFormat.format("H", Clock.now().toDate()).toString())
            val animationRes: Int
            // Hours 19 to 23 give night at once; otherwise the clock is read again and hours 0 to
            // 5 also give night. For example 22 and 3 choose an_night, while 12 chooses an_day.
            if (!(19 <= hour && hour < 24)) {
                // The clock is read a second time, so a pass that crosses an hour boundary can see
                // two different hours.
                val hourAgain = Integer.parseInt(DateFormat.format("H", Clock.now().toDate()).toString())
                animationRes = if (!(hourAgain >= 0 && hourAgain < 6)) {
                    R.raw.an_day
                } else {
                    R.raw.an_night
                }
            } else {
                animationRes = R.raw.an_night
            }
            val animationSpec = h5.l_2.e_2(animationRes)
            composer.f(1388713460)
            val pendingLoad = h5.s_2(null)
            val context = composer.J(androidx.compose.ui.platform.y_2.b_4) as Context
            composer.f(-3686930)
            val specChanged = composer.L(animationSpec)
            var resultSlot = composer.g()
            // A new mutable state holding an empty result is made whenever animationSpec changes,
            // so a result for an older animation is never shown for the new one.
            if (specChanged || resultSlot === i0.h_2.a_2.b) {
                resultSlot = androidx.activity.m_2.A(h5.k_2())
                composer.z(resultSlot)
            }
            composer.F()
            val result = resultSlot as w0_2<h5.k_2>
            composer.f(-3686552)
            // The cache key is a constant, so only a change of animationSpec invalidates this
            // slot.
            val cacheChanged = composer.L(animationSpec) or composer.L("__LottieInternalDefaultCacheKey__")
            val cacheSlot = composer.g()
            if (cacheChanged || cacheSlot === i0.h_2.a_2.b) {
                composer.z(h5.u_2.e(context, animationSpec, "__LottieInternalDefaultCacheKey__", true))
            }
            composer.F()
            // The load runs as an effect keyed on animationSpec and the cache key; fonts are
            // looked up under "fonts/" with the ".ttf" extension and the result is written into
            // result.
            b2.g_2.c(
                animationSpec,
                "__LottieInternalDefaultCacheKey__",
                h5.t_2(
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
            val lottieResult = result.value
            composer.F()
            // composition can be null until the effect has finished loading, and it is passed on
            // as it stands.
            val composition = lottieResult.value

            composer.f(1157296644)
            val animationChanged = composer.L(timeNextPrayRef)
            var animationConstraints = composer.g()
            if (animationChanged || animationConstraints === i0.h_2.a_2.b) {
                animationConstraints = AnimationConstraints(timeNextPrayRef)
                composer.z(animationConstraints)
            }
            composer.F()
            h5.g_2.a(
                composition,
                constraintState.a(modifier, animationRef, animationConstraints as (k2.d_2) -> Unit),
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
            val labelChanged = composer.L(prayerNameRef)
            var labelConstraints = composer.g()
            if (labelChanged || labelConstraints === i0.h_2.a_2.b) {
                labelConstraints = NextPrayerLabelConstraints(prayerNameRef)
                composer.z(labelConstraints)
            }
            composer.F()
            MediumText.render(
                constraintState.a(modifier, nextPrayerLabelRef, labelConstraints as (k2.d_2) -> Unit),
                "Next Prayer Time",
                y0.q_2(tint),
                null,
                null,
                composer,
                432,
                24
            )

            composer.f(511388516)
            // Both references are keys, so the name is constrained again if either the animation
            // or the location reference changes.
            val nameChanged = composer.L(animationRef) or composer.L(locationRef)
            var nameConstraints = composer.g()
            if (nameChanged || nameConstraints === i0.h_2.a_2.b) {
                nameConstraints = PrayerNameConstraints(animationRef, locationRef)
                composer.z(nameConstraints)
            }
            composer.F()
            LargeText.render(
                constraintState.a(modifier, prayerNameRef, nameConstraints as (k2.d_2) -> Unit),
                prayerData.name,
                y0.q_2(tint),
                null,
                null,
                composer,
                384,
                24
            )

            composer.f(1157296644)
            val locationChanged = composer.L(animationRef)
            var locationConstraints = composer.g()
            if (locationChanged || locationConstraints === i0.h_2.a_2.b) {
                locationConstraints = LocationConstraints(animationRef)
                composer.z(locationConstraints)
            }
            composer.F()
            val locationModifier = constraintState.a(modifier, locationRef, locationConstraints as (k2.d_2) -> Unit)

            // Location row
            composer.f(693286680)
            val rowPolicy = v.d0_2.a(v.c_2.b, t0.a_2.a_3.e, composer)
            composer.f(-1323940314)
            val rowDensity = composer.J(localDensity) as h2.c_2
            val rowLayoutDirection = composer.J(localLayoutDirection) as h2.j_2
            val rowViewConfiguration = composer.J(localViewConfiguration) as b2_2
            val rowContent = m1.o_2.b(locationModifier)
            if (composer.K() !is i0.d_2) {
                e.a_2.E()
            }
            composer.A()
            if (composer.q()) {
                composer.N(nodeFactory)
            } else {
                composer.u()
            }
            composer.H()
            q7.g_2.p(composer, rowPolicy, setMeasurePolicy)
            q7.g_2.p(composer, rowDensity, setDensity)
            q7.g_2.p(composer, rowLayoutDirection, setLayoutDirection)
            q7.g_2.p(composer, rowViewConfiguration, setViewConfiguration)
            // The row writes all four properties with q7.g_2.p and then calls i() before making
            // its own updater, unlike the box above, which does this through
            // androidx.activity.n.a.
            composer.i()
            val rowUpdater = z1_2<o1.f_2>(composer)
            rowContent(rowUpdater, composer, 0)
            composer.f(2058660585)
            composer.f(-678309503)
            l1_2.a(
                o6.a0_2.N(R.drawable.ic_location, composer),
                "",
                v.k0_2.h(modifier, 16),
                null,
                null,
                0.0f,
                null,
                composer,
                440,
                120
            )
            // The bits for addressText sit in the low positions of changedFlags and need no shift.
            CaptionText.render(null, addressText, y0.q_2(tint), null, null, composer, (changedFlags and 0x70) or 0x180, 25)
            composer.F()
            // The F and G calls close the groups opened above in reverse order; an unmatched pair
            // corrupts the slot table.
            composer.F()
            composer.G()
            composer.F()
            composer.F()
        }
    }
}
