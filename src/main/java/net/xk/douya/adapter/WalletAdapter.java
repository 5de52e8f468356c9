/*
 * Presents a single-choice list of pay types; each PayType holds a numeric type, an icon, a label
 * and a selected flag, and type 2 starts selected. Tapping a row clears every flag, selects that
 * row and redraws the list, so at most one flag is set after any tap. getSelectedType reports the
 * first selected type, or 1 when none is selected. Each row gets its own state-list background
 * whose selected state draws an accent border; it follows the row view's selected state, which the
 * bind sets from the flag.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DensityUtil;

import net.xk.douya.R;

public class WalletAdapter extends BaseAdapter<WalletAdapter.PayType, WalletAdapter.ViewHolder> {

    public WalletAdapter(Context context) {
        super(context, R.layout.item_pay_type);
    }

    /**
     * Scans items in order and returns the first selected type. A freshly built list of types 1, 2
     * and 3 returns 2. An empty list, or one with nothing selected, returns 1.
     */
    public int getSelectedType() {
        for (int i = 0; i < items.size(); i++) {
            if (PayType.isSelected(items.get(i))) {
                return PayType.getType(items.get(i));
            }
        }
        return 1;
    }

    /**
     * PayType is an inner class because its labels come from the enclosing adapter's context, so
     * each instance needs an adapter.
     */
    public class PayType {

        public PayType(int type) {
            this.type = type;

            // Only types 1, 2 and 3 are handled. Any other type leaves iconRes at 0, label null
            // and selected false.
            switch (type) {
                case 1:
                    iconRes = R.drawable.wallet_wechat;
                    label = context.getString(R.string.charge_type_wechat);
                    break;
                case 2:
                    iconRes = R.drawable.wallet_alipay;
                    label = context.getString(R.string.charge_type_alipay);
                    selected = true;
                    break;
                case 3:
                    iconRes = R.drawable.wallet_qq;
                    label = context.getString(R.string.charge_type_qq);
                    break;
            }
        }

        /**
         * These static helpers take the PayType as an argument and read or write its fields
         * directly.
         */
        public static int getType(PayType payType) {
            return payType.type;
        }

        public static int getIconRes(PayType payType) {
            return payType.iconRes;
        }

        public static String getLabel(PayType payType) {
            return payType.label;
        }

        public static boolean isSelected(PayType payType) {
            return payType.selected;
        }

        /**
         * Returns the value it was given, not the previous state.
         */
        public static boolean setSelected(PayType payType, boolean s) {
            payType.selected = s;
            return s;
        }

        public int type;

        public int iconRes;

        public String label;

        public boolean selected = false;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PayType payType = items.get(position);
        holder.head.setImageResource(PayType.getIconRes(payType));
        holder.typeName.setText(PayType.getLabel(payType));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting this one keeps the choice single.
                // notifyDataSetChanged then rebinds all rows, so the old row loses its icon and
                // border.
                resetSelection(WalletAdapter.this);
                PayType.setSelected(payType, true);
                notifyDataSetChanged();
            }
        });

        if (PayType.isSelected(payType)) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }

        // A new drawable is made on each bind, so rows never share one StateListDrawable and its
        // state.
        holder.itemView.setBackground(createBackground());
        // Setting selected on the row view makes its background pick the selected or normal layer.
        holder.itemView.setSelected(PayType.isSelected(payType));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View root;

        public ImageView head;

        public ImageView selectedIcon;

        public TextView typeName;

        public ViewHolder(View itemView) {
            super(itemView);

            root = itemView;
            head = itemView.findViewById(R.id.iv_head);
            selectedIcon = itemView.findViewById(R.id.iv_selected);
            typeName = itemView.findViewById(R.id.tv_type);
        }
    }

    public final StateListDrawable createBackground() {
        StateListDrawable drawable = new StateListDrawable();

        GradientDrawable normal = new GradientDrawable();
        normal.setStroke(DensityUtil.dp(1.0F), ContextCompat.getColor(context, R.color.gray));
        normal.setCornerRadius(DensityUtil.dp(4.0F));

        GradientDrawable select = new GradientDrawable();
        select.setStroke(DensityUtil.dp(1.0F), ContextCompat.getColor(context, R.color.colorAccent));
        select.setCornerRadius(DensityUtil.dp(4.0F));

        // A StateListDrawable uses the first state set that matches, and the empty set matches
        // every state. The selected entry must therefore be added before the default one.
        drawable.addState(new int[]{android.R.attr.state_selected}, select);
        drawable.addState(new int[]{}, normal);

        return drawable;
    }

    /**
     * Only the flags are cleared here; the caller must refresh the views, as the click handler
     * does.
     */
    public final void clearSelection() {
        for (int i = 0; i < items.size(); i++) {
            PayType.setSelected(items.get(i), false);
        }
    }

    /**
     * 重置选中状态。
     *
     * @param adapter 本Adapter
     */
    public static void resetSelection(WalletAdapter adapter) {
        adapter.clearSelection();
    }
}
