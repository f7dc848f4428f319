/*
 * Models the home "hot" index response: a paging cursor (lastId, hasNext), a key, and a list of
 * column entries. Each column entry carries its own display type, color and news items. Gson fills
 * the fields. The list getters replace a null with an immutable empty list, so callers can iterate
 * without a null check. The news items reuse ColumnListInfo.ListEntity, so they have the same
 * shape as column list entries. Callers can check getDisplayType against the DP_TYPE_* constants
 * to pick a layout.
 */
package com.lansator.bst.model.home.hot;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.home.column.ColumnListInfo;

import java.util.Collections;
import java.util.List;

/**
 * Describe:首页热点实体
 */

public class HomeHotIndexInfo {
    /**
     * These constants are Strings because displayType is deserialized as a String, so they must be
     * compared with equals. For example, the sample's display_type "2" equals DP_TYPE_HOT.
     */
    public static final String DP_TYPE_HOT = "2";
    public static final String DP_TYPE_ROLL = "3";

    /**
     * Kept as a String for the same reason as the two constants above, so it can be compared with
     * equals against getDisplayType.
     */
    public static final String DP_TYPE_DISC = "4";

    /**
     * list : [{"news":[{"comment_count":"3","id":"19598","img":"/uploads/thumb/201503/1540381267080751.jpg","img_herf":"","intro":"","title":"3月15周日英超：曼市双雄回客场  桑德兰迎晋级战"},{"comment_count":"3","id":"19748","img":"/uploads/thumb/201503/1552361502289787.jpg","img_herf":"","intro":"","title":"英超联赛周末之约A队皇马直面死亡之组"},{"comment_count":"3","id":"19750","img":"/uploads/thumb/201503/1552363719362527.jpg","img_herf":"","intro":"","title":"周日欧冠：拜仁重踏对阵贝蒂斯山鸡魔咒 "},{"comment_count":"3","id":"19751","img":"/uploads/thumb/201503/1552365457775830.jpg","img_herf":"","intro":"","title":"1禁区博弈3关键 皇马命运尽在卡海塔智慧"},{"comment_count":"3","id":"19755","img":"/uploads/thumb/201503/1557474792683623.jpg","img_herf":"","intro":"","title":"下期池州：春季达标赛独家专访  随机赛制有何意义"},{"comment_count":"0","id":"19515","img":"/uploads/thumb/201503/1718076200613281.jpg","img_herf":"/uploads/file/8F73A527ED0C7D3BD7CD4BE9485A03B1.jpg","intro":"","title":"今日斯诺克海报：2015年春季达标赛"}],"color":"#f30","id":"22","name":"斯诺克"},{"name":"快报","id":"16","display_type":"2","color":"#6AB081"},{"name":"图文直播","id":"32","display_type":"3","color":"#D9A06B"},{"name":"斯诺克排名","id":"34","display_type":"3","color":"#1F32FB"},{"news":[],"name":"斯诺克赛程","id":"33","display_type":"3","color":"#1F32FB"},{"news":[],"name":"金球小将","id":"19","display_type":"3","color":"#EB5151"},{"news":[],"name":"网络直播","id":"39","display_type":"3","link":"/bbs/main/videos","color":"#f30"},{"news":[],"name":"走势分析","id":"2","display_type":"3","color":"#6AB081"},{"news":[],"name":"今日赛事","id":"3","display_type":"3","color":"#6AB081"},{"news":[],"name":"数据解读","id":"4","display_type":"3","color":"#6AB081"},{"news":[],"name":"纳米塔丁","id":"14","display_type":"3","color":"#6AB081"},{"news":[],"name":"战术解读","id":"15","display_type":"3","color":"#6AB081"}]
     * lastId : 21070
     * hasNext : false
     * key : headlines
     */

    private String lastId;
    /**
     * This is a real boolean, and the sample sends true/false. Other models in this package
     * instead hold a "1"/"0" String and test it with equals.
     */
    private boolean hasNext;
    private String key;
    /**
     * Stays null if the response has no list key. Read it through getList, which handles that
     * case.
     */
    private List<ListEntity> list;


    public String getKey() {
        return key;
    }

    public String getLastId() {
        return lastId;
    }

    public List<ListEntity> getList() {
        // Never returns null. The empty fallback is Collections.emptyList, which is immutable, so
        // calling add on it throws UnsupportedOperationException.
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /**
     * One column on the hot page. The sample shows that some entries carry news items, some carry
     * "news":[], and some have no news key at all.
     */
    public static class ListEntity {
        /**
         * news : [{"comment_count":"3","id":"19598","img":"/uploads/thumb/201503/1540381267080751.jpg","img_herf":"","intro":"","title":"3月15周日英超：曼市双雄回客场  桑德兰迎晋级战"},{"comment_count":"3","id":"19748","img":"/uploads/thumb/201503/1552361502289787.jpg","img_herf":"","intro":"","title":"英超联赛周末之约A队皇马直面死亡之组"},{"comment_count":"3","id":"19750","img":"/uploads/thumb/201503/1552363719362527.jpg","img_herf":"","intro":"","title":"周日欧冠：拜仁重踏对阵贝蒂斯山鸡魔咒 "},{"comment_count":"3","id":"19751","img":"/uploads/thumb/201503/1552365457775830.jpg","img_herf":"","intro":"","title":"1禁区博弈3关键 皇马命运尽在卡海塔智慧"},{"comment_count":"3","id":"19755","img":"/uploads/thumb/201503/1557474792683623.jpg","img_herf":"","intro":"","title":"下期池州：春季达标赛独家专访  随机赛制有何意义"},{"comment_count":"0","id":"19515","img":"/uploads/thumb/201503/1718076200613281.jpg","img_herf":"/uploads/file/8F73A527ED0C7D3BD7CD4BE9485A03B1.jpg","intro":"","title":"今日斯诺克海报：2015年春季达标赛"}]
         * color : #f30
         * id : 22
         * name : 斯诺克
         * display_type : 2
         */

        private String color;
        private String id;
        private String name;
        /**
         * Kept as the raw String from display_type. Compare it with the DP_TYPE_* constants using
         * equals.
         */
        @SerializedName("display_type")
        private String displayType;
        /**
         * The element type comes from the column package, so hot items and column list items
         * deserialize from the same JSON shape.
         */
        private List<ColumnListInfo.ListEntity> news;
        /**
         * The sample has no title_img key, so this is null unless the server sends one.
         */
        @SerializedName("title_img")
        private String titleImg;

        public String getColor() {
            return color;
        }


        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDisplayType() {
            return displayType;
        }

        public List<ColumnListInfo.ListEntity> getNews() {
            // The result is an empty list both for "news":[] and for a missing news key. In the
            // second case the list is the immutable fallback, so callers must not modify it.
            return news == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : news;
        }


        public String getTitleImg() {
            return titleImg;
        }
    }
}
