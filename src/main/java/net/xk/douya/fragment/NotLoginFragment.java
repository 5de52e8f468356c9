/*
 * Holds only a login button for a user who is not logged in. Tapping it opens LoginActivity from
 * the host activity.
 */
package net.xk.douya.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import net.xk.douya.activity.LoginActivity;
import net.xk.douya.databinding.FragmentNotLoginBinding;

/**
 * 未登录的时候显示的UI
 */
public class NotLoginFragment extends BaseFragment<FragmentNotLoginBinding> {
    @Override
    public void initViews(View view) {
        binding.buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入登录界面
                Activity context = (Activity) getContext();
                Intent intent = new Intent(context, LoginActivity.class);
                // The host activity starts the login screen with request code 100, so the result
                // goes to that activity and not to this fragment. The cast needs the context to be
                // an Activity.
                context.startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public FragmentNotLoginBinding createBinding() {
        return FragmentNotLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListeners() {

    }
}
