/*
 * Saved view state that carries, besides the parent state, a map from string keys to Bundles
 * through a Parcel. writeToParcel writes the parent state, a count, a key array and a Bundle
 * array. The parcel constructor reads them back in that same order, pairing key i with bundle i.
 */
package state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override
        public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            // The single-argument form passes a null class loader to the same constructor.
            return new ExtendableSavedState(parcel, (ClassLoader) null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int stateCount = parcel.readInt();
        // readStringArray needs an array of exactly the written length, so the count read first
        // sizes both arrays.
        String[] stateKeys = new String[stateCount];
        parcel.readStringArray(stateKeys);
        Bundle[] stateBundles = new Bundle[stateCount];
        parcel.readTypedArray(stateBundles, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(stateCount);
        for (int i = 0; i < stateCount; i++) {
            this.states.put(stateKeys[i], stateBundles[i]);
        }
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The parent state goes first because the AbsSavedState parcel constructor reads it before
        // this class reads the count.
        parcel.writeParcelable(getSuperState(), flags);
        int stateCount = this.states.size();
        parcel.writeInt(stateCount);
        String[] stateKeys = new String[stateCount];
        Bundle[] stateBundles = new Bundle[stateCount];
        for (int i = 0; i < stateCount; i++) {
            stateKeys[i] = this.states.keyAt(i);
            stateBundles[i] = this.states.valueAt(i);
        }
        parcel.writeStringArray(stateKeys);
        parcel.writeTypedArray(stateBundles, 0);
    }
}
