/*
 * Starts a single StubServer the first time the class is used, so every test in the JVM shares
 * SERVER.
 */
package com.lansator;

import java.io.File;
import java.io.IOException;

import server.StubServer;

/**
 * The server stand-in for the test JVM, started once: it answers from the folder that the
 * "answers" property names (src/test/resources/answers by default), and the app's "server"
 * setting points at it.
 */
public final class TestServer {
    public static final StubServer SERVER;

    static {
        try {
            SERVER = new StubServer(new File(System.getProperty("answers", "src/test/resources/answers")));
        } catch (IOException e) {
            // A static initializer cannot throw a checked IOException, so a failed start surfaces
            // as an ExceptionInInitializerError.
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("server", SERVER.url());
    }

    private TestServer() {
    }
}
