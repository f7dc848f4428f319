/*
 * Response envelope with two status/message pairs and a list of tab groups, each holding a name,
 * type, icon, mould type and its own tab entries. Only the nested DataEntity and TabListEntity
 * types are Serializable, so single groups can be serialized while the outer model cannot.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class TabsModel {

    private int Status;
    private String Msg;
    private int code;
    private String errMsg;
    private List<DataEntity> Data;

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public String getMsg() {
        return Msg;
    }

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * No null guard here, unlike getTabList; returns null until setData is called.
     */
    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity implements Serializable {

        private String Name;
        private int Type;
        private String Icon;
        private int MouldType;
        private List<TabListEntity> TabList;

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public void setMouldType(int MouldType) {
            this.MouldType = MouldType;
        }

        public void setTabList(List<TabListEntity> TabList) {
            this.TabList = TabList;
        }

        public String getName() {
            return Name;
        }

        public int getType() {
            return Type;
        }

        public String getIcon() {
            return Icon;
        }

        public int getMouldType() {
            return MouldType;
        }

        /**
         * Substitutes an empty list when TabList is null, so loops need no null check; that list
         * is immutable, so add or remove on it throws UnsupportedOperationException. A list set
         * through setTabList is returned as is and stays mutable if it was.
         */
        public List<TabListEntity> getTabList() {
            return TabList == null ? Collections.<TabListEntity>emptyList() : TabList;
        }

        /**
         * Tab entries must be Serializable for a DataEntity holding a TabList to serialize, which
         * this declaration provides.
         */
        public static class TabListEntity implements Serializable {

            private String Name;
            private int TabType;

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setTabType(int TabType) {
                this.TabType = TabType;
            }

            public String getName() {
                return Name;
            }

            public int getTabType() {
                return TabType;
            }
        }
    }
}
