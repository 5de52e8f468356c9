/*
 * Shows wallet transaction rows. Each row shows the amount difference, the operation time as
 * month, day and 24-hour time, and a description. Its title is picked by operation type: charge,
 * withdraw, send gift or sell gift. The adapter reaches the holder's views through static getters
 * on the holder.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DateUtils;

import net.xk.douya.R;
import net.xk.douya.bean.wallet.WalletDetailBean;

public class WalletDetailAdapter extends BaseAdapter<WalletDetailBean, WalletDetailAdapter.WalletDetailViewHolder> {

    public WalletDetailAdapter(Context context) {
        super(context, R.layout.item_wallet_detail);
    }

    @Override
    public WalletDetailViewHolder createViewHolder(View view) {
        return new WalletDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WalletDetailViewHolder holder, int position) {
        WalletDetailBean bean = items.get(position);

        // The difference is printed with String.valueOf, with no extra formatting.
        WalletDetailViewHolder.getCountView(holder).setText(String.valueOf(bean.getDifference()));
        // With this pattern, a time on March 5 at 14:07 is shown as 3月05日 14:07; the month has no
        // leading zero, but the day does.
        WalletDetailViewHolder.getTimeView(holder).setText(DateUtils.formatDate(bean.getOperationTime(), "M月dd日 HH:mm"));
        WalletDetailViewHolder.getDescriptionView(holder).setText(bean.getDescription());

        // An operation type outside these four cases leaves the title view as it was from the
        // holder's previous bind.
        switch (bean.getOperationType()) {
            case WalletDetailBean.TYPE_CHARGE:
                WalletDetailViewHolder.getTitleView(holder).setText(R.string.wallet_charge);
                break;
            case WalletDetailBean.TYPE_WITHDRAW:
                WalletDetailViewHolder.getTitleView(holder).setText(R.string.wallet_withdraw);
                break;
            case WalletDetailBean.TYPE_SEND_GIFT:
                WalletDetailViewHolder.getTitleView(holder).setText(R.string.send_gift);
                break;
            case WalletDetailBean.TYPE_SELL_GIFT:
                WalletDetailViewHolder.getTitleView(holder).setText(R.string.sell_gift);
                break;
        }
    }

    /**
     * The holder is static and exposes its views through public fields and static getters that
     * take the holder as an argument.
     */
    public static class WalletDetailViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TextView countView;

        public TextView descriptionView;

        public TextView timeView;

        public static TextView getCountView(WalletDetailViewHolder holder) {
            return holder.countView;
        }

        public static TextView getTimeView(WalletDetailViewHolder holder) {
            return holder.timeView;
        }

        public static TextView getDescriptionView(WalletDetailViewHolder holder) {
            return holder.descriptionView;
        }

        public static TextView getTitleView(WalletDetailViewHolder holder) {
            return holder.titleView;
        }

        public WalletDetailViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.tv_title);
            countView = view.findViewById(R.id.tv_count);
            descriptionView = view.findViewById(R.id.tv_description);
            timeView = view.findViewById(R.id.tv_time);
        }
    }
}
