/*
 * Plain holder for one row of the statistic table, filled and read by StatisticDataEntityDao: id
 * is the row key, data is the event text and submitTime is its time.
 */
package com.lansator.statistic.model;

/**
 * One queued statistic event: its data and when it was recorded.
 */
public class StatisticDataEntity {
    /**
     * Boxed so that null can mean the row is not stored yet. The DAO's hasKey tests for it, and an
     * insert fills it in.
     */
    private Long id;
    private String data;
    private long submitTime;

    /**
     * Left empty for the DAO's readEntity overload, which fills an existing object field by field.
     */
    public StatisticDataEntity() {
    }

    public StatisticDataEntity(Long id, String data, long submitTime) {
        this.id = id;
        this.data = data;
        this.submitTime = submitTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    @Override
    public String toString() {
        return "StatisticDataEntity{id=" + id + ", data=" + data + ", submitTime=" + submitTime + "}";
    }
}
