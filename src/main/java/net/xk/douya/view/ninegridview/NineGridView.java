/*
 * Lays out a set of pictures in a grid. setAdapter reads the list, picks columns and rows from its
 * size, trims or adds child ImageViews to match and requests layout. onMeasure then sizes square
 * cells from the width, or uses the picture's own aspect ratio when there is only one, and
 * onLayout places each child and loads its image. setAdapter must run before measuring, because
 * columns, rows and pics come from it.
 */
package net.xk.douya.view.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.media.ImageLoader;
import app.media.ListUtils;
import app.base.common.ui.adapter.PicAdapter;

import java.util.ArrayList;
import java.util.List;

import net.xk.douya.bean.work.PicBean;

/**
 * 用来显示小作品（一组图片）
 */

public class NineGridView extends ViewGroup {
    public int columns;
    public int rows;
    public List<ImageView> imageViews = new ArrayList<>();
    public List<PicBean> pics = new ArrayList<>();
    public int spacing = 10;

    public PicAdapter adapter;
    public int cellWidth;
    public int cellHeight;

    /**
     * 若图片只有一张，使其适应控件宽度，则需要计算宽高。修改图片对象的PicBean宽高，不改原图
     */
    public static void resizePic(PicBean pic, int currentWidth) {
        int width = pic.getWidth();
        // Height is scaled by the same factor as width: a 400x300 picture fitted to 1000 gives 300
        // / (400 / 1000) = 750.
        int expectHeight = (int) (pic.getHeight() / ((float) width / currentWidth));
        pic.setWidth(currentWidth);
        pic.setHeight(expectHeight);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置适配器
     */
    public void setAdapter(PicAdapter adapter) {
        this.adapter = adapter;
        List<PicBean> mPics = adapter.getPics();
        if (ListUtils.isEmpty(mPics)) {
            //如果没有图片则隐藏
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int oldCount = pics.size();
        int newCount = mPics.size();
        //根据图片数量确定行列数量
        if (newCount == 1) {
            columns = rows = 1;
        } else {
            // Even counts use two columns and odd counts use three, with rows rounded up: 6 gives
            // 2 columns and 3 rows, 5 gives 3 columns and 2 rows.
            if (newCount % 2 == 0) {
                columns = 2;
                rows = newCount / columns;
            } else {
                columns = 3;
                rows = newCount % columns == 0 ? newCount / columns : newCount / columns + 1;
            }
        }
        //更新imageView数量
        if (oldCount > newCount) {
            // Surplus children are removed from the end but stay in imageViews, so a later, longer
            // list adds the same views back.
            removeViews(newCount, oldCount - newCount);
        } else if (oldCount < newCount) {
            ImageView imageView;
            for (int i = oldCount; i < newCount; i++) {
                imageView = getImageView(i);
                // If the adapter yields null, adding stops, and pics and layout are left as they
                // were.
                if (imageView == null) return;
                addView(imageView);
            }
        }
        this.pics = mPics;
        requestLayout();
    }

    /**
     * 从集合中获取ImageView，没有则新创建
     */
    public final ImageView getImageView(int position) {
        ImageView imageView;
        if (position < imageViews.size()) {
            imageView = imageViews.get(position);
        } else {
            imageView = adapter.createView(getContext(), position);
            imageViews.add(imageView);
        }
        return imageView;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (pics == null) return;
        int imgCount = pics.size();
        for (int i = 0; i < imgCount; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            // Child i sits at row i / columns and column i % columns. With 3 columns, cells of 326
            // and spacing 10, i = 4 lands at left 336, top 336.
            int row = i / columns;
            int column = i % columns;
            int left = column * cellWidth + column * spacing;
            int top = row * cellHeight + row * spacing;
            int right = left + cellWidth;
            int bottom = top + cellHeight;
            imageView.layout(left, top, right, bottom);
            // The image size follows the same count rule as the grid: one picture loads the large
            // URL, even counts the medium URL, odd counts the small URL.
            if (imgCount == 1)
                ImageLoader.loadImage(pics.get(i).getLargeUrl(), imageView);
            else if (imgCount % 2 == 0)
                ImageLoader.loadImage(pics.get(i).getMediumUrl(), imageView);
            else
                ImageLoader.loadImage(pics.get(i).getSmallUrl(), imageView);

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = 0;
        if (pics != null && pics.size() > 0) {
            //宽度要铺满父布局，宽度已经知道。高度为每个cell的高度之和加上cell的间距
            if (pics.size() == 1) {
                //如果只有一张图片则使用图片宽高算法
                PicBean onlyOnePic = pics.get(0);
                // Changes the stored PicBean on each measure so that cellHeight can be read back
                // from it.
                resizePic(onlyOnePic, measuredWidth);
                cellWidth = measuredWidth;
                cellHeight = onlyOnePic.getHeight();
            } else {
                //两列时减去一个间距，三列时减去两个间距，再按列数平分控件宽度
                if (columns == 2) {
                    // Cells are square, and columns - 1 gaps are subtracted first. With width 1000
                    // and spacing 10, three columns give (1000 - 20) / 3 = 326, and two rows give
                    // a height of 326 * 2 + 10 = 662.
                    cellHeight = cellWidth = (measuredWidth - spacing) / columns;
                } else cellHeight = cellWidth = (measuredWidth - 2 * spacing) / columns;
            }
            measuredHeight = cellHeight * rows + spacing * (rows - 1);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

}
