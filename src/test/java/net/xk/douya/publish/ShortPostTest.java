/*
 * Drives the short-post publish screen under Robolectric against the in-process Backend state. The
 * first test posts text only, set to only-me visibility, and checks the stored work. The second
 * points the API base at an address nothing answers on while a picture is attached, and checks
 * that nothing is stored. Both log in first and take the work count before acting, so the asserts
 * compare against that snapshot rather than a fixed size.
 */
package net.xk.douya.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.config.ApiConfig;

import java.io.File;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.PublishShuoShuoActivity;
import net.xk.douya.activity.PublishVisibleActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: a short post (说说) with text only, seen by its author only. */
@RunWith(RobolectricTestRunner.class)
public class ShortPostTest {

    @Rule
    public final TestSupport support = new TestSupport();

    @Test
    public void publishesATextOnlyShortPost() throws Exception {
        TestSupport.login("13800000002");
        // The count is taken before any publish so the wait below can detect the new work,
        // whatever the seed already holds.
        int before = Backend.state().works.size();
        // the long press on the middle button (WorkPublisher.openPublishShuoShuo)
        PublishShuoShuoActivity post = TestSupport.open(PublishShuoShuoActivity.class, new Intent(Intent.ACTION_MAIN));

        // neither text nor pictures: nothing is sent
        TestSupport.tap(post.binding.viewPublish);
        // With empty text and no picture, publish only shows this toast, and the screen stays
        // open.
        assertEquals("说点什么或者添加图片吧", ShadowToast.getTextOfLatestToast());

        // who can see it: only me
        TestSupport.tap(post.binding.layoutVisible);
        // The visibility row starts the picker for a result with request code 101, and that
        // request is answered by hand below.
        ShadowActivity.IntentForResult asked = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(PublishVisibleActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(101, asked.requestCode);
        // Robolectric does not run the started activity, so the test opens it from the captured
        // intent and later passes its result back with receiveResult.
        PublishVisibleActivity visible = TestSupport.open(PublishVisibleActivity.class, asked.intent);
        assertTrue(visible.binding.radioButtonPublic.isChecked());
        visible.binding.radioButtonPrivate.performClick();
        visible.binding.topBar.rightTextView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(visible).getResultCode());
        shadowOf(post).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(visible).getResultIntent());
        assertEquals("仅自己可见", post.binding.tvVisibleStatus.getText().toString());

        post.binding.etContent.setText("今天学会了折纸飞机");
        TestSupport.tap(post.binding.viewPublish);
        // Publishing is asynchronous, so the test polls: first until the backend holds one more
        // work, then until the screen finishes.
        Idle.until(() -> Backend.state().works.size() > before, 10000);
        Idle.until(post::isFinishing, 5000);

        // The new work is taken as the last one in the list, and the count rising past the
        // snapshot shows it was added by this publish.
        State.Work w = Backend.state().works.get(Backend.state().works.size() - 1);
        // The screen is expected to send type 1 for a short post and visibleStatus 1 for only-me,
        // and the author must be the account logged in above.
        assertEquals(1, w.type);
        assertEquals(2, w.userId);
        assertEquals("今天学会了折纸飞机", w.content);
        assertEquals(1, w.visibleStatus);
        assertTrue(w.pics.isEmpty());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    /** Object storage can't be reached: the post is not sent with the phone's local file paths. */
    @Test
    public void aFailedUploadSendsNothing() throws Exception {
        TestSupport.login("13800000002");
        TestSupport.grantStorage();
        File picture = TestSupport.picture("leaf.jpg", 120, 80, 0x8AB17D);
        int before = Backend.state().works.size();
        PublishShuoShuoActivity post = TestSupport.open(PublishShuoShuoActivity.class, new Intent(Intent.ACTION_MAIN));
        // Idling the main looper lets the picture grid lay out its first cell before getChildAt(0)
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.tap(post.binding.recyclerView.getChildAt(0).findViewById(R.id.imageView));
        // The picked file is delivered as the result of request 102, which is the picker the first
        // grid cell starts.
        TestSupport.pick(post, 102, picture);
        post.binding.etContent.setText("捡到的树叶");

        // BASE_URL is a static field shared by every test, so it is restored in finally even if
        // the toast wait times out.
        String base = ApiConfig.BASE_URL;
        ApiConfig.BASE_URL = "http://127.0.0.1:1/";
        try {
            TestSupport.tap(post.binding.viewPublish);
            Idle.until(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        } finally {
            ApiConfig.BASE_URL = base;
        }
        // The count is unchanged and the screen is still open, so the failed upload stopped the
        // publish before any work was sent.
        assertEquals(before, Backend.state().works.size());
        assertFalse(post.isFinishing());
    }
}
