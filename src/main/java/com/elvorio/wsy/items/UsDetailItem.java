/*
 * Holds one title and toUrl pair taken from a JSON object; setPropertys throws JSONException when
 * either key is missing.
 */
package com.elvorio.wsy.items;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of the about-us list.
 */
public class UsDetailItem {

    public String title;
    public String toUrl;

    public void setPropertys(JSONObject obj) throws JSONException {
        title = obj.getString("title");
        toUrl = obj.getString("toUrl");
    }
}
