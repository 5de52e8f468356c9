/*
 * A unified top bar that inflates a Toolbar and installs it as the host AppCompatActivity's
 * support action bar. Its title, right-side text or image and navigation icon come from the TopBar
 * styled attributes. The navigation button finishes the activity unless another listener is set,
 * and the setters change the title, right-side items and colours after construction. The context
 * must itself be an AppCompatActivity, or construction throws.
 */
package net.xk.douya.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import net.xk.douya.R;

/**
 * 统一 顶部栏
 */
public class TopBar extends FrameLayout {

    /**
     * Separate from rightImageView; the attributes never set it, and only getTitle_right_iv
     * returns it.
     */
    public ImageView rightIconView;//右侧图片
    /**
     * Set once in initViews from the view's context; the default navigation handlers call finish
     * on it.
     */
    public AppCompatActivity activity;
    public Toolbar toolbar;
    public TextView rightTextView;//右侧文本
    public TextView titleView;//工具栏标题
    public ImageView rightImageView;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * 初始化工具栏
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public final void initViews(Context context, AttributeSet attrs) {
        //加载标题栏
        toolbar = (Toolbar) LayoutInflater.from(context).inflate(R.layout.view_topbar, null, false);
        // Inflated with no parent, so addView gives the toolbar FrameLayout's default params,
        // which match the parent in both directions.
        addView(toolbar);

        //查找工具条项
        titleView = toolbar.findViewById(R.id.textView_app_name);
        rightIconView = toolbar.findViewById(R.id.title_right_iv);
        rightTextView = toolbar.findViewById(R.id.textView_right);
        rightImageView = toolbar.findViewById(R.id.imageView_right);
        //获得自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
        // Attributes are read by their raw index in the TopBar styleable array, so each index must
        // match that array's order.
        String text = typedArray.getString(4);//获得标题文本的属性
        titleView.setText(text);
        //获得右侧文本项
        String rightText = typedArray.getString(3);
        // A missing attribute gives null, which leaves the text view empty.
        rightTextView.setText(rightText);
        //获得右侧图片
        Drawable rightDrawable = typedArray.getDrawable(0);
        // A missing drawable gives null, which clears the image view.
        rightImageView.setImageDrawable(rightDrawable);
        //判断显示哪一个，1是文本，2是图片，0是都不显示
        int rightType = typedArray.getInt(2, 0);
        // An absent attribute defaults to 0 and hides both; any value other than 0 or 1 shows the
        // image.
        if (rightType == 0) {
            rightTextView.setVisibility(View.GONE);
            rightImageView.setVisibility(View.GONE);
        } else if (rightType == 1) {
            rightTextView.setVisibility(View.VISIBLE);
            rightImageView.setVisibility(View.GONE);
        } else {
            rightTextView.setVisibility(View.GONE);
            rightImageView.setVisibility(View.VISIBLE);
        }
        //设置标题
        if (!(getContext() instanceof AppCompatActivity)) {
            // The check runs after the views are filled; a context such as a ContextThemeWrapper
            // fails it even inside an AppCompatActivity.
            throw new RuntimeException("需要在AppCompatActivity中进行");
        }
        activity = (AppCompatActivity) getContext();
        activity.setSupportActionBar(toolbar);
        // The system title is turned off so that only the custom titleView shows.
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);//不显示系统的标题。
        // -1 marks a missing resource id, which selects the default back arrow.
        int naviIcon = typedArray.getResourceId(1, -1);//获得导航的图标
        if (naviIcon != -1) {
            toolbar.setNavigationIcon(naviIcon);//设置自定义导航按钮图标
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_left_arrow);//设置默认导航按钮图标
        }
        //设置默认导航按钮的监听事件
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();//默认为结束当前活动
            }
        });
        // Recycled after the last read; the array must not be used after this.
        typedArray.recycle();
    }

    public ImageView getImageView_right() {
        return rightImageView;
    }

    public TextView getTextView_right() {
        return rightTextView;
    }

    public TextView getTextView_title() {
        return titleView;
    }

    public String getTitle() {
        // Returns whatever text is shown, including text that came from the attributes.
        return titleView.getText().toString();
    }

    public ImageView getTitle_right_iv() {
        return rightIconView;
    }

    public void setBgColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    /**
     * 设置导航按钮的监听事件
     *
     * @param onClickListener 监听器，如果是null，会默认是结束当前活动
     */
    public void setNaviClickListener(View.OnClickListener onClickListener) {
        // Behaves the same as setNavigationClickListener: null restores the handler that finishes
        // the activity.
        if (null == onClickListener) {
            toolbar.setNavigationOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();//默认为结束当前活动
                }
            });
        } else {
            toolbar.setNavigationOnClickListener(onClickListener);
        }

    }

    public void setNaviIcon(int res) {
        toolbar.setNavigationIcon(res);
    }

    /**
     * 设置导航按钮的监听事件
     *
     * @param onClickListener 监听器，如果是null，会默认是结束当前活动
     */
    public void setNavigationClickListener(View.OnClickListener onClickListener) {

        if (null == onClickListener) {
            toolbar.setNavigationOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();//默认为结束当前活动
                }
            });
        } else {
            toolbar.setNavigationOnClickListener(onClickListener);
        }
    }

    public void setRightIconClickListener(OnClickListener listener) {
        rightImageView.setOnClickListener(listener);
    }

    public void setRightIconDrawable(int res) {
        rightImageView.setImageResource(res);
    }

    /**
     * 设置文本项
     *
     * @param text 文本项文本
     */
    public void setRightText(String text) {
        // Null or empty text hides the text view; other text makes it visible, whatever the
        // right-type attribute said, and leaves the image as it is.
        if (TextUtils.isEmpty(text)) {
            rightTextView.setVisibility(View.GONE);
            return;
        }
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(text);
    }

    /**
     * 设置文本项
     *
     * @param res 文本资源
     */
    public void setRightText(@StringRes int res) {
        // Unlike the String version, this always shows the text view without checking for empty
        // text.
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(res);
    }

    public void setRightTextClickListener(OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    public void setTitle(int res) {
        titleView.setText(getContext().getResources().getString(res));
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setNaviIcon(Drawable drawable) {
        toolbar.setNavigationIcon(drawable);
    }
}
