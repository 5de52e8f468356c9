/*
 * Shows one wiki entry read-only. start packs the WikiBean as a Parcelable extra "KEY", initData
 * unpacks it and closes the screen if it is missing, and populateViews copies title, formatted
 * creation time, content and optional cover into the bound views.
 */
package net.xk.douya.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.media.DateUtils;

import net.xk.douya.R;
import net.xk.douya.bean.work.WikiBean;
import net.xk.douya.databinding.ActivityWikiBinding;

public class WikiActivity extends BaseActivity<ActivityWikiBinding> implements View.OnClickListener {

    public WikiBean wiki;

    public static void start(Context context, WikiBean wiki) {
        Intent intent = new Intent(context, WikiActivity.class);
        intent.putExtra("KEY", wiki);
        context.startActivity(intent);
    }

    @Override
    public ActivityWikiBinding createBinding() {
        return ActivityWikiBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindListeners() {

    }

    /**
     * Requires wiki to be non-null, which initData ensures before calling. The cover view is shown
     * only when a picture exists and is otherwise cleared and set GONE, so no earlier image
     * lingers.
     */
    public final void populateViews() {
        binding.topBar.setTitle(wiki.getTitle());
        binding.tvDate.setText(DateUtils.formatTime(wiki.getCreateTime()) + "（部分内容来自互联网）");
        binding.tvContent.setText(wiki.getContent());
        if (wiki.getPic() != null) {
            wiki.getPic().loadPic(binding.ivCover);
            binding.ivCover.setVisibility(View.VISIBLE);
        } else {
            binding.ivCover.setImageDrawable(null);
            binding.ivCover.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.wiki = getIntent().getParcelableExtra("KEY");
        // A launch without the extra has nothing to show, so the activity closes and skips
        // populateViews.
        if (wiki == null) {
            finish();
            return;
        }
        populateViews();
    }
}
