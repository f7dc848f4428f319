/*
 * Holds the parsed response for a free-content page. The root object has one field per section:
 * the free quota, groups, hot analyses, modules, AI picks, a share card, columns, recommendations,
 * notices and a roll message. Each section is either a nested static class or a list of item types
 * from other packages. The fields are shaped for Gson, and @SerializedName covers the JSON keys
 * that differ from the field names. No setters are declared, so callers read only through getters.
 * Every list getter except FreeEntity.getNotice swaps a missing list for an immutable empty one,
 * while object and string getters return null when the key is absent.
 */
package com.lansator.bst.model.product;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.Collections;
import java.util.List;

/**
 * 免费集合
 */

public class ProductFreeInfo {

    /** 限次模式 */
    public static final String MODE_LIMIT = "2";
    /** 点券模式 */
    public static final String MODE_TICKET = "1";
    /** 专家分析 */
    public static final String MODULE_TYPE_EXPERT = "1";
    /** 方案点评 */
    public static final String MODULE_TYPE_REVIEW = "2";
    /** 倍投方案 */
    public static final String MODULE_TYPE_STAR = "3";
    /** 精彩推荐 */
    public static final String MODULE_TYPE_CHEAP = "4";

    /**
     * 全部领取
     */
    public static final String STATUS_ALL_GET = "2";
    /**
     * 未领取任何一个
     */
    public static final String STATUS_UNGET = "0";
    /**
     * 领取其中一个
     */
    public static final String STATUS_GET_ONE = "1";

    /**
     * Fields without an annotation bind to the JSON key of the same name, so renaming one of them
     * silently stops it from being filled.
     */
    private FreeEntity free;
    private GroupEntity group;
    private List<TjListItem> cheap;
    private HotEntity hot;
    private List<ModuleEntity> module;
    private AiEntity ai;
    private ShareEntity share;
    private List<ColumnEntity> column;
    /**
     * Maps the snake_case key cheap_icon onto this camelCase field; the field can be renamed only
     * while the annotation keeps the key.
     */
    @SerializedName("cheap_icon")
    private String cheapIcon;
    private TjEntity tj;
    private List<HomePageBean.ScrollRecommendProductBean> notice;
    @SerializedName("roll_message")
    private String rollMessage;

    public AiEntity getAi() {
        return ai;
    }

    public List<TjListItem> getCheap() {
        // A missing cheap key yields Collections.emptyList(), which is shared and immutable, so
        // callers can loop over it without a null check but must not add or remove items.
        return cheap == null ? Collections.emptyList() : cheap;
    }

    public String getCheapIcon() {
        return cheapIcon;
    }

    public List<ColumnEntity> getColumn() {
        return column == null ? Collections.emptyList() : column;
    }

    public FreeEntity getFree() {
        return free == null ? null : free;
    }

    public GroupEntity getGroup() {
        return group;
    }

    public HotEntity getHot() {
        return hot;
    }

    public List<ModuleEntity> getModule() {
        return module == null ? Collections.emptyList() : module;
    }

    public List<HomePageBean.ScrollRecommendProductBean> getNotice() {
        return notice == null ? Collections.emptyList() : notice;
    }

    public String getRollMessage() {
        return rollMessage;
    }

    public ShareEntity getShare() {
        return share;
    }

    public TjEntity getTj() {
        return tj;
    }

    /**
     * AI section with a heading, description, icon and AIListItem entries; only the list getter
     * guards against a missing key.
     */
    public static class AiEntity {

        private String title;
        private String desc;
        @SerializedName(value = "icon")
        private String icon;
        @SerializedName(value = "list")
        private List<AIListItem> list;

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public List<AIListItem> getList() {
            return list == null ? Collections.emptyList() : list;
        }

        public String getTitle() {
            return title;
        }
    }



    /**
     * Group section; its list reuses QuickWinListInfo.GroupItem, so that type must stay compatible
     * with the JSON sent here.
     */
    public static class GroupEntity {
        private String icon;
        private String title;
        private String desc;
        private List<QuickWinListInfo.GroupItem> list;

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public List<QuickWinListInfo.GroupItem> getList() {
            return list == null ? Collections.emptyList() : list;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class HotEntity {
        private String icon;
        private String title;
        private List<AnalysisListItem> list;

        public String getIcon() {
            return icon;
        }

        public List<AnalysisListItem> getList() {
            return list == null ? Collections.emptyList() : list;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Share card text and links; each getter hands back the raw string, or null when its key is
     * missing.
     */
    public static class ShareEntity {

        private String title;
        private String desc;
        private String img;
        private String url;

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One column entry whose id holds one of the ID_ codes as a string, so it must be compared
     * with equals, not ==.
     */
    public static class ColumnEntity {
        /**
         * 新手
         */
        public static final String ID_NEW = "1";
        /**
         * 充值
         */
        public static final String ID_RECHARGE = "2";
        /**
         * 免费
         */
        public static final String ID_FREE = "3";
        /**
         * 签到
         */
        public static final String ID_SIGN = "4";

        private String title;
        private String icon;
        private String id;
        private String url;
        private String login;

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Calling equals on the literal makes a null login give false rather than throw; only the
         * exact string "1" counts, so "0", "" or "true" all give false.
         */
        public boolean needLogin() {
            return "1".equals(login);
        }
    }

    public static class ModuleEntity {

        @SerializedName(value = "title")
        private String title;
        @SerializedName(value = "type")
        private String type;
        @SerializedName(value = "icon")
        private String icon;
        @SerializedName(value = "url")
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Quota block: left is a balance kept as a string, mode is compared against MODE_TICKET or
     * MODE_LIMIT, and get, status and limit are passed through unparsed.
     */
    public static class FreeEntity {
        /**
         * left 点券余额
         * mode 获取模式 1点券模式 2限次模式
         * msg 点券获取回复
         * no_msg 点券不足提示语
         * no_icon 点券不足icon
         * set 是否可以设置
         */

        private String title;
        private String get;
        private String status;
        private String desc;
        private String limit;
        private String left;
        @SerializedName(value = "icon")
        private String icon;
        @SerializedName(value = "mode")
        private String mode;
        @SerializedName(value = "msg")
        private String msg;
        @SerializedName(value = "no_msg")
        private String noMsg;
        @SerializedName(value = "no_icon")
        private String noIcon;
        @SerializedName(value = "list")
        private List<TjListItem> list;
        @SerializedName(value = "notice")
        private List<String> notice;
        /**
         * A primitive boolean, so a missing set key leaves it false instead of null.
         */
        @SerializedName(value = "set")
        private boolean set;

        /**
         * Binds to the key jump; it is null when the response has no jump object.
         */
        private JumpEntity jump;

        public String getDesc() {
            return desc;
        }

        public String getGet() {
            return get;
        }

        public String getIcon() {
            return icon;
        }

        public JumpEntity getJump() {
            return jump;
        }

        public String getLeft() {
            return left;
        }

        public String getLimit() {
            return limit;
        }

        public List<TjListItem> getList() {
            return list == null ? Collections.emptyList() : list;
        }

        public String getMode() {
            return mode;
        }

        public String getMsg() {
            return msg;
        }

        public String getNoIcon() {
            return noIcon;
        }

        public String getNoMsg() {
            return noMsg;
        }

        /**
         * Returns the field as it is, so a missing notice key gives null here, unlike getList,
         * which substitutes an empty list.
         */
        public List<String> getNotice() {
            return notice;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Runs left through NumberUtils.toInt and is true only for a result above zero. For
         * example, "3" read as 3 gives true, while "0" gives false.
         */
        public boolean hasLeft() {
            return NumberUtils.toInt(left) > 0;
        }

        public boolean isSet() {
            return set;
        }
    }

    public static class JumpEntity {
        @SerializedName(value = "jdz")
        private String jdz;
        @SerializedName(value = "sj")
        private String sj;
        //用于解析竟单子的跳转路径
        @SerializedName(value = "dz_url")
        private String dzUrl;
        //用于解析赛事的跳转链接
        @SerializedName(value = "sj_url")
        private String sjUrl;


        public String getDzUrl() {
            return dzUrl;
        }

        public String getJdz() {
            return jdz;
        }

        public String getSj() {
            return sj;
        }

        public String getSjUrl() {
            return sjUrl;
        }
    }

    /**
     * Recommendation section with three separate lists; showIndex and showZx stay raw strings, so
     * any flag meaning is decided by the caller.
     */
    public static class TjEntity {

        private String desc;
        private String icon;
        private String title;
        private String showIndex;
        private String showZx;
        private List<TjListItem> list;
        @SerializedName("newTjList")
        private List<TjListItem> newTjList;
        @SerializedName("newZxList")
        private List<TjListItem> newZxList;

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public List<TjListItem> getList() {
            return list == null ? Collections.emptyList() : list;
        }

        /**
         * newTjList and newZxList are independent of list, and each getter guards only its own
         * field against null.
         */
        public List<TjListItem> getNewTjList() {
            return newTjList == null ? Collections.emptyList() : newTjList;
        }

        public List<TjListItem> getNewZxList() {
            return newZxList == null ? Collections.emptyList() : newZxList;
        }

        public String getShowIndex() {
            return showIndex;
        }

        public String getShowZx() {
            return showZx;
        }

        public String getTitle() {
            return title;
        }
    }
}
