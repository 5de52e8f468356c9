/*
 * Checks the Mine tab of a logged-in user. The user's counters and baby slots fill from the
 * backend, and each entry must start the right activity with the right extras. The baby slots must
 * also follow a deleted baby, a BabyAddEvent and a LoginEvent for another account. Tests change
 * Backend.state() directly, post the EventBus event, and then wait for the slot text, because the
 * tab reloads asynchronously. The static AddBabyActivity.babyCount is read as the tab's count of
 * loaded babies.
 */
package net.xk.douya.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.event.BabyAddEvent;
import app.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;

import net.xk.douya.Idle;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.AddBabyActivity;
import net.xk.douya.activity.FeedbackActivity;
import net.xk.douya.activity.GiftActivity;
import net.xk.douya.activity.MainActivity;
import net.xk.douya.activity.MemberActivity;
import net.xk.douya.activity.SettingActivity;
import net.xk.douya.activity.UserCenterActivity;
import net.xk.douya.activity.WalletActivity;
import net.xk.douya.activity.WorkListActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;
import net.xk.douya.bean.baby.BabyBean;
import net.xk.douya.databinding.FragmentMyBinding;
import net.xk.douya.fragment.MyFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 9: the Mine tab of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    @Rule
    public final TestSupport support = new TestSupport();

    MainActivity main;
    MyFragment my;

    @Before
    public void setUp() throws Exception {
        TestSupport.login("13800000001");
        main = TestSupport.open(MainActivity.class);
        my = TestSupport.openMine(main);
    }

    /**
     * Taps entry and checks the class of the started intent. Extras are checked only when key is
     * non-null: KEY_UID must equal uid, and key must equal value. The default is -1, so a missing
     * extra fails even when value is 0, as with layoutFocus and KEY_TYPE 0.
     */
    static void assertOpens(MainActivity main, View entry, Class<?> screen, int uid, String key, int value) {
        TestSupport.tap(entry);
        Intent next = TestSupport.nextStarted(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        if (key != null) {
            assertEquals(uid, next.getIntExtra("KEY_UID", 0));
            assertEquals(value, next.getIntExtra(key, -1));
        }
    }

    @Test
    public void showsTheUserAndBabiesAndOpensItsEntries() {
        FragmentMyBinding b = my.binding;
        // Waiting for the first baby's name shows that the asynchronous user and baby load has
        // landed before the counters are read.
        TestSupport.waitText(b.baby1, "豆豆");
        assertEquals("豆豆妈妈", b.tvNick.getText().toString());
        assertEquals("2", b.tvFocus.getText().toString());
        assertEquals("粉丝 1", b.tvFans.getText().toString());
        assertEquals("1", b.tvFav.getText().toString());
        assertEquals("3", b.tvGift.getText().toString());
        // one baby: the second slot offers to add one
        assertNotNull(TestSupport.findText(b.baby2, "添加宝宝"));
        // One baby in the loaded list leaves babyCount at 1.
        assertEquals(1, AddBabyActivity.babyCount);

        // A null key checks only the target screen, so the uid argument is ignored here and for
        // the last four entries.
        assertOpens(main, b.containerUserInfo, UserCenterActivity.class, 1, null, 0);
        // Under SHOW_TYPE, 200 and 202 are the values with which WorkListTest opens the works list
        // and the favourites list.
        assertOpens(main, b.menuWork, WorkListActivity.class, 1, "SHOW_TYPE", 200);
        assertOpens(main, b.layoutFav, WorkListActivity.class, 1, "SHOW_TYPE", 202);
        assertOpens(main, b.layoutFocus, MemberActivity.class, 1, "KEY_TYPE", 0);
        assertOpens(main, b.tvFans, MemberActivity.class, 1, "KEY_TYPE", 1);
        assertOpens(main, b.layoutGift, GiftActivity.class, 0, null, 0);
        assertOpens(main, b.menuWallet, WalletActivity.class, 0, null, 0);
        assertOpens(main, b.menuFeedback, FeedbackActivity.class, 0, null, 0);
        assertOpens(main, b.menuSetting, SettingActivity.class, 0, null, 0);
        // a tap on a baby opens it
        TestSupport.tap(b.baby1.containerView);
        Intent baby = TestSupport.nextStarted(main);
        assertEquals(AddBabyActivity.class.getName(), baby.getComponent().getClassName());
        // The slot's baby travels as a Parcelable BabyBean under KEY_BABY.
        assertEquals("豆豆", ((BabyBean) baby.getParcelableExtra("KEY_BABY")).getBabyName());
    }

    @Test
    public void lastBabyGoneResetsTheCountAndShowsTheAddSlot() {
        TestSupport.waitText(my.binding.baby1, "豆豆");
        // the baby slot opens the baby, which is deleted there
        TestSupport.tap(my.binding.baby1.containerView);
        // The delete happens in AddBabyActivity, built from the intent the slot started.
        AddBabyActivity baby = TestSupport.open(AddBabyActivity.class, TestSupport.nextStarted(main));
        TestSupport.tap(baby.binding.deleteText);
        Idle.until(baby::isFinishing, 5000);
        assertTrue(Backend.state().babies.isEmpty());
        // the list comes back empty: no baby counted, the first slot offers to add one
        Idle.until(() -> AddBabyActivity.babyCount == 0, 5000);
        assertNotNull(TestSupport.findText(my.binding.baby1, "添加宝宝"));
        // With no babies, the first slot offers to add one and the second slot is hidden.
        assertEquals(View.GONE, my.binding.baby2.getVisibility());
    }

    @Test
    public void anotherUsersLoginClearsTheSecondBabySlot() throws Exception {
        TestSupport.waitText(my.binding.baby1, "豆豆");
        // A second baby for user 1 is put straight into the backend with a fresh id. Posting
        // BabyAddEvent then makes the tab load it into the second slot.
        State.Baby second = new State.Baby();
        second.id = Backend.state().nextId();
        second.userId = 1;
        second.babyName = "米米";
        Backend.state().babies.add(second);
        EventBus.getDefault().post(new BabyAddEvent());
        TestSupport.waitText(my.binding.baby2, "米米");

        // user 1 logs out and user 2, whose one baby is 米米, logs in
        second.userId = 2;
        TestSupport.logout();
        TestSupport.login("13800000002");
        EventBus.getDefault().post(new LoginEvent());
        TestSupport.waitText(my.binding.baby1, "米米");
        assertNotNull(TestSupport.findText(my.binding.baby2, "添加宝宝"));
    }
}
