/*
 * Wraps Glide's RequestBuilder so that options set through its own setters are kept as
 * AppRequestOptions, and every call returns a GlideRequest for chaining. AppRequestManager.as
 * creates instances through the four-argument constructor, and getDownloadOnlyRequest uses the
 * two-argument one to derive a File request. Most methods are option setters: each tests
 * getMutableOptions(), turns requestOptions into AppRequestOptions if needed, applies one
 * AppRequestOptions method, stores the result back in requestOptions and returns this. Most of the
 * rest override RequestBuilder methods and only cast the base result. Because requestOptions is
 * shared by all setters, settings accumulate in call order on the same request.
 */
package com.valrerel.haoniucookingoilbusiness.config;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;
import java.net.URL;

/**
 * A request whose option setters keep its options as AppRequestOptions, so the AppRequestOptions
 * methods can be applied. The overrides of RequestBuilder's methods change only the declared return type to
 * GlideRequest, so calls can keep chaining.
 */
public class GlideRequest<TranscodeType>  extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copy constructor that derives a request for another transcode class from an existing one.
     * getDownloadOnlyRequest() uses it to build the File request.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        // Only forwards to RequestBuilder; transcodeClass sets what the new request produces, as
        // File.class does in getDownloadOnlyRequest().
        super(transcodeClass, other);
    }

    /**
     * Constructor that AppRequestManager.as calls for each new resource class, passing its own glide
     * and context fields.
     */
    GlideRequest(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        // Forwards all four values unchanged; requestManager is the AppRequestManager whose as()
        // created this request.
        super(glide, requestManager, transcodeClass, context);
    }

    // 以下选项方法修改当前请求的选项，若选项还不是 AppRequestOptions 则先转换
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setSkipMemoryCache(boolean skip) {
        // Every option setter below follows this pattern. If getMutableOptions() is already AppRequestOptions, the
        // setting is applied to it directly. Otherwise a new AppRequestOptions is filled from
        // requestOptions first.
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            // The result is written back to requestOptions. Dropping the assignment loses the setting whenever
            // skipMemoryCache returns a different object than it was called on.
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).skipMemoryCache(skip);
        } else {
            // apply(requestOptions) copies the options set so far into the new AppRequestOptions. Calling skipMemoryCache on a
            // bare new instance would discard every earlier option.
            requestOptions = new AppRequestOptions().apply(requestOptions).skipMemoryCache(skip);
        }
        // Returns this rather than a new request, so the builder changes in place and the same
        // object keeps chaining.
        return this;
    }

    /**
     * dontAnimate, dontTransform, centerCrop and fitCenter take no argument and use the same
     * two-branch conversion as setSkipMemoryCache.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate() {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).dontAnimate();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).dontAnimate();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).dontTransform();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).dontTransform();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).centerCrop();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).centerCrop();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            // fitCenterWith further down calls this same AppRequestOptions.fitCenter(), so the two
            // setters have the same effect.
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).fitCenter();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).fitCenter();
        }
        return this;
    }

    /**
     * Uses the Bitmap-only transform overload; transformWith below passes an explicit resource
     * class instead.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transformBitmap(@NonNull Transformation<Bitmap> transformation) {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).transform(transformation);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).transform(transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> transformWith(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation){
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            // resourceClass picks the decoded type the transformation is registered for, and the
            // shared T ties the class to the transformation's type at compile time.
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).transform(resourceClass, transformation);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).transform(resourceClass, transformation);
        }
        return this;
    }

    /**
     * The int overload of placeholder is called here; placeholderDrawable calls the Drawable
     * overload, so the placeholder is given as a resource id or as a Drawable.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholderResource(int resourceId){
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).placeholder(resourceId);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).placeholder(resourceId);
        }
        return this;
    }

    /**
     * width and height reach override(...) unchanged; this method checks no range, so
     * override(300, 200) is passed as 300 and 200.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> overrideSize(int width, int height){
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).override(width,height);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).override(width,height);
        }
        return this;
    }

    /**
     * errorResource and errorWith both call error(int) with the id as given, so either name gives
     * the same result.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> errorResource(@DrawableRes int resourceId){
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).error(resourceId);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).error(resourceId);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholderDrawable(@Nullable Drawable drawable){
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).placeholder(drawable);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).placeholder(drawable);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority){
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).priority(priority);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).priority(priority);
        }
        return this;
    }

    /**
     * The shared T ties value to the Option's type, so a mismatched option and value fail at
     * compile time rather than at load time.
     */
    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> setOption(@NonNull Option<T> option, @NonNull T value){
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).set(option, value);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).set(option, value);
        }
        return this;
    }

    /**
     * The Key is handed to signature(...) as given; this method adds nothing to it.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull Key key){
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).signature(key);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).signature(key);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0f, to = 1f)float sizeMultiplier){
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).sizeMultiplier(sizeMultiplier);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).sizeMultiplier(sizeMultiplier);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setUseAnimationPool(boolean flag) {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).useAnimationPool(flag);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).useAnimationPool(flag);
        }
        return this;
    }

    /**
     * A null theme is accepted and reaches theme(...) as null.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setTheme(@Nullable Resources.Theme theme){
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).theme(theme);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).theme(theme);
        }
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        // The unchecked cast holds only while super.thumbnail returns a GlideRequest. A plain RequestBuilder result
        // would throw ClassCastException here.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * A null thumbRequest is passed to the base method unchanged.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbRequest) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbRequest);
    }

    @NonNull
    @CheckResult
    @SafeVarargs
    @Override
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbRequests) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbRequests);
    }

    /**
     * Takes an int, while timeoutMillis further down takes a long; each calls its own
     * AppRequestOptions method through the same conversion.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int timeout) {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).timeout(timeout);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).timeout(timeout);
        }
        return this;
    }

    /**
     * The optional* setters call the optional variants of the AppRequestOptions methods;
     * circleCropped, centerCrop and fitCenter call the non-optional ones.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).optionalCircleCrop();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).optionalCircleCrop();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransformBitmap(@NonNull Transformation<Bitmap> transformation) {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).optionalTransform(transformation);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).optionalTransform(transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).optionalCenterCrop();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).optionalCenterCrop();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> optionalTransformWith(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).optionalTransform(resourceClass, transformation);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).optionalTransform(resourceClass, transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).optionalFitCenter();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).optionalFitCenter();
        }
        return this;
    }

    /**
     * The varargs arrive as one array and go to transforms(...) whole; a call with no arguments
     * passes an empty array, not null.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations){
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).transforms(transformations);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).transforms(transformations);
        }
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        // The cast holds as long as the base clone goes through Object.clone, which keeps the
        // runtime class GlideRequest.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> transition(@NonNull com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Like the other overrides, this relies on super.transition returning a GlideRequest. Otherwise
        // the cast fails at runtime.
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * resourceClass is an unbounded Class<?>, so this method accepts any class and leaves checking
     * to decode(...).
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> decodeAs(@NonNull Class<?> resourceClass) {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).decode(resourceClass);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).decode(resourceClass);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setOnlyRetrieveFromCache(boolean flag) {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).onlyRetrieveFromCache(flag);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).onlyRetrieveFromCache(flag);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).centerInside();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).centerInside();
        }
        return this;
    }

    /**
     * For true the fade_in animation resource is used; for false withNoTransition() is passed. The
     * call goes through the transition override, so its result is a GlideRequest.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setUseTransitionAnimation(boolean animation) {
        // Glide keeps the transition in the request, not in its options: fade in, or none.
        return transition(animation ? GenericTransitionOptions.<TranscodeType>with(android.R.anim.fade_in) : GenericTransitionOptions.<TranscodeType>withNoTransition());
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).diskCacheStrategy(strategy);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).diskCacheStrategy(strategy);
        }
        return this;
    }

    /**
     * Calls circleCrop(), the non-optional variant; optionalCircleCrop above calls the optional
     * one.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCropped() {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).circleCrop();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).circleCrop();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenterWith() {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).fitCenter();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).fitCenter();
        }
        return this;
    }

    /**
     * The DownsampleStrategy object is passed to downsample(...) as given.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> downsampleWith(@NonNull DownsampleStrategy strategy) {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).downsample(strategy);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).downsample(strategy);
        }
        return this;
    }

    /**
     * encodeFormat and encodeQuality set how a result is compressed when it is encoded; they use
     * the same conversion as the other setters.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).encodeFormat(format);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).encodeFormat(format);
        }
        return this;
    }

    /**
     * @param value 0-100 质量
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int value) {
        // The value is not clamped here; any int, e.g. 150, reaches encodeQuality(...) unchanged
        // despite the @IntRange hint.
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).encodeQuality(value);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).encodeQuality(value);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> errorWith(@DrawableRes int id) {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).error(id);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).error(id);
        }
        return this;
    }

    /**
     * A null drawable is accepted and reaches error(Drawable) as null.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> errorDrawable(@Nullable Drawable drawable) {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).error(drawable);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).error(drawable);
        }
        return this;
    }

    /**
     * This overload takes a whole RequestBuilder as the error request and sets it on the builder,
     * not in the options; errorResource and errorDrawable set an error image in the options
     * instead.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error( @Nullable RequestBuilder<TranscodeType> errorBuilder) {
        return (GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    /**
     * fallbackResource and fallbackDrawable set the fallback as an id or a Drawable; clearFallback
     * below calls clearFallback() on the same options.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallbackResource(@DrawableRes int resourceId) {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).fallback(resourceId);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).fallback(resourceId);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallbackDrawable(@Nullable Drawable drawable) {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).fallback(drawable);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).fallback(drawable);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> clearFallback() {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).clearFallback();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).clearFallback();
        }
        return this;
    }

    /**
     * Calls AppRequestOptions.format(...); the method name differs from the option method it
     * wraps.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> decodeFormatOption(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).format(format);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).format(format);
        }
        return this;
    }

    /**
     * A long is accepted here, so a value above Integer.MAX_VALUE can be passed, unlike the int
     * timeout setter.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> timeoutMillis(@IntRange(from = 0) long millis) {
        if (this.getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) this.getMutableOptions()).timeoutMillis(millis);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).timeoutMillis(millis);
        }
        return this;
    }

    /**
     * Returning GlideRequest<File> from this protected override makes the request built for
     * download-only loading a GlideRequest as well.
     */
    @NonNull
    @CheckResult
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // Builds a File request that shares this request's state through the copy constructor,
        // then applies DOWNLOAD_ONLY_OPTIONS.
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * A null listener is handed to the base method as given.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    /**
     * Each load overload here sets the model on this request and keeps its TranscodeType, unlike
     * AppRequestManager.load, whose result is always typed Drawable.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer id) {
        return (GlideRequest<TranscodeType>) super.load(id);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        // All load overrides from here on keep the model parameter @Nullable as in RequestBuilder, and only
        // narrow the result to GlideRequest.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    /**
     * The byte array is passed to the base method as the same array reference.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * Inside this method the parameter named requestOptions hides the inherited requestOptions
     * field, so the name refers to the argument, not the request's current options.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        // Overriding apply keeps chained calls typed as GlideRequest. getDownloadOnlyRequest() depends on this
        // when it calls apply(DOWNLOAD_ONLY_OPTIONS) on a new GlideRequest.
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }
}
