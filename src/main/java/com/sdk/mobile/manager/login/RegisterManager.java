/*
 * Keeps one process-wide registry that maps view ids to custom view listeners. Callers reach it
 * through the lazily created singleton from getInstance, register listeners one at a time or in
 * batches, and read the whole map back.
 */
package com.sdk.mobile.manager.login;

import com.sdk.base.api.OnCustomViewListener;

import java.util.HashMap;
import java.util.List;

/**
 * 自定义操作
 */
public class RegisterManager {

    /**
     * volatile lets the double-checked creation in getInstance hand other threads a fully built
     * instance.
     */
    private volatile static RegisterManager manager;
    private RegisterManager() {
    }
    private HashMap<String, OnCustomViewListener> customViewListener = new HashMap<>();
    /**
     * Returns the live map, so later registrations show through it and callers' changes alter the
     * registry.
     */
    public HashMap<String, OnCustomViewListener> getCustomViewListeners() {
        return customViewListener;
    }

    public static RegisterManager getInstance() {
        if (manager == null) {
            synchronized (RegisterManager.class) {
                if (manager == null) {
                    manager = new RegisterManager();
                }
            }
        }
        return manager;
    }

    public void setCustomViewListener(String viewId, OnCustomViewListener listener) {
        customViewListener.put(viewId, listener);
    }


    /**
     * A repeated id replaces its earlier listener, and a null list changes nothing.
     */
    public void setCustomViewListener(List<String> viewId, OnCustomViewListener listener) {
        if (viewId == null) {
            return;
        }
        for (String s : viewId) {
            customViewListener.put(s, listener);
        }
    }

}
