/*
 * Shows one work: it requests the work's detail, fills the header, picture grid, counters and
 * comment section from the reply, then pages random works into a two-column grid as the user nears
 * the bottom of the scroll view. All network replies arrive in onSuccess and onError, which branch
 * on the request's code. The 1103 reply stores workDetail, which the click handlers, event
 * subscribers and swipe gesture read afterwards. The requesting flag keeps at most one random-work
 * request pending. Sharing takes two steps: shareWork binds the share view, then
 * ShareViewLoadEvent triggers a background snapshot that feeds a ShareDialog.
 */
package net.xk.douya.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.tendcloud.tenddata.TCAgent;

import app.action.UserActions;
import app.action.UserSession;
import app.action.WorkActions;
import app.config.AppGlobals;
import app.workdetail.FunBinder;
import app.workdetail.LikeBinder;
import app.workdetail.WorkDetailBinder;
import app.event.FocusChangeEvent;
import app.event.GiftMessage;
import app.event.FavChangeEvent;
import app.event.ShareEvent;
import app.event.ShareViewLoadEvent;
import app.route.SchemeRouter;
import app.net.ResultListener;
import app.net.error.ApiException;
import app.media.DateUtils;
import app.media.ImageLoader;
import app.media.ListUtils;
import app.media.ToastUtil;
import app.dialog.ReportDialog;
import app.dialog.ShareDialog;
import app.base.common.ui.adapter.PicAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import net.xk.douya.R;
import net.xk.douya.adapter.work.GoodAdapter;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.other.ImageItem;
import net.xk.douya.bean.result.WorkDetailResult;
import net.xk.douya.bean.result.WorkResult;
import net.xk.douya.bean.user.BaseUser;
import net.xk.douya.bean.user.LoginUser;
import net.xk.douya.bean.work.PicBean;
import net.xk.douya.bean.work.Work;
import net.xk.douya.bean.work.WorkDetail;
import net.xk.douya.databinding.ActivityWorkDetailBinding;
import net.xk.douya.fragment.BaseDialogFragment;
import net.xk.douya.fragment.CommentFragment;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.work.RandomWorkParam;
import net.xk.douya.net.param.work.ReportParam;
import net.xk.douya.net.param.work.WorkDetailParam;
import net.xk.douya.view.SendGiftView;
import net.xk.douya.view.TwoLineDecoration;
import net.xk.douya.view.dialog.CommentDialog;

import org.greenrobot.eventbus.ThreadMode;

public class WorkDetailActivity extends BaseNetActivity<ActivityWorkDetailBinding>
        implements View.OnClickListener, ResultListener<ResultBase> {
    /**
     * Read from AppGlobals once, when the activity is constructed; later reassignment of the
     * global field is not seen here.
     */
    public LoginUser loginUser = AppGlobals.loginUser;
    /**
     * True while a random-work request is pending; set by requestRandomWork and cleared by the
     * 1112 branch of onSuccess or onError.
     */
    public boolean requesting = false;
    public WorkDetailBinder typeBinder;
    /**
     * Static accessors that let anonymous listeners reach the instance fields.
     */
    public static WorkDetail getWorkDetail(WorkDetailActivity workDetailActivity) {
        return workDetailActivity.workDetail;
    }
    public static ShareDialog getShareDialog(WorkDetailActivity workDetailActivity) {
        return workDetailActivity.shareDialog;
    }
    public static ShareDialog setShareDialog(WorkDetailActivity workDetailActivity,ShareDialog shareDialog) {
        return workDetailActivity.shareDialog=shareDialog;
    }
    public static SendGiftView getGiftView(WorkDetailActivity workDetailActivity){
        return workDetailActivity.giftView;
    }
    public static SendGiftView setGiftView(WorkDetailActivity workDetailActivity,SendGiftView sendGiftView){
        return workDetailActivity.giftView=sendGiftView;
    }
    /**
     * commitAllowingStateLoss lets the commit go through even after state has been saved, at the
     * cost of losing the change on restore.
     */
    public final void commitCommentFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.comment_container, commentFragment);
        ft.commitAllowingStateLoss();
    }
    /**
     * TYPE_WORK gets a FunBinder and TYPE_SHUOSHUO a LikeBinder; both share the binding and
     * presenter, and bindDetail then fills the type-specific views.
     */
    public final void setupTypeBinder(int type) {
        if (type == Work.TYPE_WORK) {
            typeBinder = new FunBinder(this, binding, presenter);
        } else if (type == Work.TYPE_SHUOSHUO) {
            typeBinder = new LikeBinder(this, binding, presenter);
        }
        typeBinder.bindDetail(workDetail);
    }
    public WorkDetail workDetail;
    public CommentFragment commentFragment;
    /**
     * touchPoint holds the latest event position and downPoint the position of the last
     * ACTION_DOWN; onTouchEvent compares their x values.
     */
    public PointF touchPoint = new PointF();
    public PointF downPoint = new PointF();
    public int workId;

    /**
     * Shows the loading dialog until onSuccess or onError for code 1103. A failure there closes the
     * screen.
     */
    public final void loadWorkDetail(int workId) {
        WorkDetailParam param=new WorkDetailParam(workId);
        presenter.request(param);
        showLoadingDialog();

    }
    @Override
    public ActivityWorkDetailBinding createBinding() {
        return ActivityWorkDetailBinding.inflate(getLayoutInflater());
    }
    @Override
    public void onSuccess(IParam param,ResultBase ret) {

        // The detail reply is cast to WorkDetailResult and stored first, because every step below
        // in this branch reads workDetail.
        if (param.code() == 1103) {
            workDetail = ((WorkDetailResult)ret).getData();
            binding.userView.setUser(workDetail.getUser());
            binding.viewWiki.setWikiInfo(workDetail.getId(), workDetail.getWikiAuthors());
            setupTypeBinder(workDetail.getType());
            // With pictures, the share entry is shown and the grid gets an adapter whose clicks
            // open the photo viewer at the tapped index; without pictures the share entry is
            // hidden.
            if (!ListUtils.isEmpty(workDetail.getPics())) {
                binding.viewShare.setVisibility(View.VISIBLE);

                PicAdapter adapter = new PicAdapter(this, workDetail.getPics());
                adapter.setOnItemClickListener(new PicAdapter.OnPicClickListener() {
                    @Override
                    public void onClick(int position, List<PicBean> pics) {
                        PhotoViewActivity.start(
                                WorkDetailActivity.this,
                                ImageItem.getImageList(pics),
                                position);
                    }
                });
                binding.nineGridView.setAdapter(adapter);
                // The watermark is made visible only for exactly one picture; with 2 or more it
                // keeps the layout's visibility.
                if (workDetail.getPics().size() == 1) {
                    binding.ivWaterMark.setVisibility(View.VISIBLE);
                }
            } else {
                binding.viewShare.setVisibility(View.GONE);
            }
            // Hides the focus button when the author's id equals the logged-in user's id.
            if (loginUser.getId() == workDetail.getUser().getId()) {
                binding.ivFocus.setVisibility(View.GONE);
            }

            if (workDetail.getCommodity() != null) {
                binding.tvBuyMaterial.setVisibility(View.VISIBLE);
            }
            ImageLoader.loadAvatar(loginUser.getAvatar(), binding.ivHeadComment);
            binding.tvTime.setText(DateUtils.formatDateWithPattern(workDetail.getCreateTime(), "yyyy年MM月dd日发布"));
            binding.viewFav.setSelected(workDetail.isFav());
            binding.ivFocus.setSelected(workDetail.getUser().isFocused());
            if (!TextUtils.isEmpty(workDetail.getContent())) {
                binding.tvContent.setText(workDetail.getContent());
                binding.tvContent.setVisibility(View.VISIBLE);
            }
            binding.tvCommentCount.setText(String.format(getString(R.string.comment_count)
                    , workDetail.getCommentCount()));
            // The more-comments link shows only above 3 comments: a count of 4 shows it, 3 hides
            // it.
            binding.tvMoreComment.setVisibility(workDetail.getCommentCount() > 3 ? View.VISIBLE : View.GONE);
            binding.tvGiftCount.setText(String.valueOf(workDetail.getGiftCount()));
            binding.tvFavCount.setText(String.valueOf(workDetail.getFavCount()));
            // The comment fragment is created from the loaded detail and committed, and then the
            // first page of random works is requested.
            commentFragment = CommentFragment.newInstance(workDetail, 0);
            commitCommentFragment();
            requestRandomWork();

        } else if (param.code() == 1006) {
            // Flips the author's focused flag, then updates the button, moves the logged-in user's
            // focus count by one in the same direction and posts the change. Going from not
            // focused to focused, a count of 7 becomes 8 and FocusChangeEvent(1) is posted.
            workDetail.getUser().setFocused(!workDetail.getUser().isFocused());
            binding.ivFocus.setSelected(workDetail.getUser().isFocused());
            loginUser.setFocusCount(loginUser.getFocusCount() + (workDetail.getUser().isFocused() ? 1 : -1));
            EventBus.getDefault().post(new FocusChangeEvent(workDetail.getUser().isFocused() ? 1 : -1));
        } else if (param.code() == 1112) {
            // Appends the page to the grid and clears requesting, so the scroll listener can ask
            // for the next page.
            WorkResult result = (WorkResult)ret;
            goodAdapter.addWorks(result.getData());
            goodAdapter.notifyDataSetChanged();
            requesting = false;
            dismissProgressDialog();
        }
    }
    /**
     * Returns at once while a request is pending, so a burst of scroll events sends one request;
     * each request asks for 10 works.
     */
    public final void requestRandomWork() {
        if (requesting) return;
        requesting = true;
        RandomWorkParam param=new RandomWorkParam(10);
        presenter.request(param);
    }
    public final void showGiftDialog() {
        // Does nothing while the gift sheet is already visible.
        if (giftView != null && giftView.isVisible()) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag("give_gift");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // A new sheet is built on each call; its dismiss listener closes it and clears giftView,
        // so the visibility check above lets the next tap open a fresh one.
        giftView =new SendGiftView();
        giftView.setDismissListener(new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                getGiftView(WorkDetailActivity.this).dismiss();
                setGiftView(WorkDetailActivity.this,null);
            }
        });
        giftView.setWork(workDetail);
        giftView.show(getSupportFragmentManager(), "give_gift");
    }
    public final void showCommentDialog() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag("commentPopUpWindow");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        CommentDialog dialog = new CommentDialog();
        dialog.setWorkId(workDetail.getId());
        dialog.show(manager, "commentPopUpWindow");

    }

    public SendGiftView giftView;
    public ShareDialog shareDialog;

    /**
     * Closes any open share dialog, shows the loading dialog and binds the detail into the share
     * view; the new dialog is built later in onShareViewLoadEvent.
     */
    public void shareWork() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        showLoadingDialog();
        binding.shareView.bindDetail(workDetail);
    }
    @Override
    public void onError(IParam param,ApiException e) {
        // Every failure dismisses the progress dialog and shows the error text; a failed detail
        // load also closes the screen, because workDetail was never set.
        dismissProgressDialog();
        if (param.code() == 1103) {
            finish();
        } else if (param.code() == 1112) {
            // Clearing the flag lets the next scroll retry the random-work request.
            requesting = false;
        }
        ToastUtil.showToast(e.getErrorMessage());
    }
    @Override
    public void onClick(View v) {
        // Ignores clicks that ListUtils reports as too fast.
        if (ListUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.view_share:
                if (UserSession.checkLogin(this)) {
                    shareWork();
                }
                break;

            case R.id.iv_focus:
                // Asks for the opposite of the current focused state; the button and counters
                // change only in the 1006 branch of onSuccess.
                UserActions.toggleFocus(
                        this,
                        workDetail.getUser().getId(),
                        !workDetail.getUser().isFocused(),
                        presenter);
                break;

            case R.id.view_add_comment:
                if (UserSession.checkLogin(this)) {
                    TCAgent.onEvent(this, "work_comment_click");
                    showCommentDialog();
                }
                break;

            case R.id.container_gift:
                if (UserSession.checkLogin(this)) {
                    BaseUser user = workDetail.getUser();
                    if (loginUser.isSelf(user)) {
                        ToastUtil.showToast(getString(R.string.cant_give_gift_to_self));
                    } else {
                        TCAgent.onEvent(this, "work_gift_click");
                        showGiftDialog();
                    }
                }
                break;

            case R.id.tv_more_comment:
                CommentActivity.start(this, workDetail);
                break;

            case R.id.container_fav:
                if (!UserSession.checkLogin(this)) {
                    return;
                }

                // The UI is updated before the request is sent: with isFav false and a favCount of
                // 5, the flag becomes true and the count 6, then the request and FavChangeEvent(1)
                // follow.
                workDetail.setFav(!workDetail.isFav());
                binding.viewFav.setSelected(workDetail.isFav());

                workDetail.setFavCount(workDetail.getFavCount()
                        + (workDetail.isFav() ? 1 : -1));
                binding.tvFavCount.setText(String.valueOf(workDetail.getFavCount()));

                WorkActions.favoriteWork(this, workDetail.getId(),
                        workDetail.isFav(), presenter);

                EventBus.getDefault().post(new FavChangeEvent(workDetail.isFav() ? 1 : -1));
                break;

            case R.id.view_dislike:
                new ReportDialog(this, ReportParam.TYPE_WORK, workDetail.getId()).show();
                break;

            case R.id.tv_buy_material:
                // Tries an in-app route for the commodity URL first; a null intent or an exception
                // from startActivity falls back to the web view with the same URL.
                String url = workDetail.getCommodity().getUrl();
                Intent intent = SchemeRouter.buildIntent(this, url);
                if (intent == null) {
                    WebViewActivity.start(this, "购买材料",url);
                    return;
                }

                try {
                    startActivity(intent);
                } catch (Exception e) {
                    WebViewActivity.start(this, "购买材料",url);
                }
                break;

            default:
                // Any view id without a case throws, so a view newly registered with this listener
                // needs its own case.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindListeners.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(GiftMessage event) {
        // Each gift message adds one to the stored and displayed gift count.
        workDetail.setGiftCount(workDetail.getGiftCount() + 1);
        binding.tvGiftCount.setText(String.valueOf(workDetail.getGiftCount()));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event) {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareViewLoadEvent(ShareViewLoadEvent event) {
        // getSnapShot runs on an io thread and the bitmap is delivered on the main thread. There a
        // non-null bitmap opens the share dialog and null shows a failure toast; the success path
        // and the error path both close the loading dialog that shareWork showed.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Integer, Bitmap>() {
                    @Override
                    public Bitmap apply(Integer o) throws Exception {
                        return binding.shareView.getSnapShot();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap snapshot) throws Exception {
                        dismissProgressDialog();
                        if (snapshot != null) {
                            shareDialog = new ShareDialog(WorkDetailActivity.this, workDetail);
                            shareDialog.setShareImage(snapshot);
                            shareDialog.show();

                        } else {
                            ToastUtil.showToast("分享失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissProgressDialog();
                        ToastUtil.showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchPoint.x = event.getX();
        touchPoint.y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = touchPoint.x;
                downPoint.y = touchPoint.y;
                break;
            case MotionEvent.ACTION_MOVE:
                // a swipe to the left opens the random work
                if (downPoint.x - touchPoint.x > 250
                        && workDetail != null && workDetail.getRandomWorkId() > 0) {
                    WorkActions.openWorkDetail(this, workDetail.getRandomWorkId());
                    finish();
                    return true;
                }
                break;
        }
        // Events that do not trigger the swipe are reported as not consumed.
        return false;
    }

    @Override
    public NetContract.Presenter createPresenter() {
        return new NetPresenter(this);
    }
    @Override
    public void initView() {
        TCAgent.onEvent(this, "work_detail_track");
    }
    @SuppressLint("RestrictedApi")
    @Override
    public void bindListeners() {
        EventBus.getDefault().register(this);
        binding.ivBack.setOnClickListener(this);
        binding.viewShare.setOnClickListener(this);
        binding.ivFocus.setOnClickListener(this);
        binding.tvMoreComment.setOnClickListener(this);
        binding.viewAddComment.setOnClickListener(this);
        binding.containerGift.setOnClickListener(this);
        binding.containerFav.setOnClickListener(this);
        binding.viewDislike.setOnClickListener(this);
        binding.tvBuyMaterial.setOnClickListener(this);
        // Cancelling the progress dialog closes the screen, including while the detail is still
        // loading.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Skips the bottom check while a page is already pending.
                if (requesting){
                    return;
                }
                // load more works when close to the bottom
                int scrollOffset=binding.nestedScrollView.computeVerticalScrollOffset();
                // The threshold is 1000 px above the bottom. With a range of 5000 and an extent of
                // 1800, threshold is 2200, so an offset above 2200 requests more.
                int threshold = binding.nestedScrollView.computeVerticalScrollRange()
                        - binding.nestedScrollView.computeVerticalScrollExtent()-1000;
                if (threshold< scrollOffset){
                    // requestRandomWork checks requesting as well, so repeated triggers before the
                    // reply are dropped.
                    requestMoreWorks(WorkDetailActivity.this);
                }
            }
        });

    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Without KEY_WID no detail is requested and workId stays 0.
        if (getIntent().hasExtra("KEY_WID")) {
            loadWorkDetail(workId = getIntent().getIntExtra("KEY_WID", 0));
        }
        goodAdapter=new GoodAdapter(this);
        // Two-column vertical staggered grid that holds the random works appended by the 1112
        // branch.
        StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        binding.rvRandom.setLayoutManager(layoutManager);
        binding.rvRandom.addItemDecoration(new TwoLineDecoration());
        binding.rvRandom.setAdapter(goodAdapter);
    }

    public GoodAdapter goodAdapter;


    /**
     * Static wrappers that let the scroll listener reach the instance method and the flag.
     */
    public static void requestMoreWorks(WorkDetailActivity workDetailActivity) {
        workDetailActivity.requestRandomWork();
    }
    public static boolean isRequesting(WorkDetailActivity workDetailActivity) {
        return workDetailActivity.requesting;
    }

}
