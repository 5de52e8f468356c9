/*
 * Shows the fixed profile details of an HHUser as a label followed by a value. bindUser may run
 * before the view exists: it stores the user and returns while binding is null, and onViewCreated
 * then applies the stored user once the view is ready.
 */
package net.xk.douya.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media.DateUtils;

import net.xk.douya.R;
import net.xk.douya.bean.user.HHUser;
import net.xk.douya.databinding.FragmentProfileBinding;

public class ProfileFragment extends BaseFragment<FragmentProfileBinding> {

    public HHUser user;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public FragmentProfileBinding createBinding() {
        return FragmentProfileBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (user != null) {
            bindUser(user);
        }
    }

    public void bindUser(HHUser user) {
        this.user = user;
        // Before the view exists only the user is kept; onViewCreated applies it.
        if (binding == null) {
            return;
        }
        // Each line joins a label from string resources with the value, for example the user_id
        // text followed by the id.
        binding.tvId.setText(getString(R.string.user_id) + this.user.getId());
        // The introduction is written only when it is present. The auth line also becomes visible
        // only when auth info exists.
        if (!TextUtils.isEmpty(this.user.getIntroduction())) {
            binding.tvIntroduction.setText(getString(R.string.user_introduction) + this.user.getIntroduction());
        }
        if (!TextUtils.isEmpty(this.user.getAuthInfo())) {
            binding.tvAuth.setVisibility(View.VISIBLE);
            binding.tvAuth.setText(getString(R.string.user_auth) + this.user.getAuthInfo());
        }
        // The register time is formatted by DateUtils before it is shown.
        binding.tvRegisterTime.setText(getString(R.string.user_register_time) + DateUtils.format(this.user.getRegisterTime()));
        binding.tvWorkCount.setText(getString(R.string.work_count) + this.user.getWorkCount());
    }
}
