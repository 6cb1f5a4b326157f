package dto

/**
 * The bundled juz list (res/raw/juz.json) as Gson reads it.
 */
data class JuzListResponse(val items: List<JuzDto>?)

/**
 * Nullable, so Gson leaves a missing number null instead of failing.
 */
data class JuzDto(val number: Int?)
