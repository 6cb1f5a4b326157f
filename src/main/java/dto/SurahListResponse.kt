package dto

/**
 * The bundled surah list (res/raw/surah.json) as Gson reads it.
 */
data class SurahListResponse(val items: List<SurahDto>?)

/**
 * One surah of the list: names, number, ayah count, revelation type, first page and the recitation's URL.
 */
data class SurahDto(
    val name: String?,
    val number: Int?,
    val ayahCount: Int?,
    val arabicName: String?,
    val translation: String?,
    val audio: String?,
    val revelationType: String?,
    val page: Int?
)
