/*
 * Holds what every screen shares. onCreate sets mContext and stores the screen width in
 * myglobal.SCR_WIDTH, and onDestroy clears mContext again. Subclasses must assign waitingBox
 * before they show or hide the waiting view.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Base of the app's screens: keeps mContext while the screen lives, the waiting box and the click
 * listener that each screen's onClick overrides.
 */
public class UIBaseActivity extends Activity implements View.OnClickListener {

    protected Context mContext;
    protected View waitingBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs on each screen creation, so the stored width follows the display metrics current at
        // that time.
        myglobal.SCR_WIDTH = getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onDestroy() {
        mContext = null;
        super.onDestroy();
    }

    /**
     * Needs waitingBox assigned by the subclass, or this throws NullPointerException.
     */
    public void showWaitingView() {
        waitingBox.setVisibility(View.VISIBLE);
    }

    public void hideWaitingView() {
        waitingBox.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
    }
}
