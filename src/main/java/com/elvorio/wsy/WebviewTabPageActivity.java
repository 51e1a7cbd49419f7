package com.elvorio.wsy;

/**
 * The web page screen for pages of the shop.
 */
public class WebviewTabPageActivity extends webviewActivity {
}
