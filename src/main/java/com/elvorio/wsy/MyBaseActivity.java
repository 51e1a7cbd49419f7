/*
 * Sets up one process-wide ImageLoader and two display option sets for screens that show server
 * images. onCreate must run before showImageByLoader, because displayImage needs an inited loader.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Base of the screens that show images from the server through Universal Image Loader.
 */
public class MyBaseActivity extends UIBaseActivity {

    /**
     * Caches banners both in memory and on disk, so showing the same URL again can be served from
     * the cache.
     */
    protected DisplayImageOptions optionsBanner = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();
    /**
     * cloneFrom copies the banner caching flags, and EXACTLY is added so the decoded image is
     * scaled down to the view's target size.
     */
    protected DisplayImageOptions optionsPortrait = new DisplayImageOptions.Builder()
            .cloneFrom(optionsBanner).imageScaleType(ImageScaleType.EXACTLY).build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ImageLoader is a singleton shared by every screen, so only the first screen to open
        // configures it and later screens keep that setup.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
    }

    public void showImageByLoader(String url, ImageView imageView, DisplayImageOptions options, int type) {
        // Only queues the load; the bitmap is set on the view later.
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
