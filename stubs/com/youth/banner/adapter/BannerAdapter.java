// Stand-in for Banner 2.x's BannerAdapter (com.youth.banner.adapter.BannerAdapter).
package com.youth.banner.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of banner items: one holder per item, bound with the item,
 * its position and the item count.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mDatas = new ArrayList<>();

    public BannerAdapter(List<T> datas) {
        setDatas(datas);
    }

    /** Replaces the items; a null list means none. Callers notify the change themselves. */
    public void setDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindView(holder, mDatas.get(position), position, mDatas.size());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);
}
