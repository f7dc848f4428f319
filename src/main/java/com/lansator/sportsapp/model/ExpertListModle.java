/*
 * Wraps the expert list response: Status and Msg report the outcome, and Data carries a title, a
 * column url, a list of title/description pairs and the list of ExpertListData products. The two
 * list getters in DataEntity never return null, so callers can iterate straight away.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 专家列表实体
 */
public class ExpertListModle implements Serializable {

  /**
   * Msg : 获取成功!
   * Status : 1
   */

  private DataEntity Data;
  private String Msg;
  private int Status;

  public DataEntity getData() {
    return Data;
  }

  public String getMsg() {
    return Msg;
  }

  public int getStatus() {
    return Status;
  }

  public void setData(DataEntity Data) {
    this.Data = Data;
  }

  public void setMsg(String Msg) {
    this.Msg = Msg;
  }

  public void setStatus(int Status) {
    this.Status = Status;
  }

  public static class DescListEntity {
    private String Desc;
    private String Title;

    public String getDesc() {
      return Desc;
    }

    public String getTitle() {
      return Title;
    }

    public void setDesc(String Desc) {
      this.Desc = Desc;
    }

    public void setTitle(String Title) {
      this.Title = Title;
    }
  }

  public static class DataEntity {
    /**
     * Title : 专家专栏频道介绍
     */

    private List<DescListEntity> DescList;

    private List<ExpertListData> ListProuct;
    private String Title; //专家列表
    private String Url; //推荐专栏url

    public List<DescListEntity> getDescList() {
      // Substitutes a new empty list when the field is null. That list is not stored, so items
      // added to it are lost, and each call returns a different instance.
      return DescList == null ? new ArrayList<>() : DescList;
    }

    public List<ExpertListData> getListProuct() {
      // Same null fallback as getDescList, here for the product list.
      return ListProuct == null ? new ArrayList<>() : ListProuct;
    }

    public String getTitle() {
      return Title;
    }

    public String getUrl() {
      return Url;
    }

    public void setDescList(List<DescListEntity> DescList) {
      this.DescList = DescList;
    }

    public void setListProuct(List<ExpertListData> ListProuct) {
      this.ListProuct = ListProuct;
    }

    public void setTitle(String Title) {
      this.Title = Title;
    }

    public void setUrl(String Url) {
      this.Url = Url;
    }

  }
}
