package com.valrerel.haoniucookingoilbusiness.config;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options: Glide's RequestOptions plus the two setters GlideRequest needs that
 * Glide does not have. apply returns AppRequestOptions so they can follow it in a chain.
 */
public class AppRequestOptions extends RequestOptions {

    public AppRequestOptions() {
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions apply(@NonNull RequestOptions other) {
        return (AppRequestOptions) super.apply(other);
    }

    // 不使用 fallback 图片
    @NonNull
    @CheckResult
    public AppRequestOptions clearFallback() {
        return (AppRequestOptions) fallback(0);
    }

    @NonNull
    @CheckResult
    public AppRequestOptions timeoutMillis(long millis) {
        return (AppRequestOptions) timeout((int) millis);
    }
}
