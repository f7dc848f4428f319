/*
 * Holds a titled group of bet options together with the minimum and maximum score a bet in the
 * group may take, and each option pairs a name with a value. Both the group and its nested option
 * type implement Serializable, so they can be passed in serialized form, and that works only if
 * every stored value is serializable too.
 */
package com.lansator.sportsapp.biz.ballkingpage.other;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Desction:投注选项</p>
 */
public class BetOptionGroup implements Serializable{

    //名称
    private String title;
    //子名称，可为空
    private String subtitle="";
    //投注项目
    private List<BetOption> options;
    //最小最大投注分数
    private int minScore, maxScore;

    public BetOptionGroup(String title, int minScore, int maxScore, List<BetOption> options) {
        this.title = title;
        this.options = options;
        this.minScore = minScore;
        this.maxScore = maxScore;
    }

    public String getTitle() {
        return title;
    }

    public List<BetOption> getOptions() {
        return options;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public int getMinScore() {
        return minScore;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Same as the four-argument constructor but also sets the subtitle; passing null here replaces
     * the empty-string default.
     */
    public BetOptionGroup(String title, int minScore, int maxScore, List<BetOption> options, String subtitle) {
        this.title = title;
        this.options = options;
        this.minScore = minScore;
        this.maxScore = maxScore;
        this.subtitle=subtitle;
    }

    /**
     * 投注选项
     */
    public static class BetOption implements Serializable {

        private String name;
        private String value;
        private String label;

        public BetOption(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
