/*
 * One static UCrop.Options instance shared by every crop; a change made by any caller persists for
 * every later crop.
 */
package app.media;

import com.yalantis.ucrop.UCrop;

/**
 * 头像裁剪（uCrop）的选项，头像和宝宝头像共用
 */
public class CropConfig {

    public static final UCrop.Options options = new UCrop.Options();
}
