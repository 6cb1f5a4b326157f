package app.ayah.ui

import androidx.compose.ui.platform.b2_2
import androidx.compose.ui.platform.s0_2
import time.DateTime as Clock
import gold.prayer.times.R
import i0.*
import i0.w0_2
import k2.*
import model.PrayerTime as NextPrayer
import model.TimingSchedule
import s.l1_2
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
    composer: i0.h_2,
    tag: Int
) {
    // The whole card runs in a restart group, so it can be recomposed alone through the scope
    // registered at the end.
    val restartComposer = composer.y(-596541278)
    val cardModifier = androidx.activity.m_2.F(v.k0_2.f(t0.i_2.a_2.y), 8)
    val cardColor = Palette.cardBackground
    androidx.activity.m_2.b(
        cardModifier,
        a0.g_2.a(16),
        cardColor,
        null,
        0.0f,
        androidx.activity.m_2.q(restartComposer, -819895992, { cardComposer: i0.h_2, cardChanged: Int ->
            if (((cardChanged and 0xb) xor 2) == 0 && cardComposer.B()) {
                cardComposer.e()
            } else {
                // The next prayer is worked out from the current clock on every composition of the
                // card body, not held in state.
                val nextPrayer = PrayerUtils.nextPrayer(timingSchedule, Clock.now())
                // "-" stands for no value on both sides: the interval is requested only once a
                // real prayer exists and no time has been supplied yet. The request runs during
                // composition and repeats on every pass until timeNextPray changes.
                if (nextPrayer.name != "-" && timeNextPray == "-") {
                    getInterval(timingSchedule, nextPrayer)
                }

                // Background box
                cardComposer.f(733328855)
                val modifier = t0.i_2.a_2.y
                val boxPolicy = v.g_2.d(t0.a_2.a_3.b, false, cardComposer)
                cardComposer.f(-1323940314)
                val density = cardComposer.J(s0_2.e_4) as h2.c_2
                val layoutDirection = cardComposer.J(s0_2.k_3) as h2.j_2
                val viewConfiguration = cardComposer.J(s0_2.o_3) as b2_2
                val nodeFactory = o1.f_2.a_2.b_4
                val boxContent = m1.o_2.b(modifier)
                if (cardComposer.K() !is i0.d_2) {
                    e.a_2.E()
                }
                cardComposer.A()
                if (cardComposer.q()) {
                    cardComposer.N(nodeFactory)
                } else {
                    cardComposer.u()
                }
                cardComposer.H()
                q7.g_2.p(cardComposer, boxPolicy, o1.f_2.a_2.e_4)
                q7.g_2.p(cardComposer, density, o1.f_2.a_2.d_4)
                q7.g_2.p(cardComposer, layoutDirection, o1.f_2.a_2.f)
                val boxUpdater = androidx.activity.n.a(cardComposer, viewConfiguration, o1.f_2.a_2.g, cardComposer)
                boxContent(boxUpdater, cardComposer, 0)
                cardComposer.f(2058660585)
                cardComposer.f(-2137368960)
                val background = o6.a0_2.N(R.drawable.ic_bg_schedule, cardComposer)
                val crop = m1.f_2.a_2.e
                l1_2.a(background, "", v.f_2(), null, crop, 0.0f, null, cardComposer, 24632, 104)
                val layoutModifier = v.k0_2.l(v.k0_2.f(androidx.activity.m_2.F(modifier, 16)))

                // Constraint layout holding the card content
                cardComposer.f(475845883)
                // Measurer, layout scope and the remeasure flag are each created once and kept in
                // their slots, so layout state survives recomposition. The slots must be read in
                // this same order on every pass.
                var measurerSlot = cardComposer.g()
                val empty = i0.h_2.a_2.b
                if (measurerSlot === empty) {
                    measurerSlot = k2.y_2()
                    cardComposer.z(measurerSlot)
                }
                val measurer = measurerSlot as k2.y_2
                var scopeSlot = cardComposer.g()
                if (scopeSlot === empty) {
                    scopeSlot = k2.l_2()
                    cardComposer.z(scopeSlot)
                }
                val constraintState = scopeSlot as k2.l_2
                var remeasureSlot = cardComposer.g()
                if (remeasureSlot === empty) {
                    remeasureSlot = androidx.activity.m_2.A(false)
                    cardComposer.z(remeasureSlot)
                }
                // r() returns a pair: y is the measure policy and z the callback that is handed to
                // the content as onIntervalClick.
                val policyAndCallback = a2.b_2.r(constraintState, remeasureSlot as w0_2<Boolean>, measurer, cardComposer, 4544)
                val measurePolicy = policyAndCallback.y as m1.z_2
                val layoutCallback = policyAndCallback.z as () -> Unit
                val semanticsModifier = o6.a0_2.Q(layoutModifier, false, ScheduleSemantics(measurer))
                // tag is passed on as the content's changedFlags, so the change bits of this call
                // drive which texts are skipped.
                val content = NextPrayerContent(
                    constraintState,
                    layoutCallback,
                    nextPrayer,
                    timeNextPray,
                    tag,
                    descNextPray,
                    locationAddress
                )
                m1.o_2.a(
                    semanticsModifier,
                    androidx.activity.m_2.q(cardComposer, -1488813576, content) as (i0.h_2, Int) -> Unit,
                    measurePolicy,
                    cardComposer,
                    48,
                    0
                )
                cardComposer.F()
                cardComposer.F()
                cardComposer.F()
                cardComposer.G()
                cardComposer.F()
                cardComposer.F()
            }
        }),
        restartComposer,
        1573254,
        56
    )
    // A null scope means nothing here can be recomposed alone. Otherwise the card restarts itself
    // with tag or 1, setting the force-recompose bit.
    val scope = restartComposer.M()
    if (scope != null) {
        scope.a { recomposer: i0.h_2, _: Int ->
            ScheduleCard(timingSchedule, locationAddress, timeNextPray, descNextPray, getInterval, recomposer, tag or 1)
        }
    }
}
