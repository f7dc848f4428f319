/*
 * A socket message whose Data payload is an untyped Object, so callers must cast it.
 */
package com.lansator.sportsapp.model.socket;

public class SocketCommonModel extends SocketBaseModel {

    private Object Data;

    public Object getData() {
        return Data;
    }

    public void setData(Object data) {
        Data = data;
    }
}
