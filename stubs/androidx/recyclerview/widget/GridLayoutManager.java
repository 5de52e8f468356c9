/** Stand-in for AndroidX GridLayoutManager: fills rows of spanCount cells with the RecyclerView's items. */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        // A spanCount below 1 is laid out as 1 here; AndroidX throws.
        this.spanCount = spanCount;
    }

    @Override
    void measureItems(RecyclerView rv, int widthSpec, int heightSpec) {
        laneLayout(rv, widthSpec, heightSpec, orientation == VERTICAL, spanCount, false);
    }
}
