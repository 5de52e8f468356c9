/*
 * Handles GIFs: resolveUri copies the picked GIF unchanged to a cache file per Uri, and process
 * uploads that file under a generated ".gif" object key. When the upload returns a URL, it
 * replaces the bean's local path.
 */
package app.media.picture;

import android.content.Context;
import android.net.Uri;

import com.tamsiree.rxkit.RxFileTool;
import com.tamsiree.rxkit.RxPhotoTool;

import app.media.OssUploader;
import app.media.StoragePaths;

import net.xk.douya.bean.work.PicBean;

public class GifProcessor implements PicProcessor {

    public OssUploader uploader;

    @Override
    public void process(PicBean bean, Context context) {
        // The uploader is created on first use and reused afterwards.
        if (uploader == null) {
            uploader = new OssUploader(context);
        }

        String objectName = generateFileName();
    	String uploadUrl = uploader.uploadFileSync(objectName, bean.getPicUrl());
		// If the upload returns null, the bean keeps its local path.
		if (uploadUrl != null) {
			bean.setPicUrl(uploadUrl);
		}
    }

    @Override
    public String resolveUri(Context context, Uri uri) {
		// Each Uri gets its own copy, so several GIFs of one work don't overwrite each other.
		String uriCachePath = StoragePaths.getUriCachePath(uri);
		// Any earlier copy at this path is deleted before copying.
		RxFileTool.deleteFile(uriCachePath);
		boolean succ = RxFileTool.copyFile(RxPhotoTool.getImageAbsolutePath(context, uri), uriCachePath);
        // Returns null when the copy fails, as the PicProcessor contract requires.
        return succ ? uriCachePath : null;
    }

	public String generateFileName() {
        return OssUploader.buildObjectKey(2, ".gif");
    }


}
