package app.logging;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A {@link ConcurrentHashMap} that ignores null keys and values instead of rejecting them.
 */
public final class NonNullConcurrentMap<K, V> extends ConcurrentHashMap<K, V> {
    @Override
    public boolean containsKey(final Object key) {
        // A null key reports false rather than throwing.
        return key != null && super.containsKey(key);
    }

    @Override
    public V put(K key, V value) {
        // A null key or value is dropped and returns null, like a new insert.
        return key != null && value != null ? super.put(key, value) : null;
    }
}
