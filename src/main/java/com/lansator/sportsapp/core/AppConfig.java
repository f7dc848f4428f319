/*
 * Holds the process-wide client constants and settings that requests and screens read. Most values
 * are aliases copied once, at class load, from a few base constants. The non-final ones are plain
 * static fields that any code can change later, and changing one never updates its aliases. The
 * node id and third-party keys come from Java system properties, so they stay empty unless those
 * properties are set before the class is first used.
 */
package com.lansator.sportsapp.core;

/**
 * 应用配置：客户端标识、第三方平台的 key 及运行中的全局设置。
 * 站点节点号与各第三方 key 不写在代码里：取自同名的 Java 系统属性（未设置时为空）。
 */
public class AppConfig {

    /** 站点节点号，随请求上送 */
    public static final String NODE_ID = System.getProperty("app.node.id", "");
    public static final String NODE = NODE_ID;
    /**
     * Node and node start as copies of NODE_ID. Assigning them later changes neither NODE_ID nor
     * what getNode returns.
     */
    public static String Node = NODE_ID;
    public static String node = NODE_ID;

    /** 客户端：Android 应用编号 1 */
    public static final int APP_CODE = 1;
    public static final int APP_TYPE = APP_CODE;
    public static final String APP = String.valueOf(APP_CODE);
    public static final String APP_SOURCE = APP;
    public static String app = APP;
    public static String appCode = APP;
    public static int appId = APP_CODE;
    public static int appType = APP_CODE;
    public static final String CLIENT = "Android";
    public static String client = CLIENT;
    /** 来源（way / source 参数） */
    public static final String SOURCE = "Android";
    public static String source = SOURCE;
    public static String sourceName = SOURCE;
    public static String sourceTag = SOURCE;
    public static int sourceId = APP_CODE;
    public static String way = SOURCE;
    public static String payWay = SOURCE;
    public static final String REFERRAL_SOURCE = SOURCE;
    public static String loginType = SOURCE;

    /** 语言："0" 简体中文 */
    public static final String LANG = "0";
    public static final String LANGUAGE = LANG;
    public static String lang = LANG;
    public static String language = LANG;
    public static String languageSetting = LANG;

    /** 环境/站点：1 好球，其余为大富翁 */
    public static int environment = 1;
    /**
     * siteType, channelType and loginAccountType copy environment only at class load, so setting
     * environment afterwards leaves them at their old value. getSettingKey reads environment
     * itself.
     */
    public static int siteType = environment;
    public static int channelType = environment;
    public static int loginAccountType = environment;
    public static final String GOOD_BALL_GROUP = "1";
    public static final String GOOD_BALL_KEY = "1";
    public static final String DFW_GROUP = "2";
    public static final String DFW_KEY = "2";
    public static int smsTypePrimary = 1;
    public static int smsTypeSecondary = 2;

    public static final int PAGE_SIZE = 20;
    public static int pageSize = PAGE_SIZE;
    public static final int RESULT_NUM = 10;
    public static final int PAY_MODE = 0;
    public static int payMode = PAY_MODE;
    public static final int DEFAULT_SHIPPING_TYPE = 0;
    public static int companyId = 0;
    public static int defaultChannel = 0;
    public static String defaultUserName = "";
    /**
     * The value is 30 000 milliseconds, held as a long.
     */
    public static final long REFRESH_INTERVAL = 30 * 1000L;
    public static final int ANIMATION_DURATION = 300;

    /** 第三方平台 key：不写在代码中，取自系统属性 */
    public static final String WX_APP_ID = System.getProperty("app.wx.appid", "");
    /**
     * wxAppId, weixinAppId and WEIXIN_APP_ID all start with the same property value, and only the
     * first two can be reassigned.
     */
    public static String wxAppId = WX_APP_ID;
    public static String weixinAppId = WX_APP_ID;
    public static final String WEIXIN_APP_ID = WX_APP_ID;
    public static final String WEIXIN_APP_SECRET = System.getProperty("app.wx.secret", "");
    public static final String QQ_APP_ID = System.getProperty("app.qq.appid", "");
    public static final String QQ_APP_KEY = System.getProperty("app.qq.appkey", "");
    public static final String SINA_APP_KEY = System.getProperty("app.sina.appkey", "");
    public static final String SINA_APP_SECRET = System.getProperty("app.sina.secret", "");
    public static final String PHONE_LOGIN_APP_ID = System.getProperty("app.phonelogin.appid", "");
    public static final String PHONE_LOGIN_APP_KEY = System.getProperty("app.phonelogin.appkey", "");

    /** 运行中的界面状态 */
    public static boolean hideMatchFilter;
    public static boolean launchDirectly;
    public static boolean openBallKingDirectly;
    public static boolean useNewHome;
    public static boolean scoreTabVisible;
    public static boolean homeStyle;
    public static int viewMode;
    public static int videoPosition;
    /**
     * Starts as the string "0", not null.
     */
    public static String segmentIndex = "0";

    public static String getNode() {
        return NODE;
    }

    public static String getNodeId() {
        return NODE_ID;
    }

    /**
     * Returns the node id, the same value that getNodeId and getAppKey return.
     */
    public static String getServerDomain() {
        return NODE_ID;
    }

    public static String getAppKey() {
        return NODE_ID;
    }

    /** 设置项字符串中标识本站的前缀，如 "1|" */
    public static String getSettingKey() {
        // environment 1 gives "1|", and any other value, for example 2, gives "2|".
        return (environment == 1 ? GOOD_BALL_KEY : DFW_KEY) + "|";
    }

    public static String buildInfoSuffix() {
        return NODE_ID;
    }
}
