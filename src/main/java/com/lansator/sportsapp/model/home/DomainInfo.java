/*
 * Groups eight host strings, each exposed by a read-only getter, so callers pick the base they
 * need by method. Nothing here validates or normalizes them. A missing entry reads as null and
 * should be checked before building any address from it.
 */
package com.lansator.sportsapp.model.home;

public class DomainInfo {
    private String hostAnalysis6383;
    private String hostApi6383;
    private String hostApiChokking;
    private String hostApp6383;
    private String hostBoleChokking;
    private String hostData6383;
    private String hostPayUrl;
    private String hostVip6383;

    public String getHostAnalysis6383() {
        return hostAnalysis6383;
    }

    public String getHostApi6383() {
        return hostApi6383;
    }

    public String getHostApiChokking() {
        return hostApiChokking;
    }

    public String getHostApp6383() {
        return hostApp6383;
    }

    public String getHostBoleChokking() {
        return hostBoleChokking;
    }

    public String getHostData6383() {
        return hostData6383;
    }

    public String getHostPayUrl() {
        return hostPayUrl;
    }

    public String getHostVip6383() {
        return hostVip6383;
    }
}
