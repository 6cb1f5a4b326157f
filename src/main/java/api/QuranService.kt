package api

import app.ayah.model.Ayah
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The Quran service (a JSON bin on npoint.io).
 */
interface QuranService {
    /**
     * The ayahs of one surah, in order.
     */
    @GET("surah/{number}")
    suspend fun getSurah(@Path("number") number: Int): List<Ayah>
}
