/*
 * Shows a horizontal row of authors in a bound layout. When the row, an author or the add button
 * is tapped, it opens WikiOptionDialog for the current work, but only if the user is logged in;
 * setWikiInfo supplies that work id and the authors to list.
 */
package net.xk.douya.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.action.UserSession;
import app.dialog.WikiOptionDialog;

import java.util.List;

import net.xk.douya.R;
import net.xk.douya.adapter.AuthorAdapter;
import net.xk.douya.bean.user.BaseUser;
import net.xk.douya.databinding.ViewWikiBinding;

/**
 * 作品详情里的百科入口：一行百科作者头像，点击打开添加/关联百科的选项
 */
public class WikiView extends FrameLayout implements View.OnClickListener {
    public ViewWikiBinding binding;
    public AuthorAdapter authorAdapter;
    public int workId;

    public WikiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching, so the root view is at hand for ViewWikiBinding.bind; it is
        // then added by hand.
        View root = LayoutInflater.from(context).inflate(R.layout.view_wiki, this, false);
        addView(root);
        binding = ViewWikiBinding.bind(root);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        authorAdapter = new AuthorAdapter(context);
        // This view is the listener for author taps, the root layout and the add button alike, so
        // all three open the same dialog.
        authorAdapter.setItemClickListener(this);
        binding.recyclerView.setAdapter(authorAdapter);
        binding.rootLayout.setOnClickListener(this);
        root.findViewById(R.id.tv_wiki_add).setOnClickListener(this);
    }

    /**
     * @param workId      作品 id，百科条目挂在作品上
     * @param wikiAuthors 写过该作品百科的用户
     */
    public void setWikiInfo(int workId, List<BaseUser> wikiAuthors) {
        this.workId = workId;
        authorAdapter.setItems(wikiAuthors);
        authorAdapter.notifyDataSetChanged();
        // With no authors, the list is hidden while the rest of the layout stays.
        binding.recyclerView.setVisibility(authorAdapter.getItemCount() > 0 ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // The context must be an Activity or the cast throws; workId is 0 until setWikiInfo has
        // run.
        if (UserSession.checkLogin((Activity) getContext())) {
            new WikiOptionDialog(getContext(), workId).show();
        }
    }
}
