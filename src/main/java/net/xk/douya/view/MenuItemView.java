/*
 * Settings-style row with a title, a subtitle, an optional left icon and a right icon that is
 * shown by default. initViews inflates the row and then styles it from the MenuItemView XML
 * attributes. Each attribute falls back to the defaults in the fields below when it is missing.
 * Setters afterwards change only the text.
 */
package net.xk.douya.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;

import app.media.DensityUtil;

import net.xk.douya.R;

public class MenuItemView extends RelativeLayout {

    public TextView titleView;
    public TextView subTitleView;
    public AppCompatImageView leftIconView;
    public AppCompatImageView rightIconView;

    /**
     * These fields are fallbacks: sizes in sp, and colors as resource ids resolved at inflate
     * time.
     */
    public int titleSize = 16;//字体大小
    public int subTitleSize = 12;//字体大小
    public int titleColor = R.color.normal_text_color;//字体颜色
    public int subTitleColor = R.color.gray_text_color;//字体颜色

    public MenuItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_menu_item, this);
        titleView = findViewById(R.id.tv_title);
        subTitleView = findViewById(R.id.tv_subTitle);
        leftIconView = findViewById(R.id.iv_leftIcon);
        rightIconView = findViewById(R.id.iv_rightIcon);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView);
        // The styleable is read by fixed index; an attribute that is not set yields null text or
        // the default given beside it.
        String title = typedArray.getString(5);
        titleView.setText(title);

        int titleColor = typedArray.getColor(6, getResources().getColor(this.titleColor));
        titleView.setTextColor(titleColor);

        // getDimensionPixelSize returns pixels, so the size is set in pixels. The default 16 means
        // 16sp.
        int textSize = typedArray.getDimensionPixelSize(7, DensityUtil.sp2px(titleSize));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        String desc = typedArray.getString(2);
        subTitleView.setText(desc);

        int subTitleColor = typedArray.getColor(3, getResources().getColor(this.subTitleColor));
        subTitleView.setTextColor(subTitleColor);
        // The subtitle size is also read in pixels and applied as pixels; the default 12 means
        // 12sp.
        int subTextSize = typedArray.getDimensionPixelSize(4, DensityUtil.sp2px(subTitleSize));
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTextSize);

        // The right icon is shown unless the attribute is explicitly false.
        boolean isShowRightIcon = typedArray.getBoolean(1, true);
        rightIconView.setVisibility(isShowRightIcon ? VISIBLE : GONE);

        int leftIconRes = typedArray.getResourceId(0, 0);
        // A resource id of 0 means no left icon was given, so the icon view keeps the visibility
        // from the layout.
        if (leftIconRes != 0) {
            leftIconView.setImageResource(leftIconRes);
            leftIconView.setVisibility(VISIBLE);
        }
        // The TypedArray is recycled only after every attribute has been read.
        typedArray.recycle();
    }

    public void setSubTitle(String title) {
        subTitleView.setText(title);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        // Only this String overload also makes the title visible; the resource-id overload just
        // sets the text.
        titleView.setVisibility(VISIBLE);
    }

    public void setSubTitle(@StringRes int title) {
        subTitleView.setText(title);
    }

    public void setTitle(@StringRes int title) {
        titleView.setText(title);
    }


}
