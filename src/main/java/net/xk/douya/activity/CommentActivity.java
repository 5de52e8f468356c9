/*
 * Hosts a CommentFragment for a Work. start puts the Work into the intent as a Parcelable under
 * "KEY_WORK"; initData reads it back and places the fragment in comment_container. The view and
 * listener hooks are empty.
 */
package net.xk.douya.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import net.xk.douya.R;
import net.xk.douya.bean.work.Work;
import net.xk.douya.databinding.ActivityCommentBinding;
import net.xk.douya.fragment.CommentFragment;

public class CommentActivity extends BaseActivity<ActivityCommentBinding> {

    public Work work;
    public CommentFragment fragment;

    public static void start(Context context, Work work) {
        // The extra key must match the one read in initData.
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("KEY_WORK", work);
        context.startActivity(intent);
    }

    @Override
    public ActivityCommentBinding createBinding() {
        return ActivityCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        work = getIntent().getParcelableExtra("KEY_WORK");
        fragment = CommentFragment.newInstance(work, 1);
        showFragment();
    }

    public final void showFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.comment_container, fragment);
        // Allowing state loss lets the commit proceed even after the activity has saved its state;
        // in that case the change may be missing when the state is restored.
        ft.commitAllowingStateLoss();
    }

}
