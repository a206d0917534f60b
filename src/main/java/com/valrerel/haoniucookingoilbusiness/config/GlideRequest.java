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

import c.c.a.l;
import c.c.a.o;
import c.c.a.x.f_2;

import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.i_2;
import com.bumptech.glide.load.m;
import com.bumptech.glide.load.q.c.n;

import java.io.File;
import java.net.URL;

/**
 * A request whose option setters keep its options as AppRequestOptions, so the AppRequestOptions
 * methods can be applied. The overrides of o's methods change only the declared return type to
 * GlideRequest, so calls can keep chaining.
 */
public class GlideRequest<TranscodeType>  extends o<TranscodeType> implements Cloneable {

    /**
     * Copy constructor that derives a request for another transcode class from an existing one.
     * r() uses it to build the File request.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull o<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Constructor that AppRequestManager.u calls for each new resource class, passing its own a
     * and b fields as glide and context.
     */
    GlideRequest(@NonNull c.c.a.f_2 glide, @NonNull c.c.a.p requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    // 以下选项方法修改当前请求的选项，若选项还不是 AppRequestOptions 则先转换
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setSkipMemoryCache(boolean skip) {
        // Every option setter below follows this pattern. If t() is already AppRequestOptions, the
        // setting is applied to it directly. Otherwise a new AppRequestOptions is filled from g
        // first.
        if (this.t() instanceof AppRequestOptions) {
            // The result is written back to g. Dropping the assignment loses the setting whenever
            // z0 returns a different object than it was called on.
            g = ((AppRequestOptions) this.t()).z0(skip);
        } else {
            // a(g) copies the options set so far into the new AppRequestOptions. Calling z0 on a
            // bare new instance would discard every earlier option.
            g = new AppRequestOptions().a(g).z0(skip);
        }
        // Setters return this, not a copy, so the same request is changed in place. Call clone()
        // first to branch into two different configurations.
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate() {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).B0();
        } else {
            g = new AppRequestOptions().a(g).B0();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).C0();
        } else {
            g = new AppRequestOptions().a(g).C0();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).D0();
        } else {
            g = new AppRequestOptions().a(g).D0();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).E0();
        } else {
            g = new AppRequestOptions().a(g).E0();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transformBitmap(@NonNull m<Bitmap> transformation) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).G0(transformation);
        } else {
            g = new AppRequestOptions().a(g).G0(transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> transformWith(@NonNull Class<T> resourceClass, @NonNull m<T> transformation){
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).I0(resourceClass, transformation);
        } else {
            g = new AppRequestOptions().a(g).I0(resourceClass, transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholderResource(int resourceId){
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).J0(resourceId);
        } else {
            g = new AppRequestOptions().a(g).J0(resourceId);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> overrideSize(int width, int height){
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).K0(width,height);
        } else {
            g = new AppRequestOptions().a(g).K0(width,height);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> errorResource(@DrawableRes int resourceId){
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).N0(resourceId);
        } else {
            g = new AppRequestOptions().a(g).N0(resourceId);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholderDrawable(@Nullable Drawable drawable){
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).O0(drawable);
        } else {
            g = new AppRequestOptions().a(g).O0(drawable);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> priority(@NonNull l priority){
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).R0(priority);
        } else {
            g = new AppRequestOptions().a(g).R0(priority);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> setOption(@NonNull i_2<T> option, @NonNull T value){
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).W0(option, value);
        } else {
            g = new AppRequestOptions().a(g).W0(option, value);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull g_2 key){
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).X0(key);
        } else {
            g = new AppRequestOptions().a(g).X0(key);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(@FloatRange(from = 0f, to = 1f)float sizeMultiplier){
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).Z0(sizeMultiplier);
        } else {
            g = new AppRequestOptions().a(g).Z0(sizeMultiplier);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setUseAnimationPool(boolean defaultValue) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).b1(defaultValue);
        } else {
            g = new AppRequestOptions().a(g).b1(defaultValue);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setTheme(@Nullable Resources.Theme theme){
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).d1(theme);
        } else {
            g = new AppRequestOptions().a(g).d1(theme);
        }
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> R(float sizeMultiplier) {
        // The unchecked cast holds only while super.R returns a GlideRequest. A plain o result
        // would throw ClassCastException here.
        return (GlideRequest<TranscodeType>) super.R(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> Y(@Nullable o<TranscodeType> thumbRequest) {
        return (GlideRequest<TranscodeType>) super.Y(thumbRequest);
    }

    @NonNull
    @CheckResult
    @SafeVarargs
    @Override
    public final GlideRequest<TranscodeType> Z(@Nullable o<TranscodeType>... thumbRequests) {
        return (GlideRequest<TranscodeType>) super.Z(thumbRequests);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int timeout) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).e1(timeout);
        } else {
            g = new AppRequestOptions().a(g).e1(timeout);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).d();
        } else {
            g = new AppRequestOptions().a(g).d();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransformBitmap(@NonNull m<Bitmap> transformation) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).g1(transformation);
        } else {
            g = new AppRequestOptions().a(g).g1(transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).f();
        } else {
            g = new AppRequestOptions().a(g).f();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> optionalTransformWith(@NonNull Class<T> resourceClass, @NonNull m<T> transformation) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).j1(resourceClass, transformation);
        } else {
            g = new AppRequestOptions().a(g).j1(resourceClass, transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).h();
        } else {
            g = new AppRequestOptions().a(g).h();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transforms(@NonNull m<Bitmap>... m){
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).l1(m);
        } else {
            g = new AppRequestOptions().a(g).l1(m);
        }
        return this;
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        // Use this to fork a configured request, since every option setter here changes the
        // current request instead of returning a new one.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> a0(@NonNull c.c.a.q<?, ? super TranscodeType> transitionOptions) {
        // Like the other overrides, this relies on super.a0 returning a GlideRequest. Otherwise
        // the cast fails at runtime.
        return (GlideRequest<TranscodeType>) super.a0(transitionOptions);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> decodeAs(@NonNull Class<?> c) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).k(c);
        } else {
            g = new AppRequestOptions().a(g).k(c);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setOnlyRetrieveFromCache(boolean flag) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).m1(flag);
        } else {
            g = new AppRequestOptions().a(g).m1(flag);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).m();
        } else {
            g = new AppRequestOptions().a(g).m();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setUseTransitionAnimation(boolean animation) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).n1(animation);
        } else {
            g = new AppRequestOptions().a(g).n1(animation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.o.i_2 strategy) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).o(strategy);
        } else {
            g = new AppRequestOptions().a(g).o(strategy);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCropped() {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).q();
        } else {
            g = new AppRequestOptions().a(g).q();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenterWith() {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).r();
        } else {
            g = new AppRequestOptions().a(g).r();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> downsampleWith(@NonNull n s) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).s(s);
        } else {
            g = new AppRequestOptions().a(g).s(s);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat f) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).u(f);
        } else {
            g = new AppRequestOptions().a(g).u(f);
        }
        return this;
    }

    /**
     * @param value 0-100 质量
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int value) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).w(value);
        } else {
            g = new AppRequestOptions().a(g).w(value);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> errorWith(@DrawableRes int id) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).y(id);
        } else {
            g = new AppRequestOptions().a(g).y(id);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> errorDrawable(@Nullable Drawable drawable) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).z(drawable);
        } else {
            g = new AppRequestOptions().a(g).z(drawable);
        }
        return this;
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> o( @Nullable o<TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.o(transitionOptions);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallbackResource(@DrawableRes int resourceId) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).C(resourceId);
        } else {
            g = new AppRequestOptions().a(g).C(resourceId);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallbackDrawable(@Nullable Drawable drawable) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).D(drawable);
        } else {
            g = new AppRequestOptions().a(g).D(drawable);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> clearFallback() {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).E();
        } else {
            g = new AppRequestOptions().a(g).E();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> decodeFormatOption(@NonNull com.bumptech.glide.load.b_2 format) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).G(format);
        } else {
            g = new AppRequestOptions().a(g).G(format);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> timeoutMillis(@IntRange(from = 0) long millis) {
        if (this.t() instanceof AppRequestOptions) {
            g = ((AppRequestOptions) this.t()).I(millis);
        } else {
            g = new AppRequestOptions().a(g).I(millis);
        }
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    protected GlideRequest<File> r() {
        // Builds a File request that shares this request's state through the copy constructor,
        // then applies the options held in q.
        return (GlideRequest<File>) new GlideRequest<>(File.class, this).a(q);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> B(@Nullable f_2<TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.B(transitionOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> q(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.q(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> p(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.p(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> h(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.h(uri);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> j(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.j(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> k(@Nullable @RawRes @DrawableRes Integer id) {
        return (GlideRequest<TranscodeType>) super.k(id);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> g(@Nullable Object model) {
        // All load overrides from here on keep the model parameter @Nullable as in o, and only
        // narrow the result to GlideRequest.
        return (GlideRequest<TranscodeType>) super.g(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> s(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.s(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> c(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.c(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> i(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.i(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@NonNull c.c.a.x.g_2 requestOptions) {
        // Overriding a keeps chained calls typed as GlideRequest. r() depends on this when it
        // calls a(q) on a new GlideRequest.
        return (GlideRequest<TranscodeType>) super.a(requestOptions);
    }
}
