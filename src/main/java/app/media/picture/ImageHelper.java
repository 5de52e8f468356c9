/*
 * Builds a PicBean from a picked Uri and measures its size. It is marked as a GIF when the
 * resolved file path ends in ".gif" (case-sensitive), and as a plain image otherwise, including
 * when the path cannot be resolved.
 */
package app.media.picture;

import android.content.Context;
import android.net.Uri;

import com.tamsiree.rxkit.RxPhotoTool;

import net.xk.douya.bean.work.PicBean;

public class ImageHelper {

	public static PicBean fromUri(Context context, Uri sourceUri) {
		PicBean pic = new PicBean();
		pic.setUri(sourceUri);
		pic.calSize(context);

		String realfilepath = RxPhotoTool.getImageAbsolutePath(context, sourceUri);
		if (realfilepath != null && realfilepath.endsWith(".gif")) {
			pic.setType(PicBean.TYPE_GIF);
		} else {
			pic.setType(PicBean.TYPE_IMAGE);
		}

		return pic;
	}


}
