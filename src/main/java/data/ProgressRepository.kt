package data

import dao.AppDao

/**
 * The add-activity screen's view of the repository: the DAO that stores the new activity.
 */
interface ProgressRepository {
    /**
     * The one AppDao, which also holds records and alarm entries.
     */
    val alarmDao: AppDao
}
