// Stand-in for Guava's Hashing.smear: spreads a hash code's bits so the low bits index a power-of-two table.
package hashing;

public final class HashUtils {
    private HashUtils() {
    }

    public static int smear(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }
}
