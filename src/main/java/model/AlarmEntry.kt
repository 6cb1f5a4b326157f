package model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A daily activity (task) with its reminder, as the add-activity screen stores it and
 * today's list shows it. days is "-1" (once, on the day of time), "7" (every day) or the selected weekday indexes
 * (Sunday = 0) separated by spaces; time is epoch millis. In today's list checked and completionTime come from
 * the day's ActivityItem.
 */
@Entity(tableName = "alarm_entry")
data class AlarmEntry(
    @PrimaryKey val id: Long,
    val title: String,
    val time: Long,
    var days: String,
    var checked: Boolean,
    var completionTime: Long = 0
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel exactly: id, title, time, days, checked as 0 or
     * 1, then completionTime.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeLong(time)
        dest.writeString(days)
        dest.writeInt(if (checked) 1 else 0)
        dest.writeLong(completionTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlarmEntry> {
            // Reads the fields in writeToParcel's order. Title and days are written from non-null
            // fields, so !! holds for parcels this class wrote.
            override fun createFromParcel(source: Parcel) = AlarmEntry(
                source.readLong(), source.readString()!!, source.readLong(), source.readString()!!,
                source.readInt() == 1, source.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<AlarmEntry>(size)
        }
    }
}
