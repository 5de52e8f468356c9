/*
 * Binds activity_pay_pwd, a LinearLayout root holding a TopBar, a TextView and a
 * VerificationCodeView, to final fields. bind requires the IDs topBar, tv_tips and vc_codeView in
 * that order, and throws a NullPointerException naming the first one not found. The inflate
 * overloads create the tree and route it through bind.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;
import net.xk.douya.view.VerificationCodeView;

public final class ActivityPayPwdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final VerificationCodeView codeView;

    @NonNull
    public static ActivityPayPwdBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.topBar;
            TopBar topBar = view.findViewById(id);
            if (topBar!= null) {
                id = R.id.tv_tips;
                TextView tvTips = view.findViewById(id);
                if (tvTips!= null) {
                    // The field is named codeView, but the ID looked up is vc_codeView; the layout
                    // XML must keep that exact ID, or bind throws here.
                    id = R.id.vc_codeView;
                    VerificationCodeView codeView = view.findViewById(id);
                    if (codeView!= null) {
                        // The cast needs the inflated root to be a LinearLayout; any other root
                        // type fails here even when all three children were found.
                        return new ActivityPayPwdBinding((LinearLayout) view, topBar, tvTips, codeView);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    public ActivityPayPwdBinding(@NonNull LinearLayout root, @NonNull TopBar topBar,
            @NonNull TextView tvTips, @NonNull VerificationCodeView codeView) {
        this.root = root;
        this.topBar = topBar;
        this.tvTips = tvTips;
        this.codeView = codeView;
    }

    @NonNull
    public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only sets layout params; the view joins the parent through addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pay_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
