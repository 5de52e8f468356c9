/*
 * Edits every profile field through ProfileActivity's dialogs and saves with the top bar's right
 * text. It then checks the backend's user 1 record, the Mine tab that was already open, and
 * AppGlobals.loginUser. choose taps a labelled row in the list dialog shown last, using find to
 * walk the dialog's decor view to the first ListView. The address picker is three such dialogs in
 * a row.
 */
package net.xk.douya.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import app.config.AppGlobals;

import com.google.android.material.textfield.TextInputLayout;

import net.xk.douya.Idle;
import net.xk.douya.R;
import net.xk.douya.TestSupport;
import net.xk.douya.activity.MainActivity;
import net.xk.douya.activity.ProfileActivity;
import net.xk.douya.backend.Backend;
import net.xk.douya.backend.State;
import net.xk.douya.databinding.ActivityProfileBinding;
import net.xk.douya.fragment.MyFragment;
import net.xk.douya.view.dialog.CommonDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;

/** Issue 9: editing one's profile (ProfileActivity, from one's own user page). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public final TestSupport support = new TestSupport();

    @Before
    public void setUp() throws Exception {
        TestSupport.login("13800000001");
    }

    /** Taps row of the list dialog showing last. */
    static void choose(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        // Items are matched by String.valueOf of each adapter item, so any item type whose
        // toString equals the label works, and the first match wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // performItemClick with a null view and the position as id fires the list's item
                // click listener for that row.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Running through the list without a match fails the test and names the missing item.
        throw new AssertionError("no item " + item);
    }

    /**
     * Depth-first, pre-order search. It returns root if it is of the type, otherwise the first
     * match among the children in child order, otherwise null.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void editsTheProfileAndMyPageShowsIt() throws Exception {
        // The Mine tab is opened before the profile so it is already showing when the save
        // happens, which lets the end of the test check that it refreshes.
        MyFragment my = TestSupport.openMine(TestSupport.open(MainActivity.class));

        // With no extras the profile opens for the logged-in user, whose current values are
        // checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class);
        ProfileActivity activity = TestSupport.open(ProfileActivity.class, intent);
        ActivityProfileBinding b = activity.binding;
        assertEquals("豆豆妈妈", b.tvNick.getText().toString());
        assertEquals("女", b.tvSex.getText().toString());
        assertEquals("喜欢带娃做手工", b.tvSig.getText().toString());
        assertEquals("北京", b.tvAddress.getText().toString());

        TestSupport.tap(b.layoutHead);
        TestSupport.pick(activity, 100, TestSupport.picture("me.jpg", 100, 100, 0x264653));
        TestSupport.crop(activity);

        TestSupport.tap(b.layoutNick);
        CommonDialog nickDialog = (CommonDialog) ShadowDialog.getLatestDialog();
        ((EditText) nickDialog.findViewById(R.id.et_nick)).setText(" 豆豆妈 ");
        // The nick is entered with surrounding spaces, and the shown nick is trimmed to the bare
        // text.
        TestSupport.tap(nickDialog.getSureView());
        assertEquals("豆豆妈", b.tvNick.getText().toString());

        TestSupport.tap(b.layoutSig);
        CommonDialog sigDialog = (CommonDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) sigDialog.findViewById(R.id.layout_text)).getEditText().setText("周末一起做手工");
        // The signature is not checked on screen; it is checked in the backend and in AppGlobals
        // after the save.
        TestSupport.tap(sigDialog.getSureView());

        TestSupport.tap(b.layoutSex);
        choose("男");
        assertEquals("男", b.tvSex.getText().toString());

        TestSupport.tap(b.layoutBirthday);
        DatePicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.date_picker);
        // Months are zero-based, so (1991, 1, 3) is February 3 and is shown as "1991-02-03".
        picker.updateDate(1991, 1, 3);
        TestSupport.tap(((View) picker.getParent()).findViewById(R.id.tv_sure));
        assertEquals("1991-02-03", b.tvBirthday.getText().toString());

        TestSupport.tap(b.layoutAddress);
        // Each choose acts on the latest dialog, so province, city and district must be picked in
        // this order. The three parts are shown joined by single spaces.
        choose("浙江省");
        choose("杭州市");
        choose("西湖区");
        assertEquals("浙江省 杭州市 西湖区", b.tvAddress.getText().toString());

        TestSupport.tap(b.topBar.rightTextView);
        // The save, including the avatar upload, runs asynchronously; the activity finishing marks
        // it done.
        Idle.until(activity::isFinishing, 5000);
        State.User me = Backend.state().user(1);
        assertEquals("豆豆妈", me.nick);
        // Picking 男 stores sex 1, the same value the male baby carries in BabyTest.
        assertEquals(1, me.sex);
        assertEquals("周末一起做手工", me.introduction);
        assertEquals("浙江省 杭州市 西湖区", me.address);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("1991-02-03").getTime(), me.birthday);
        assertTrue(me.avatar.contains("oss/"));
        // The avatar must be an oss URL whose key, found after "oss/", names an object the backend
        // holds.
        assertNotNull(Backend.state().object(me.avatar.replaceFirst("^.*oss/", "")));

        // the saved profile is read back and shown on my page
        Idle.until(() -> "豆豆妈".equals(my.binding.tvNick.getText().toString()), 5000);
        // The login user held in AppGlobals is refreshed as well, not only the Mine tab's views.
        assertEquals("周末一起做手工", AppGlobals.loginUser.getIntroduction());
    }
}
