/*
 * Subclass of a.b.a.r.f_2 whose only job is to narrow return types. Every override calls the
 * superclass method with the same name and arguments and returns the result as GlideOptions, so a
 * chain of calls keeps this type. It adds no fields or state. Each cast throws ClassCastException
 * unless the superclass returns an object of this runtime class; N avoids the cast by discarding
 * the superclass result and returning this.
 */
package app.config;

import a.b.a.n.m;
import a.b.a.n.q.d.l;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 返回本类型的请求选项，便于链式调用
 */
public final class GlideOptions extends a.b.a.r.f_2 implements Cloneable {

    @Override
    @CheckResult
    @NonNull
    public GlideOptions Q() {
        return (GlideOptions) super.Q();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions T(int width, int height) {
        return (GlideOptions) super.T(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions U(@DrawableRes int resourceId) {
        return (GlideOptions) super.U(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions V(@Nullable Drawable drawable) {
        return (GlideOptions) super.V(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions W(@NonNull a.b.a.g_2 priority) {
        return (GlideOptions) super.W(priority);
    }

    /**
     * Y ties the value's type to the key's type argument, so a mismatched pair fails to compile.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions b0(@NonNull a.b.a.n.h_2<Y> option, @NonNull Y value) {
        return (GlideOptions) super.b0(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions c0(@NonNull a.b.a.n.g_2 signature) {
        return (GlideOptions) super.c0(signature);
    }

    /**
     * FloatRange marks 0.0 to 1.0 as the allowed range for lint checks; the value itself is passed
     * on unchecked.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions d0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideOptions) super.d0(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions e0(boolean flag) {
        return (GlideOptions) super.e0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions f0(@NonNull m<Bitmap> transformation) {
        return (GlideOptions) super.f0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions j0(boolean flag) {
        return (GlideOptions) super.j0(flag);
    }

    /**
     * Accepts options of any type argument, and the result is still cast back to this class.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull a.b.a.r.a_2<?> options) {
        return (GlideOptions) super.a(options);
    }

    /**
     * Unlike most overrides here, it carries no CheckResult, so ignoring its return raises no
     * warning.
     */
    @Override
    @NonNull
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions c() {
        return (GlideOptions) super.c();
    }

    /**
     * clone is widened to public and narrowed to GlideOptions, so the copy must have this runtime
     * class for the cast to hold.
     */
    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions e(@NonNull Class<?> clazz) {
        return (GlideOptions) super.e(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions f(@NonNull a.b.a.n.o.j_2 diskCacheStrategy) {
        return (GlideOptions) super.f(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions g(@NonNull l strategy) {
        return (GlideOptions) super.g(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions h(@DrawableRes int resourceId) {
        return (GlideOptions) super.h(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions i() {
        return (GlideOptions) super.i();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions j(@NonNull a.b.a.n.b_2 format) {
        return (GlideOptions) super.j(format);
    }

    /**
     * Returns this instead of casting the superclass result, and it also lacks CheckResult, so it
     * can stand as a plain statement.
     */
    @Override
    @NonNull
    public GlideOptions N() {
        super.N();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions O() {
        return (GlideOptions) super.O();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions P() {
        return (GlideOptions) super.P();
    }
}
