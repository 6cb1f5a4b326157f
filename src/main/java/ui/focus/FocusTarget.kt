package ui.focus

/** An event that FocusNode predicates are asked about. */
interface FocusTarget
