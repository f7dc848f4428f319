/*
 * Reads settings packed as one JSON string in the groupData extra of an Intent. The constructor
 * parses it once into groupJson. The typed getters then look up keys there. They fall back to the
 * caller's default, or to null for getObject, when the extra is missing, empty or not valid JSON,
 * or when the key is absent.
 */
package com.lansator.bst.util;

import android.content.Intent;
import android.text.TextUtils;

import com.lansator.sportsapp.core.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentExtraReader {

    private Intent intent;

    public static final String GROUP_DATA_KEY = "groupData";

    private JSONObject groupJson;

    public IntentExtraReader(Intent intent){
        this.intent = intent;
        parseGroupData();
    }

    private void parseGroupData(){
        String groupData = intent.getStringExtra(GROUP_DATA_KEY);
        if(TextUtils.isEmpty(groupData)){
            return;
        }
        try {
            // If the JSON is malformed, groupJson stays null, so every getter returns its
            // fallback.
            groupJson = new JSONObject(groupData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getGroupData(){
        return intent.getStringExtra(GROUP_DATA_KEY);
    }

    public boolean hasGroupData(){
        // This checks only that the extra exists, so it is true even when the string was empty or
        // failed to parse.
        return intent.hasExtra(GROUP_DATA_KEY);
    }

    public String getString(String key, String defaultValue){
        if(groupJson!=null && groupJson.has(key)){
            return groupJson.optString(key);
        }

        return defaultValue;
    }

    public <T> T getObject(String key, Class<T> cls){
        if(groupJson!=null && groupJson.has(key)){
            // A nested object is passed to Gson as its JSON text and converted to cls.
            return JsonHelper.getGson().fromJson(groupJson.optString(key), cls);
        }
        return null;
    }

    public int getInt(String key, int defaultValue){
        if(groupJson!=null && groupJson.has(key)){
            // A present key uses optInt, not the default. For example, "12" gives 12, and a
            // non-numeric value gives 0.
            return groupJson.optInt(key);
        }
        return defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue){
        if(groupJson!=null && groupJson.has(key)){
            return groupJson.optBoolean(key);
        }
        return defaultValue;
    }
}
