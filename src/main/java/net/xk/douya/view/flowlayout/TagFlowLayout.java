/*
 * Fills its flow of views from a FlowAdapter. Setting an adapter registers this layout for data
 * changes and builds the views; every change removes all of them and builds them again, marking
 * the adapter's selected positions.
 */
package net.xk.douya.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.flow.FlowAdapter;

/**
 * 标签流式布局：子 View 由 FlowAdapter 提供，数据变化（notifyDataChanged）时重建，点击标签交给 OnTagClickListener。
 */
public class TagFlowLayout extends FlowLayout implements FlowAdapter.OnDataChangedListener {

    public FlowAdapter adapter;
    public OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setAdapter(FlowAdapter adapter) {
        this.adapter = adapter;
        // adapter must not be null, since this layout becomes its data-change listener.
        adapter.setOnDataChangedListener(this);
        onDataChanged();
    }

    public FlowAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onDataChanged() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            @SuppressWarnings("unchecked")
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // Selection is read from the adapter at rebuild time, so a change in selection shows
            // only after the next notify.
            tagView.setSelected(adapter.getSelectedPositions().contains(i));
            // Copied so each click listener keeps its own position.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        // The boolean that onTagClick returns is ignored here.
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }
}
