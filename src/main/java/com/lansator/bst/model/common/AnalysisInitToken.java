/*
 * Holds a single token string, which is null until filled.
 */
package com.lansator.bst.model.common;

public class AnalysisInitToken {
    private String token;

    public String getToken() {
        return token;
    }
}
