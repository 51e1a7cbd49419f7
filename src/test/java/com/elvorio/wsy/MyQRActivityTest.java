/*
 * Robolectric tests of myQRActivity, with a user placed in myglobal.user before the screen starts.
 * They wait until the images arrive from StubServer, then check the name, the weixin row and the
 * sizes of the QR views. A server is started before every test and stopped after it.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;
import com.sun.net.httpserver.HttpsServer;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.selrivo.net.NetConfiguration;

@RunWith(RobolectricTestRunner.class)
public class MyQRActivityTest {

    private HttpsServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.serve(Paths.get("stubs/data"));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * A view counts as loaded only when it holds a BitmapDrawable with a non-zero width; any other
     * drawable, or none, gives 0.
     */
    private static int bitmapWidth(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }

    @Test
    public void showsNamePortraitAndBothQRCodes() throws Exception {
        // weixinQR is a resource URL, and StubServer serves it from stubs/data/resources, so the
        // file has to exist there for qr1 to load.
        myglobal.user = new UserItem(7, "张三", "zhangsan", NetConfiguration.getImageURL("uploads/user/7/weixin_qr.png"));
        myQRActivity activity = Robolectric.buildActivity(myQRActivity.class).setup().get();
        ImageView photo = activity.findViewById(R.id.iv_photo);
        ImageView qr1 = activity.findViewById(R.id.ivQR1);
        ImageView qr2 = activity.findViewById(R.id.ivQR2);
        // Waits for all three bitmaps together, since each one loads through its own request.
        StandIn.await(() -> bitmapWidth(photo) > 0 && bitmapWidth(qr1) > 0 && bitmapWidth(qr2) > 0);

        assertEquals("张三", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llWeixin).getVisibility());
        assertTrue(bitmapWidth(photo) > 0);
        assertTrue(bitmapWidth(qr1) > 0);
        assertTrue(bitmapWidth(qr2) > 0);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Each QR side is half of the screen width minus 40 dp: on a 320 px screen at density 1
        // that is (320 − 40) / 2 = 140.
        int side = (metrics.widthPixels - Math.round(40 * metrics.density)) / 2;
        assertEquals(side, qr1.getLayoutParams().width);
        assertEquals(side, qr1.getLayoutParams().height);
        assertEquals(side, qr2.getLayoutParams().width);
        assertEquals(side, qr2.getLayoutParams().height);

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userWithoutWeixinHasNoWeixinRow() throws Exception {
        // With an empty weixin and a null weixinQR the row must be hidden and ivQR1 must stay
        // empty, while ivQR2 still loads.
        myglobal.user = new UserItem(7, "李四", "", null);
        myQRActivity activity = Robolectric.buildActivity(myQRActivity.class).setup().get();
        ImageView qr2 = activity.findViewById(R.id.ivQR2);
        StandIn.await(() -> bitmapWidth(qr2) > 0);

        assertEquals(View.GONE, activity.findViewById(R.id.llWeixin).getVisibility());
        assertNull(((ImageView) activity.findViewById(R.id.ivQR1)).getDrawable());
        assertNotNull(qr2.getDrawable());
    }
}
