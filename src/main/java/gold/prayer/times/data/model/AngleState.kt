package gold.prayer.times.data.model

/** An angle in degrees that turns from [from], where the last one ended, to [degrees]. */
data class AngleState(val from: Float, val degrees: Float)
