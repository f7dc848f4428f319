/*
 * Shared keys for match odds extras and fragment arguments, the three tab type values, and string
 * flags.
 */
package com.lansator.sportsapp.biz.score;

public class OddsConstants {

    public static final String PARAMS_MATCH_ID = "params_match_id";
    public static final String PARAMS_LOTTERY = "params_lottery";
    public static final String PARAMS_COMPANY = "params_company";

    /**
     * Each type becomes both the PARAMS_LOTTERY argument and the suffix of the tab fragment's tag.
     */
    public static final String TYPE_EP = "ep";
    public static final String TYPE_AN = "an";
    public static final String TYPE_OU = "ou";

    public static final String FLAG_TRUE = "1";
    public static final String FLAG_FALSE = "0";
    public static final String FLAG_NEGATIVE_ONE = "-1";


}
