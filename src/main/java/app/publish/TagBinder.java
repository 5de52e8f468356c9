/*
 * Runs the two-column material tag grid on the publish screen. The grid starts with two empty
 * TagBeans, and each tap on the add-material text adds two more. A tap on a clear button removes
 * the TagBean stored as that button's tag. setTags can replace the whole contents, and getTags
 * hands back the adapter's items.
 */
package app.publish;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.media.DensityUtil;
import app.media.ListUtils;

import java.util.List;

import net.xk.douya.R;
import net.xk.douya.adapter.MaterialAdapter;
import net.xk.douya.bean.work.TagBean;
import net.xk.douya.databinding.ActivityPublishBinding;
import net.xk.douya.view.GridItemDecoration;

public class TagBinder extends PublishBinder<TagBean> {

    public MaterialAdapter adapter;

    public TagBinder(Context context, ActivityPublishBinding binding) {
        super(context, binding);

        binding.rvMaterial.setLayoutManager(new GridLayoutManager(context, 2));
        // Columns are spaced with a 32dp gap passed to GridItemDecoration.
        binding.rvMaterial.addItemDecoration(new GridItemDecoration(2, DensityUtil.dpToPx(32.0F), 0));

        binding.tvAddMaterial.setOnClickListener(this);

        adapter = new MaterialAdapter(context);
        adapter.addItem(new TagBean());
        adapter.addItem(new TagBean());
        adapter.setItemClickListener(this);
        binding.rvMaterial.setAdapter(adapter);
    }

    public void setTags(List<TagBean> tags) {
        // When ListUtils.isEmpty reports the list empty, the current rows, including the initial
        // blank pair, are kept rather than cleared.
        if (ListUtils.isEmpty(tags)) return;
        adapter.clearItems();
        adapter.addItems(tags);
        adapter.notifyDataSetChanged();
    }

    public List<TagBean> getTags() {
        // Returns the adapter's items with no filtering here, so blank rows are not removed by
        // this method.
        return adapter.getItems();
    }

    @Override
    public void onClick(View v) {
        if (ListUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.iv_clear:
                // The clear button must carry its TagBean as its view tag; any other tag type
                // makes this cast throw.
                TagBean deleteBean = (TagBean) v.getTag();
                adapter.removeItem(deleteBean);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_add_material:
                // Rows are always added in pairs, matching the two-column layout.
                adapter.addItem(new TagBean());
                adapter.addItem(new TagBean());
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
