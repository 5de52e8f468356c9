/*
 * Shows a grid of gifts and keeps one selection. With nothing chosen, the first gift counts as
 * selected. Tapping a gift stores it and redraws every row so only one picture carries the
 * selected state.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ImageLoader;

import java.util.List;

import net.xk.douya.R;
import net.xk.douya.bean.gift.GiftBean;

public class GiftTableItemAdapter extends RecyclerView.Adapter<GiftTableItemAdapter.GiftViewHolder> {

    public Context context;
    public List<GiftBean> gifts;
    /**
     * Null until the first tap.
     */
    public GiftBean selectedGift;

    public GiftTableItemAdapter(Context context, List<GiftBean> gifts) {
        this.gifts = gifts;
        this.context = context;
    }

    /**
     * Returns the tapped gift if there is one, otherwise the first gift, or null when the list is
     * null or empty.
     */
    public GiftBean getSelectedOrFirst() {
        if (selectedGift != null) {
            return selectedGift;
        }

        return gifts != null && !gifts.isEmpty() ? gifts.get(0) : null;
    }

    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {
        final GiftBean gift = gifts.get(position);
        ImageLoader.loadImage(gift.getPicUrl(), holder.picView);
        holder.nameView.setText(gift.getGiftName());
        // A price of 0 or below shows the free string. A price of 10 is formatted into the
        // coin_count string.
        holder.priceView.setText(gift.getPrice() <= 0 ? context.getString(R.string.free) :
                String.format(context.getString(R.string.coin_count), gift.getPrice()));
        // Compared with GiftBean.equals, so each bind re-checks against the current selection.
        if (gift.equals(getSelectedOrFirst())) {
            holder.picView.setSelected(true);
        } else {
            holder.picView.setSelected(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGift = gift;
                // A full refresh is needed because the previously selected row must also be
                // rebound to clear its selected state.
                GiftTableItemAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return gifts == null ? 0 : gifts.size();
    }

    public static class GiftViewHolder extends RecyclerView.ViewHolder {

        public ImageView picView;
        public TextView nameView;
        public TextView priceView;

        public GiftViewHolder(View itemView) {
            super(itemView);

            picView = itemView.findViewById(R.id.gift_iv);
            priceView = itemView.findViewById(R.id.gift_price_tv);
            nameView = itemView.findViewById(R.id.gift_name_tv);
        }
    }
}
