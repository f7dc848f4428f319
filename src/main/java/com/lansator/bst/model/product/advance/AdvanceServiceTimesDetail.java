/*
 * Gson-mapped detail for one period: a DetailEntity holding count, js, service time and result,
 * plus a list of tip items. DetailEntity.getShowText joins its present fields into one highlighted
 * block and caches it.
 */
package com.lansator.bst.model.product.advance;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * 提前购——>获取期数详情
 */

public class AdvanceServiceTimesDetail {

    @SerializedName("detail")
    private DetailEntity detail;
    @SerializedName("list")
    private List<TjListItem> list;

    public DetailEntity getDetail() {
        return detail;
    }

    /**
     * Returns the field as parsed, so it is null when the response has no list key.
     */
    public List<TjListItem> getList() {
        return list;
    }

    public static class DetailEntity {

        @SerializedName("count")
        private String count;
        @SerializedName("js")
        private String js;
        @SerializedName("service_time")
        private String serviceTime;
        @SerializedName("result")
        private String result;

        /**
         * Cache for getShowText, null until its first call.
         */
        private CharSequence mShowText;

        public String getCount() {
            return count;
        }

        public String getJs() {
            return js;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getResult() {
            return result;
        }

        /**
         * Built once and reused, so the first call's context decides the color. Fields appear in
         * the fixed order service time, result, js, count, each passed through
         * SpanUtil.highlightText in the main color. An empty or null field is skipped, and each of
         * the first three is followed by a blank line. With only result and count set, the text is
         * result, a blank line, then count.
         */
        public CharSequence getShowText(Context context){
            if (mShowText == null) {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                int mainColor = ContextCompat.getColor(context,R.color.main_color);
                if (!TextUtils.isEmpty(serviceTime)) {
                    sb.append(SpanUtil.highlightText(serviceTime,new int[]{mainColor})).append("\n\n");
                }
                if (!TextUtils.isEmpty(result)) {
                    sb.append(SpanUtil.highlightText(result,new int[]{mainColor})).append("\n\n");
                }
                if (!TextUtils.isEmpty(js)) {
                    sb.append(SpanUtil.highlightText(js,new int[]{mainColor})).append("\n\n");
                }
                if (!TextUtils.isEmpty(count)) {
                    sb.append(SpanUtil.highlightText(count,new int[]{mainColor}));
                }
                mShowText = sb;
            }
            return mShowText;
        }
    }

}
