/*
 * Carries a response with its own code, errMsg, Msg and Status fields and a DataBean payload
 * holding two lists, one of ExpertListData and one of ConsultModel.QuestionsEntity. Each list's
 * element type matches one ExpertPromotionModel constructor, so items from either list can be
 * wrapped there one at a time.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.myquestion.ConsultModel;

import java.util.List;

public class ExpertPromotionIndexModel {

    private int code;
    private DataBean Data;
    private String errMsg;
    private String Msg;
    private int Status;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getMsg() {
        return Msg;
    }

    public int getStatus() {
        return Status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Either list is null when not set; the two lists are independent, and nothing ties their
     * lengths or order together.
     */
    public static class DataBean {
        private List<ExpertListData> productList;
        private List<ConsultModel.QuestionsEntity> qaList;

        public List<ExpertListData> getProductList() {
            return productList;
        }

        public List<ConsultModel.QuestionsEntity> getQaList() {
            return qaList;
        }

        public void setProductList(List<ExpertListData> productList) {
            this.productList = productList;
        }

        public void setQaList(List<ConsultModel.QuestionsEntity> qaList) {
            this.qaList = qaList;
        }

    }

}
