package local

import dao.AppDao

/**
 * The app's Room database, through its DAO.
 */
class LocalDataSource(val dao: AppDao)
