/*
 * Extends a.b.a.j_2 so that each builder method hands back GlideRequestBuilder rather than the
 * inherited type. j builds a new GlideRequestBuilder from the inherited a_5 and b fields, this
 * manager and the requested class. k, l, m, r and s call the superclass and cast its result. x
 * passes GlideOptions through unchanged and wraps any other options object before handing it to
 * the superclass.
 */
package app.config;

import a.b.a.o.l;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class AppRequestManager extends a.b.a.j_2 {

    public AppRequestManager(@NonNull a.b.a.c_2 glide, @NonNull a.b.a.o.h_2 lifecycle,
        @NonNull l requestTracker,
        @NonNull Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> j(@NonNull Class<ResourceType> resourceClass) {
        // Builds the app's builder type directly rather than casting, passing this manager so the
        // builder is tied to it.
        return new GlideRequestBuilder<>(a_5, this, resourceClass, b);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Bitmap> k() {
        // The cast holds only when super.k() yields a GlideRequestBuilder; otherwise it throws
        // ClassCastException at runtime, and the same applies to l, m, r and s below.
        return (GlideRequestBuilder<Bitmap>) super.k();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> l() {
        return (GlideRequestBuilder<Drawable>) super.l();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<GifDrawable> m() {
        return (GlideRequestBuilder<GifDrawable>) super.m();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> r(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.r(uri);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> s(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.s(string);
    }

    @Override
    public void x(@NonNull a.b.a.r.f_2 toSet) {
        // Options already of type GlideOptions go to the superclass as they are; any other kind is
        // first passed through new GlideOptions().a(toSet).
        if (toSet instanceof GlideOptions) {
            super.x(toSet);
        } else {
            super.x(new GlideOptions().a(toSet));
        }
    }
}
