/*
 * Checks UserCenterActivity. open starts it with a KEY_UID extra and waits until its user field is
 * loaded. The tests then check the header, the profile and works pages of its view pager, and the
 * follow button in three cases: logged out, as another user, and as the page's own user. Following
 * changes the backend's focus set and the fans count on the page. Without a login the tap starts
 * LoginActivity instead. On one's own page the follow button gives way to a profile edit entry.
 */
package net.xk.douya.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import net.xk.douya.Idle;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.LoginActivity;
import net.xk.douya.activity.ProfileActivity;
import net.xk.douya.activity.UserCenterActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.databinding.ActivityUserCenterBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 9: a user's page (UserCenterActivity, opened by UserActions.openUserCenter). */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    @Rule
    public final TestSupport support = new TestSupport();

    /** Opened with the intent UserActions.openUserCenter sends, and idled until the user is shown. */
    static UserCenterActivity open(int uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class);
        intent.putExtra("KEY_UID", uid);
        UserCenterActivity activity = TestSupport.open(UserCenterActivity.class, intent);
        // user is filled asynchronously, and views are only asserted after it is non-null, within
        // 5000 ms.
        Idle.until(() -> activity.user != null, 5000);
        return activity;
    }

    @Test
    public void showsThatUserAndFollowsThem() throws Exception {
        // User 2 views user 3's page, so the follow button shows, unselected, and the edit icon is
        // hidden.
        TestSupport.login("13800000002");
        UserCenterActivity activity = open(3);
        ActivityUserCenterBinding b = activity.binding;
        assertEquals("手作达人", b.nameText.getText().toString());
        assertEquals(View.VISIBLE, b.genderImage.getVisibility());
        assertEquals("粉丝 1", b.fansCountText.getText().toString());
        assertEquals("关注 0", b.focusCountText.getText().toString());
        assertEquals(View.GONE, b.editProfileImage.getVisibility());
        assertFalse(b.focusImage.isSelected());
        // the profile page, then the works page
        assertNotNull(TestSupport.waitText(activity.profileFragment.getView(), "每天一个小手工"));
        assertNotNull(TestSupport.findText(activity.profileFragment.getView(), "认证：手工老师"));
        // Page 1 is the works page. Its fragment view exists only after switching, so the test
        // waits for the view and then for a work's text.
        b.viewPager.setCurrentItem(1);
        Idle.until(() -> activity.workFragment.getView() != null, 5000);
        TestSupport.waitText(activity.workFragment.getView(), "秋天的树叶贴成一只小刺猬");
        assertNotNull(TestSupport.findText(activity.workFragment.getView(), "三种颜色的彩泥就能捏出一只小恐龙"));

        TestSupport.tap(b.focusImage);
        // The selected state changes only after the backend answers. Afterwards user 2 follows
        // user 3 and the fans count has gone from 1 to 2.
        Idle.until(b.focusImage::isSelected, 5000);
        assertTrue(Backend.state().user(2).focus.contains(3));
        assertEquals("粉丝 2", b.fansCountText.getText().toString());

        // A second tap unfollows, waited for the same way, and restores the count to 1.
        TestSupport.tap(b.focusImage);
        Idle.until(() -> !b.focusImage.isSelected(), 5000);
        assertFalse(Backend.state().user(2).focus.contains(3));
        assertEquals("粉丝 1", b.fansCountText.getText().toString());
    }

    @Test
    public void followingAsksForLoginFirst() {
        // Nobody logs in here, so the tap starts LoginActivity and the icon stays unselected.
        UserCenterActivity activity = open(3);
        TestSupport.tap(activity.binding.focusImage);
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(activity).getComponent().getClassName());
        assertFalse(activity.binding.focusImage.isSelected());
    }

    @Test
    public void ownPageOpensProfileEditing() throws Exception {
        TestSupport.login("13800000001");
        UserCenterActivity activity = open(1);
        ActivityUserCenterBinding b = activity.binding;
        assertEquals("豆豆妈妈", b.nameText.getText().toString());
        // On one's own page the follow icon is hidden and the edit icon shows; tapping it starts
        // ProfileActivity.
        assertEquals(View.GONE, b.focusImage.getVisibility());
        assertEquals(View.VISIBLE, b.editProfileImage.getVisibility());
        TestSupport.tap(b.editProfileImage);
        assertEquals(ProfileActivity.class.getName(), TestSupport.nextStarted(activity).getComponent().getClassName());
    }
}
