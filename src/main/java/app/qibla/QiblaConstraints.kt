package app.qibla

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.ayah.ui.ConstrainTaskIcon

// The Qibla screen's constraint lambdas that already exist under other names.
typealias BackgroundConstraints = FullConstraints
/**
 * These are aliases, not copies: changing the original lambda changes this screen too.
 */
typealias BackButtonConstraints = JuzIconConstraints
typealias TitleConstraints = ConstrainTaskIcon
typealias ArrowRowConstraints = ConstrainWithMargin
typealias AngleTextConstraints = ConstrainToAnchor
typealias WindDirectionConstraints = AyahConstraints
typealias CompassConstraints = AyahRowConstraints

/**
 * Holds no state, so the one object is shared by every use.
 */
object RefreshButtonConstraints : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        // Inset 32 dp from the parent's top-end corner, mirroring the back button.
        p1.end.linkTo(p1.parent.end, margin = 32.dp)
        p1.top.linkTo(p1.parent.top, margin = 32.dp)
    }
}

class LocationRowConstraints(
    background: ConstrainedLayoutReference, private val back: ConstrainedLayoutReference,
    private val refresh: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Sits 24 dp below the top buttons and is centred between them; the background spans the whole screen, so
     * the row is centred on it too.
     */
    override fun invoke(p1: ConstrainScope) {
        // Linking both start and end centres the row between the back button's start and the
        // refresh button's end.
        p1.top.linkTo(back.bottom, margin = 24.dp)
        p1.start.linkTo(back.start)
        p1.end.linkTo(refresh.end)
    }
}
