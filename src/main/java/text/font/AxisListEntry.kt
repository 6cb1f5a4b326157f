package text.font

/** One entry of the list carried by AxisValue.ListAxis. */
interface AxisListEntry
