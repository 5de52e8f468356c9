// Stands in for uCrop: starts the crop step for result; without a crop UI the source is copied to the destination as is.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {

    public static final int REQUEST_CROP = 69;

    /** Extras of the started Intent; the crop result carries the output Uri under EXTRA_OUTPUT_URI. */
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Intent cropIntent = new Intent();

    private UCrop(Uri source, Uri destination) {
        cropIntent.putExtra(EXTRA_INPUT_URI, source);
        cropIntent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * The options are ignored, unlike uCrop, which passes them to its crop screen.
     */
    public UCrop withOptions(Options options) {
        return this;
    }

    /** The crop itself is the device's, so the ratio is not kept. */
    public UCrop withAspectRatio(float x, float y) {
        return this;
    }

    /**
     * Copies the source to the destination (the crop itself is the device's), then starts the crop
     * activity for REQUEST_CROP; the started Intent carries the output Uri the way the result does.
     */
    public void start(Activity activity) {
        Uri source = cropIntent.getParcelableExtra(EXTRA_INPUT_URI);
        Uri destination = cropIntent.getParcelableExtra(EXTRA_OUTPUT_URI);
        Log.i("UCrop", "crop " + source + " -> " + destination);
        try {
            copy(activity, source, destination);
        } catch (IOException e) {
            // A failed copy is only logged and the crop activity still starts, so the destination
            // may be empty or missing, unlike uCrop, which reports a failed crop as RESULT_ERROR
            // in the result.
            Log.w("UCrop", "copy failed", e);
        }
        cropIntent.setComponent(new ComponentName(activity, "com.yalantis.ucrop.UCropActivity"));
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    /** The cropped image's Uri in the crop result, or null. */
    public static Uri getOutput(Intent result) {
        return result == null ? null : result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    private static void copy(Context context, Uri source, Uri destination) throws IOException {
        try (InputStream in = "file".equals(source.getScheme())
                ? new FileInputStream(source.getPath()) : context.getContentResolver().openInputStream(source);
             OutputStream out = "file".equals(destination.getScheme())
                     ? new FileOutputStream(destination.getPath()) : context.getContentResolver().openOutputStream(destination)) {
            if (in == null || out == null) throw new IOException("Cannot open " + source + " or " + destination);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        }
    }

    /** Crop screen options (the stand-in has no crop screen to style). */
    public static class Options {
    }
}
