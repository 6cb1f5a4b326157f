package app.ayah.ui

import androidx.constraintlayout.compose.ConstrainScope

// The next-prayer card's constraint lambdas (NextPrayerContent), most of them the same lambdas under other names:
// sound icon top-start with its state beside it, the animation at the top end, the label above the prayer's name,
// which sits between the animation's top and the location row under the animation, and the countdown above what it
// counts to, at the bottom start.
val SoundIconConstraints = SmallAvatarConstraints
/**
 * These are function references, not results: callers invoke them with their own arguments to get
 * the lambda.
 */
val SoundLabelConstraints = ::SideConstraints
val AnimationConstraints = ::AspectRatioConstraints
typealias NextPrayerLabelConstraints = AboveConstraints
typealias TimeConstraints = AboveConstraints
typealias PrayerNameConstraints = ChainedConstraints
typealias LocationConstraints = BelowConstraints
typealias ScheduleSemantics = ApplySemantics

/**
 * Only bottom and start are linked, so the text hangs from the parent's bottom-start corner.
 */
object DescConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
    }
}
