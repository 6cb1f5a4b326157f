package model

import android.os.Parcel
import android.os.Parcelable
import gold.prayer.times.service.PrayerAlarm

/**
 * A prayer row's reminder: its index, a text (the callers pass the prayer's time) and whether it is on.
 */
data class ReminderPrayer(
    val prayerIndex: Int,
    val prayerName: String,
    val enabled: Boolean
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel: index, the text, then enabled as 0 or 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(prayerIndex)
        dest.writeString(prayerName)
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        /**
         * One reminder per prayer row, all off: what a first run stores.
         */
        val defaults = List(7) { ReminderPrayer(it, PrayerAlarm.nameOf(it), false) }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReminderPrayer> {
            // prayerName is written from a non-null field, so !! holds for parcels written here.
            // Only an int of 1 reads back as enabled.
            override fun createFromParcel(source: Parcel) =
                ReminderPrayer(source.readInt(), source.readString()!!, source.readInt() == 1)

            override fun newArray(size: Int) = arrayOfNulls<ReminderPrayer>(size)
        }
    }
}
