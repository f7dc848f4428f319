/*
 * Models a response with a message, an int status and a Data section. The section carries a name,
 * a description and a list of GroupListEntity items. Each item pairs a title and description with
 * a receive flag, a ProductIds string and a list of ExpertListData entries.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.List;

public  class WinboRaidersModle implements Serializable {

    private String Msg;
    private int Status;
    /**
     * Null until setData runs, so callers reaching into getData().getGroupList() must check each
     * step for null.
     */
    private DataEntity Data;

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public String getMsg() {
        return Msg;
    }

    public int getStatus() {
        return Status;
    }

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {
        private String Name;
        private String Desc;
        private List<GroupListEntity> GroupList;

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public void setGroupList(List<GroupListEntity> GroupList) {
            this.GroupList = GroupList;
        }

        public String getName() {
            return Name;
        }

        public String getDesc() {
            return Desc;
        }

        public List<GroupListEntity> getGroupList() {
            return GroupList;
        }

        public static class GroupListEntity {
            private String Title;
            /**
             * Product ids are kept as one string, unlike ListProuct, which is a typed list.
             */
            private String ProductIds;
            private String Desc;
            private boolean IsReceive;
            private List<ExpertListData> ListProuct;

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setProductIds(String ProductIds) {
                this.ProductIds = ProductIds;
            }

            public void setDesc(String Desc) {
                this.Desc = Desc;
            }

            public void setIsReceive(boolean IsReceive) {
                this.IsReceive = IsReceive;
            }

            public void setListProuct(List<ExpertListData> ListProuct) {
                this.ListProuct = ListProuct;
            }

            public String getTitle() {
                return Title;
            }

            public String getProductIds() {
                return ProductIds;
            }

            public String getDesc() {
                return Desc;
            }

            /**
             * Named isIsReceive because the field itself is IsReceive. It returns false until
             * setIsReceive stores true.
             */
            public boolean isIsReceive() {
                return IsReceive;
            }

            public List<ExpertListData> getListProuct() {
                return ListProuct;
            }
        }
    }



}
