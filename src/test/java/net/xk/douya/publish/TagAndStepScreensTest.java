/*
 * Opens the tag picker and the step order screen straight from intents carrying their input lists,
 * then reads back what each returns in its result intent. The tag test passes one chosen tag under
 * KEY_TAG, switches to another type, picks a second tag and confirms. The step test passes three
 * steps under KEY_STEP, drags the first below the third with synthesized touch events, and
 * submits. The helpers tag and event only build those inputs.
 */
package net.xk.douya.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;

import net.xk.douya.Idle;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.StepAdjustActivity;
import net.xk.douya.activity.TagActivity;
import net.xk.douya.bean.work.StepBean;
import net.xk.douya.bean.work.TagBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 8: the tag picker and the step order screen, started from their intents. */
@RunWith(RobolectricTestRunner.class)
public class TagAndStepScreensTest {

    @Rule
    public final TestSupport support = new TestSupport();

    /**
     * Builds a TagBean with only id, name and type id set; every other field keeps its default.
     */
    private static TagBean tag(int id, String name, int typeId) {
        TagBean tag = new TagBean();
        tag.setId(id);
        tag.setName(name);
        tag.setTypeId(typeId);
        return tag;
    }

    @Test
    public void picksTagsByType() {
        ArrayList<TagBean> chosen = new ArrayList<>();
        chosen.add(tag(2, "彩泥", 1));
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.putParcelableArrayListExtra("KEY_TAG", chosen);
        TagActivity activity = TestSupport.open(TagActivity.class, intent);
        // typeViews stays null until the tag types have loaded, so the test waits for it before
        // counting the type container's three children.
        Idle.until(() -> activity.typeViews != null, 5000);
        assertEquals(3, activity.containerType.getChildCount());

        // the first type is shown, with the tag passed in already chosen
        assertTrue(activity.typeViews.get(0).isSelected());
        // The tag passed in shows as selected on the first type's page, while another tag on the
        // same page does not.
        assertTrue(TestSupport.findText(activity.rvTag, "彩泥").isSelected());
        assertFalse(TestSupport.findText(activity.rvTag, "纸艺").isSelected());

        // Switching type must keep the earlier choice, so the result holds both tags: id 2 from
        // the intent first, then id 4, the one tapped here.
        TestSupport.tap(activity.typeViews.get(1));
        assertTrue(activity.typeViews.get(1).isSelected());
        assertFalse(activity.typeViews.get(0).isSelected());
        View cup = TestSupport.findText(activity.rvTag, "纸杯");
        TestSupport.tap(cup);
        assertTrue(cup.isSelected());

        TestSupport.tap(activity.topBar.rightTextView);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<TagBean> result = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("KEY_TAG");
        assertEquals(2, result.size());
        assertEquals(2, result.get(0).getId());
        assertEquals(4, result.get(1).getId());
    }

    /**
     * Every event of one gesture reuses the same down time, while its event time is the current
     * uptime and its meta state is 0.
     */
    private static MotionEvent event(long down, int action, float x, float y) {
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void reordersStepsByDragging() {
        ArrayList<StepBean> steps = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            StepBean step = new StepBean();
            step.setId(10 + i);
            step.setIndex(i);
            steps.add(step);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.putParcelableArrayListExtra("KEY_STEP", steps);
        StepAdjustActivity activity = TestSupport.open(StepAdjustActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.recyclerView;
        assertEquals(3, list.getChildCount());

        // long press on the first step, then drag it below the third
        View first = list.getChildAt(0);
        float x = first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        // One down time is kept for the whole gesture so the list treats the down, the moves and
        // the up as a single touch.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, x, y));
        // Advancing the clock by a second while the finger stays down lets the press count as a
        // long press and start the drag before any move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This is the gap between the first and third rows' tops. With rows of height h it is 2h,
        // so the four moves land at y plus h/2, h, 3h/2 and 2h, passing the middle row on the way.
        float distance = list.getChildAt(2).getTop() - first.getTop();
        for (int i = 1; i <= 4; i++) {
            list.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, x, y + distance * i / 4));
        }
        list.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, x, y + distance));
        // Idling after the up lets the drop settle before submit reads the order.
        shadowOf(Looper.getMainLooper()).idle();

        TestSupport.tap(activity.tvSubmit);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<StepBean> result = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("KEY_STEP");
        assertEquals(3, result.size());
        // Ids 11, 12 and 13 started in positions 1 to 3; after the first moves to the end, the
        // order is 12, 13, 11.
        assertEquals(12, result.get(0).getId());
        assertEquals(13, result.get(1).getId());
        assertEquals(11, result.get(2).getId());
    }
}
