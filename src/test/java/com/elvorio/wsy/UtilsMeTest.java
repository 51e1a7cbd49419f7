/*
 * Robolectric tests of UtilsMe: stored settings, block-menu matching, the mianti user list, image
 * and QR URL building, crop URLs and labels. Each test runs on a fresh Robolectric application
 * whose preferences start empty, so defaults can be asserted before anything is set.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selrivo.MyUtil;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {

    /**
     * The exact prefixes that UtilsMe's resource and crop URLs are expected to start with.
     */
    private static final String RES = "https://app.example/YAChatManage/resources/";
    private static final String CROP = "https://app.example/YAChatManage/clientAPI/getCropImage";

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesReadTheirDefaultsUntilSet() {
        // Read before any setter runs, so these are the defaults: 0 for counts and indexes, empty
        // or "{}" for stored text, and zh for the language.
        assertEquals(0, UtilsMe.getScreenW(ctx));
        assertEquals(0, UtilsMe.getScreenH(ctx));
        assertFalse(UtilsMe.isLogin(ctx));
        assertEquals(0, UtilsMe.getPinTaiMsgCount(ctx, 42));
        assertEquals("", UtilsMe.getPinTaiMsgContent(ctx, 42));
        assertEquals(0, UtilsMe.getPingtaiAdminIdx(ctx));
        assertEquals(0, UtilsMe.getPingtaiOldAdminIdx(ctx));
        assertEquals("{}", UtilsMe.getTabInfoJObj(ctx));
        assertEquals("{}", UtilsMe.getGonggaoInfoJArr(ctx));
        assertEquals("{}", UtilsMe.getBlockMenu(ctx));
        assertEquals("", UtilsMe.getAppData(ctx));
        assertEquals(0, UtilsMe.getXinpengyouBadge(ctx) + UtilsMe.getPengyouquanBadge(ctx) + UtilsMe.getFaxianBadge(ctx));
        assertEquals("zh", UtilsMe.getLanguage(ctx));
        assertEquals("", UtilsMe.getSouyePageUrl(ctx));
    }

    @Test
    public void preferencesKeepWhatWasSet() {
        UtilsMe.setScreenW(ctx, 1080);
        UtilsMe.setScreenH(ctx, 1920);
        UtilsMe.setIsLogin(ctx, true);
        UtilsMe.setPinTaiMsgCount(ctx, 42, 3);
        UtilsMe.setPinTaiMsgContent(ctx, 42, "新消息");
        UtilsMe.setPingtaiAdminIdx(ctx, 9);
        UtilsMe.setPingtaiOldAdminIdx(ctx, 8);
        UtilsMe.setTabInfoJObj(ctx, "{\"tab\":1}");
        // Setting null afterwards must leave the earlier JSON in place, as the assertion below
        // expects.
        UtilsMe.setTabInfoJObj(ctx, null);
        UtilsMe.setGonggaoInfoJArr(ctx, "{\"filePath\":\"g.jpg\"}");
        UtilsMe.setBlockMenu(ctx, "a;b");
        UtilsMe.setAppData(ctx, "{\"v\":2}");
        UtilsMe.setXinpengyouBadge(ctx, 1);
        UtilsMe.setPengyouquanBadge(ctx, 2);
        UtilsMe.setFaxianBadge(ctx, 4);
        UtilsMe.setLanguage(ctx, "en");
        UtilsMe.setSouyePageUrl(ctx, "http://home.example/");

        assertEquals(1080, UtilsMe.getScreenW(ctx));
        assertEquals(1920, UtilsMe.getScreenH(ctx));
        assertTrue(UtilsMe.isLogin(ctx));
        assertEquals(3, UtilsMe.getPinTaiMsgCount(ctx, 42));
        // Counts and contents are kept per platform index: 42 holds the values set above, while 43
        // still reads the defaults.
        assertEquals(0, UtilsMe.getPinTaiMsgCount(ctx, 43));
        assertEquals("新消息", UtilsMe.getPinTaiMsgContent(ctx, 42));
        assertEquals("", UtilsMe.getPinTaiMsgContent(ctx, 43));
        assertEquals(9, UtilsMe.getPingtaiAdminIdx(ctx));
        assertEquals(8, UtilsMe.getPingtaiOldAdminIdx(ctx));
        assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(ctx));
        assertEquals("{\"filePath\":\"g.jpg\"}", UtilsMe.getGonggaoInfoJArr(ctx));
        assertEquals("a;b", UtilsMe.getBlockMenu(ctx));
        assertEquals("{\"v\":2}", UtilsMe.getAppData(ctx));
        assertEquals(1, UtilsMe.getXinpengyouBadge(ctx));
        assertEquals(2, UtilsMe.getPengyouquanBadge(ctx));
        assertEquals(4, UtilsMe.getFaxianBadge(ctx));
        assertEquals("en", UtilsMe.getLanguage(ctx));
        assertEquals("http://home.example/", UtilsMe.getSouyePageUrl(ctx));
    }

    @Test
    public void blockUrlMatchesOnlyTheStoredMenus() {
        assertFalse(UtilsMe.isBlockUrl(ctx, "http://home.example/a.php"));
        // Entries are separated by ';' and a space; the test expects b.php to match even with a
        // query string, and c.php not to match.
        UtilsMe.setBlockMenu(ctx, "a.php; b.php");
        assertTrue(UtilsMe.isBlockUrl(ctx, "http://home.example/b.php?x=1"));
        assertFalse(UtilsMe.isBlockUrl(ctx, "http://home.example/c.php"));
    }

    @Test
    public void miantiUserSetAddsOnceAndRemoves() {
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 5));
        UtilsMe.setMiantimoshiYonghu(ctx, 5, true);
        // 5 is added twice, yet a single removal below must clear it while 6 stays.
        UtilsMe.setMiantimoshiYonghu(ctx, 5, true);
        UtilsMe.setMiantimoshiYonghu(ctx, 6, true);
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 5));

        UtilsMe.setMiantimoshiYonghu(ctx, 5, false);
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 5));
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 6));

        // A value that is not a list, written straight into the preference, must make lookups
        // answer false rather than throw.
        ctx.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE).edit()
                .putString("_miantiimoshi_user_list", "not a list").commit();
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 6));
    }

    @Test
    public void gonggaoImageUrlAndFiles() {
        assertEquals("", UtilsMe.getGonggaoImgUrl(ctx));
        // A relative filePath gets RES in front, an absolute one is used as is, and JSON without
        // filePath gives an empty string.
        UtilsMe.setGonggaoInfoJArr(ctx, "{\"filePath\":\"gonggao/a.jpg\"}");
        assertEquals(RES + "gonggao/a.jpg", UtilsMe.getGonggaoImgUrl(ctx));
        UtilsMe.setGonggaoInfoJArr(ctx, "{\"filePath\":\"https://cdn.example/a.jpg\"}");
        assertEquals("https://cdn.example/a.jpg", UtilsMe.getGonggaoImgUrl(ctx));
        UtilsMe.setGonggaoInfoJArr(ctx, "{\"other\":1}");
        assertEquals("", UtilsMe.getGonggaoImgUrl(ctx));

        // ROOT_DIR is made before initStorage runs; afterwards DIR_TEMP must exist, and the flag
        // chooses between the loading file name and the final one.
        new File(GlobalConst.ROOT_DIR).mkdirs();
        UtilsMe.initStorage();
        assertTrue(new File(GlobalConst.DIR_TEMP).isDirectory());
        assertEquals(new File(GlobalConst.DIR_TEMP, "gonggao_loading.jpg"), new File(UtilsMe.getGonggaoFilePath(true)));
        assertEquals(new File(GlobalConst.DIR_TEMP, "gonggao.jpg"), new File(UtilsMe.getGonggaoFilePath(false)));
    }

    @Test
    public void imageUrls() {
        // With true, the URLs end in ?ts= followed by today's local midnight in ms, so they change
        // once a day; with false the URL is bare.
        long ts = MyUtil.getTodayTimestamp();
        assertEquals(RES + "a/b.png", UtilsMe.getImgUrl("a/b.png"));
        assertEquals("https://x.example/b.png", UtilsMe.getImgUrl("https://x.example/b.png"));
        assertEquals(RES + "uploads/user/42/photo.png", UtilsMe.getUserImg(42, false));
        assertEquals(RES + "uploads/user/42/photo.png?ts=" + ts, UtilsMe.getUserImg(42, true));
        assertEquals(RES + "uploads/manager/3/portrait.jpg?ts=" + ts, UtilsMe.getAdminImg(3, true));
        assertEquals(RES + "uploads/user/42/photo_raw.png", UtilsMe.getUserImgRaw(42, false));
        assertEquals(RES + "uploads/user/7/portrait/b.jpg", UtilsMe.getUserBannerURL(7, "b.jpg"));
        // The result holds no user index, only a 750×410 crop URL of the given address.
        assertEquals(CROP + "?url=http://x.example/b.jpg&w=750&h=410", UtilsMe.getUserBannerCrop(7, "http://x.example/b.jpg"));
        assertEquals(RES + "uploads/user/42/photo_action.png", UtilsMe.getUserPengyouquanBannerUrl(42, false));
        // getGroupImg(5, 2, true) puts 2 in the folder name and 5 in the file name.
        assertEquals(RES + "uploads/group2/group5.png?ts=" + ts, UtilsMe.getGroupImg(5, 2, true));
        // platformId 41 comes from UtilsMe itself; only kind and idx come from the arguments.
        assertEquals("https://app.example/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=0&idx=7",
                UtilsMe.getQrcodeUrl(0, 7));
    }

    @Test
    public void cropOnlyForNonZeroSizesAndTheSquareTypes() {
        // A zero width or height returns the URL unchanged. The one-size form crops square only
        // for IMG_100 and IMG_50 and returns 120 unchanged.
        assertEquals("u", UtilsMe.getImgCrop("u", 0, 410));
        assertEquals(CROP + "?url=u&w=750&h=410", UtilsMe.getImgCrop("u", 750, 410));
        assertEquals(CROP + "?url=u&w=100&h=100", UtilsMe.getImgCrop("u", GlobalConst.IMG_100));
        assertEquals(CROP + "?url=u&w=50&h=50", UtilsMe.getImgCrop("u", GlobalConst.IMG_50));
        assertEquals("u", UtilsMe.getImgCrop("u", 120));
    }

    @Test
    public void sexAndMarriageLabels() {
        // getSex gives a label only for 0 and 1, while getMarryState falls back to its 0 label for
        // unknown states such as 7.
        assertEquals("女", UtilsMe.getSex(ctx, 0));
        assertEquals("男", UtilsMe.getSex(ctx, 1));
        assertEquals("", UtilsMe.getSex(ctx, 2));
        assertEquals("保密", UtilsMe.getMarryState(ctx, 0));
        assertEquals("单身", UtilsMe.getMarryState(ctx, 1));
        assertEquals("已婚", UtilsMe.getMarryState(ctx, 2));
        assertEquals("保密", UtilsMe.getMarryState(ctx, 7));
    }
}
