// Stand-in for the Hyphenate (Easemob) IM SDK's HyphenateException: the IM cloud and native libs can't be had here.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    /**
     * Drops the code, which the SDK keeps.
     */
    public HyphenateException(int errorCode, String description) {
        super(description);
    }
}
