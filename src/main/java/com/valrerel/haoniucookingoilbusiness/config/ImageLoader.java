package com.valrerel.haoniucookingoilbusiness.config;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Entry point for loading pictures: ImageLoader.with(context).load(url).into(imageView).
 * Glide builds AppRequestManager objects through com.bumptech.glide.GeneratedAppGlideModuleImpl.
 */
public class ImageLoader {

    public static AppRequestManager with(Context context) {
        return (AppRequestManager) Glide.with(context);
    }
}
