// Stand-in for Guava's RegularImmutableMap: an unmodifiable map over alternating keys and values, looked up through an open-addressing table of key indexes.
package collect;

import hashing.HashUtils;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class HashedMap<K, V> extends AbstractMap<K, V> {
    private final Object hashTable;
    private final Object[] keysAndValues;
    private final int size;

    public HashedMap(Object hashTable, Object[] alternatingKeysAndValues, int size) {
        this.hashTable = hashTable;
        this.keysAndValues = alternatingKeysAndValues;
        this.size = size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        if (key == null) {
            return null;
        }
        // Guava's RegularImmutableMap answers get with null when its hash table is null and
        // matches a one-entry map's single key directly; this stub has neither case, so a null
        // hash table throws NullPointerException here.
        int length = hashTable instanceof byte[] ? ((byte[]) hashTable).length
                : hashTable instanceof short[] ? ((short[]) hashTable).length : ((int[]) hashTable).length;
        int mask = length - 1;
        for (int bucket = HashUtils.smear(key.hashCode()); ; bucket++) {
            bucket &= mask;
            int keyIndex = slot(bucket);
            if (keyIndex == -1) {
                return null;
            }
            if (key.equals(keysAndValues[keyIndex])) {
                return (V) keysAndValues[keyIndex ^ 1];
            }
        }
    }

    private int slot(int bucket) {
        if (hashTable instanceof byte[]) {
            int index = ((byte[]) hashTable)[bucket] & 0xff;
            return index == 0xff ? -1 : index;
        }
        if (hashTable instanceof short[]) {
            int index = ((short[]) hashTable)[bucket] & 0xffff;
            return index == 0xffff ? -1 : index;
        }
        return ((int[]) hashTable)[bucket];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return new AbstractSet<Entry<K, V>>() {
            @Override
            public Iterator<Entry<K, V>> iterator() {
                return new Iterator<Entry<K, V>>() {
                    private int index;

                    @Override
                    public boolean hasNext() {
                        return index < size;
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public Entry<K, V> next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        int at = 2 * index++;
                        return new SimpleImmutableEntry<>((K) keysAndValues[at], (V) keysAndValues[at + 1]);
                    }
                };
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
