package net.xk.douya.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;


import net.xk.douya.Idle;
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
import net.xk.douya.bean.baby.BabyBean;
import net.xk.douya.databinding.FragmentMyBinding;
import net.xk.douya.fragment.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 9: the Mine tab of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    MainActivity main;

    @Before
    public void setUp() throws Exception {
        PeopleTests.start();
        PeopleTests.login("13800000001");
    }

    @After
    public void tearDown() {
        PeopleTests.close();
    }

    /** The main screen as the splash opens it, switched to the Mine tab. */
    MyFragment openMine() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        main = PeopleTests.open(MainActivity.class, intent);
        // tab 3 sits after the publish button
        main.binding.tabBar.getChildAt(4).performClick();
        Idle.until(() -> main.myFragment != null && main.myFragment.isVisible(), 5000);
        return main.myFragment;
    }

    static void assertOpens(MainActivity main, View entry, Class<?> screen, int uid, String key, int value) {
        PeopleTests.tap(entry);
        Intent next = PeopleTests.nextStarted(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        if (key != null) {
            assertEquals(uid, next.getIntExtra("KEY_UID", 0));
            assertEquals(value, next.getIntExtra(key, -1));
        }
    }

    @Test
    public void showsTheUserAndBabiesAndOpensItsEntries() {
        MyFragment my = openMine();
        FragmentMyBinding b = my.binding;
        PeopleTests.waitText(b.baby1, "豆豆");
        assertEquals("豆豆妈妈", b.tvNick.getText().toString());
        assertEquals("2", b.tvFocus.getText().toString());
        assertEquals("粉丝 1", b.tvFans.getText().toString());
        assertEquals("1", b.tvFav.getText().toString());
        assertEquals("3", b.tvGift.getText().toString());
        // one baby: the second slot offers to add one
        assertNotNull(PeopleTests.findText(b.baby2, "添加宝宝"));
        assertEquals(1, AddBabyActivity.babyCount);

        assertOpens(main, b.containerUserInfo, UserCenterActivity.class, 1, null, 0);
        assertOpens(main, b.menuWork, WorkListActivity.class, 1, "SHOW_TYPE", 200);
        assertOpens(main, b.layoutFav, WorkListActivity.class, 1, "SHOW_TYPE", 202);
        assertOpens(main, b.layoutFocus, MemberActivity.class, 1, "KEY_TYPE", 0);
        assertOpens(main, b.tvFans, MemberActivity.class, 1, "KEY_TYPE", 1);
        assertOpens(main, b.layoutGift, GiftActivity.class, 0, null, 0);
        assertOpens(main, b.menuWallet, WalletActivity.class, 0, null, 0);
        assertOpens(main, b.menuFeedback, FeedbackActivity.class, 0, null, 0);
        assertOpens(main, b.menuSetting, SettingActivity.class, 0, null, 0);
        // a tap on a baby opens it
        PeopleTests.tap(b.baby1.containerView);
        Intent baby = PeopleTests.nextStarted(main);
        assertEquals(AddBabyActivity.class.getName(), baby.getComponent().getClassName());
        assertEquals("豆豆", ((BabyBean) baby.getParcelableExtra("KEY_BABY")).getBabyName());
    }

    @Test
    public void lastBabyGoneResetsTheCountAndShowsTheAddSlot() {
        MyFragment my = openMine();
        PeopleTests.waitText(my.binding.baby1, "豆豆");
        // the baby slot opens the baby, which is deleted there
        PeopleTests.tap(my.binding.baby1.containerView);
        AddBabyActivity baby = PeopleTests.open(AddBabyActivity.class, PeopleTests.nextStarted(main));
        PeopleTests.tap(baby.binding.deleteText);
        Idle.until(baby::isFinishing, 5000);
        assertTrue(Backend.state().babies.isEmpty());
        // the list comes back empty: no baby counted, the first slot offers to add one
        Idle.until(() -> AddBabyActivity.babyCount == 0, 5000);
        assertNotNull(PeopleTests.findText(my.binding.baby1, "添加宝宝"));
        assertEquals(View.GONE, my.binding.baby2.getVisibility());
    }
}
