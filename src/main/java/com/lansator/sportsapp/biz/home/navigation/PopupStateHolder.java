/*
 * Holds a single shared popup count in one instance per process.
 */
package com.lansator.sportsapp.biz.home.navigation;

public class PopupStateHolder {

    private int count;

    private static volatile PopupStateHolder instance = null;

    private PopupStateHolder() {
    }

    /**
     * Double-checked locking on the volatile field creates the instance only once, even when
     * several threads ask for it.
     */
    public static PopupStateHolder getInstance() {
        if (instance == null) {
            synchronized (PopupStateHolder.class) {
                if (instance == null) {
                    instance = new PopupStateHolder();
                }
            }
        }
        return instance;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
