/*
 * Header row showing tags in a horizontal list; GoodAdapter passes its tag list on every bind and
 * the nested adapter is refreshed in full.
 */
package net.xk.douya.adapter.work;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.xk.douya.R;
import net.xk.douya.adapter.GoodPageTagAdapter;
import net.xk.douya.bean.work.TagBean;

public class TagViewHolder extends GoodViewHolder<List<TagBean>> {
    public RecyclerView recyclerView;
    public GoodPageTagAdapter tagAdapter;

    public TagViewHolder(@NonNull View itemView, Context context) {
        super(itemView, context);

        //标签
        recyclerView = itemView.findViewById(R.id.recyclerView);
        // A horizontal, non-reversed LinearLayoutManager lets the tags scroll sideways inside the
        // vertical grid.
        recyclerView.setLayoutManager((new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)));
        tagAdapter = new GoodPageTagAdapter(context);
        recyclerView.setAdapter(tagAdapter);
    }

    /**
     * Does nothing, so the click listener GoodAdapter passes is not used for this row.
     */
    @Override
    public void bindClickListener(List<TagBean> data, View.OnClickListener itemClickListener) {

    }

    @Override
    public void setData(List<TagBean> tagBeanList) {
        // Hands the list to the nested adapter and redraws every tag, even when only one changed.
        tagAdapter.setItems(tagBeanList);
        tagAdapter.notifyDataSetChanged();
    }
}
