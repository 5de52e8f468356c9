/*
 * Lets the user choose between public and self-only visibility and returns the choice. initData
 * reads the incoming status and checks the matching radio button. Each button's listener records
 * its status only when that button becomes checked. The top bar's right text returns RESULT_OK
 * with the status under visibleStatusKey. Leaving any other way sets no result, so the caller sees
 * a cancelled result and ignores it.
 */
package net.xk.douya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import net.xk.douya.bean.work.Work;
import net.xk.douya.databinding.ActivityPublishVisibleBinding;

public class PublishVisibleActivity extends BaseActivity<ActivityPublishVisibleBinding> {
    /**
     * Extra key for both the incoming and the returned status; PublishShuoShuoActivity uses it in
     * both directions.
     */
    public static String visibleStatusKey = "VISIBLE_STATUS";

    public int visibleStatus = Work.VISIBLE_ALL;

    @Override
    public ActivityPublishVisibleBinding createBinding() {
        return ActivityPublishVisibleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindListeners() {
       binding.topBar.setRightTextClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent();
               intent.putExtra(visibleStatusKey, visibleStatus);
               setResult(RESULT_OK, intent);
               finish();
           }
       });

       binding.radioButtonPublic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               // The listener also fires on unchecking. Acting only on true keeps the status of
               // the button that was just selected.
               if (isChecked) {
                   visibleStatus = Work.VISIBLE_ALL;
               }
           }
       });

       binding.radioButtonPrivate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (isChecked) {
                   visibleStatus = Work.VISIBLE_SELF;
               }
           }
       });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            visibleStatus = getIntent().getIntExtra(visibleStatusKey, Work.VISIBLE_ALL);
        }

        // 更新Radio Button选中状态
        if (visibleStatus == Work.VISIBLE_ALL) {
            binding.radioButtonPublic.setChecked(true);
        } else if (visibleStatus == Work.VISIBLE_SELF) {
            binding.radioButtonPrivate.setChecked(true);
        }
    }


}
