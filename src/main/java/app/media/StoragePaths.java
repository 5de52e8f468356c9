/*
 * Builds local paths for files, cache, the cropped avatar and cached copies of picked images. It
 * prefers external app-specific directories and falls back to internal storage when the external
 * one is unavailable.
 */
package app.media;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import net.xk.douya.App;

/**
 * 应用用到的本地目录和文件路径（缓存、文件、头像裁剪、上传前的图片副本）
 */
public class StoragePaths {

    /**
     * 文件目录：external 为 true 时优先用外部存储的应用目录，取不到时用内部目录
     */
    public static String getFilesPath(boolean external) {
        Context context = App.getInstance();
        File dir = external ? context.getExternalFilesDir(null) : null;
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 缓存目录：优先外部缓存，取不到时用内部缓存
     */
    public static String getCachePath() {
        Context context = App.getInstance();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 头像裁剪结果的文件
     */
    public static String getAvatarPath() {
        return getCachePath() + File.separator + "avatar_crop.jpg";
    }

    /**
     * 一张选中图片的本地副本：同一个 uri 得到同一个路径，不同 uri 不会相互覆盖
     */
    public static String getUriCachePath(Uri uri) {
        // The suffix is taken after the last dot of the last path segment. For example,
        // "IMG_1.jpg" keeps ".jpg", "a.b.png" keeps ".png", and a segment with no dot, or a null
        // segment, gets no suffix.
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String suffix = dot < 0 ? "" : name.substring(dot);
        File dir = new File(getCachePath(), "pic");
        dir.mkdirs();
        // The file name is the hex form of the hash of the whole uri string. A repeated call with
        // the same uri therefore returns the same path under cache/pic.
        return new File(dir, Integer.toHexString(uri.toString().hashCode()) + suffix).getAbsolutePath();
    }
}
