package repository

import app.ayah.model.Ayah
import data.ProgressRepository
import dto.DayTimings
import entity.ActivityItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import local.LocalDataSource
import model.AlarmEntry
import remote.RemoteDataSource
import util.Clock

/**
 * The app's one repository: prayer times and ayahs from the web services, reminders and activities from Room.
 */
class PrayerRepository(
    private val remoteDataSource: RemoteDataSource,
    val localDataSource: LocalDataSource
) : Repository, QuranRepository, ProgressRepository {
    /**
     * A getter, so every use gets a fresh SimpleDateFormat; the class is not thread-safe and no
     * instance is shared. It uses the default time zone and locale.
     */
    private val dayFormat get() = SimpleDateFormat("dd-MM-yyyy")

    /**
     * The prayer times and dates of a day (dd-MM-yyyy) at a place.
     */
    fun getTimings(date: String, latitude: Double, longitude: Double): Flow<Resource<DayTimings>> =
        flow<Resource<DayTimings>> {
            // Only the response's data is kept. Any error the call throws becomes a Resource.Error
            // through catch, so collectors get one item, not an exception.
            emit(Resource.Success(remoteDataSource.prayerService.getTimings(date, latitude, longitude).data))
        }.catch { emit(Resource.Error(it.message ?: it.toString())) }

    /**
     * Has the same shape as getTimings: one Success or one Error.
     */
    override fun getAyahFromSurah(surahNumber: Int): Flow<Resource<List<Ayah>>> =
        flow<Resource<List<Ayah>>> {
            emit(Resource.Success(remoteDataSource.quranService.getSurah(surahNumber)))
        }.catch { emit(Resource.Error(it.message ?: it.toString())) }

    /**
     * The tasks due on the date: every day, on its weekday, or once on that date; each with the day's completion.
     */
    override fun getTodayTasks(date: String): Flow<List<AlarmEntry>> {
        // A date that is not in dd-MM-yyyy makes parse throw. The !! is only there for parse's
        // nullable return type.
        val calendar = Calendar.getInstance().apply { time = dayFormat.parse(date)!! }
        // Calendar numbers Sunday as 1, so subtracting 1 gives the stored Sunday = 0 index;
        // Wednesday (4) becomes "3".
        val weekday = (calendar.get(Calendar.DAY_OF_WEEK) - 1).toString()
        val dao = localDataSource.dao
        // combine re-emits whenever the entries or the day's completions change. Matched entries
        // come back as copies carrying the day's checked state and completion time; unmatched ones
        // come back as stored.
        return dao.getEntries().combine(dao.getActivities(date)) { entries, done ->
            entries.filter {
                // "7" means every day. Otherwise the weekday must be one of the space-separated
                // indexes, or a one-off "-1" entry's time must fall on this date.
                it.days == "7" || weekday in it.days.split(" ") ||
                    it.days == "-1" && dayFormat.format(Date(it.time)) == date
            }.map { entry ->
                done.firstOrNull { it.taskId == entry.id }
                    ?.let { entry.copy(checked = it.checked, completionTime = it.completionTime) } ?: entry
            }
        }
    }

    override fun getTodayActivities(date: String) = localDataSource.dao.getActivities(date)

    override val alarmDao get() = localDataSource.dao

    /**
     * Stores the task's checked state and completion time as today's completion.
     */
    override suspend fun updateTask(task: AlarmEntry, onDone: () -> Unit) {
        // The completion is recorded under today's date from Clock, not under the task's own time.
        val today = dayFormat.format(Clock.getInstance().now())
        localDataSource.dao.insert(ActivityItem(task.id, today, task.completionTime, task.checked))
        // onDone runs only after the insert returns.
        onDone()
    }

    /**
     * Performs the same write as updateTask; the completion time travels in task.completionTime.
     */
    override suspend fun saveCompletionTime(task: AlarmEntry, onDone: () -> Unit) = updateTask(task, onDone)

    override suspend fun delete(task: AlarmEntry) = localDataSource.dao.delete(task)
}
