/*
 * A greenDAO entity for a queued statistics event, made of an auto-increment key plus ten text
 * fields. The full constructor takes values in the column order that
 * StatisticsEventInfoDao.readEntity uses. The no-arg constructor with setters lets the DAO refill
 * an existing object.
 */
package com.lansator.bst.model.common;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One statistics event waiting in the local database until it is uploaded.
 */
@Entity
public class StatisticsEventInfo {
    /**
     * A null id on insert lets the database assign the next key, which the DAO then writes back; a
     * set id is bound as given.
     */
    @Id(autoincrement = true)
    private Long id;
    private String productId;
    private String type;
    private String desc;
    private String source;
    private String versionCode;
    private String versionName;
    /**
     * time and timestamp are both free text, and the class neither checks nor relates their
     * formats.
     */
    private String time;
    private String timestamp;
    private String uid;
    private String userId;

    /**
     * Argument order must match the column indexes 0 to 10 in the DAO; two swapped string
     * arguments would compile and silently store values in the wrong fields.
     */
    public StatisticsEventInfo(Long id, String productId, String type, String desc, String source, String versionCode,
            String versionName, String time, String timestamp, String uid, String userId) {
        this.id = id;
        this.productId = productId;
        this.type = type;
        this.desc = desc;
        this.source = source;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.time = time;
        this.timestamp = timestamp;
        this.uid = uid;
        this.userId = userId;
    }

    public StatisticsEventInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
