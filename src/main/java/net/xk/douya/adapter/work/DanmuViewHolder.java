package net.xk.douya.adapter.work;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import d.a.a.a.f_2;
import d.a.a.b.a.l;
import d.a.a.b.a.r.d_2;
import d.a.a.b.b.a_2;

import app.action.WorkActions;
import app.media.DensityUtil;
import app.net.ResultListener;
import app.net.error.ApiException;
import app.ui.chart.ChartBarRenderer;
import app.ui.chart.ValueHolder;

import java.util.ArrayList;
import java.util.Collection;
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

/**
 * Shows randomly fetched comments as scrolling danmaku. It loads its own data through the
 * presenter, so setData is not used.
 */
public class DanmuViewHolder extends GoodViewHolder<List<Comment>> implements
        ResultListener<BaseCommentResult>, f_2.a_2 {
    public NetContract.Presenter presenter;
    public DanmakuView danmakuView;
    public a_2 danmakuAdapter;
    public d_2 danmakuConfig;

    public List<Comment> comments = new ArrayList<>();

    public DanmuViewHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
        // Results come back to onSuccess2 and onError on this holder.
        presenter = new NetPresenter(this);
        // Must run before the view is wired, because it creates danmakuAdapter and danmakuConfig,
        // which are passed to danmakuView.w and read in createDanmaku.
        initDanmaku();
        danmakuView = itemView.findViewById(R.id.danmakuView);
        danmakuView.setOnDanmakuClickListener(this);
        danmakuView.l(true);
        danmakuView.setCallback(new d.a.a.a.c_2.d_2() {
            @Override
            public void b() {
                drawDanmakus();
            }

            @Override
            public void e(d.a.a.b.a.d_2 danmakus) {
            }

            @Override
            public void d() {
                danmakuView.C();
            }

            @Override
            public void g(d.a.a.b.a.f_2 danmaku) {
            }
        });
        danmakuView.w(danmakuAdapter, danmakuConfig);

        // The first comment request is sent 200 ms after the holder is built.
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
     * Comments start at the view's current time, spaced 1300 ms apart. Three comments land at t,
     * t+1300 and t+2600.
     */
    public final void drawDanmakus() {
        danmakuView.y(true);
        danmakuView.B(0);
        long time = danmakuView.getCurrentTime();
        for (Comment comment : comments) {
            d.a.a.b.a.d_2 danmaku = createDanmaku(time, comment);
            danmakuView.k(danmaku);
            time += 1300;
        }
    }

    public final a_2 createDanmakuAdapter() {
        return new a_2() {
            @Override
            public l e() {
                return new d.a.a.b.a.r.f_2();
            }
        };
    }

    public final d.a.a.b.a.d_2 createDanmaku(long time, Comment comment) {
        d.a.a.b.a.d_2 danmaku = danmakuConfig.o.d(1, danmakuConfig);
        // A null danmaku is returned unchanged.
        if (danmaku != null) {
            danmaku.c = comment.getContent();
            danmaku.m = DensityUtil.dp2px(5);
            danmaku.D(time);
            danmaku.k = DensityUtil.sp2px(14);
            danmaku.g = 45;
            danmaku.f = Color.BLACK;
            danmaku.A = comment.getUserId();
            // The work id is stored under key 1. The click handler reads it back with the same
            // key.
            danmaku.C(1, new ValueHolder(comment.getWorkId()));
        }
        return danmaku;
    }

    public final void initDanmaku() {
        danmakuAdapter = createDanmakuAdapter();

        // Key 1 is capped at 3 lines.
        int maxLine = 3;
        Map<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, maxLine);

        Map<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        danmakuConfig = d_2.a();
        danmakuConfig.m(2, 3.0F);
        danmakuConfig.k(new ChartBarRenderer(), null);
        danmakuConfig.p(false);
        danmakuConfig.t(2.5f);
        danmakuConfig.s(1f);
        //最大行数
        danmakuConfig.r(maxLinesPair);
        danmakuConfig.h(overlappingEnablePair);

        danmakuConfig.l(10);
    }

    /**
     * presenter is nulled, so a repeat call skips destroy. loadComments must not run after this,
     * because presenter is then null.
     */
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        danmakuView.y(true);
        danmakuView.setCallback(null);
        danmakuView.x();
    }

    public void pauseDanmaku() {
        if (danmakuView.q()) {
            danmakuView.t();
        }
    }

    /**
     * After a 100 ms delay, comments are redrawn if none are on screen.
     */
    public void resumeDanmaku() {
        danmakuView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (danmakuView.q() && danmakuView.p()) {
                    danmakuView.A();
                }
                if (danmakuView.getCurrentVisibleDanmakus().isEmpty()){
                    drawDanmakus();
                }
            }
        },100);
    }

    /**
     * Empty on purpose, since comments arrive from the network instead.
     */
    @Override
    public void setData(List<Comment> comments) {

    }

    @Override
    public void onSuccess2(IParam param, BaseCommentResult result) {
        comments.clear();
        comments.addAll((Collection) result.getData());
        drawDanmakus();
    }

    public void loadComments() {
        // Asks for 20 random comments.
        CommentRandomParam param = new CommentRandomParam(20);
        presenter.request(param);
    }

    /**
     * Errors are ignored, and the previously loaded comments stay.
     */
    @Override
    public void onError(IParam param, ApiException exception) {

    }

    @Override
    public void bindClickListener(List<Comment> comments, View.OnClickListener itemClickListener) {

    }

    @Override
    public boolean b(f_2 danmakuView) {
        return false;
    }

    @Override
    public boolean a(l danmaku) {
        // Reads the ValueHolder stored under key 1 in createDanmaku. Returning true marks the
        // click as handled.
        ValueHolder valueHolder = (ValueHolder) danmaku.c().j(1);
        WorkActions.openWorkDetail(context,valueHolder.getValue());
        return true;
    }

    @Override
    public boolean c(l danmaku) {
        return false;
    }
}
