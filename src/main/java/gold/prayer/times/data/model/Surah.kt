package gold.prayer.times.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A surah of the Quran as the lists, the reader and the player use it (from the bundled surah list); audio is
 * the recitation's URL, empty when there is none.
 */
data class Surah(
    val nameEnglish: String,
    val number: Int,
    val ayahCount: Int,
    val arabicName: String,
    val translation: String,
    val audio: String,
    val revelationType: String,
    val page: Int
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Parcel keeps no field names, only order, so the writes here must match createFromParcel's
     * reads one for one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nameEnglish)
        dest.writeInt(number)
        dest.writeInt(ayahCount)
        dest.writeString(arabicName)
        dest.writeString(translation)
        dest.writeString(audio)
        dest.writeString(revelationType)
        dest.writeInt(page)
    }

    companion object {
        /**
         * No surah chosen yet.
         */
        val EMPTY = Surah("", 0, 0, "", "", "", "", 0)

        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable machinery looks up by
         * name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Surah> {
            // readString()!! throws on a null string. writeToParcel writes only non-null Strings,
            // so a Surah read back from its own parcel always passes.
            override fun createFromParcel(source: Parcel) = Surah(
                source.readString()!!, source.readInt(), source.readInt(), source.readString()!!,
                source.readString()!!, source.readString()!!, source.readString()!!, source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<Surah>(size)
        }
    }
}
