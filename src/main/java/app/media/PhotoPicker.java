/*
 * Starts the system content picker for images, optionally after asking for storage read
 * permission. It also rescales a PicBean's stored size to a target width. Every pick entry point
 * ends in pick, which builds an ACTION_GET_CONTENT intent and starts it with the caller's request
 * code. The selection therefore arrives in that Activity's onActivityResult under that code.
 */
package app.media;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import net.xk.douya.bean.work.PicBean;

/**
 * 打开相册选图片，选中的 Uri 作为 Activity 的结果返回（用 Matisse.obtainResult(data) 读取）
 */
public class PhotoPicker {

    public static final String TAG = "PhotoPicker";

    /**
     * 相册一次最多可选的张数
     */
    public static final String EXTRA_MAX_COUNT = "max_count";

    /**
     * 选一张图片（头像、反馈图片）
     */
    public static void launchPicker(Activity activity, int requestCode) {
        pick(activity, requestCode, 1, false);
    }

    /**
     * 选一张封面；includeGif 为 true 时也可选 GIF
     */
    public static void pickPhotos(Activity activity, int requestCode, boolean includeGif) {
        // Same single-image pick as launchPicker, except that GIF can be allowed.
        pick(activity, requestCode, 1, includeGif);
    }

    /**
     * 先申请存储权限，允许后打开相册，最多选 maxCount 张
     */
    public static void requestPermissionsAndPick(final FragmentActivity activity, final int requestCode,
                                                 final int maxCount, final boolean includeGif) {
        // A non-positive count means no slots remain. The user is told, and neither a permission
        // request nor the picker is started.
        if (maxCount <= 0) {
            ToastUtil.showToast("图片数量已达上限");
            return;
        }
        // RxPermissions emits whether the permission was granted. pick runs only on true, and an
        // error is only logged.
        new RxPermissions(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        pick(activity, requestCode, maxCount, includeGif);
                    } else {
                        ToastUtil.showToast("需要存储权限才能选择图片");
                    }
                }, e -> Log.w(TAG, "permission", e));
    }

    public static void pick(Activity activity, int requestCode, int maxCount, boolean includeGif) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (!includeGif) {
            // Without GIF, EXTRA_MIME_TYPES narrows the picker to JPEG, PNG and WebP. With GIF, no
            // narrowing is applied, so any image type is offered.
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp"});
        }
        // Multiple selection is requested only when more than one image is allowed; the count
        // itself travels under EXTRA_MAX_COUNT.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        Log.i(TAG, "pick up to " + maxCount + (includeGif ? " (gif too)" : "") + ", request " + requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 把图片尺寸按比例缩放到宽为 width（高随之缩放），用于按图片比例摆放视图；pic 为 null 时不做事
     */
    public static void resizeBean(PicBean pic, int width) {
        if (pic == null) {
            return;
        }
        // An unknown or invalid size falls back to a width by width square.
        if (pic.getWidth() <= 0 || pic.getHeight() <= 0) {
            pic.setWidth(width);
            pic.setHeight(width);
            return;
        }
        // Height is set first because it needs the old width, and long arithmetic keeps
        // height*width from overflowing. Example: 1080x1920 at width 540 gives 1920*540/1080 =
        // 960.
        pic.setHeight((int) ((long) pic.getHeight() * width / pic.getWidth()));
        pic.setWidth(width);
    }
}
