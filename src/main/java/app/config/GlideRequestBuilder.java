/*
 * Generic subclass of a.b.a.i_2 that keeps call chains typed as GlideRequestBuilder. Each override
 * forwards to the superclass method of the same name, then either casts the result or, for k0, y0,
 * z0 and A0, discards it and returns this. TranscodeType passes through unchanged, so the
 * listeners and the constructor's transcode class share one type. The generic casts are checked at
 * run time only against the raw class, so a superclass result of another runtime class fails with
 * ClassCastException at the call.
 */
package app.config;

import a.b.a.n.m;
import a.b.a.n.q.d.l;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GlideRequestBuilder<TranscodeType> extends a.b.a.i_2<TranscodeType> implements Cloneable {

    /**
     * Hands all four arguments to the superclass constructor unchanged; the builder keeps no state
     * of its own.
     */
    public GlideRequestBuilder(@NonNull a.b.a.c_2 glide,
            @NonNull a.b.a.j_2 requestManager,
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * k0 and x0 both take a request listener typed to TranscodeType, but k0 returns this after the
     * superclass call, while x0 casts the superclass result.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> k0(
            @Nullable a.b.a.r.e_2<TranscodeType> requestListener) {
        super.k0(requestListener);
        return this;
    }

    /**
     * Options of any type argument are accepted, matching the superclass signature.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> a(@NonNull a.b.a.r.a_2<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }

    /**
     * Public clone narrowed to this generic type; the copy's runtime class must be
     * GlideRequestBuilder for the cast to succeed.
     */
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> e(@NonNull Class<?> decodeClass) {
        return (GlideRequestBuilder<TranscodeType>) super.e(decodeClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> f(@NonNull a.b.a.n.o.j_2 diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>)
                super.f(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> g(@NonNull l downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>)
                super.g(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> h(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.h(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> x0(@Nullable a.b.a.r.e_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.x0(requestListener);
    }

    /**
     * y0, z0 and A0 take a nullable Uri, any object or a String and pass it on as is; returning
     * this keeps the same builder, whatever the superclass returns.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> y0(@Nullable Uri uri) {
        super.y0(uri);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> z0(@Nullable Object model) {
        super.z0(model);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> A0(@Nullable String url) {
        super.A0(url);
        return this;
    }

    /**
     * A superclass chained method with no override here returns the superclass static type, so a
     * chain typed as GlideRequestBuilder needs a cast after calling it.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> O() {
        return (GlideRequestBuilder<TranscodeType>) super.O();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> P() {
        return (GlideRequestBuilder<TranscodeType>) super.P();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> Q() {
        return (GlideRequestBuilder<TranscodeType>) super.Q();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> T(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.T(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> U(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.U(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> V(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.V(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> W(@NonNull a.b.a.g_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.W(priority);
    }

    /**
     * Y links the value's type to the key's type argument, so a mismatched pair fails to compile.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestBuilder<TranscodeType> b0(@NonNull a.b.a.n.h_2<Y> key, @NonNull Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.b0(key, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> c0(@NonNull a.b.a.n.g_2 signature) {
        return (GlideRequestBuilder<TranscodeType>) super.c0(signature);
    }

    /**
     * FloatRange marks 0.0 to 1.0 as the allowed sizeMultiplier for lint, and the value is passed
     * through without a run-time check.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> d0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.d0(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> e0(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.e0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> f0(@NonNull m<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.f0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> j0(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.j0(flag);
    }
}
