/*
 * Second publishing step for a WorkDTO passed in through start: the user picks tags from a fixed
 * grid and submits. initData reads the work, and loadTagSelections fills the adapter, marking tags
 * the work already has. Tapping publish turns the selected items into TagBeans on the work and
 * runs WorkPublisher.publishWork. On its success an add or edit request is sent. onSuccess then
 * posts the matching event and closes the screen.
 */
package net.xk.douya.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.action.WorkPublisher;
import app.config.ResultCallback;
import app.event.WorkAddEvent;
import app.event.WorkEditEvent;
import app.net.ResultListener;
import app.net.error.ApiException;
import app.media.DensityUtil;
import app.media.ToastUtil;
import app.media.ListUtils;

import java.util.ArrayList;
import java.util.List;

import net.xk.douya.R;
import net.xk.douya.adapter.SimpleTextAdapter;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.dto.WorkDTO;
import net.xk.douya.bean.work.SimpleTextBean;
import net.xk.douya.bean.work.TagBean;
import net.xk.douya.databinding.ActivityPublish2Binding;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.RequestBodyParam;
import net.xk.douya.net.param.work.AddWorkParam;
import net.xk.douya.net.param.work.EditWorkParam;
import net.xk.douya.view.GridItemDecoration;

import org.greenrobot.eventbus.EventBus;

public class Publish2Activity extends BaseNetActivity<ActivityPublish2Binding>
		implements ResultListener<ResultBase>, View.OnClickListener {

	public WorkDTO work;
	public SimpleTextAdapter tagAdapter;
	/**
	 * Set when the request is sent and cleared only in onError, which blocks repeat submissions
	 * while one is pending.
	 */
	public boolean submitting = false;
	
	public static void start(Context context, WorkDTO work) {
		Intent intent = new Intent(context, Publish2Activity.class);
		intent.putExtra("KEY", work);
		context.startActivity(intent);
	}

	@Override
	public NetContract.Presenter createPresenter() {
		return new NetPresenter(this);
	}
	
    @Override
    public ActivityPublish2Binding createBinding() {
        return ActivityPublish2Binding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
		// Four columns, so the eight entries in tagNames fill two rows.
		binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
		binding.recyclerView.addItemDecoration(new GridItemDecoration(4, DensityUtil.dp2px(8), DensityUtil.dp2px(16)));
		tagAdapter = new SimpleTextAdapter(this);
		binding.recyclerView.setAdapter(tagAdapter);
    }

    @Override
    public void bindListeners() {
		tagAdapter.setItemClickListener(this);
		binding.viewPublish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
		// Debounces both publish and tag taps.
		if (ListUtils.isFastClick()) {
			return;
		}
		int id = v.getId();
		if (id == R.id.view_publish) {
			if (submitting) {
				return;
			}
			// Tags are rebuilt from the current selection and replace the work's whole tag list,
			// so deselected tags are dropped.
			List<TagBean> tags = new ArrayList<>();
			for (SimpleTextBean textBean : tagAdapter.getItems()) {
				if (textBean.isSelected()) {
					TagBean tagBean = new TagBean();
					tagBean.setId(textBean.getId());
					tagBean.setName(textBean.getName());
					tagBean.setTypeId(4);
					tags.add(tagBean);
				}
			}
			work.setTags(tags);
			// WorkPublisher runs first, and only its success leads to publishWork; a failure just
			// shows the message, and submitting stays unset.
			WorkPublisher.publishWork(this, work,
					new ResultCallback() {
						@Override
						public void onSuccess(@Nullable Object value) {
							publishWork(work);
						}
						@Override
						public void onFailure(String msg) {
							ToastUtil.showToast(msg);
						}
					});
			
		} else if (id == R.id.simple_text_title) {
			// The adapter stores each bean as its view's tag; the selection is toggled and the
			// whole list redrawn.
			SimpleTextBean bean = (SimpleTextBean) v.getTag();
			bean.setSelected(!bean.isSelected());
			tagAdapter.notifyDataSetChanged();
		}
	}
    
    @Override
    public void initData(Bundle savedInstanceState) {
		work = getIntent().getParcelableExtra("KEY");
		// Without a work there is nothing to publish, so the screen closes before any tags are
		// built.
		if (work == null) {
			ToastUtil.showToast("作品损坏");
			finish();
			return;
		}
		this.loadTagSelections();
	}
    
    public String[] tagNames = {
		"1-3岁",
		"3-6岁",
		"6岁+",
		"",

		"创意",
		"运动",
		"思维",
		"观察"
	};

	/**
	 * Builds one bean per name, in tagNames order; a bean starts selected when an existing tag has
	 * the same name, e.g. a work tagged 运动 starts with that cell checked.
	 */
	public final void loadTagSelections() {
		for (int i = 0; i < tagNames.length; i++) {
			String item = tagNames[i];
			SimpleTextBean textBean = new SimpleTextBean(item);
			tagAdapter.addItem(textBean);
			if (ListUtils.isEmpty(work.getTags())) {
				continue;
			}
			for (TagBean tagBean : work.getTags()) {
				if (tagBean.getName().equals(item)) {
					textBean.setSelected(true);
					break;
				}
			}
		}
		tagAdapter.notifyDataSetChanged();
	}
	
	public void publishWork(WorkDTO work) {
		submitting = true;
		showProgressDialogById(R.string.work_publishing);
		RequestBodyParam param;
		// An id above 0 sends an edit request; 0 or less adds a new work.
		if (work.getId() > 0) {
			param = new EditWorkParam(work);
		} else {
			param = new AddWorkParam(work);
		}
		presenter.requestWithBody(param);
	}

	@Override
	public void onSuccess(IParam param, ResultBase result) {
		dismissProgressDialog();
		// Each handled code shows its own message, posts its event and finishes; any other code
		// only closes the progress dialog and leaves submitting set.
		if (param.code() == 1104) {
			ToastUtil.showToastRes(R.string.publish_success);
			EventBus.getDefault().post(new WorkAddEvent());
			finish();
		} else if (param.code() == 1105) {
			ToastUtil.showToastRes(R.string.edit_success);
			EventBus.getDefault().post(new WorkEditEvent());
			finish();
		}
	}
	
	@Override
	public void onError(IParam param, ApiException error) {
		ToastUtil.showToast(error.getErrorMessage());
		// Clearing submitting lets another publish tap go through after a failure.
		submitting = false;
		dismissProgressDialog();
	}
}
