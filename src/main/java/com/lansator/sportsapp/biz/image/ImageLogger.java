/*
 * Callback contract for reporting info and error messages as variable arguments.
 */
package com.lansator.sportsapp.biz.image;

public interface ImageLogger {
    void logInfo(Object... obj);

    void logError(Object... obj);
}
