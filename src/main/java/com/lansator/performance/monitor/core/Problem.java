/*
 * An Exception that only carries a message; it is built when a problem is reported.
 */
package com.lansator.performance.monitor.core;

/**
 * A performance problem found while the app ran: a blocked main thread, dropped frames or a
 * leaked activity. Its stack trace is where it was found.
 */
public class Problem extends Exception {
    public Problem(String message) {
        super(message);
    }
}
