/*
 * Shows random comments as floating danmaku in one header row, fetching them itself instead of
 * taking adapter data. The constructor builds the config and prepares the view. After 200 ms it
 * asks the presenter for 20 random comments, and onSuccess replaces the list and redraws.
 * drawDanmakus clears the view and schedules each comment 1300 ms after the previous one. A tap on
 * a comment opens the work whose id is stored in its tag. GoodAdapter drives pause, resume and
 * destroy from outside.
 */
package net.xk.douya.adapter.work;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import app.action.WorkActions;
import app.media.DensityUtil;
import app.net.ResultListener;
import app.net.error.ApiException;
import app.ui.chart.DanmuBackgroundRenderer;
import app.ui.chart.ValueHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.ui.widget.DanmakuView;

import net.xk.douya.R;
import net.xk.douya.bean.comment.Comment;
import net.xk.douya.bean.result.BaseCommentResult;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.comment.CommentRandomParam;

public class DanmuViewHolder extends GoodViewHolder<List<Comment>> implements
        ResultListener<BaseCommentResult>, IDanmakuView.OnDanmakuClickListener {
    public NetContract.Presenter presenter;
    public DanmakuView danmakuView;
    public BaseDanmakuParser danmakuParser;
    public DanmakuContext danmakuConfig;

    /**
     * Filled only by onSuccess, so it is empty when prepared() first draws and nothing is added
     * then.
     */
    public List<Comment> comments = new ArrayList<>();

    public DanmuViewHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
        // Results come back to onSuccess and onError on this holder.
        presenter = new NetPresenter(this);
        // Must run before the view is wired, because it creates danmakuParser and danmakuConfig,
        // which are passed to danmakuView.prepare and read in createDanmaku.
        initDanmaku();
        danmakuView = itemView.findViewById(R.id.danmakuView);
        danmakuView.setOnDanmakuClickListener(this);
        danmakuView.enableDanmakuDrawingCache(true);
        danmakuView.setCallback(new DrawHandler.Callback() {
            // Called when prepare completes; it draws whatever comments are loaded so far.
            @Override
            public void prepared() {
                drawDanmakus();
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            // Calls start() again when the library reports that drawing finished.
            @Override
            public void drawingFinished() {
                danmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {
            }
        });
        danmakuView.prepare(danmakuParser, danmakuConfig);

        danmakuView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped when onDestroy ran first and released the presenter.
                if (presenter != null) {
                    loadComments();
                }
            }
        }, 200);
    }

    /**
     * Clears every danmaku, restarts the clock at 0 and places comments from the current time in
     * 1300 ms steps. For example, three comments starting at time t go to t, t+1300 and t+2600.
     */
    public final void drawDanmakus() {
        danmakuView.removeAllDanmakus(true);
        danmakuView.start(0);
        long time = danmakuView.getCurrentTime();
        for (Comment comment : comments) {
            BaseDanmaku danmaku = createDanmaku(time, comment);
            danmakuView.addDanmaku(danmaku);
            time += 1300;
        }
    }

    public final BaseDanmakuParser createParser() {
        return new BaseDanmakuParser() {
            @Override
            public IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    /**
     * Uses type 1, the same key that initDanmaku's line and overlap maps use. Tag key 1 holds the
     * comment's work id, which onDanmakuClick reads back.
     */
    public final BaseDanmaku createDanmaku(long time, Comment comment) {
        BaseDanmaku danmaku = danmakuConfig.mDanmakuFactory.createDanmaku(1, danmakuConfig);
        if (danmaku != null) {
            danmaku.text = comment.getContent();
            danmaku.padding = DensityUtil.dp2px(5);
            danmaku.setTime(time);
            danmaku.textSize = DensityUtil.sp2px(14);
            danmaku.rotationZ = 45;
            danmaku.textColor = Color.BLACK;
            danmaku.userId = comment.getUserId();
            danmaku.setTag(1, new ValueHolder(comment.getWorkId()));
        }
        return danmaku;
    }

    /**
     * Type 1 is limited to 3 lines, overlap prevention is set for types 1 and 5, and at most 10
     * danmaku are visible at once. Duplicate merging is off, so repeated texts each appear.
     */
    public final void initDanmaku() {
        danmakuParser = createParser();

        int maxLine = 3;
        Map<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, maxLine);

        Map<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        danmakuConfig = DanmakuContext.create();
        danmakuConfig.setDanmakuStyle(2, 3.0F);
        danmakuConfig.setCacheStuffer(new DanmuBackgroundRenderer(), null);
        danmakuConfig.setDuplicateMergingEnabled(false);
        danmakuConfig.setScrollSpeedFactor(2.5f);
        danmakuConfig.setScaleTextSize(1f);
        //最大行数
        danmakuConfig.setMaximumLines(maxLinesPair);
        danmakuConfig.preventOverlapping(overlappingEnablePair);

        danmakuConfig.setMaximumVisibleSizeInScreen(10);
    }

    /**
     * The presenter is destroyed once and nulled; the view is then emptied, unhooked from its
     * callback and released.
     */
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        danmakuView.removeAllDanmakus(true);
        danmakuView.setCallback(null);
        danmakuView.release();
    }

    public void pauseDanmaku() {
        if (danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    /**
     * Waits 100 ms, resumes only a prepared and paused view, and redraws from the stored comments
     * whenever none are on screen.
     */
    public void resumeDanmaku() {
        danmakuView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (danmakuView.isPrepared() && danmakuView.isPaused()) {
                    danmakuView.resume();
                }
                if (danmakuView.getCurrentVisibleDanmakus().isEmpty()){
                    drawDanmakus();
                }
            }
        },100);
    }

    /**
     * Does nothing, because the comments come from loadComments; GoodAdapter passes null here.
     */
    @Override
    public void setData(List<Comment> comments) {

    }

    /**
     * Replaces rather than appends the list, then redraws from scratch.
     */
    @Override
    public void onSuccess(IParam param, BaseCommentResult result) {
        comments.clear();
        comments.addAll(result.getData());
        drawDanmakus();
    }

    public void loadComments() {
        CommentRandomParam param = new CommentRandomParam(20);
        presenter.request(param);
    }

    /**
     * A failed request leaves the current comments and drawing untouched.
     */
    @Override
    public void onError(IParam param, ApiException exception) {

    }

    @Override
    public void bindClickListener(List<Comment> comments, View.OnClickListener itemClickListener) {

    }

    @Override
    public boolean onViewClick(IDanmakuView danmakuView) {
        return false;
    }

    /**
     * Reads the work id from tag key 1 of the last danmaku in the clicked set and opens that
     * work's detail; returning true consumes the tap.
     */
    @Override
    public boolean onDanmakuClick(IDanmakus danmakus) {
        ValueHolder valueHolder = (ValueHolder) danmakus.last().getTag(1);
        WorkActions.openWorkDetail(context,valueHolder.getValue());
        return true;
    }

    @Override
    public boolean onDanmakuLongClick(IDanmakus danmakus) {
        return false;
    }
}
