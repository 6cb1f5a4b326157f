package text.span

/** A span with its text range. */
internal data class SpanRange(
    val span: Any,
    val start: Int,
    val end: Int,
)
