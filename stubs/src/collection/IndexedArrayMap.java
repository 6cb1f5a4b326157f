// Stand-in: collection.IndexedArrayMap is androidx.collection.SimpleArrayMap with its entry count as field size.
package collection;

import androidx.collection.SimpleArrayMap;

public class IndexedArrayMap<K, V> extends SimpleArrayMap<K, V> {
    public int size;

    public IndexedArrayMap(int capacity) {
        super(capacity);
    }

    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        size = size();
        return old;
    }
}
