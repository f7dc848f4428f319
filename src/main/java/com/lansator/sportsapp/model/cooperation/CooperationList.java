/*
 * Models a list response whose Data field holds entries with an id, a name, a real name, a phone,
 * an address and a flag string, on top of whatever ABaseModel adds. getData never returns null,
 * and each entry turns its flag string into a boolean through isMyCaidian.
 */
package com.lansator.sportsapp.model.cooperation;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 合作 专家列表
 */

public class CooperationList extends ABaseModel {

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        // When Data is null, each call returns a new empty list that is not stored, so items added
        // to it are lost; call setData to attach a list.
        return Data == null ? new ArrayList<DataEntity>() : Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        /**
         * kefu_id : 10
         * kefu_name : 客服
         * address : 北京
         * isMyCaidian : 1
         */

        private String kefu_id;
        private String kefu_name;
        private String realname;
        private String phone;
        private String address;
        private String isMyCaidian;

        public String getKefu_id() {
            return kefu_id;
        }

        public void setKefu_id(String kefu_id) {
            this.kefu_id = kefu_id;
        }

        public String getKefu_name() {
            return kefu_name;
        }

        public void setKefu_name(String kefu_name) {
            this.kefu_name = kefu_name;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIsMyCaidian() {
            return isMyCaidian;
        }

        /**
         * True only for the exact string "1"; null, "0", "true" or " 1" all give false, while
         * getIsMyCaidian returns the raw string.
         */
        public boolean isMyCaidian() {
            return "1".equals(isMyCaidian);
        }

        public void setIsMyCaidian(String isMyCaidian) {
            this.isMyCaidian = isMyCaidian;
        }
    }
}
