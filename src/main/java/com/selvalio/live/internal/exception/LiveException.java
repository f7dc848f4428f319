/*
 * A checked exception for live streaming failures, with or without a message.
 */
package com.selvalio.live.internal.exception;

public final class LiveException extends Exception {

    public LiveException() {
    }

    public LiveException(String message) {
        super(message);
    }

}
