/*
 * Lists zones, each row showing a name and a code. The ZoneBean is set as the row's tag, and taps
 * go to the shared itemClickListener.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.xk.douya.R;
import net.xk.douya.bean.other.ZoneBean;

public class ZoneAdapter extends BaseAdapter<ZoneBean, ZoneAdapter.ZoneViewHolder> {


    public ZoneAdapter(Context context) {
        super(context, R.layout.item_zone);
    }

    @Override
    public ZoneViewHolder createViewHolder(View view) {
        return new ZoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ZoneViewHolder holder, int position) {
        ZoneBean bean = items.get(position);

        holder.countryName.setText(bean.getName());
        holder.code.setText(bean.getCode());

        // The tag carries the zone so the shared listener knows which row was picked.
        holder.itemView.setTag(bean);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    public class ZoneViewHolder extends RecyclerView.ViewHolder {

        public TextView countryName;

        public TextView code;

        public ZoneViewHolder(@NonNull View itemView) {
            super(itemView);

            countryName = itemView.findViewById(R.id.tv_country);
            code = itemView.findViewById(R.id.tv_code);
        }
    }
}
