package remote

import api.PrayerService
import api.QuranService

/**
 * The two web services the repository reads.
 */
class RemoteDataSource(val prayerService: PrayerService, val quranService: QuranService)
