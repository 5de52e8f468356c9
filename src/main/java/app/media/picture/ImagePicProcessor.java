/*
 * Handles still images: resolveUri either compresses the picked image into a file or copies it
 * unchanged to a cache path per Uri, choosing by its estimated size. process uploads the file
 * under a JPEG object key and stores the returned URL on the bean.
 */
package app.media.picture;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.tamsiree.rxkit.RxFileTool;

import app.media.ImageCompressor;
import app.media.OssUploader;
import app.media.StoragePaths;

import java.io.IOException;
import java.io.InputStream;

import net.xk.douya.bean.work.PicBean;

public class ImagePicProcessor implements PicProcessor {

    public OssUploader uploader;

    @Override
    public void process(PicBean bean, Context context) {
        // The uploader is created on first use and reused afterwards.
        if (uploader == null) {
            uploader = new OssUploader(context);
        }

        String objectName = generateFileName();
		// Only a successful upload replaces the local path with the file's URL.
		String uploadUrl = uploader.uploadFileSync(objectName, bean.getPicUrl());
		if (uploadUrl != null) {
			bean.setPicUrl(uploadUrl);
		}
    }

    @Override
    public String resolveUri(Context context, Uri uri) {
		InputStream iis = null;
		String filepath = null;

        try {
        	ContentResolver cr = context.getContentResolver();
			iis = cr.openInputStream(uri);

			if (iis != null) {
				// The size estimate uses integer division, so 3,145,727 bytes gives 3071 KB before
				// it is compared with MAX_KB.
				int srcImgKb = iis.available() / 1024;
				if (srcImgKb > ImageCompressor.MAX_KB) {
					int quality = ImageCompressor.getCompressQuality(srcImgKb);
					// Compression reads from the Uri again; the stream opened here only serves the
					// size estimate.
					filepath = ImageCompressor.compressImageToFile(context, uri, quality);
                } else {
                	filepath = StoragePaths.getUriCachePath(uri);
					// Small images are copied byte for byte from the stream that is already open.
					RxFileTool.copyFile(iis, filepath);
                }
			}
        } catch (Exception e) {
            // Any failure, including one during compression, returns null; the finally block still
            // closes the stream.
            return null;
        } finally {
			if (iis != null) {
				try { iis.close(); } catch (IOException e) { }
            }
		}

        // Also null when the resolver returns no stream.
        return filepath;
    }

    public String generateFileName() {
        return OssUploader.buildJpgObjectKey(2);
    }

}
