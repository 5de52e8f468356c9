/*
 * Supplies the cells of a nine-image grid: it holds the picture list and, when asked, builds one
 * ImageViewWrapper per position with a scale type and click handlers. createView does not load any
 * image into the view it returns. Style and both listeners are plain public fields. Some are read
 * when a view is created and some only when it is clicked, so the order of calls matters, as noted
 * below.
 */
package app.base.common.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import net.xk.douya.bean.work.PicBean;
import net.xk.douya.view.ninegridview.ImageViewWrapper;

/**
 * 九宫格图片适配器：为 NineGridView 提供图片数据和每个格子的 ImageView
 */
public class PicAdapter {

    /**
     * The caller's list reference is stored as given, and the same reference is handed to the
     * click listener.
     */
    public List<PicBean> pics;
    /**
     * 0 裁剪铺满格子，其它值按比例完整显示
     */
    public int style = 0;
    public OnPicClickListener onPicClickListener;
    public View.OnLongClickListener onLongClickListener;

    /**
     * The context argument is ignored; createView takes its own context.
     */
    public PicAdapter(Context context, List<PicBean> pics) {
        this.pics = pics;
    }

    public List<PicBean> getPics() {
        return pics;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setOnItemClickListener(OnPicClickListener listener) {
        this.onPicClickListener = listener;
    }

    public void setOnItemLongClickListener(View.OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    /**
     * 创建第 position 个格子；点击时把位置和整组图片交给点击监听
     */
    public ImageView createView(Context context, final int position) {
        ImageViewWrapper imageView = new ImageViewWrapper(context);
        // style is read only here, so setStyle changes only views created after it. For example, 0
        // gives CENTER_CROP and 1 gives FIT_CENTER.
        imageView.setScaleType(style == 0 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener and pics are read when the click happens, so a listener set after
                // the views were built still receives clicks.
                if (onPicClickListener != null) {
                    onPicClickListener.onClick(position, pics);
                }
            }
        });
        // The long-click listener is read at creation time, so it must be set before createView is
        // called, or existing cells will never get it.
        if (onLongClickListener != null) {
            imageView.setOnLongClickListener(onLongClickListener);
        }
        return imageView;
    }

    public interface OnPicClickListener {
        void onClick(int position, List<PicBean> pics);
    }
}
