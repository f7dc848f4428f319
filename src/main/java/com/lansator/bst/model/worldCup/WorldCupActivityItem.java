/*
 * Maps one activity record from JSON through Gson, including its nested label and link entries.
 * Snake_case keys are bound to camelCase fields by @SerializedName, and the other fields take the
 * key of their own name under Gson's default naming. Scalar values, sizes and counts among them,
 * arrive as strings. The type has getters only, so it is read-only once decoded.
 */
package com.lansator.bst.model.worldCup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorldCupActivityItem {

    /** activity_url 跳转地址*/
    @SerializedName("activity_url")
    private String activityUrl;

    /** cname 主办方中文名称*/
    private String cname;

    /**
     * Bound to the dakaliao_id key, which LabelEntity also reads into a field of the same name.
     */
    @SerializedName("dakaliao_id")
    private String dakaliaoId;

    /** hot_status 热门状态*/
    @SerializedName("hot_status")
    private String hotStatus;

    /** id 活动id */
    private String id;

    /** introduced 介绍*/
    private String introduced;

    /**
     * A list of plain strings that the getter returns as decoded, so it is null when the key is
     * missing.
     */
    private List<String> lbimg;
    
    /**
     * Text-and-url entries; like every list in this class it is null when absent, because no
     * getter substitutes an empty list.
     */
    private List<ZdlistEntity> zdlist;

    /** list_img 列表图片*/
    @SerializedName("list_img")
    private String listImg;

    /** 列表图片宽高*/
    @SerializedName("listimg_height")
    private String listimgHeight;
    /**
     * Width pairs with listimgHeight above, and both are strings. An aspect ratio therefore needs
     * parsing first: "300" wide by "200" high gives 1.5, and empty or non-numeric text makes the
     * parse throw.
     */
    @SerializedName("listimg_width")
    private String listimgWidth;

    /** 活动参与人数*/
    @SerializedName("part_num")
    private String partNum;

    /** place 主办方地址*/
    private String place;

    /** sponsor 主办方名称*/
    private String sponsor;

    /** status 状态*/
    private String status;

    private String title;

    /**
     * Label entries, each carrying its own name and color text.
     */
    private List<LabelEntity> label;

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getCname() {
        return cname;
    }

    public String getDakaliaoId() {
        return dakaliaoId;
    }

    public String getHotStatus() {
        return hotStatus;
    }

    public String getId() {
        return id;
    }

    public String getIntroduced() {
        return introduced;
    }

    public List<LabelEntity> getLabel() {
        return label;
    }

    public List<String> getLbimg() {
        return lbimg;
    }

    public String getListImg() {
        return listImg;
    }

    public String getListimgHeight() {
        return listimgHeight;
    }

    public String getListimgWidth() {
        return listimgWidth;
    }

    public String getPartNum() {
        return partNum;
    }

    public String getPlace() {
        return place;
    }

    public String getSponsor() {
        return sponsor;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public List<ZdlistEntity> getZdlist() {
        return zdlist;
    }

    /**
     * Decoded in place inside the label array; tid and did have no annotation, so they match keys
     * of the same name.
     */
    public static class LabelEntity {
        private String id;

        @SerializedName("dakaliao_id")
        private String dakaliaoId;

        /** 颜色 */
        private String color;

        /** 名称 */
        private String name;

        private String tid;
        private String did;

        public String getColor() {
            return color;
        }

        public String getDakaliaoId() {
            return dakaliaoId;
        }

        public String getDid() {
            return did;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTid() {
            return tid;
        }
    }

    /**
     * Plain text-and-url pair; either may be null if the JSON omits it.
     */
    public static class ZdlistEntity {
        private String text;
        private String url;

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }
    }
}
