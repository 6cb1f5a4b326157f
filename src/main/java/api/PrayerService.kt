package api

import dto.TimingsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The prayer-times service (aladhan.com API, base URL .../v1/).
 */
interface PrayerService {
    /**
     * The day's prayer times and its Gregorian and Hijri dates for a place; date is dd-MM-yyyy.
     */
    @GET("timings/{date}")
    suspend fun getTimings(
        @Path("date") date: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): TimingsResponse
}
