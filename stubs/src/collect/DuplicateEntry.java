// Stand-in for Guava's ImmutableMap.Builder.DuplicateKey: a key met twice with its two values.
package collect;

public final class DuplicateEntry {
    public final Object key;
    public final Object value1;
    public final Object value2;

    public DuplicateEntry(Object key, Object value1, Object value2) {
        this.key = key;
        this.value1 = value1;
        this.value2 = value2;
    }
}
