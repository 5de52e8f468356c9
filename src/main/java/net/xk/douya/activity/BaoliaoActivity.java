/*
 * Screen for entering a product link, prefilled from the "KEY" string extra and returned to the
 * caller. Confirming with an empty field returns RESULT_OK with no extra. A non-empty value must
 * pass the http(s) check and is returned as a CommodityBean under "KEY".
 */
package net.xk.douya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.media.ListUtils;
import app.media.ToastUtil;

import net.xk.douya.bean.work.CommodityBean;
import net.xk.douya.databinding.ActivityBaoliaoBinding;

/**
 * 输入爆料链接
 */
public class BaoliaoActivity extends BaseActivity<ActivityBaoliaoBinding> {

	@Override
	public ActivityBaoliaoBinding createBinding() {
		return ActivityBaoliaoBinding.inflate(getLayoutInflater());
	}

	@Override
	public void initView() {}

	@Override
	public void bindListeners() {
		binding.tvOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String url = binding.etCommodity.getText().toString();
				if (TextUtils.isEmpty(url)) {
					Intent intent = new Intent();
					setResult(RESULT_OK, intent);
				} else {//校验
					if (!ListUtils.isHttpUrl(url)) {
						ToastUtil.showToast("链接需要以 http:// 或 https://开头");
						// An invalid link keeps the screen open without setting any result.
						return;
					}
					CommodityBean commodity = new CommodityBean();
					commodity.setUrl(url);

					Intent intent = new Intent();
					intent.putExtra("KEY", commodity);
					setResult(RESULT_OK, intent);
				}
				finish();
			}
		});
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		String url = getIntent().getStringExtra("KEY");
		binding.etCommodity.setText(url);
		// Posting to the view defers the keyboard request past this setup pass, by 100 ms.
		binding.etCommodity.postDelayed(new Runnable() {
			@Override
			public void run() {
				showSoftInputDefault(binding.etCommodity);
			}
		}, 100L);

	}
}
