/*
 * The true flag puts the map in access order, so get and put move an entry to the end.
 */
package com.lansator.bst.common.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of at most maxSize entries that iterates least recently used first and drops that entry
 * when a put goes over the size.
 */
public class LruMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public LruMap(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // LinkedHashMap calls this after each insert, so at most one entry is evicted per put.
        return size() > maxSize;
    }
}
