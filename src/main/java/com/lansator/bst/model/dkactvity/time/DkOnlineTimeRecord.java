package com.lansator.bst.model.dkactvity.time;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * Description : 直播间在线时长
 */
@Entity
public class DkOnlineTimeRecord {
    @Id(autoincrement = true)
    private Long id;

    /**
     * 复合字段
     */
    @Unique
    private String compositeId;

    /**
     * 在线时长
     */
    private long onlineTime;
    public static final int STAGE_FIRST = 1;//第一个阶段
    public static final int STAGE_SECOND = 2;//第二个阶段
    public static final int STAGE_THIRD = 3;//第三个阶段
    /**
     * 在线时长对应的第几个阶段：1,2,3
     */
    private int stage;

    @Generated(hash = 1435218877)
    public DkOnlineTimeRecord(Long id, String compositeId, long onlineTime,
            int stage) {
        this.id = id;
        this.compositeId = compositeId;
        this.onlineTime = onlineTime;
        this.stage = stage;
    }

    @Generated(hash = 898464002)
    public DkOnlineTimeRecord() {
    }

    public String getCompositeId() {
        return this.compositeId;
    }

    public Long getId() {
        return this.id;
    }

    public long getOnlineTime() {
        return this.onlineTime;
    }

    public int getStage() {
        return this.stage;
    }

    public void setCompositeId(String compositeId) {
        this.compositeId = compositeId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
}
