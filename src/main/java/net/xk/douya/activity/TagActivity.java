/*
 * Loads tag categories from the server and lets the user pick up to eight tags from them,
 * returning the picks as the activity result. requestTypes sends a TypeListParam through the
 * NetPresenter. onSuccess builds one row per TypeBean in containerType, clicks the first row to
 * fill the three-column tag grid, and seeds selectedTags from the KEY_TAG extra. Tag taps toggle
 * membership in selectedTags, which the inner TagAdapter also reads to mark chosen cells, and the
 * top bar's right text hands the list back.
 */
package net.xk.douya.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.media.ListUtils;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.xk.douya.R;
import net.xk.douya.adapter.BaseAdapter;
import net.xk.douya.bean.result.TypeResult;
import net.xk.douya.bean.work.TagBean;
import net.xk.douya.bean.work.TypeBean;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.work.TypeListParam;
import net.xk.douya.view.TopBar;

public class TagActivity extends BaseNetActivity<ViewBinding> implements ResultListener<TypeResult> {

    @BindView(R.id.topBar) public TopBar topBar;
    @BindView(R.id.rv_tag) public RecyclerView rvTag;
    @BindView(R.id.container_type) public LinearLayout containerType;

    public TagAdapter tagAdapter;
    public ArrayList<TagBean> selectedTags;
    public List<TypeBean> typeList;
    public List<View> typeViews;


    public int getLayoutId() {
        return R.layout.activity_tag;
    }

    /**
     * The fields are bound by TagActivity_ViewBinding.
     */
    @Override
    public ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(getLayoutId(), null);
        new TagActivity_ViewBinding(this, root);
        return () -> root;
    }

    @Override
    public void initView() {
        tagAdapter = new TagAdapter(this);
        rvTag.setLayoutManager(new GridLayoutManager(this,3));
        rvTag.setAdapter(tagAdapter);
    }

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 加载类型数据
        requestTypes();
    }

    /**
     * Loading stays visible until a result arrives. Both onSuccess and onError hide it.
     */
    public final void requestTypes(){
        showLoadingDialog();
        TypeListParam param = new TypeListParam();
        presenter.request(param);
    }

    @Override
    public void onSuccess(IParam param, TypeResult response) {
        dismissProgressDialog();
        typeList = response.getData();
        buildTypeViews();
        // 默认选择第一个
        if (!typeViews.isEmpty()) {
            // performClick runs the row's listener synchronously: every row is reset, this one is
            // highlighted and its tags are loaded into the grid. With an empty typeList, no row is
            // selected and the grid stays empty.
            typeViews.get(0).performClick();
        }
        // 设置之前选择过的标签
        ArrayList<TagBean> tags = getIntent().getParcelableArrayListExtra("KEY_TAG");
        if (!ListUtils.isEmpty(tags)){
            selectedTags = tags;
        }else {
            selectedTags = new ArrayList<>();
        }
    }

    @Override
    public void onError(IParam param, ApiException error) {
        // Only the dialog is hidden: no rows are built and the request is not retried.
        dismissProgressDialog();
    }

    @Override
    public void bindListeners() {

        tagAdapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TagBean was stored as the view's tag in onBindViewHolder; ArrayList.contains
                // and remove compare by TagBean.equals.
                TagBean tag = (TagBean) v.getTag();
                if (selectedTags.contains(tag)){
                    // 取消选择
                    selectedTags.remove(tag);
                    // The cell's selected state is changed directly, without notifying the
                    // adapter; onBindViewHolder derives the same state from selectedTags when the
                    // cell is rebound.
                    v.setSelected(false);
                }else {
                    // 标签个数限制
                    if (selectedTags.size() >= 8){
                        // The cap is checked only when adding. With 8 tags chosen, tapping a ninth
                        // shows this toast and changes nothing, while tapping a chosen one still
                        // removes it, leaving 7.
                        ToastUtil.show(R.string.tag_too_many);
                        return;
                    }
                    // 选择
                    selectedTags.add(tag);
                    v.setSelected(true);
                }
            }
        });

        topBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                // Returns the list the taps edited, including tags picked under categories that
                // are no longer shown.
                i.putParcelableArrayListExtra("KEY_TAG",selectedTags);
                setResult(RESULT_OK,i);
                finish();
            }
        });
    }

    public final void buildTypeViews(){
        typeViews = new ArrayList<>();
        for (final TypeBean type : typeList){
            // Each row is inflated without a parent and then appended to containerType. The final
            // locals typeView and type are captured by the click listener below.
            final View typeView = View.inflate(this,R.layout.item_type,null);
            TextView tvType = typeView.findViewById(R.id.tv_type);
            tvType.setText(type.getName());
            containerType.addView(typeView);
            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 还原状态
                    resetTypeViews();
                    // 选择
                    setTypeItemSelected(true,typeView);
                    // 显示标签数据
                    showTypeTags(type);
                }
            });
            typeViews.add(typeView);
        }
    }

    /**
     * 重置选中状态
     */
    public final void resetTypeViews(){
        for (View v : typeViews){
            setTypeItemSelected(false,v);
        }
    }

    public final void showTypeTags(TypeBean type){
        // 显示标签数据
        tagAdapter.setItems(type.getTags());
        // notifyDataSetChanged rebinds the whole grid, so every cell's selected state is
        // recomputed from selectedTags.
        tagAdapter.notifyDataSetChanged();
    }

    public final void setTypeItemSelected(boolean isSelected,View view){
        view.setSelected(isSelected);
        View divider = view.findViewById(R.id.divider);
        TextView tvType = view.findViewById(R.id.tv_type);
        if (isSelected){
            // INVISIBLE keeps the divider's space, so the row's layout does not change between
            // states; fake bold thickens the text paint without switching typeface.
            divider.setVisibility(View.VISIBLE);
            tvType.getPaint().setFakeBoldText(true);
        }else {
            divider.setVisibility(View.INVISIBLE);
            tvType.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * An inner, non-static adapter: it reads the activity's selectedTags while binding, so
     * selectedTags must be assigned before any cell is bound.
     */
    public class TagAdapter extends BaseAdapter<TagBean, TagAdapter.TagViewHolder> {
        public TagAdapter (Context context) {
            super(context, R.layout.item_choose_tag);
        }
        @Override
        public void onBindViewHolder(TagViewHolder holder, int position) {
            TagBean tagBean = items.get(position);
            if(tagBean != null) {

                holder.tvTitle.setText(tagBean.getName());
                // The bean is stored on the title view so the one shared click listener can tell
                // which tag was tapped.
                holder.tvTitle.setTag(tagBean);
                holder.tvTitle.setOnClickListener(itemClickListener);
                // Both branches set the state, because recycled holders keep the selection of the
                // item they showed before.
                if (selectedTags.contains(tagBean)){
                    holder.tvTitle.setSelected(true);
                }else {
                    holder.tvTitle.setSelected(false);
                }
            }
        }
        @Override
        public TagViewHolder createViewHolder(View view) {
            return new TagViewHolder(view);
        }

        public class TagViewHolder extends RecyclerView.ViewHolder {
            public TextView tvTitle;
            public TagViewHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_title);
            }
        }
    }
}
