/*
 * Shows the first-launch user agreement and privacy policy dialog, and records acceptance in
 * SharedPrefs under KEY_POLICY_AGREED. showPolicyDialog fills a TextView from buildPolicyText,
 * which appends buildTipText. buildTipText uses appendLink to add clickable titles that open
 * WebViewActivity at BASE_URL plus a page name. isPolicyAgreed reads the stored flag so a caller
 * can decide whether to show the dialog.
 */
package app.media;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.config.ApiConfig;

import net.xk.douya.R;
import net.xk.douya.activity.WebViewActivity;
import net.xk.douya.view.dialog.CommonDialog;

/**
 * 用户协议与隐私政策：首次启动时弹出，同意后记入 SharedPrefs，不再弹出。
 */
public class PolicyDialog {

    /** 1 = 已同意 */
    public static final String KEY_POLICY_AGREED = "KEY_POLICY_AGREED";

    /**
     * Used for strings, for the TextView, for finishing on refusal and for starting the web pages,
     * so it must be the activity that shows the dialog.
     */
    public Activity activity;

    public PolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean isPolicyAgreed() {
        // Only the stored value 1 counts as agreed; a missing key reads as 0.
        return SharedPrefs.getInt(KEY_POLICY_AGREED, 0) == 1;
    }

    /**
     * 同意后记住；不同意则关闭当前界面。
     */
    public void showPolicyDialog() {
        TextView textView = new TextView(activity);
        // 20 dp of padding on the left, top and right, and none at the bottom.
        int padding = DensityUtil.dp2px(20.0F);
        textView.setPadding(padding, padding, padding, 0);
        // LinkMovementMethod is what lets the ClickableSpan titles receive taps; without it they
        // would be plain text.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(buildPolicyText());
        // The dialog cannot be cancelled by back or by touching outside, so the user must press
        // one of the two buttons.
        new CommonDialog.Builder(activity)
                .setTitle(R.string.policy_title)
                .setCustomView(textView)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setCancelButton(R.string.policy_disagree, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refusing closes the activity and stores nothing, so isPolicyAgreed stays
                        // false.
                        activity.finish();
                    }
                })
                .setSureButton(R.string.policy_agree, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores 1, the only value isPolicyAgreed accepts.
                        SharedPrefs.putInt(KEY_POLICY_AGREED, 1);
                    }
                })
                .create()
                .show();
    }

    /**
     * 政策说明全文，其中的《用户协议》《隐私政策》可点击。
     */
    public CharSequence buildPolicyText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(activity.getString(R.string.policy_content));
        // An empty separator puts the link titles directly after the tip text.
        builder.append(buildTipText(""));
        return builder;
    }

    /**
     * “我已阅读并同意”+ separator +“《用户协议》和《隐私政策》”
     */
    public CharSequence buildTipText(String separator) {
        SpannableStringBuilder builder = new SpannableStringBuilder(activity.getString(R.string.policy_tip));
        // The separator is inserted between the tip and the first link, for example a line break.
        builder.append(separator);
        appendLink(builder, R.string.user_agreement, "agreement");
        builder.append(activity.getString(R.string.policy_and));
        appendLink(builder, R.string.privacy_policy, "privacy");
        return builder;
    }

    public final void appendLink(SpannableStringBuilder builder, int titleRes, final String page) {
        final String title = activity.getString(titleRes);
        // start is taken before appending, so the span covers exactly the title text.
        int start = builder.length();
        builder.append(title);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the "and" text and the second link, which are appended
        // right after, out of this span.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The title doubles as the page title. For example, page "privacy" opens BASE_URL
                // + "privacy".
                WebViewActivity.start(activity, title, ApiConfig.BASE_URL + page);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
