/*
 * Keeps recent search terms in a Serializable LruMap built with 20 as its argument, storing each
 * term as both key and value. getAllKey returns the keys with the newest insertion first.
 */
package com.lansator.bst.model.home.column;

import android.text.TextUtils;

import com.lansator.bst.common.cache.LruMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 缓存搜索
 */

public class NewsSearchCache implements Serializable {

    private LruMap<String, String> mMap = new LruMap<>(20);

    public void clearAll(){
        mMap.clear();
    }

    public int count(){
        return mMap.size();
    }

    public List<String> getAllKey(){
        // Copies the keys before reversing, so the returned list can be changed without touching
        // the map. It comes out in reverse of the map's key iteration order.
        ArrayList<String> list = new ArrayList<>(mMap.keySet());
        Collections.reverse(list);
        return list;
    }

    public boolean isEmpty(){
        return mMap.isEmpty();
    }

    public void putCache(String key) {
        // Only puts when the map holds no value for the term, so a term already cached is not put
        // again.
        if (TextUtils.isEmpty(mMap.get(key))) {
            mMap.put(key, key);
        }
    }
}
