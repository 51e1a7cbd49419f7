/*
 * Shows the signed-in user's name, portrait and up to two square QR images. One is the Weixin QR
 * from the user's profile, shown when the Weixin id passes MyUtil.isValid; the other is served by
 * checkQRCodeUrl for kind 0 and the user's index. onCreate inflates the layout, then initView
 * binds, sizes and shows or hides the views, then initData loads content into them, so every field
 * initData uses is bound first.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.selrivo.MyUtil;
import org.selrivo.imageview.round.RoundedImageView;
import org.selrivo.net.NetConfiguration;

public class myQRActivity extends MyBaseActivity {

    RoundedImageView iv_photo;
    TextView tvName;
    ImageView ivQR1, ivQR2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr);
        initView();
        initData();
    }

    void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("我的二维码");

        RelativeLayout btnBack = (RelativeLayout) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        iv_photo = (RoundedImageView) findViewById(R.id.iv_photo);
        tvName = (TextView) findViewById(R.id.tvName);
        ivQR1 = (ImageView) findViewById(R.id.ivQR1);
        ivQR2 = (ImageView) findViewById(R.id.ivQR2);
        LinearLayout.LayoutParams lp;
        // Each QR gets half of the screen width left after 40dp is taken off. For example, on a
        // 1080 px screen where 40dp converts to 120 px, each side is (1080 - 120) / 2 = 480 px.
        int width = (myglobal.SCR_WIDTH - MyUtil.convertDipToPixels(mContext, 40.0F)) / 2;
        // The cast requires the ImageView's parent to be a LinearLayout, and the null check skips
        // resizing when no params are set.
        lp = (LinearLayout.LayoutParams) ivQR1.getLayoutParams();
        if (lp != null) {
            lp.width = width;
            lp.height = width;
            ivQR1.setLayoutParams(lp);
        }
        lp = (LinearLayout.LayoutParams) ivQR2.getLayoutParams();
        if (lp != null) {
            lp.width = width;
            lp.height = width;
            ivQR2.setLayoutParams(lp);
        }

        // The Weixin row is hidden unless the id is valid, and initData repeats the same check so
        // ivQR1 is loaded only when its row is shown.
        if (MyUtil.isValid(myglobal.user.getWeixin())) {
            findViewById(R.id.llWeixin).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.llWeixin).setVisibility(View.GONE);
        }
    }

    void initData() {
        tvName.setText(myglobal.user.getUserName());
        // getDimension returns a float in pixels, which is truncated to int for both requested
        // portrait sizes.
        showImageByLoader(NetConfiguration.getPortraitURL(myglobal.user.getUserIdx(), 0, true,
                (int) getResources().getDimension(R.dimen.potraitSize), (int) getResources().getDimension(R.dimen.potraitSize)),
                iv_photo, optionsPortrait, 0);
        if (MyUtil.isValid(myglobal.user.getWeixin())) {
            showImageByLoader(myglobal.user.getWeixinQR(), ivQR1, optionsBanner, 1);
        }
        showImageByLoader("https://app.example/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=0&idx="
                + myglobal.user.getUserIdx(),
                ivQR2, optionsBanner, 1);
    }

    @Override
    public void onClick(View v) {
        // Only btnBack, registered in initView, is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            default:
                break;
        }
    }
}
