// Stand-in for Hilt's Contexts.getApplication and Guava's Preconditions.checkPositionIndex, as the checked-in component calls them.
package util;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

public final class Checks {
    private Checks() {
    }

    public static Application getApplication(Context context) {
        return Contexts.getApplication(context);
    }

    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size);
        }
        return index;
    }
}
