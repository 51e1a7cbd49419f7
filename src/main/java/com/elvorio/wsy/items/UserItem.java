/*
 * Immutable value holding the user's index, name, weixin and weixinQR, set once in the constructor
 * and only read back through the getters.
 */
package com.elvorio.wsy.items;

/**
 * The logged-in user, as the login hands it on.
 */
public class UserItem {

    private final long userIdx;
    private final String userName;
    private final String weixin;
    private final String weixinQR;

    /**
     * Stores the arguments as given, null and empty strings included; tests build a user with an
     * empty weixin and a null weixinQR.
     */
    public UserItem(long userIdx, String userName, String weixin, String weixinQR) {
        this.userIdx = userIdx;
        this.userName = userName;
        this.weixin = weixin;
        this.weixinQR = weixinQR;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public String getUserName() {
        return userName;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getWeixinQR() {
        return weixinQR;
    }
}
