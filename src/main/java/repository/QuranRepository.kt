/*
 * Loads a surah's ayahs, wrapped as a Resource, as a flow.
 */
package repository

import app.ayah.model.Ayah
import kotlinx.coroutines.flow.Flow

interface QuranRepository {
    fun getAyahFromSurah(surahNumber: Int): Flow<Resource<List<Ayah>>>
}
