package state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Parcelable state that carries the parent state plus a set of named Bundles, kept in insertion
 * order through a parcel round trip.
 */
public final class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override
        public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, (ClassLoader) null);
        }

        @Override
        public final Object[] newArray(int i10) {
            return new ExtendableSavedState[i10];
        }
    };
    public final SimpleArrayMap<String, Bundle> states;

    /**
     * Reads in exactly the order writeToParcel writes: the parent state (read by super), the
     * count, every name, then every Bundle. Changing either side alone shifts every later read.
     */
    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        // The name and Bundle arrays are parallel; index i of one pairs with index i of the other.
        // A count of 0 yields an empty map.
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        // Sized to the count so the puts below never grow the map.
        this.states = new SimpleArrayMap<>(readInt);
        for (int i10 = 0; i10 < readInt; i10++) {
            this.states.put(strArr[i10], bundleArr[i10]);
        }
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i10) {
        parcel.writeParcelable(getSuperState(), i10);
        int i11 = this.states.size();
        parcel.writeInt(i11);
        String[] strArr = new String[i11];
        Bundle[] bundleArr = new Bundle[i11];
        // Flattens the map into two parallel arrays so that key i and value i land at the same
        // position on the reading side.
        for (int i12 = 0; i12 < i11; i12++) {
            strArr[i12] = this.states.keyAt(i12);
            bundleArr[i12] = this.states.valueAt(i12);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }
}
