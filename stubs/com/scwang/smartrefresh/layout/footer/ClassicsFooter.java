// Stand-in for SmartRefreshLayout's ClassicsFooter (com.scwang.smartrefresh.layout.footer.ClassicsFooter).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A text bar at the bottom: "正在加载..." while loading, "没有更多数据了" once no more data is set.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context, null, 0);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setBackgroundColor(Color.WHITE);
        setNoMoreData(false);
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        // The style is ignored, while the library uses it to move the footer while pulled.
        return this;
    }

    public void setNoMoreData(boolean noMoreData) {
        setText(noMoreData ? "没有更多数据了" : "正在加载...");
    }
}
