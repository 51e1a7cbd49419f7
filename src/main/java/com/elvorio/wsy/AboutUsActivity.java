/*
 * Shows an about page with a title bar, the app's version name and a list of entries fetched from
 * the server; tapping an entry opens a web page. init wires the views, sends one request and shows
 * the waiting overlay. The reply arrives in handler, which hides the overlay, checks the transport
 * state and the JSON, then fills arrItems and refreshes the adapter. arrItems is shared by the
 * adapter, which reads it for the row count and row content, and by the click listener, which
 * reads the tapped row's link, so all three must index the same list.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvorio.wsy.items.UsDetailItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.selrivo.ConfigInfo;
import org.selrivo.net.CallUtils;
import org.selrivo.net.NetConfiguration;
import org.selrivo.net.RetrofitUtils;

public class AboutUsActivity extends UIBaseActivity {

    private TextView versionCodeTextView;
    private ListView listView;
    private MyAdapter adapter;
    /**
     * Rows parsed from the reply, in server order; it starts empty, so the list draws nothing
     * until a request succeeds.
     */
    private List<UsDetailItem> arrItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        init();
    }

    private void init() {
        // The overlay is brought to the front so that it covers the list when shown, but it starts
        // hidden; showWaitingView after the request makes it visible.
        waitingBox = (RelativeLayout) findViewById(R.id.section_progress);
        waitingBox.bringToFront();
        waitingBox.setVisibility(View.GONE);

        arrItems = new ArrayList<>();

        findViewById(R.id.btnBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.label_about_us);
        versionCodeTextView = (TextView) findViewById(R.id.version_code_aboutus_tv);
        // Concatenating with an empty string turns whatever the call returns into text; a null
        // result would be shown as the word null.
        versionCodeTextView.setText("" + Utils.getVersionName(this));

        listView = (ListView) findViewById(R.id.detail_us_lv);
        adapter = new MyAdapter();

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes arrItems directly, which holds because getCount reports
                // arrItems.size.
                String linkPath = arrItems.get(position).toUrl;
                // scheme + "//" + host of the shop address
                String shopOrigin = "https://admin.vendor.example/weixinpl/mshop/".split("/")[0] + "//" + "https://admin.vendor.example/weixinpl/mshop/".split("/")[2];
                Intent it;
                // Splitting a URL on '/' gives the scheme with its colon at index 0, an empty
                // string at index 1 and the host at index 2, so shopOrigin is the scheme, two
                // slashes and the host. Links on that origin open in the tab-page web view,
                // flagged as having no home button; any other link opens in the plain web view.
                // Both hide the whole top-right area.
                if (!linkPath.startsWith(shopOrigin)) {
                    it = new Intent(mContext, webviewActivity.class);
                    it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
                    it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
                } else {
                    it = new Intent(mContext, WebviewTabPageActivity.class);
                    it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
                    it.putExtra(GlobalConst.WEB_IF_NOHOME, true);
                    it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
                }
                startActivity(it);
            }
        });

        // Request type 1 is the value the handler's switch acts on. The overlay is shown after the
        // request is queued and is hidden by the first message that arrives.
        CallUtils.getAboutUs api = RetrofitUtils.createApi(AboutUsActivity.this, CallUtils.getAboutUs.class);
        RetrofitUtils.Request(mContext, 1, api.getCall(ConfigInfo.platformId), handler);
        showWaitingView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnBack:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * A Handler built with the no-argument constructor binds to the looper of the thread that
     * creates it, here the thread building the activity, so it may touch views and the adapter
     * directly. The mContext check skips all work when no context is held.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(mContext != null){
                hideWaitingView();

                int type = msg.getData().getInt("type");
                int state = msg.getData().getInt("state");
                String response = msg.getData().getString("content");

                JSONObject jsContentObj = null;

                // state: 1 = network error, 2 = content error, 0 = success
                if (state == NetConfiguration.NET_RESULT_ERROR_SERVER) {
                    state = NetConfiguration.NET_RESULT_ERROR_SERVER;
                }else{
                    // Any state other than a server error counts as a content error until the body
                    // parses. A constructor never returns null, so only a body that parses reaches
                    // NET_RESULT_OK, and jsContentObj is non-null on that path. A missing or
                    // malformed body throws, the catch swallows the exception, and the
                    // content-error state stays.
                    state = NetConfiguration.NET_RESULT_ERROR_CONTENT;
                    try {
                        jsContentObj = new JSONObject(response);
                        if(jsContentObj != null){
                            state = NetConfiguration.NET_RESULT_OK;
                        }
                    } catch (Exception e) {
                    }
                }

                if(state == NetConfiguration.NET_RESULT_ERROR_SERVER){
                    Toast.makeText(mContext, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
                }else if(state == NetConfiguration.NET_RESULT_ERROR_CONTENT){
                    Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
                }else{
                    switch (type){
                        case 1:
                            try {
                                String result = jsContentObj.getString(GlobalConst._STATUS);
                                // Only a result field equal to RESULT_OK counts as success; any
                                // other value shows the server's msg text instead.
                                if(result != null && result.equals(GlobalConst.RESULT_OK)){

                                    JSONArray array = jsContentObj.getJSONArray("aboutUsList");
                                    int length = array.length();
                                    // Each array element becomes one item appended to arrItems. A
                                    // missing aboutUsList key or a bad element throws
                                    // JSONException, which goes to the catch below; items appended
                                    // before it stay in the list, but the adapter is not told of
                                    // them.
                                    for(int i = 0; i < length; i ++){
                                        JSONObject obj = array.getJSONObject(i);
                                        UsDetailItem item = new UsDetailItem();
                                        item.setPropertys(obj);
                                        arrItems.add(item);
                                    }
                                    // Needed so the ListView re-reads getCount and redraws with
                                    // the new rows.
                                    adapter.notifyDataSetChanged();
                                }else{
                                    String message = jsContentObj.getString(GlobalConst._MSG);
                                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };

    /**
     * Adapter over arrItems; row ids are simply the positions.
     */
    private class MyAdapter extends BaseAdapter {
        LayoutInflater mInflater;

        public MyAdapter() {
            mInflater = (LayoutInflater) AboutUsActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return arrItems.size();
        }

        @Override
        public UsDetailItem getItem(int position) {
            return arrItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            UsDetailItem item = getItem(position);

            ViewHolder holder;
            // Recycled rows reuse the holder stored in their tag, which avoids repeated view
            // lookups. autoSize runs only on a freshly inflated row, so a recycled row is not
            // scaled a second time.
            if (v == null) {
                v = mInflater.inflate(R.layout.list_item_aboutusdetailes, null);
                holder = new ViewHolder();
                holder.name = (TextView) v.findViewById(R.id.name_aboutusdetail_tv);
                v.setTag(holder);
                AutoUtils.autoSize(v);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            // The empty-string prefix turns a null title into the text null rather than throwing.
            holder.name.setText("" + item.title);

            return v;
        }
    }

    private class ViewHolder {
        TextView name;
    }

}
