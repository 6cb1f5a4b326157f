// Stand-in for Guava's Preconditions.checkPositionIndex, as the checked-in component calls it.
package util;

public final class Checks {
    private Checks() {
    }

    public static int checkPositionIndex(int index, int size) {
        // A negative size throws IndexOutOfBoundsException in this stub, unlike Guava, which
        // throws IllegalArgumentException.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size);
        }
        return index;
    }
}
