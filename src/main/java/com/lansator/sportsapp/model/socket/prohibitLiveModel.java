/*
 * A socket message whose Data holds a fuid string and an int mute value. The nested entity is a
 * plain holder with getters and setters and no checks.
 */
package com.lansator.sportsapp.model.socket;

public class prohibitLiveModel extends SocketBaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private String fuid;
        /**
         * Left at 0 when never set, because Java defaults int fields to 0.
         */
        private int mute;

        public String getFuid() {
            return fuid;
        }

        public int getMute() {
            return mute;
        }

        public void setFuid(String fuid) {
            this.fuid = fuid;
        }

        public void setMute(int mute) {
            this.mute = mute;
        }
    }
}
