/*
 * Gives Glide a request manager whose request builders are GlideRequest objects and whose default
 * options are held as AppRequestOptions. The as() factory builds each GlideRequest from the glide
 * and context fields of the base RequestManager. The as*, download and load overrides call the
 * base methods and only narrow the returned type, so callers can chain GlideRequest setters
 * straight off the manager. setRequestOptions converts incoming defaults to AppRequestOptions.
 * applyDefaultRequestOptions and setDefaultRequestOptions narrow their result back to
 * AppRequestManager so configuration calls can chain too.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * A request manager whose request factory as() creates GlideRequest objects. The casts in the load
 * methods below succeed only while the base methods return objects created by as().
 */
public class AppRequestManager extends RequestManager {
    /**
     * Passes all four arguments unchanged to RequestManager; the glide and context it keeps there
     * are the values as() later hands to every new GlideRequest.
     */
    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * 重新构建requestOptions为自定义的
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions defaultOptions) {
        // Options that are already AppRequestOptions are stored as given, with no wrapping step.
        if(defaultOptions instanceof AppRequestOptions){
            super.setRequestOptions(defaultOptions);
        }else{
            // A non-AppRequestOptions default is copied into a new AppRequestOptions through
            // apply(...) rather than passed through. That lets the GlideRequest setters apply
            // AppRequestOptions methods to them directly.
            super.setRequestOptions(new AppRequestOptions().apply(defaultOptions));
        }
    }

    @NonNull
    @Override
    public AppRequestManager applyDefaultRequestOptions(@NonNull RequestOptions options) {
        // Narrowing the result to AppRequestManager lets a caller go straight on to this class's
        // as or load methods after setting defaults.
        return (AppRequestManager) super.applyDefaultRequestOptions(options);
    }

    /**
     * resourceClass becomes the transcode class of the new request, so as(Bitmap.class) yields a
     * GlideRequest<Bitmap>.
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as( @NonNull Class<ResourceType> resourceClass) {
        // This is the one place where GlideRequest instances are created for this manager.
        // Returning any other RequestBuilder subclass would break every cast below.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap(){
        // asBitmap, asDrawable, asFile and asGif only narrow the base method's result; the request
        // itself is still made by the base class through as().
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile(){
        return (GlideRequest<File>) super.asFile();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        // GifDrawable is written with its full package name because it is not among the imports.
        return (GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();

    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download( @Nullable Object model) {
        // The model is handed to the base method unchanged, so a null model is passed through and
        // the result is a File request.
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly(){
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load( @Nullable Bitmap bitmap) {
        // Each load overload here returns a request typed GlideRequest<Drawable>; the Bitmap,
        // Drawable, Uri, File, resource id, Object, String, URL or byte array model goes to the
        // base method as given.
        return (GlideRequest<Drawable>) super.load(bitmap);


    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load( @Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load( @Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load( @Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load( @Nullable @RawRes @DrawableRes Integer resourceId) {
        // The id carries both @RawRes and @DrawableRes, so lint accepts either kind of resource id
        // from callers.
        return (GlideRequest<Drawable>) super.load(resourceId);
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load( @Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load( @Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> load( @Nullable URL url) {
        // This overload carries @Deprecated and, unlike the others, no @NonNull on its result, so
        // callers get a deprecation warning.
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load( @Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @Override
    public AppRequestManager setDefaultRequestOptions(@NonNull RequestOptions defaultOptions) {
        // The cast assumes super.setDefaultRequestOptions returns this manager, as applyDefaultRequestOptions does.
        return (AppRequestManager) super.setDefaultRequestOptions(defaultOptions);
    }
}
