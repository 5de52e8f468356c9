/*
 * Drives AddBabyActivity under Robolectric against the in-process backend. Each test opens the
 * screen the way a baby slot does, with or without a BabyBean extra. It then works the avatar pick
 * and crop, the name, the sex icons and the date dialog, taps submit, and checks
 * Backend.state().babies and the latest toast. Tests change the backend's lists directly to make a
 * save fail or to count records, and every test starts logged in with one baby in the list.
 */
package net.xk.douya.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import org.robolectric.RuntimeEnvironment;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.AddBabyActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;
import net.xk.douya.bean.baby.BabyBean;
import net.xk.douya.databinding.ActivityAddBabyBinding;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

/** Issue 9: adding and editing a baby (AddBabyActivity, opened from the baby slots; deleting: MyPageTest). */
@RunWith(RobolectricTestRunner.class)
public class BabyTest {

    @Rule
    public final TestSupport support = new TestSupport();

    @Before
    public void setUp() throws Exception {
        TestSupport.login("13800000001");
        // babyCount is a static field, so each test sets it itself rather than relying on whatever
        // an earlier test left. The value 1 matches the single baby in the backend's list, which
        // namelessBabyIsNotSent checks.
        AddBabyActivity.babyCount = 1;
    }

    /** Opened as BabyView opens it: with the slot's baby when it shows one. */
    static AddBabyActivity open(BabyBean baby) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBabyActivity.class);
        // Without the extra the activity opens in add mode, with the delete text gone as addsABaby
        // checks; with a baby it opens in edit mode, as editsABaby checks.
        if (baby != null) {
            intent.putExtra("KEY_BABY", baby);
        }
        return TestSupport.open(AddBabyActivity.class, intent);
    }

    /** The seeded baby as baby/list gives it. */
    static BabyBean seededBaby() {
        // Copies the backend's first baby field for field. The stored avatar is a path relative to
        // the backend, so Backend.baseUrl() is prefixed to make the full URL the activity expects.
        State.Baby seed = Backend.state().babies.get(0);
        BabyBean bean = new BabyBean();
        bean.setId(seed.id);
        bean.setUserId(seed.userId);
        bean.setBabyName(seed.babyName);
        bean.setSex(seed.sex);
        bean.setBirthday(seed.birthday);
        bean.setAvatar(Backend.baseUrl() + seed.avatar);
        return bean;
    }

    @Test
    public void addsABaby() throws Exception {
        AddBabyActivity activity = open(null);
        ActivityAddBabyBinding b = activity.binding;
        assertEquals(View.GONE, b.deleteText.getVisibility());
        TestSupport.tap(b.headIcon);
        // The picture is delivered as the result of request code 100, and crop completes the crop
        // step. Both must run before submit so the save carries an uploaded avatar.
        TestSupport.pick(activity, 100, TestSupport.picture("baby.jpg", 120, 120, 0x8AB17D));
        TestSupport.crop(activity);
        b.nickInput.setText("小米");
        TestSupport.tap(b.femaleIcon);
        // the birthday comes from the date picker dialog
        TestSupport.tap(b.birthdayText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        DatePicker picker = dialog.findViewById(R.id.date_picker);
        // DatePicker months are zero-based, so (2021, 5, 1) is June 1 and is shown as
        // "2021-06-01".
        picker.updateDate(2021, 5, 1);
        // The confirm button is a sibling of the picker, so it is reached through the picker's
        // parent view rather than the dialog.
        TestSupport.tap(((View) picker.getParent()).findViewById(R.id.tv_sure));
        assertEquals("2021-06-01", b.birthdayText.getText().toString());
        assertTrue(!dialog.isShowing());

        TestSupport.tap(b.submitText);
        // The save is asynchronous: the activity finishing marks it done, polled for up to 5000
        // ms.
        Idle.until(activity::isFinishing, 5000);
        // The new baby is appended after the existing one, so it sits at index 1.
        State.Baby added = Backend.state().babies.get(1);
        assertEquals("小米", added.babyName);
        // Tapping the female icon stores sex 2; the existing male baby has sex 1, as editsABaby
        // shows.
        assertEquals(2, added.sex);
        // The birthday is kept as epoch milliseconds. It is compared with the same date parsed by
        // SimpleDateFormat in the default time zone, so the check does not depend on the machine's
        // zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2021-06-01").getTime(), added.birthday);
        // Strips everything up to and including "oss/" from the avatar URL to get the object key,
        // then checks that the backend holds the uploaded object.
        assertNotNull(Backend.state().object(added.avatar.replaceFirst("^.*oss/", "")));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSaveKeepsTheUploadedAvatarForTheNextTap() throws Exception {
        AddBabyActivity activity = open(seededBaby());
        ActivityAddBabyBinding b = activity.binding;
        TestSupport.tap(b.headIcon);
        TestSupport.pick(activity, 100, TestSupport.picture("again.jpg", 120, 120, 0x336699));
        TestSupport.crop(activity);
        // deleted meanwhile elsewhere: the avatar is uploaded, the save fails
        State.Baby seed = Backend.state().babies.remove(0);
        TestSupport.tap(b.submitText);
        Idle.until(() -> "宝宝不存在".equals(ShadowToast.getTextOfLatestToast()), 5000);

        // After the record is restored, a second tap must save without a new pick. The avatar
        // prefix check shows that the URL from the first upload was reused.
        Backend.state().babies.add(seed);
        TestSupport.tap(b.submitText);
        Idle.until(activity::isFinishing, 5000);
        assertTrue(seed.avatar.startsWith(Backend.baseUrl() + "oss/1/"));
    }

    @Test
    public void namelessBabyIsNotSent() {
        AddBabyActivity activity = open(null);
        // An empty name stops the submit with a toast. The list staying at one baby shows that
        // nothing was added.
        TestSupport.tap(activity.binding.submitText);
        assertEquals("给宝宝取个名字吧~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.state().babies.size());
    }

    @Test
    public void editsABaby() {
        AddBabyActivity activity = open(seededBaby());
        ActivityAddBabyBinding b = activity.binding;
        // With a baby extra the submit text changes, the fields fill from the bean, and both the
        // delete and the add texts become visible.
        assertEquals("修改", b.submitText.getText().toString());
        assertEquals("豆豆", b.nickInput.getText().toString());
        assertTrue(b.maleIcon.isSelected());
        assertEquals(View.VISIBLE, b.deleteText.getVisibility());
        assertEquals(View.VISIBLE, b.addText.getVisibility());
        // The avatar is read before editing so the check afterwards can prove that a save without
        // a new picture leaves it unchanged.
        String avatar = Backend.state().babies.get(0).avatar;

        b.nickInput.setText("豆豆哥");
        TestSupport.tap(b.submitText);
        Idle.until(activity::isFinishing, 5000);
        State.Baby edited = Backend.state().babies.get(0);
        // Editing updates the existing record in place: the count stays 1 and only the name
        // changes.
        assertEquals(1, Backend.state().babies.size());
        assertEquals("豆豆哥", edited.babyName);
        assertEquals(1, edited.sex);
        assertEquals(avatar, edited.avatar);
    }
}
