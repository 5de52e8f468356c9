/*
 * Shows one user's list in a DynamicFragment chosen by a show type; the user id and the type both
 * come from the launching intent. initData closes the screen when the user id is missing, sets the
 * title for types 202 and 200, and then loads the fragment into the work container.
 */
package net.xk.douya.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import net.xk.douya.R;
import net.xk.douya.databinding.ActivityWorkListBinding;
import net.xk.douya.fragment.dynamic.DynamicFragment;

public class WorkListActivity extends BaseActivity<ActivityWorkListBinding> {
    public int uid;
    public static void start(Context context, int uid, int type) {
        Intent intent = new Intent(context, WorkListActivity.class);
        intent.putExtra("KEY_UID", uid);
        intent.putExtra("SHOW_TYPE", type);
        context.startActivity(intent);
    }

    public final void loadDynamicFragment() {
        DynamicFragment dynamicFragment = DynamicFragment.newInstance(uid, showType);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.work_container, dynamicFragment);
        // The change may commit after state is saved, in which case it is lost on restore.
        ft.commitAllowingStateLoss();
    }
    @Override
    public ActivityWorkListBinding createBinding() {
        return ActivityWorkListBinding.inflate(getLayoutInflater());
    }
    public int showType;

    @Override
    public void initView() {

    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing uid defaults to -1, which closes the screen before any fragment is loaded; a
        // missing type counts as 200.
        uid = getIntent().getIntExtra("KEY_UID", -1);
        showType = getIntent().getIntExtra("SHOW_TYPE", 200);
        if (uid == -1) {
            finish();
            return;
        }
        // Any other type keeps the layout's title.
        if (showType==202){
            binding.topBar.setTitle(R.string.my_fav);
        }else if (showType==200){
            binding.topBar.setTitle(R.string.my_work);
        }
        loadDynamicFragment();
    }
}
