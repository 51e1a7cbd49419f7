/*
 * Static state shared across screens: SCR_WIDTH stays 0 and user stays null until assigned.
 */
package com.elvorio.wsy;

import com.elvorio.wsy.items.UserItem;

public class myglobal {

    public static int SCR_WIDTH;       // screen width in pixels, set by UIBaseActivity
    public static UserItem user;       // the logged-in user, set at login
}
