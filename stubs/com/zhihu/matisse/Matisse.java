// Stands in for Matisse's entry point (com.zhihu.matisse.Matisse): reads the picked Uris from the picker's result Intent.
package com.zhihu.matisse;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class Matisse {

    /** Extra of the result Intent holding the picked Uris (an ArrayList of Uri parcelables). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private Matisse() {
    }

    /**
     * The picked Uris: the EXTRA_RESULT_SELECTION list when the result carries one, else the
     * platform picker's form (clip data, or the data Uri); empty when there are none.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ArrayList<Uri> selection = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        if (selection != null) return selection;
        // This fallback to the platform picker's clip data or data Uri, and the empty list for a
        // null Intent, are the stub's own; Matisse reads only the EXTRA_RESULT_SELECTION list.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
