/*
 * Models an announcement feed: Data carries a url and a list of entries, each with four text parts
 * and four matching red flags. An entry builds a Spanned for display by wrapping flagged parts in
 * square brackets and passing the joined text, with one color, to AbStrUtil.formatColor. The
 * result is cached in showSp. Both builders share that cache, so whichever runs first decides the
 * text later calls get, until setShowSp replaces it.
 */
package com.lansator.sportsapp.model.ballKing;

import android.content.Context;
import android.text.Spanned;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 球王会的公告的model
 */

public class BallRollNews extends ABaseModel implements Serializable {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private String url;
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            // A null list becomes an immutable empty list, so the result is safe to iterate but
            // not to modify.
            return list == null ? Collections.<ListEntity>emptyList() : list;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class ListEntity {
        private String memberId;
        /**
         * Parts start as empty strings, so a part that was never set appends nothing.
         */
        private String part1 = "";
        private String part2 = "";
        private String part3 = "";
        private String part4 = "";
        private boolean red1;
        private boolean red2;
        private boolean red3;
        private boolean red4;

        // 缓存的显示文本，方括号内的部分会被着色
        private Spanned showSp;

        public String getMemberId() {
            return memberId;
        }

        public String getPart1() {
            return part1;
        }

        public String getPart2() {
            return part2;
        }

        public String getPart3() {
            return part3;
        }

        public String getPart4() {
            return part4;
        }

        /**
         * Builds from part1 and part2 only; parts 3 and 4 are left out. For example, part1 "A"
         * flagged and part2 "b" not flagged give "[A]b", passed with the red_solid color resource.
         * The context is only used when building, not on cached hits.
         */
        public Spanned getShowSp(Context context) {
            // This cache is shared with getShowSpColor. If that method ran first, its four-part
            // text and its color are returned here unchanged.
            if (showSp == null) {
                StringBuffer sb = new StringBuffer("");
                String title = getPart1();
                if (this.isRed1()) {
                    sb.append("[" + title + "]");
                } else {
                    sb.append(title);
                }
                if (this.isRed2()) {
                    sb.append("[" + getPart2() + "]");
                } else {
                    sb.append(getPart2());
                }

                showSp = AbStrUtil.formatColor(sb.toString(), new int[]{context.getResources().getColor(R.color.red_solid)});
            }
            return showSp;
        }

        /**
         * Joins all four parts and brackets the flagged ones. Parts "x", "y", "z", "w" with only
         * red3 set give "xy[z]w". The color argument has no effect once showSp is cached.
         */
        public Spanned getShowSpColor(Context context, int color) {
            if (showSp == null) {
                StringBuffer sb = new StringBuffer("");
                if (this.isRed1()) {
                    sb.append("[" + part1 + "]");
                } else {
                    sb.append(part1);
                }
                if (this.isRed2()) {
                    sb.append("[" + part2 + "]");
                } else {
                    sb.append(part2);
                }
                if (this.isRed3()) {
                    sb.append("[" + part3 + "]");
                } else {
                    sb.append(part3);
                }
                if (this.isRed4()) {
                    sb.append("[" + part4 + "]");
                } else {
                    sb.append(part4);
                }

                showSp = AbStrUtil.formatColor(sb.toString(), new int[]{color});
            }
            return showSp;
        }

        /**
         * Overwrites the shared cache. Passing null makes the next getter call rebuild the text.
         */
        public void setShowSp(Spanned showSp) {
            this.showSp = showSp;
        }


        public boolean isRed1() {
            return red1;
        }

        public boolean isRed2() {
            return red2;
        }

        public boolean isRed3() {
            return red3;
        }

        public boolean isRed4() {
            return red4;
        }

    }
}
