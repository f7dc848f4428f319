/*
 * Checked business exception that carries only a message, so callers must catch or declare it.
 */
package com.lansator.sportsapp.core;

/**
 * 应用内的业务异常
 */
public class AppException extends Exception {

    public AppException(String message) {
        super(message);
    }
}
