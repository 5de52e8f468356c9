/*
 * Shows a list of PicBean items as a three-column grid whose cell size follows the view's own
 * width. setImageInfo defers its work until the view has been laid out, then sets the grid layout,
 * adds a decoration and installs a new StepEditAdapter built with the computed cell size.
 */
package net.xk.douya.view.ninegridview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.xk.douya.adapter.StepEditAdapter;
import net.xk.douya.bean.work.PicBean;
import net.xk.douya.view.GridItemDecoration;

public class AddImageNineGridView extends RecyclerView {
	public Context context;
	public StepEditAdapter adapter;
	public int itemSize;
	/**
	 * Subtracted twice in the cell size, once for each gap between the three columns.
	 */
	public int spacing=10;


	public AddImageNineGridView(Context context) {
		super(context);
		init(context, null);
	}

	public AddImageNineGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public AddImageNineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}
	


	public void setImageInfo(final List<PicBean> imageInfo) {
		// Deferred until layout so that getWidth() returns the measured width
		post(new Runnable() {

			@Override
			public void run() {
				setLayoutManager(new GridLayoutManager(context, 3));
				addItemDecoration(new GridItemDecoration(3,0));
				// Integer division, so with a width of 1000 the cells are (1000 - 20) / 3 = 326
				// and the remainder is dropped.
				itemSize = (getWidth() - spacing * 2) / 3;
				adapter = new StepEditAdapter(context,itemSize);
				adapter.setItems(imageInfo);
				setAdapter(adapter);
			}

		});
	}

	/**
	 * Every constructor calls this, so the stored context is ready for the posted runnable in
	 * setImageInfo.
	 */
	public final void init(Context context, AttributeSet attrs) {
		this.context = context;
		applyAttributes(attrs);
	}

	public final void applyAttributes(AttributeSet attrs) {

	}

}
