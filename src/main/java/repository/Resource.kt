package repository

/**
 * The result of a call to a web service: its data, or why there is none.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()

    /**
     * An Error carries only a message. loadToday and changeSchedule act only on Success and keep
     * their last data.
     */
    data class Error(val message: String) : Resource<Nothing>()
}
