/*
 * Thin wrappers over Glide that attach placeholder and error drawables before loading into an
 * ImageView. The avatar methods add AvatarTransformation and use one default image for both
 * states. General images use defaultOptions, and the Uri and path overloads merge caller options
 * on top of those defaults. Several methods only forward to loadImage or loadWithOptions.
 */
package app.media;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.ui.AvatarTransformation;

import net.xk.douya.R;

/**
 * 图片加载入口（Glide）：网络图片、头像、本地 Uri，带占位图和失败图。
 */
public class ImageLoader {

    /**
     * 圆形头像，加载中和失败时显示默认头像
     */
    public static void loadAvatar(String url, ImageView imageView) {
        loadCircle(url, imageView, R.mipmap.head_default);
    }

    /**
     * 宝宝头像，默认图不同
     */
    public static void loadKidsAvatar(String url, ImageView imageView) {
        loadCircle(url, imageView, R.mipmap.head_default_kids);
    }

    /**
     * defaultRes is both the placeholder and the error image, so a failing url leaves the default
     * picture showing.
     */
    public static void loadCircle(String url, ImageView imageView, int defaultRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .error(defaultRes)
                .transform(new AvatarTransformation());
        // The request is bound to the view's context, so it follows that context's lifecycle. A
        // later load into the same ImageView replaces this one.
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).apply(defaultOptions()).into(imageView);
    }

    /**
     * 本地 Uri（相册、裁剪结果）；options 为 null 时用默认占位图
     */
    public static void loadImage(Uri uri, ImageView imageView, RequestOptions options) {
        // defaultOptions is applied first and the caller's options second. Any placeholder, error
        // or transform the caller sets therefore overrides the defaults, while fields the caller
        // leaves unset keep them.
        Glide.with(imageView.getContext()).load(uri).apply(defaultOptions()).apply(options).into(imageView);
    }

    public static void loadLocalImage(Uri uri, ImageView imageView, RequestOptions options) {
        loadImage(uri, imageView, options);
    }

    public static void loadUri(Uri uri, ImageView imageView, RequestOptions options) {
        loadImage(uri, imageView, options);
    }

    /**
     * 网址或本地文件路径，按给定的 options 加载
     */
    public static void loadWithOptions(String path, ImageView imageView, RequestOptions options) {
        // Uses the same default-then-caller merge as the Uri overload; the string may be a url or
        // a local file path.
        Glide.with(imageView.getContext()).load(path).apply(defaultOptions()).apply(options).into(imageView);
    }

    public static void loadUrl(String url, ImageView imageView, RequestOptions options) {
        loadWithOptions(url, imageView, options);
    }

    /**
     * A new object is built on each call, so a caller can modify the result without affecting
     * other loads.
     */
    public static RequestOptions defaultOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.ic_img_place_holder)
                .error(R.drawable.ic_img_load_error);
    }
}
