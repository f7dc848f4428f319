/*
 * Response model whose Data carries a url and a show flag. DataEntity has getters only and nothing
 * here sets its fields, so without field access they keep their defaults, null and false.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;

/***********************************************
 * 功能说明:   管家申请结果信息 的数据模型
 * ***********************************************
 */
public class MajordomoStatusInfo extends ABaseModel{

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private String url;
        private boolean isShow;

        public String getUrl() {
            return url;
        }

        public boolean isShow() {
            return isShow;
        }
    }
}
