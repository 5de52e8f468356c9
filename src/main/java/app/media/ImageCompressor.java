/*
 * Reads image dimensions without decoding pixels, and re-encodes images as JPEG files in a cache
 * subfolder. compressImage measures the source size and picks a quality with getCompressQuality.
 * It then hands off to compressImageToFile, which decodes the full bitmap, writes it and recycles
 * it. Every failure path returns null, or {0, 0} for dimensions, instead of throwing.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 图片尺寸读取和 JPEG 压缩
 */
public class ImageCompressor {

    /**
     * 超过这个大小（KB）的图片才重新压缩
     */
    public static final int MAX_KB = 300;

    /**
     * 图片宽高 {width, height}，读不出时为 {0, 0}
     */
    public static int[] getImageDimensions(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is parsed, so outWidth and outHeight are filled in without allocating a
        // bitmap.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return new int[]{0, 0};
        }
        // A failed decode leaves the out sizes negative, and max(…, 0) turns them into 0 for
        // callers.
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /**
     * 本地图片文件的宽高 {width, height}
     */
    public static int[] getFileDimensions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /**
     * 按原图大小选压缩质量：越大质量越低，压缩后约为 MAX_KB，最低 30
     */
    public static int getCompressQuality(int srcKb) {
        if (srcKb <= MAX_KB) {
            return 90;
        }
        // Quality falls in proportion as size grows. For example, 600 KB gives 300*100/600 = 50,
        // 301 KB gives 99 and is clamped to 90, and 2000 KB gives 15 and is raised to 30.
        return Math.max(30, Math.min(90, MAX_KB * 100 / srcKb));
    }

    /**
     * 把 uri 的图片按 quality 压成 JPEG，写到缓存目录，返回文件路径；失败返回 null
     */
    public static String compressImageToFile(Context context, Uri uri, int quality) {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        // A null bitmap means the stream held no decodable image.
        if (bitmap == null) {
            return null;
        }
        // Output goes to a compress subfolder of the cache path, and each call picks a fresh
        // random name.
        File dir = new File(StoragePaths.getCachePath(), "compress");
        dir.mkdirs();
        File file = new File(dir, UUID.randomUUID().toString().replace("-", "") + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        } finally {
            // The finally recycles the bitmap on every path after decoding, including the early
            // null returns. The caller only ever gets a path, never the bitmap.
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }

    /**
     * 上传前压缩：按原图大小选质量，返回压缩后的文件路径；失败返回 null
     */
    public static String compressImage(Context context, Uri uri) {
        int srcKb;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            // The size in KB comes from available() on a freshly opened stream. For example,
            // 614400 bytes gives 600 KB and quality 50. The stream is then closed, and
            // compressImageToFile opens the uri again.
            srcKb = in.available() / 1024;
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return compressImageToFile(context, uri, getCompressQuality(srcKb));
    }
}
