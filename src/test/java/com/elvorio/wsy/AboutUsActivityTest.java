/*
 * Robolectric tests of AboutUsActivity against the local StubServer that StandIn starts. Each test
 * opens the screen and waits until the list fills or a toast appears. It then checks the title,
 * the version, the rows, the error toasts, item clicks or the back button. Every server a test
 * starts is stored in server so that stopServer can stop it; a test that replaces the server stops
 * the old one itself.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpsServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    private HttpsServer server;

    @After
    public void stopServer() {
        // Tests that use serveNothing leave server null, hence the check.
        if (server != null) server.stop(0);
    }

    private AboutUsActivity startAndAwaitReply() throws InterruptedException {
        // setup() drives the screen through resume; the reply is handled later on the main looper,
        // hence the wait below.
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.detail_us_lv);
        // Either outcome ends the wait: rows for a good reply, a toast for any failure. After ten
        // seconds the wait gives up and the assertions decide.
        StandIn.await(() -> list.getCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    private String itemText(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // Assumes each row view is a TextView; a null convertView makes getView build a fresh row.
        return ((TextView) adapter.getView(position, null, list)).getText().toString();
    }

    @Test
    public void showsVersionAndTheListFetchedFromTheServer() throws Exception {
        server = StandIn.serve(Paths.get("stubs/data"));
        AboutUsActivity activity = startAndAwaitReply();

        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2.11.1", ((TextView) activity.findViewById(R.id.version_code_aboutus_tv)).getText().toString());
        ListView list = activity.findViewById(R.id.detail_us_lv);
        // The aboutus fixture under stubs/data holds three entries for the requested platform;
        // rows 0 and 2 are checked by their titles.
        assertEquals(3, list.getCount());
        assertEquals("公司简介", itemText(list, 0));
        assertEquals("进入商城", itemText(list, 2));
        // The progress section must be hidden again once the reply is shown.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.section_progress).getVisibility());
    }

    @Test
    public void failuresShowTheirToasts() throws Exception {
        // Nothing listens behind the tunnel, so the connection fails and the failure toast is
        // expected.
        StandIn.serveNothing();
        startAndAwaitReply();
        assertEquals("网络连接失败，请检查网络设置", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        server = StandIn.serve(Paths.get("stubs/data"));
        // Swaps the list route for one that answers 200 with HTML. RetrofitUtils passes that on as
        // success, so the expected error must come from parsing the content.
        server.removeContext("/YAChatManage/clientAPI/getAboutUsList");
        server.createContext("/YAChatManage/clientAPI/getAboutUsList", ex -> {
            byte[] body = "<html>502 Bad Gateway</html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        startAndAwaitReply();
        assertEquals("服务器返回的内容有误", ShadowToast.getTextOfLatestToast());
        // Stopped here because server is reassigned next, and stopServer only stops the last one.
        server.stop(0);

        ShadowToast.reset();
        // An empty data directory has no aboutus file, so StubServer answers result -103 with its
        // msg; the screen must show that msg and no rows.
        server = StandIn.serve(Files.createTempDirectory("no-platform"));
        AboutUsActivity activity = startAndAwaitReply();
        assertEquals("该平台暂无关于我们的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) activity.findViewById(R.id.detail_us_lv)).getCount());
    }

    @Test
    public void tappingAnItemOpensItsLinkInTheRightWebScreen() throws Exception {
        server = StandIn.serve(Paths.get("stubs/data"));
        AboutUsActivity activity = startAndAwaitReply();
        ListView list = activity.findViewById(R.id.detail_us_lv);

        // Row 0 must open webviewActivity with its link, while row 2 opens WebviewTabPageActivity
        // with WEB_IF_NOHOME set.
        list.performItemClick(null, 0, 0);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(webviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.company.example/about.html", page.getStringExtra(GlobalConst.WEB_LOAD_URL));
        // Starting webviewActivity from the captured intent checks that the link reaches the
        // WebView's loadUrl.
        webviewActivity web = Robolectric.buildActivity(webviewActivity.class, page).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        assertEquals("http://www.company.example/about.html", shadowOf(webView).getLastLoadedUrl());

        list.performItemClick(null, 2, 2);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewTabPageActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("https://admin.vendor.example/weixinpl/mshop/index.php", shop.getStringExtra(GlobalConst.WEB_LOAD_URL));
        assertTrue(shop.getBooleanExtra(GlobalConst.WEB_IF_NOHOME, false));
    }

    @Test
    public void backButtonClosesTheScreen() throws Exception {
        StandIn.serveNothing();
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Needs no reply: the back button finishes the screen at once.
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
