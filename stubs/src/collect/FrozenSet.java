// Stand-in for Guava's ImmutableSet (the members the checked-in component calls): an unmodifiable set in insertion order.
package collect;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.Spliterator;
import java.util.Spliterators;

public final class FrozenSet<E> extends AbstractSet<E> {
    /** Characteristics of this set's spliterator. */
    public static final int FLAGS = Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED | Spliterator.DISTINCT;

    private final Set<E> elements;

    private FrozenSet(Set<E> elements) {
        this.elements = Collections.unmodifiableSet(elements);
    }

    /** The first n of the given elements, without repeats; null elements are refused. */
    @SuppressWarnings("unchecked")
    public static <E> FrozenSet<E> construct(int n, Object... elements) {
        Set<E> set = new LinkedHashSet<>();
        for (int i = 0; i < n; i++) {
            set.add((E) Objects.requireNonNull(elements[i], "at index " + i));
        }
        return new FrozenSet<>(set);
    }

    /** The power-of-two hash-table size that holds setSize entries at a load of at most 0.7. */
    public static int chooseTableSize(int setSize) {
        // Guava caps the table at 2^30 and throws IllegalArgumentException for 2^30 or more
        // entries; this stub has no such bound.
        int tableSize = 2;
        while (tableSize * 0.7 < setSize) {
            tableSize <<= 1;
        }
        return tableSize;
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public Spliterator<E> spliterator() {
        return Spliterators.spliterator(this, FLAGS);
    }
}
