/*
 * Base fields for socket payloads: a device code that defaults to UserSession.DEVICE_TYPE and a
 * version string that starts empty rather than null.
 */
package com.lansator.sportsapp.model.socket;

import com.lansator.sportsapp.core.UserSession;

import java.io.Serializable;

public class SocketBaseData implements Serializable {

    private int device = UserSession.DEVICE_TYPE;
    private String version = "";


    public int getDevice() {
        return device;
    }

    public String getVersion() {
        return version;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
