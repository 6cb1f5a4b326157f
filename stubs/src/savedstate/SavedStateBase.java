// Stand-in: savedstate.SavedStateBase is androidx.customview's AbsSavedState with the parent state as field superState.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

public abstract class SavedStateBase extends AbsSavedState {
    protected final Parcelable superState;

    protected SavedStateBase(Parcel source, ClassLoader loader) {
        super(source, loader);
        superState = getSuperState();
    }
}
