/*
 * Checks WorkDetailActivity against the seeded backend works. It covers what work 1 shows; how
 * favourite, fun score, follow, like and gift taps change both the screen and the user's state in
 * Backend.state(); and which screen each tap or swipe starts. open is the shared entry point, also
 * used by CommentTest and WorkActionsTest. Screen changes are asserted right after a tap, while
 * backend changes are awaited with Idle.until, because the view updates before the request
 * returns.
 */
package net.xk.douya.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;

import app.dialog.WikiOptionDialog;
import app.workdetail.FunBinder;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.PhotoViewActivity;
import net.xk.douya.activity.StepShowActivity;
import net.xk.douya.activity.WebViewActivity;
import net.xk.douya.activity.WorkDetailActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;
import net.xk.douya.bean.other.ImageItem;
import net.xk.douya.databinding.ActivityWorkDetailBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Issue 6: the work detail shows the stand-in's work, and its reactions change the stand-in's state. */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailTest {

    @Rule
    public final TestSupport support = new TestSupport();

    /** Opened the way WorkActions.openWorkDetail opens it, and idled until the detail is shown. */
    static WorkDetailActivity open(int workId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class);
        intent.putExtra("KEY_WID", workId);
        WorkDetailActivity activity = TestSupport.open(WorkDetailActivity.class, intent);
        // typeBinder is set only after the detail has loaded. Waiting for both means the
        // type-specific views, such as the fun popup and the step preview, are bound before
        // callers touch them.
        Idle.until(() -> activity.workDetail != null && activity.typeBinder != null, 5000);
        return activity;
    }

    @Test
    public void showsTheStandInsWork() throws Exception {
        TestSupport.login("13800000003");
        WorkDetailActivity activity = open(1);
        ActivityWorkDetailBinding b = activity.binding;
        assertEquals("用两个纸杯做一只小猪存钱罐，宝宝很喜欢", b.tvContent.getText().toString());
        assertNotNull(TestSupport.findText(b.userView, "豆豆妈妈"));
        // Work 1 has two pictures, so the nine-grid holds two children.
        assertEquals(2, b.nineGridView.getChildCount());
        assertEquals(View.VISIBLE, b.viewSeeStep.getVisibility());
        assertEquals(View.VISIBLE, b.tvBuyMaterial.getVisibility());
        assertNotNull(TestSupport.findText(b.rvMaterial, "胶水"));
        assertEquals("1", b.tvFavCount.getText().toString());
        assertEquals("3", b.tvGiftCount.getText().toString());
        // the first comments and the random works below them
        Idle.until(() -> TestSupport.findText(b.getRoot(), "纸杯用哪种的好？") != null, 5000);
        assertNotNull(TestSupport.findText(b.getRoot(), "谢谢，很简单的"));
        Idle.until(() -> activity.goodAdapter.getItemCount() > 0, 5000);
        assertEquals(37, Backend.state().work(1).clickCount);
        // the wiki row: its author, and a tap opens the wiki options
        assertEquals(1, b.viewWiki.authorAdapter.getItemCount());
        // Tapping the wiki row's root layout must show a WikiOptionDialog as the latest dialog.
        TestSupport.tap(b.viewWiki.binding.rootLayout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WikiOptionDialog);
    }

    @Test
    public void buyMaterialLinkWithoutHostOpensItsPage() {
        // This URL has no scheme. It must still open WebViewActivity, with the string passed
        // unchanged as KEY_REQUEST_URL.
        Backend.state().work(1).commodity.url = "item.example/cup";
        WorkDetailActivity activity = open(1);
        TestSupport.tap(activity.binding.tvBuyMaterial);
        Intent page = TestSupport.nextStarted(activity);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("item.example/cup", page.getStringExtra("KEY_REQUEST_URL"));
    }

    @Test
    public void favouriteScoreAndFollowChangeState() throws Exception {
        TestSupport.login("13800000003");
        WorkDetailActivity activity = open(1);
        ActivityWorkDetailBinding b = activity.binding;
        State.User me = Backend.state().user(3);

        assertFalse(b.viewFav.isSelected());
        // The favourite count moves from 1 to 2 on the tap itself; the backend's favs list gains
        // work 1 only later, hence the wait.
        TestSupport.tap(b.containerFav);
        assertTrue(b.viewFav.isSelected());
        assertEquals("2", b.tvFavCount.getText().toString());
        Idle.until(() -> me.favs.contains(1), 5000);

        // so-so before: choosing fun moves the vote
        assertFalse(b.viewFun.isSelected());
        TestSupport.tap(b.containerFun);
        // Tapping the fun container opens the FunBinder popup rather than voting; the vote is cast
        // by view_fun inside that popup.
        PopupWindow popup = ((FunBinder) activity.typeBinder).popupWindow;
        assertTrue(popup.isShowing());
        TestSupport.tap(popup.getContentView().findViewById(R.id.view_fun));
        assertTrue(b.viewFun.isSelected());
        // After user 3's earlier so-so vote moves to fun, the rate text starts with 100. The
        // backend then stores score 2 for work 1 in the user's scores.
        assertTrue(b.tvFunRate.getText().toString().startsWith("100"));
        Idle.until(() -> me.scores.get(1) == 2, 5000);

        assertFalse(b.ivFocus.isSelected());
        TestSupport.tap(b.ivFocus);
        Idle.until(() -> b.ivFocus.isSelected(), 5000);
        assertTrue(me.focus.contains(1));

        // the gift button opens the gift sheet
        TestSupport.tap(b.containerGift);
        // The gift sheet is a fragment added under the tag "give_gift", so its arrival is awaited
        // through the fragment manager.
        Idle.until(() -> activity.getSupportFragmentManager().findFragmentByTag("give_gift") != null, 5000);
    }

    @Test
    public void likeChangesState() throws Exception {
        TestSupport.login("13800000003");
        // Work 2 is used because it shows the like container with a count of 0.
        WorkDetailActivity activity = open(2);
        ActivityWorkDetailBinding b = activity.binding;
        assertEquals(View.VISIBLE, b.containerLike.getVisibility());
        assertEquals("0", b.tvLikeCount.getText().toString());
        TestSupport.tap(b.containerLike);
        assertTrue(b.viewLike.isSelected());
        assertEquals("1", b.tvLikeCount.getText().toString());
        Idle.until(() -> Backend.state().user(3).likes.contains(2), 5000);
    }

    /** A left swipe on a spot the content leaves free opens the random work in place of this one. */
    @Test
    public void leftSwipeOpensTheRandomWork() throws Exception {
        WorkDetailActivity activity = open(1);
        int random = activity.workDetail.getRandomWorkId();
        assertTrue(random > 0);
        // the top bar left of the follow button
        int[] at = new int[2];
        activity.binding.ivFocus.getLocationInWindow(at);
        float x = at[0] - 1, y = at[1] + activity.binding.ivFocus.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x - 260, y, 0));
        Intent started = TestSupport.nextStarted(activity);
        assertNotNull(started);
        assertEquals(random, started.getIntExtra("KEY_WID", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photoViewerOpensOnTheTappedPicture() throws Exception {
        WorkDetailActivity activity = open(1);
        // The second picture is tapped. The viewer must open at page index 1, and the progress
        // text 2/2 shows the one-based position over the count.
        activity.binding.nineGridView.getChildAt(1).performClick();
        Intent started = TestSupport.nextStarted(activity);
        assertEquals(PhotoViewActivity.class.getName(), started.getComponent().getClassName());
        PhotoViewActivity viewer = TestSupport.open(PhotoViewActivity.class, started);
        assertEquals(1, viewer.binding.viewPager.getCurrentItem());
        assertEquals("2/2", viewer.binding.tvProgress.getText().toString());
        ArrayList<ImageItem> items = started.getParcelableArrayListExtra("KEY");
        // KEY holds the ImageItem list, and item 1's URL must end with the second picture's file
        // name.
        assertTrue(items.get(1).getPicUrl().endsWith("w1b_400x600.png"));
    }

    @Test
    public void stepsPreviewOpensOnTheFirstStep() throws Exception {
        WorkDetailActivity activity = open(1);
        // Work 1 is bound by FunBinder, the binder whose step preview is tapped here.
        assertTrue(activity.typeBinder instanceof FunBinder);
        TestSupport.tap(activity.binding.viewSeeStep);
        Intent started = TestSupport.nextStarted(activity);
        assertEquals(StepShowActivity.class.getName(), started.getComponent().getClassName());
        StepShowActivity steps = TestSupport.open(StepShowActivity.class, started);
        Idle.until(() -> steps.binding.tvNo.getText().length() > 0, 5000);
        // 1/2 means the first of two steps, and it matches pager index 0 and the adapter's two
        // items.
        assertEquals("1/2", steps.binding.tvNo.getText().toString());
        assertEquals(0, steps.binding.viewPager.getCurrentItem());
        assertEquals(2, steps.adapter.getItemCount());
    }

    @Test
    public void aWorkThatCannotBeShownClosesTheScreen() throws Exception {
        TestSupport.login("13800000003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class);
        // Work 5 cannot be shown, so the screen must finish itself and toast the not-found
        // message.
        intent.putExtra("KEY_WID", 5);
        WorkDetailActivity activity = TestSupport.open(WorkDetailActivity.class, intent);
        Idle.until(activity::isFinishing, 5000);
        assertEquals("作品不存在", ShadowToast.getTextOfLatestToast());
    }
}
