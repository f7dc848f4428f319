/*
 * Replaces a null value passed to put with an empty string, so a key put with null reads back as
 * "".
 */
package com.lansator.bst.util;

import android.support.v4.util.ArrayMap;

/**
 * Description: 值为null时替换为空字符串
 */
public class FilterNullMap<K, V> extends ArrayMap<K, V> {

    @Override
    public V put(K key, V value) {
        if(value == null){
            value = (V) "";
        }
        return super.put(key, value);
    }
}
