/*
 * Drives the two-step publishing flow. PublishActivity gathers the cover, text, materials and step
 * pictures, then hands off to Publish2Activity, which takes a tag and sends the work. Tests check
 * the resulting record in Backend.state() and read the backend over HTTP with OkHttp, so uploads
 * are checked as a client receives them. Editing an existing work must keep its product link,
 * pictures and steps. BaoliaoActivity must reject a link without a scheme and return a valid one
 * to step 1 as an activity result.
 */
package net.xk.douya.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.BaoliaoActivity;
import net.xk.douya.activity.Publish2Activity;
import net.xk.douya.activity.PublishActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;
import net.xk.douya.bean.work.CommodityBean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: publishing a work in two steps, editing it, and the product link. */
@RunWith(RobolectricTestRunner.class)
public class PublishWorkTest {

    @Rule
    public final TestSupport support = new TestSupport();

    /** Step 2 as PublishActivity starts it; the age/topic tag is picked and the work sent. */
    static Publish2Activity publishStep2(PublishActivity step1, String tag) {
        // tvNext starts step 2. The intent is read from the shadow and checked, then step 2 is
        // built from it so it gets whatever step 1 put in the extras.
        TestSupport.tap(step1.binding.tvNext);
        Intent next = shadowOf(step1).getNextStartedActivity();
        assertEquals(Publish2Activity.class.getName(), next.getComponent().getClassName());
        Publish2Activity step2 = TestSupport.open(Publish2Activity.class, next);
        // Idling the main looper lets step 2's tag list bind before a tag is looked up in it.
        shadowOf(Looper.getMainLooper()).idle();
        // A null tag publishes without picking one, as the edit test does.
        if (tag != null) {
            TestSupport.tap(TestSupport.findText(step2.binding.recyclerView, tag));
        }
        // Publishing is asynchronous, so callers wait on the backend and on the activities
        // finishing.
        TestSupport.tap(step2.binding.viewPublish);
        return step2;
    }

    @Test
    public void publishesAWorkWithCoverAndAStepPicture() throws Exception {
        TestSupport.login("13800000003");
        // Storage is granted before step 1 opens, because step 1 asks for the cover picture at
        // once.
        TestSupport.grantStorage();
        File cover = TestSupport.picture("cover.jpg", 300, 200, 0xF4A261);
        File stepPic = TestSupport.picture("step1.jpg", 200, 200, 0x2A9D8F);
        // The count before publishing lets the wait below detect the new work.
        int before = Backend.state().works.size();

        // the middle button opens step 1, which opens the gallery for the cover at once
        PublishActivity step1 = TestSupport.open(PublishActivity.class, new Intent(Intent.ACTION_MAIN));
        // The cover is delivered for request code 100. With one picture the step section becomes
        // visible.
        TestSupport.pick(step1, 100, cover);
        assertEquals(1, step1.workDto.getPics().size());
        assertEquals(View.VISIBLE, step1.binding.containerStep.getVisibility());

        step1.binding.etContent.setText("纸盒做的小房子");
        RecyclerView materials = step1.binding.rvMaterial;
        ((EditText) materials.getChildAt(0).findViewById(R.id.et_name)).setText("纸盒");
        // the add cell of the step grid opens the gallery for step pictures
        TestSupport.tap(step1.binding.rvStep.getChildAt(0).findViewById(R.id.imageView));
        // Step pictures come back for request code 101. The step grid then holds the picture plus
        // its add cell, two children.
        TestSupport.pick(step1, 101, stepPic);
        assertEquals(2, step1.binding.rvStep.getChildCount());

        Publish2Activity step2 = publishStep2(step1, "创意");
        // Uploads make this slower, hence the 10000 ms wait for the new record before waiting for
        // step 2 to finish.
        Idle.until(() -> Backend.state().works.size() > before, 10000);
        Idle.until(step2::isFinishing, 5000);

        // The new work is appended, so it is the last in the list.
        State.Work w = Backend.state().works.get(Backend.state().works.size() - 1);
        assertEquals("纸盒做的小房子", w.content);
        assertEquals(3, w.userId);
        assertEquals(0, w.type);
        assertEquals(1, w.pics.size());
        assertEquals(1, w.steps.size());
        // Step indexes start at 1.
        assertEquals(1, w.steps.get(0).index);
        assertEquals("纸盒", w.materials.get(0).name);
        assertEquals("创意", w.tags.get(0).name);
        // the pictures were uploaded: the work keeps the served URLs, which give the picked bytes back
        String coverUrl = w.pics.get(0).picUrl;
        assertTrue(coverUrl, coverUrl.startsWith(Backend.baseUrl() + "oss/"));
        // The stored size matches the 300 by 200 picture that was picked.
        assertEquals(300, w.pics.get(0).width);
        assertEquals(200, w.pics.get(0).height);
        // The bytes served at each URL equal the file's bytes, so the uploads kept the pictures
        // unchanged.
        assertArrayEquals(Files.readAllBytes(cover.toPath()), fetch(coverUrl));
        assertArrayEquals(Files.readAllBytes(stepPic.toPath()), fetch(w.steps.get(0).pic.picUrl));
        // step 1 closes once step 2 has published
        assertTrue(step1.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The first item of page 1 of the latest works is the new work, served with the same cover
        // URL.
        JsonArray latest = get("work/latest?pageNo=1").getAsJsonArray("data");
        JsonObject first = latest.get(0).getAsJsonObject();
        assertEquals(w.id, first.get("id").getAsInt());
        assertEquals(coverUrl, first.getAsJsonArray("pics").get(0).getAsJsonObject().get("picUrl").getAsString());
    }

    @Test
    public void editingAWorkKeepsItsProductLink() throws Exception {
        TestSupport.login("13800000001");
        // WorkActions.editWork opens step 1 with the work's id
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // KEY_WID 1 opens step 1 for work 1, which loads asynchronously; non-empty content marks
        // that the load is done.
        intent.putExtra("KEY_WID", 1);
        PublishActivity step1 = TestSupport.open(PublishActivity.class, intent);
        Idle.until(() -> step1.binding.etContent.length() > 0, 5000);
        assertEquals("https://item.example/cup", step1.binding.tvCommodity.getText().toString());
        // steps.pics holds the work's two step pictures, loaded with it.
        assertEquals(2, step1.steps.pics.size());

        step1.binding.etContent.setText("用两个纸杯做一只小猪存钱罐（改）");
        publishStep2(step1, null);
        // The edit updates work 1 in place, so the test waits on its content rather than on the
        // size of the list.
        Idle.until(() -> "用两个纸杯做一只小猪存钱罐（改）".equals(Backend.state().work(1).content), 10000);

        State.Work w = Backend.state().work(1);
        assertNotNull(w.commodity);
        assertEquals("https://item.example/cup", w.commodity.url);
        assertEquals(2, w.pics.size());
        assertEquals(2, w.steps.size());
        // The unchanged cover keeps its existing URL instead of being uploaded again.
        assertEquals(Backend.baseUrl() + "oss/seed/w1a_600x400.png", w.pics.get(0).picUrl);
        Idle.until(step1::isFinishing, 5000);
    }

    @Test
    public void productLinkScreenReturnsItsLink() throws Exception {
        TestSupport.login("13800000003");
        PublishActivity step1 = TestSupport.open(PublishActivity.class, new Intent(Intent.ACTION_MAIN));
        // Step 1 asks for the cover when it opens. Taking that request off the queue makes the
        // next call return the product link screen.
        shadowOf(step1).getNextStartedActivityForResult(); // the cover picker, left unanswered

        TestSupport.tap(step1.binding.tvBaoliao);
        ShadowActivity.IntentForResult asked = shadowOf(step1).getNextStartedActivityForResult();
        assertEquals(BaoliaoActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The product link screen is started for result with request code 102.
        assertEquals(102, asked.requestCode);
        BaoliaoActivity baoliao = TestSupport.open(BaoliaoActivity.class, asked.intent);

        // a link must start with http(s)://
        baoliao.binding.etCommodity.setText("item.example/box");
        // A link without a scheme keeps the screen open and shows the scheme toast.
        baoliao.binding.tvOk.performClick();
        assertFalse(baoliao.isFinishing());
        assertEquals("链接需要以 http:// 或 https://开头", ShadowToast.getTextOfLatestToast());

        baoliao.binding.etCommodity.setText("https://item.example/box");
        baoliao.binding.tvOk.performClick();
        // A valid link finishes the screen with RESULT_OK and a CommodityBean under "KEY".
        assertTrue(baoliao.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(baoliao).getResultCode());
        Intent result = shadowOf(baoliao).getResultIntent();
        CommodityBean link = result.getParcelableExtra("KEY");
        assertEquals("https://item.example/box", link.getUrl());

        // Robolectric does not pass the result back on its own, so it is handed to step 1 with the
        // original intent. Step 1 then shows the link and stores it in workDto.
        shadowOf(step1).receiveResult(asked.intent, Activity.RESULT_OK, result);
        assertEquals("https://item.example/box", step1.binding.tvCommodity.getText().toString());
        assertEquals("https://item.example/box", step1.workDto.getCommodity().getUrl());
    }

    /** GET of a stand-in route, as JSON (the envelope). */
    static JsonObject get(String path) throws IOException {
        // Builds the URL from Backend.baseUrl() and parses the body into a JsonObject; callers
        // read its "data" member. try-with-resources closes the response after the body is read.
        Request request = new Request.Builder().url(Backend.baseUrl() + path).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** The bytes the stand-in serves at url. */
    static byte[] fetch(String url) throws IOException {
        // Returns the raw body bytes so they can be compared with the picked file byte for byte.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }
}
