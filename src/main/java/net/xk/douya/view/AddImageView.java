/*
 * Picks and shows one optional image, with a clear button that appears only while an image is set.
 * imageUri is the single source of truth: hasImage and getImageUri read it, and setImage updates
 * it together with both views.
 */
package net.xk.douya.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.media.ImageLoader;

import net.xk.douya.R;

public class AddImageView extends FrameLayout {

    public Uri imageUri;

    public Context context;
    public ImageView reportView;
    public ImageView clearView;

    public AddImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public boolean hasImage() {
        return imageUri != null;
    }

    public final void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_add_img, this);
        reportView = findViewById(R.id.iv_jubao);
        clearView = findViewById(R.id.iv_clear);

        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through setImage so the stored uri, the placeholder and the clear
                // button stay in step.
                setImage(null);
            }
        });
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImage(Uri url) {
        this.imageUri = url;
        // With null, the camera icon is shown as the empty-state placeholder and the clear button
        // is hidden; otherwise the image is loaded from the uri.
        if (url == null) {
            reportView.setImageResource(R.drawable.ic_camera);
            clearView.setVisibility(GONE);
        } else {
            ImageLoader.loadImage(url, reportView, null);
            clearView.setVisibility(VISIBLE);
        }
    }
}
