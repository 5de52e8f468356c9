/*
 * Inflates a search box above a history flow and a hot-tag flow, with setters that route the box's
 * editor actions and each flow's taps to callers. Each tag list goes into a new TagAdapter, which
 * turns every TagBean into a text view showing its name.
 */
package net.xk.douya.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.flow.FlowAdapter;

import java.util.List;

import net.xk.douya.R;
import net.xk.douya.bean.work.TagBean;
import net.xk.douya.view.flowlayout.FlowLayout;
import net.xk.douya.view.flowlayout.TagFlowLayout;

/**
 * 搜索框，下面是搜索历史（有记录时才显示）和热门标签。
 */
public class SearchView extends LinearLayout {

    public EditText editText;
    public View historyAndHotContainer;
    public View historyContainer;
    public TextView clearHistoryView;
    public TagFlowLayout historyFlow;
    public TagFlowLayout hotFlow;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_search_view, this);
        editText = findViewById(R.id.et_search);
        historyAndHotContainer = findViewById(R.id.container_history_hot);
        historyContainer = findViewById(R.id.container_history);
        clearHistoryView = findViewById(R.id.tv_clear_history);
        historyFlow = findViewById(R.id.flow_history);
        hotFlow = findViewById(R.id.flow_hot);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * 输入法的搜索键
     */
    public void setEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public void setClearHistoryListener(View.OnClickListener listener) {
        clearHistoryView.setOnClickListener(listener);
    }

    public void setHistoryTagClickListener(TagFlowLayout.OnTagClickListener listener) {
        historyFlow.setOnTagClickListener(listener);
    }

    public void setHotTagClickListener(TagFlowLayout.OnTagClickListener listener) {
        hotFlow.setOnTagClickListener(listener);
    }

    /**
     * 显示搜索历史；没有记录时隐藏历史一栏
     */
    public void setHistoryTags(List<TagBean> tags) {
        // A new adapter on every call, so the history views are rebuilt from the given list.
        historyFlow.setAdapter(new TagAdapter(tags));
        // A null or empty list hides only the history part; the hot tags below stay.
        historyContainer.setVisibility(tags == null || tags.isEmpty() ? GONE : VISIBLE);
    }

    public void setHotTags(List<TagBean> tags) {
        // Unlike history, the hot section is never hidden here, even for an empty list.
        hotFlow.setAdapter(new TagAdapter(tags));
    }

    /**
     * 热门标签的列表变化后重建标签
     */
    public void refreshHotTags() {
        // Does nothing before setHotTags has given the flow an adapter; otherwise the adapter's
        // change notice makes the flow rebuild every tag view.
        if (hotFlow.getAdapter() != null) {
            hotFlow.getAdapter().notifyDataChanged();
        }
    }

    /**
     * Takes a View visibility constant and applies it to history and hot tags together, whatever
     * each part's own visibility is.
     */
    public void setHistoryAndHotContainerVisibility(int visibility) {
        historyAndHotContainer.setVisibility(visibility);
    }

    /**
     * 一个标签一个文字块，显示标签名
     */
    public class TagAdapter extends FlowAdapter<TagBean> {

        public TagAdapter(List<TagBean> items) {
            super(items);
        }

        @Override
        public View getView(FlowLayout parent, int position, TagBean item) {
            // Inflated without attaching, because TagFlowLayout adds the view itself; the layout's
            // root must be a TextView or the cast fails.
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_search_tag, parent, false);
            view.setText(item.getName());
            return view;
        }
    }
}
