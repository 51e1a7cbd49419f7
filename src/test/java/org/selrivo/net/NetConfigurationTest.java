/*
 * Plain JUnit tests of NetConfiguration's URL and path builders, with RES as the expected resource
 * prefix.
 */
package org.selrivo.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.selrivo.MyUtil;

public class NetConfigurationTest {

    private static final String RES = "https://app.shop.example/YAChatManage/resources/";

    @Test
    public void portraitUrls() {
        long ts = MyUtil.getTodayTimestamp();
        assertEquals(RES + "uploads/user/7/photo.png?ts=" + ts, NetConfiguration.getPortraitURL(7, 0, true, 80, 80));
        // For kind 1, 12345 gives folder group345 and file group12345; without the timestamp flag
        // the URL still ends in an empty ?ts=.
        assertEquals(RES + "uploads/group345/group12345.png?ts=", NetConfiguration.getPortraitURL(12345, 1, false, 80, 80));
        // The large portrait adds _raw before the extension for users, while groups get the same
        // URL as the small form.
        assertEquals(RES + "uploads/user/7/photo_raw.png?ts=" + ts, NetConfiguration.getLargePortraitURL(7, 0, true, 0, 0));
        assertEquals(RES + "uploads/group345/group12345.png?ts=", NetConfiguration.getLargePortraitURL(12345, 1, false, 0, 0));
    }

    @Test
    public void pathUrls() {
        assertEquals(RES + "a/b.png", NetConfiguration.getImageURL("a/b.png"));
        assertEquals(RES + "a/b.png", NetConfiguration.getPhotoURL("a/b.png", 80, 0));
        // A zero width asks for the _raw file; a non-zero width keeps the path unchanged.
        assertEquals(RES + "a/b_raw.png", NetConfiguration.getPhotoURL("a/b.png", 0, 0));
        assertEquals(RES + "m/v.mp4", NetConfiguration.getMediaURL("m/v.mp4"));
        assertEquals(RES + "v/clip.jpg", NetConfiguration.getVideoThumbnailURL("v/clip.mp4", 0, 0));
        assertEquals("v/clip.jpg", NetConfiguration.getLocalVideoThumbnail("v/clip.mp4"));
        // Kind 1 builds a clientAPI URL, while kind 2 gives empty.
        assertEquals("https://app.shop.example/YAChatManage/clientAPI/getAboutUsList",
                NetConfiguration.getAbsoluteUrl(1, "getAboutUsList"));
        assertEquals("", NetConfiguration.getAbsoluteUrl(2, "getAboutUsList"));
    }

    @Test
    public void pathsWithoutAnExtensionGiveEmpty() {
        // null, blank, a name without a dot and a name that is only an extension all count as
        // having no extension, so each builder gives empty.
        for (String path : new String[] {null, " ", "noext", ".png"}) {
            assertEquals("", NetConfiguration.getRawImagePath(path));
            assertEquals("", NetConfiguration.getVideoThumbnailURL(path, 0, 0));
            assertEquals("", NetConfiguration.getLocalVideoThumbnail(path));
        }
    }
}
