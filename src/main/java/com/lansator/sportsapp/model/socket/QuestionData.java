/*
 * Carries one quiz question with its options and two time values that arrive as strings. The
 * getters turn the times into ints through NumberUtils.toInt and shield callers from a missing
 * option list.
 */
package com.lansator.sportsapp.model.socket;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.util.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionData implements Serializable{

    /**
     * 问题信息
     */
    private String question;


    /**
     * 问题序号
     */
    private String qid;


    /**
     * 时长（秒）
     */
    private String time;

    /**
     * 展示时长
     */
    @SerializedName("display_time")
    private String displayTime;

    /**
     * 具体选项
     */
    private List<String> items;

    public int getDisplayTime() {
        return NumberUtils.toInt(displayTime);
    }

    public List<String> getItems() {
        // A missing items list yields a fresh empty list, so callers can iterate without a null
        // check, but anything added to that list is not kept.
        if(items==null){
            return new ArrayList<>();
        }
        return items;
    }

    public String getQid() {
        return qid;
    }

    public String getQuestion() {
        return question;
    }

    public String getTime() {
        return time;
    }

    /**
     * Converts seconds to milliseconds: a time of "15" gives 15 * 1000 = 15000.
     */
    public int getTimeMillions(){
        return  NumberUtils.toInt(time)*1000;
    }
}
