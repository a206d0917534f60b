package com.valrerel.haoniucookingoilbusiness.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import c.c.a.f_2;
import c.c.a.p;
import c.c.a.u.h_2;
import c.c.a.u.m;
import c.c.a.x.g_2;

import java.io.File;
import java.net.URL;

/**
 * A request manager whose request factory u creates GlideRequest objects. The casts in the load
 * methods below succeed only while the base methods return objects created by u.
 */
public class AppRequestManager extends p {
    public AppRequestManager(@NonNull f_2 glide, @NonNull h_2 lifecycle, @NonNull m treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * 重新构建requestOptions为自定义的
     */
    @Override
    protected void V(@NonNull g_2 defaultOptions) {
        if(defaultOptions instanceof AppRequestOptions){
            super.V(defaultOptions);
        }else{
            // A non-AppRequestOptions default is copied into a new AppRequestOptions through
            // a(...) rather than passed through. That lets the GlideRequest setters apply
            // AppRequestOptions methods to them directly.
            super.V(new AppRequestOptions().a(defaultOptions));
        }
    }

    @NonNull
    @Override
    public AppRequestManager t(@NonNull g_2 options) {
        return (AppRequestManager) super.t(options);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> u( @NonNull Class<ResourceType> resourceClass) {
        // This is the one place where GlideRequest instances are created for this manager.
        // Returning any other o subclass would break every cast below.
        return new GlideRequest<>(a, this, resourceClass, b);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> v(){
        return (GlideRequest<Bitmap>) super.v();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> w() {
        return (GlideRequest<Drawable>) super.w();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> x(){
        return (GlideRequest<File>) super.x();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<com.bumptech.glide.load.q.g.c_2> y() {
        return (GlideRequest<com.bumptech.glide.load.q.g.c_2>) super.y();

    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> B( @Nullable Object model) {
        return (GlideRequest<File>) super.B(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> C(){
        return (GlideRequest<File>) super.C();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> q( @Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.q(bitmap);


    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> p( @Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.p(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> h( @Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.h(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> j( @Nullable File file) {
        return (GlideRequest<Drawable>) super.j(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> k( @Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.k(resourceId);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> g( @Nullable Object model) {
        return (GlideRequest<Drawable>) super.g(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> s( @Nullable String string) {
        return (GlideRequest<Drawable>) super.s(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> c( @Nullable URL url) {
        return (GlideRequest<Drawable>) super.c(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> i( @Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.i(model);
    }

    @NonNull
    @Override
    public AppRequestManager U(@NonNull g_2 defaultOptions) {
        // The cast assumes super.U returns this manager, as t does for options.
        return (AppRequestManager) super.U(defaultOptions);
    }
}
