/*
 * Collects static helpers that build the app's server URLs and read or write small values in the
 * private SharedPreferences file "preference_wsy". Each getter reads the same key string its
 * matching setter writes, and every setter uses commit(), which writes to disk before returning.
 * The URL helpers either turn a relative path, or a user, admin or group index, into an absolute
 * address under the resources base, or wrap an address in a getCropImage request with a width and
 * height. getUserBannerCrop chains both kinds. initStorage creates the cache and temp directories,
 * and getGonggaoFilePath builds paths inside the temp one.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class UtilsMe {

    /**
     * File.mkdir creates only the last directory level, so each parent path must already exist. A
     * false result from a failed mkdir is not checked.
     */
    public static void initStorage() {
        File f = new File(GlobalConst.CACHE_DIR);
        if (!f.exists()) {
            f.mkdir();
        }

        File f2 = new File(GlobalConst.DIR_TEMP);
        if (!f2.exists()) {
            f2.mkdir();
        }
    }

    public static void setScreenW(Context context, int nW) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_w_", nW);
        editor.commit();
    }

    /**
     * Returns 0 until setScreenW has stored a width, so a zero result means no width was saved
     * yet.
     */
    public static int getScreenW(Context context) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        return _pref.getInt("my_screen_w_", 0);
    }

    public static void setScreenH(Context context, int nH) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_h_", nH);
        editor.commit();
    }

    /**
     * Returns 0 until setScreenH has stored a height.
     */
    public static int getScreenH(Context context) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        return _pref.getInt("my_screen_h_", 0);
    }

    /**
     * Maps 0 to label_nv and 1 to label_nan. Any other value, e.g. 2 or -1, yields an empty string
     * rather than a label.
     */
    public static String getSex(Context context, int nType) {
        return nType == 0 ? context.getResources().getString(R.string.label_nv) : nType == 1 ? context.getResources().getString(
                R.string.label_nan)
                : "";
    }

    /**
     * 1 gives label_danshen and 2 gives label_yihun. 0 and every other value, e.g. 5, fall back to
     * label_baomi.
     */
    public static String getMarryState(Context context, int nType) {
        return nType == 0 ? context.getResources().getString(R.string.label_baomi) : nType == 1 ? context.getResources().getString(R.string.label_danshen)
                : nType == 2 ? context.getResources().getString(R.string.label_yihun) : context.getResources().getString(R.string.label_baomi);
    }

    public static String getImgUrl(String strFile) {
        return strFile.indexOf("http://") < 0 && strFile.indexOf("https://") < 0 ? String.format(
                "%s%s",
                "https://app.example/YAChatManage/resources/",
                strFile) : strFile;
    }

    /**
     * If either dimension is 0 the URL comes back untouched. Otherwise it is placed as is in the
     * url parameter, e.g. ("x.png", 100, 60) gives "...getCropImage?url=x.png&w=100&h=60".
     */
    public static String getImgCrop(String strImgUrl, int nW, int nH) {
        return nW == 0 || nH == 0 ?
                strImgUrl : String.format(
                "%s?url=%s&w=%d&h=%d",
                "https://app.example/YAChatManage/clientAPI/getCropImage",
                strImgUrl,
                nW,
                nH);
    }

    /**
     * Each recognised GlobalConst size constant requests a square crop with equal w and h, giving
     * the same string as the three-argument overload with n, n for n = 100, 150, 200, 50 or 80. An
     * unrecognised nType leaves strImgUrl unchanged.
     */
    public static String getImgCrop(String strImgUrl, int nType) {
        if (nType == GlobalConst.IMG_100) {
            strImgUrl = String.format(
                    "%s?url=%s&w=%d&h=%d",
                    "https://app.example/YAChatManage/clientAPI/getCropImage",
                    strImgUrl,
                    100,
                    100);
        } else if (nType == GlobalConst.IMG_150) {
            strImgUrl = String.format(
                    "%s?url=%s&w=%d&h=%d",
                    "https://app.example/YAChatManage/clientAPI/getCropImage",
                    strImgUrl,
                    150,
                    150);
        } else if (nType == GlobalConst.IMG_200) {
            strImgUrl = String.format(
                    "%s?url=%s&w=%d&h=%d",
                    "https://app.example/YAChatManage/clientAPI/getCropImage",
                    strImgUrl,
                    200,
                    200);
        } else if (nType == GlobalConst.IMG_50) {
            strImgUrl = String.format(
                    "%s?url=%s&w=%d&h=%d",
                    "https://app.example/YAChatManage/clientAPI/getCropImage",
                    strImgUrl,
                    50,
                    50);
        } else if (nType == GlobalConst.IMG_80) {
            strImgUrl = String.format(
                    "%s?url=%s&w=%d&h=%d",
                    "https://app.example/YAChatManage/clientAPI/getCropImage",
                    strImgUrl,
                    80,
                    80);
        }
        // Only the matching branch reassigns the parameter, so an nType that matches none of the
        // else-ifs returns the caller's original string.
        return strImgUrl;
    }

    public static boolean isLogin(Context context) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        // False when the login flag has never been written.
        return _pref.getBoolean("user_is_login", false);
    }

    public static void setIsLogin(Context context, boolean bFlag) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putBoolean("user_is_login", bFlag);
        editor.commit();
    }

    /**
     * The key is the prefix with the user index appended, e.g. user 15 reads
     * "pingtai_msg_count15", so each user keeps a separate count that defaults to 0.
     */
    public static int getPinTaiMsgCount(Context context, long userId) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        return _pref.getInt("pingtai_msg_count" + userId, 0);
    }

    public static void setPinTaiMsgCount(Context context, long userId, int count) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pingtai_msg_count" + userId, count);
        editor.commit();
    }

    /**
     * Uses the same per-user key scheme as the count and returns "" when nothing was stored for
     * that user.
     */
    public static String getPinTaiMsgContent(Context context, long userId) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        return _pref.getString("pingtai_msg_content" + userId, "");
    }

    public static void setPinTaiMsgContent(Context context, long userId, String content) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("pingtai_msg_content" + userId, content);
        editor.commit();
    }

    /**
     * Without refresh the URL is fixed per user, e.g. user 42 gives the resources base plus
     * "uploads/user/42/photo.png". With refresh, a ts query parameter carrying
     * MyUtil.getTodayTimestamp() is appended, so the string differs from the plain one. lUserIdx +
     * "" turns the long into the text that %s inserts.
     */
    public static String getUserImg(long lUserIdx, boolean bRefresh) {
        String strUrl = "";
        if (!bRefresh) {
            strUrl = String
                    .format(
                            "%suploads/user/%s/photo.png",
                            "https://app.example/YAChatManage/resources/", lUserIdx + "");
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            strUrl = String
                    .format(
                            "%suploads/user/%s/photo.png?ts=%s",
                            "https://app.example/YAChatManage/resources/", lUserIdx + "",
                            timestamp + "");
        }
        return strUrl;
    }

    /**
     * Follows the getUserImg pattern, but under uploads/manager/<idx>/portrait.jpg.
     */
    public static String getAdminImg(long lAdminIdx, boolean bRefresh) {
        String strUrl = "";
        if (!bRefresh) {
            strUrl = String
                    .format(
                            "%suploads/manager/%s/portrait.jpg",
                            "https://app.example/YAChatManage/resources/", lAdminIdx + "");
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            strUrl = String
                    .format(
                            "%suploads/manager/%s/portrait.jpg?ts=%s",
                            "https://app.example/YAChatManage/resources/", lAdminIdx + "",
                            timestamp + "");
        }
        return strUrl;
    }

    /**
     * Follows the getUserImg pattern, with photo_raw.png as the file name.
     */
    public static String getUserImgRaw(long lUserIdx, boolean bRefresh) {
        String strUrl = "";
        if (!bRefresh) {
            strUrl = String
                    .format(
                            "%suploads/user/%s/photo_raw.png",
                            "https://app.example/YAChatManage/resources/", lUserIdx + "");
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            strUrl = String
                    .format(
                            "%suploads/user/%s/photo_raw.png?ts=%s",
                            "https://app.example/YAChatManage/resources/", lUserIdx + "",
                            timestamp + "");
        }
        return strUrl;
    }

    /**
     * Absolute http or https values pass through. A bare file name is placed in the user's
     * portrait folder, e.g. user 9 and "b.jpg" give the base plus "uploads/user/9/portrait/b.jpg".
     */
    public static String getUserBannerURL(long lUserIdx, String strFilename) {
        return strFilename.indexOf("http://") < 0 && strFilename.indexOf("https://") < 0 ?
                String.format("%suploads/user/%s/portrait/%s",
                        "https://app.example/YAChatManage/resources/", lUserIdx + "", strFilename)
                : strFilename;
    }

    public static String getUserBannerCrop(long lUserIdx, String strFilename) {
        String strUrl = getUserBannerURL(lUserIdx, strFilename);
        // Both sizes are non-zero, so the three-argument getImgCrop always wraps the URL, e.g.
        // url=...portrait/b.jpg&w=750&h=410.
        strUrl = getImgCrop(strUrl, 750, 410);
        return strUrl;
    }

    /**
     * Follows the getUserImg pattern, with photo_action.png as the file name.
     */
    public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh) {
        String strUrl = "";
        if (!bRefresh) {
            strUrl = String
                    .format(
                            "%suploads/user/%s/photo_action.png",
                            "https://app.example/YAChatManage/resources/", lUserIdx + "");
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            strUrl = String
                    .format(
                            "%suploads/user/%s/photo_action.png?ts=%s",
                            "https://app.example/YAChatManage/resources/", lUserIdx + "",
                            timestamp + "");
        }
        return strUrl;
    }

    /**
     * nType picks the folder number and lGroupIdx the file, e.g. group 7 with type 2 gives the
     * base plus "uploads/group2/group7.png". Refresh adds the ts parameter as in getUserImg.
     */
    public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh) {
        String strUrl = "";
        if (!bRefresh) {
            strUrl = String
                    .format(
                            "%suploads/group%d/group%s.png",
                            "https://app.example/YAChatManage/resources/", nType,
                            lGroupIdx + "");
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            strUrl = String
                    .format(
                            "%suploads/group%d/group%s.png?ts=%s",
                            "https://app.example/YAChatManage/resources/", nType,
                            lGroupIdx + "", timestamp + "");
        }
        return strUrl;
    }

    /**
     * 二维码url
     */
    public static String getQrcodeUrl(int nKind, long lIdx) {
        // platformId comes from ConfigInfo, and kind and idx from the caller. myQRActivity writes
        // out the same URL for kind 0 itself, so the two must change together.
        return String
                .format(
                        "%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s",
                        "https://app.example/YAChatManage/clientAPI/",
                        ConfigInfo.platformId, nKind, lIdx + "");
    }

    /**
     * Stores the index set as a JSON array string under "_miantiimoshi_user_list", starting from
     * "[]" when the key is absent. Adding an index that is already present returns before writing,
     * so this method never adds a duplicate. Removing takes out the first match only, and removing
     * an absent index rewrites the list unchanged.
     */
    public static void setMiantimoshiYonghu(Context context, long m_lIdx, boolean bAdd) {
        try {
            SharedPreferences _pref = context.getSharedPreferences(
                    "preference_wsy", Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString(
                    "_miantiimoshi_user_list", "[]");
            // Text that is not a JSON array fails the parse or the cast and lands in the catch,
            // which leaves the stored list as it was.
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
            if (bAdd) {
                boolean bFound = false;
                for (int i = 0; i < jArrUser.size(); i++) {
                    // getLongValue converts each element to long, so entries that fastjson parsed
                    // as Integer still compare equal to the long argument.
                    if (m_lIdx == jArrUser.getLongValue(i)) {
                        bFound = true;
                        break;
                    }
                }
                if (bFound) {
                    return;
                }
                jArrUser.add(m_lIdx);
            } else {
                for (int i = 0; i < jArrUser.size(); i++) {
                    if (m_lIdx == jArrUser.getLongValue(i)) {
                        // The break ends the loop right after the removal, before the shifted
                        // indices could be visited.
                        jArrUser.remove(i);
                        break;
                    }
                }
            }
            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
            editor.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * True only if the index appears in the list kept by setMiantimoshiYonghu. A missing key, an
     * empty list or unreadable JSON all yield false.
     */
    public static boolean isSetMiantiFalseByUserIdx(Context context,
                                                    long m_lIdx) {
        boolean ret = false;
        try {
            SharedPreferences _pref = context.getSharedPreferences(
                    "preference_wsy", Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString(
                    "_miantiimoshi_user_list", "[]");
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
            for (int i = 0; i < jArrUser.size(); i++) {
                if (m_lIdx == jArrUser.getLongValue(i)) {
                    ret = true;
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    public static void setPingtaiAdminIdx(Context context, long lIdx) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_admin_idx", lIdx);
        editor.commit();
    }

    /**
     * Returns 0 when setPingtaiAdminIdx has never run.
     */
    public static long getPingtaiAdminIdx(Context context) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        return _pref.getLong("pingtai_admin_idx", 0);
    }

    /**
     * Kept under its own key, separate from the current admin index.
     */
    public static void setPingtaiOldAdminIdx(Context context, long lIdx) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_old_admin_idx", lIdx);
        editor.commit();
    }

    public static long getPingtaiOldAdminIdx(Context context) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        return _pref.getLong("pingtai_old_admin_idx", 0);
    }

    /**
     * A null strInfo is ignored and the previous value stays. The other string setters here pass
     * null straight to putString.
     */
    public static void setTabInfoJObj(Context context, String strInfo) {
        if (strInfo != null) {
            SharedPreferences _pref = context.getSharedPreferences(
                    "preference_wsy", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("tab_info_jsonobj_info", strInfo);
            editor.commit();
        }
    }

    public static String getTabInfoJObj(Context context) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        // Returns "{}" when unset, so a caller can always parse the result as an empty JSON
        // object.
        return _pref.getString("tab_info_jsonobj_info", "{}");
    }

    /**
     * There is no null check here, and SharedPreferences treats a null string value as removal, so
     * getGonggaoInfoJArr then returns "{}".
     */
    public static void setGonggaoInfoJArr(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("gonggao_info_json_info", strInfo);
        editor.commit();
    }

    public static String getGonggaoInfoJArr(Context context) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        return _pref.getString("gonggao_info_json_info", "{}");
    }

    /**
     * Parses the stored text as a JSON object and resolves its filePath field with getImgUrl. It
     * returns "" for "" or "{}". Any failure also gives "" through the catch, including a
     * non-object value or a missing filePath, whose null reaches getImgUrl's indexOf.
     */
    public static String getGonggaoImgUrl(Context context) {
        try {
            String strJsonInfo = getGonggaoInfoJArr(context);
            if (strJsonInfo.equals("") || strJsonInfo.equals("{}")) {
                return "";
            }
            JSONObject jSonObj = JSONObject.parseObject(strJsonInfo);
            String strFile = jSonObj.getString("filePath");
            return getImgUrl(strFile);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * The file name is appended with no separator, so DIR_TEMP must already end with one. The
     * loading variant names a separate file, gonggao_loading.jpg, next to gonggao.jpg.
     */
    public static String getGonggaoFilePath(boolean bLoading) {
        return bLoading ? String.format("%s%s", GlobalConst.DIR_TEMP,
                "gonggao_loading.jpg") : String.format("%s%s",
                GlobalConst.DIR_TEMP, "gonggao.jpg");
    }

    public static void setBlockMenu(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("block_menu_info_json_info", strInfo);
        editor.commit();
    }

    public static String getBlockMenu(Context context) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        // Defaults to "{}". isBlockUrl splits whatever string this returns.
        return _pref.getString("block_menu_info_json_info", "{}");
    }

    public static void setAppData(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("appdata_json_info", strInfo);
        editor.commit();
    }

    public static String getAppData(Context context) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        // Unlike the other JSON getters here, the default is "" rather than "{}".
        return _pref.getString("appdata_json_info", "");
    }

    /**
     * The block menu is a ";"-separated list of fragments, each trimmed and matched by substring.
     * For example, menu "pay; shop" blocks ".../shop/list" because "shop" occurs in it. The first
     * hit returns true, and a null strUrl throws inside the try, which results in false.
     */
    public static boolean isBlockUrl(Context context, String strUrl) {
        try {
            String strBlockMenu = getBlockMenu(context);
            String[] lstBlockMenu = strBlockMenu.split(";");
            for (int i = 0; i < lstBlockMenu.length; i++) {
                if (strUrl.contains(lstBlockMenu[i].trim())) {
                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Each badge count lives under its own key and reads back as 0 until it is set.
     */
    public static void setXinpengyouBadge(Context context, int nCnt) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("xinpengyou_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getXinpengyouBadge(Context context) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        return _pref.getInt("xinpengyou_badge_cnt", 0);
    }

    public static void setPengyouquanBadge(Context context, int nCnt) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pengyouquan_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getPengyouquanBadge(Context context) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        return _pref.getInt("pengyouquan_badge_cnt", 0);
    }

    public static void setFaxianBadge(Context context, int nCnt) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("faxian_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getFaxianBadge(Context context) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        return _pref.getInt("faxian_badge_cnt", 0);
    }

    public static void setLanguage(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("_app_language", strInfo);
        editor.commit();
    }

    public static String getLanguage(Context context) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        // "zh" is the language assumed before setLanguage has stored one.
        return _pref.getString("_app_language", "zh");
    }


    public static void setSouyePageUrl(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("souye_page_url", strInfo);
        editor.commit();
    }

    public static String getSouyePageUrl(Context context) {
        SharedPreferences _pref = context.getSharedPreferences(
                "preference_wsy", Context.MODE_PRIVATE);
        // Returns "" when no page URL has been saved.
        return _pref.getString("souye_page_url", "");
    }

}
