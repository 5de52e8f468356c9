/*
 * Turns the activity_login layout into typed references, so callers reach its views through fields
 * instead of repeated findViewById calls. Both inflate overloads build the view tree and end in
 * bind; a caller holding an already inflated root can call bind directly. bind looks up each
 * required child ID in a fixed order. It either builds the binding from the views it found or
 * throws, naming the first ID it could not find. The root and the found children are kept in final
 * fields, so the lookups run once per bound tree.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.PhoneInput;
import net.xk.douya.view.TopBar;

/**
 * The references are fixed at construction, and nothing refreshes them if the view tree is later
 * changed.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final PhoneInput phoneInput;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvResetPassword;

    @NonNull
    public final AppCompatImageView wechatLogin;

    /**
     * The success path casts the given view to RelativeLayout, so a root of another type ends in a
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // id always holds the ID tried most recently, so after a break it names the view that
        // failed; if tv_register is absent, for example, the message ends with that ID's resource
        // name.
        int id;
        // Any null result breaks out of this labeled block and skips every later lookup; only the
        // innermost branch returns.
        missingId: {
            id = R.id.layout_register;
            RelativeLayout layoutRegister = view.findViewById(id);
            if (layoutRegister!= null) {
                id = R.id.phone_input;
                PhoneInput phoneInput = view.findViewById(id);
                if (phoneInput!= null) {
                    id = R.id.topBar;
                    TopBar topBar = view.findViewById(id);
                    if (topBar!= null) {
                        id = R.id.tv_login;
                        TextView tvLogin = view.findViewById(id);
                        if (tvLogin!= null) {
                            id = R.id.tv_register;
                            TextView tvRegister = view.findViewById(id);
                            if (tvRegister!= null) {
                                id = R.id.tv_reset_password;
                                TextView tvResetPassword = view.findViewById(id);
                                if (tvResetPassword!= null) {
                                    id = R.id.wechat_login;
                                    AppCompatImageView wechatLogin = view.findViewById(id);
                                    if (wechatLogin!= null) {
                                        return new ActivityLoginBinding((RelativeLayout) view, layoutRegister, phoneInput, topBar, tvLogin, tvRegister, tvResetPassword, wechatLogin);
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into package:type/entry text for the exception
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    public ActivityLoginBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout layoutRegister, @NonNull PhoneInput phoneInput, @NonNull TopBar topBar, @NonNull TextView tvLogin, @NonNull TextView tvRegister, @NonNull TextView tvResetPassword, @NonNull AppCompatImageView wechatLogin) {
        this.root = root;
        this.phoneInput = phoneInput;
        this.topBar = topBar;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
        this.tvResetPassword = tvResetPassword;
        this.wechatLogin = wechatLogin;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while inflating with attach false lets the inflater use the parent's layout
     * params without adding the view; attaching, when asked for, happens afterwards through
     * addView. A true attachToParent with a null parent throws from addView.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
