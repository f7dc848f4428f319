/*
 * Carries one public boolean login flag set at construction.
 */
package com.lansator.sportsapp.model.evbus;

public class LoginEvent {
    public boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
