/*
 * Carries the app's version and patch details; hasPatch is true only when the stored flag text is
 * exactly "1".
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

/**
 * Patch info
 *
 */

public class PatchInfo implements Serializable{
    private String hasPatch = "";
    private String appVersion = "";
    private String patchVersion = "";
    private String patchUrl = "";

    /**
     * Only appVersion is set here; the other three fields stay empty strings, since the class has
     * no setters for them.
     */
    public PatchInfo(String thisVersion) {
        appVersion = thisVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPatchUrl() {
        return patchUrl;
    }

    public String getPatchVersion() {
        return patchVersion;
    }

    public boolean hasPatch(){
        // Compares against the stored text, so "true", " 1" or an empty string all give false.
        return hasPatch.equals("1");
    }
}
