/*
 * Process-wide lazily created singleton holding one mutable string, which is null until setValue.
 * Double-checked locking on a volatile field ensures only one instance.
 */
package com.lansator.sportsapp.service;

/**
 * Holds a single string value.
 */
public class StringHolder {

    private static volatile StringHolder instance = null;
    private String value;

    public static StringHolder getInstance() {
        if (instance == null) {
            synchronized (StringHolder.class) {
                if (instance == null) {
                    instance = new StringHolder();
                }
            }
        }
        return instance;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
