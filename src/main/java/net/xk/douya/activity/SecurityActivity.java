/*
 * Security menu where each row opens another screen. Changing the login password opens
 * RegisterActivity and changing the pay password opens SMSActivity, both with KEY_TYPE 1. The
 * phone row opens BindPhoneActivity and the bind-wechat row opens AboutActivity. The phone row
 * shows the masked phone of AppGlobals.loginUser and refreshes it on a PhoneBindEvent. The
 * activity registers with EventBus in bindListeners and unregisters in onDestroy.
 */
package net.xk.douya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.config.AppGlobals;
import app.event.PhoneBindEvent;
import app.media.ListUtils;

import net.xk.douya.R;
import net.xk.douya.databinding.ActivitySecurityBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecurityActivity extends BaseActivity<ActivitySecurityBinding> implements View.OnClickListener {

    @Override
    public ActivitySecurityBinding createBinding() {
        return ActivitySecurityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.menuBindPhone.setSubTitle(ListUtils.maskPhone(AppGlobals.loginUser.getPhone()));
    }

    @Override
    public void bindListeners() {
        EventBus.getDefault().register(this);
        binding.menuModifyPayPwd.setOnClickListener(this);
        binding.menuModifyLoginPwd.setOnClickListener(this);
        binding.menuBindPhone.setOnClickListener(this);
        binding.menuBindWechat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_modify_login_pwd: {
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("KEY_TYPE", 1);
                startActivity(intent);
            }
            break;
            case R.id.menu_modify_pay_pwd:
                // SMSActivity reads KEY_TYPE and forwards 1 to PayPwdActivity as KEY_TYPE.
                Intent intent = new Intent(this, SMSActivity.class);
                intent.putExtra("KEY_TYPE", 1);
                startActivity(intent);
                break;
            case R.id.menu_bind_phone:
                startActivity(new Intent(SecurityActivity.this, BindPhoneActivity.class));
                break;
            case R.id.menu_bind_wechat:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneBind(PhoneBindEvent event) {
        // Reads the phone again from AppGlobals.loginUser; nothing from the event object itself is
        // used, so the global user must already hold the new number.
        binding.menuBindPhone.setSubTitle(ListUtils.maskPhone(AppGlobals.loginUser.getPhone()));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
