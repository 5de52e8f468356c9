/*
 * Binds activity_profile, a RelativeLayout root with many children, to typed final fields. bind
 * performs nineteen findViewById lookups in a fixed order and constructs the binding only if every
 * one returns a view. Otherwise a NullPointerException names, by resource name, the first ID that
 * came back null. The constructor receives the root and all nineteen found views in that same
 * order and stores the ones that have fields. inflate creates the tree and forwards it to bind, so
 * an inflated instance always passed the full check.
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
import net.xk.douya.view.TopBar;

public final class ActivityProfileBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Holds the AppCompatImageView found at ID iv_head.
     */
    @NonNull
    public final AppCompatImageView ivHead;

    /**
     * The six RelativeLayout fields come from the IDs layout_address, layout_birthday,
     * layout_head, layout_nick, layout_sex and layout_sig.
     */
    @NonNull
    public final RelativeLayout layoutAddress;

    @NonNull
    public final RelativeLayout layoutBirthday;

    @NonNull
    public final RelativeLayout layoutHead;

    @NonNull
    public final RelativeLayout layoutNick;

    @NonNull
    public final RelativeLayout layoutSex;

    @NonNull
    public final RelativeLayout layoutSig;

    @NonNull
    public final TopBar topBar;

    /**
     * The five TextView fields come from the IDs tv_address, tv_birthday, tv_nick, tv_sex and
     * tv_sig.
     */
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvSig;

    /**
     * The given view must itself be a RelativeLayout, since the success path casts it; a missing
     * child is reported before that cast is ever reached.
     */
    @NonNull
    public static ActivityProfileBinding bind(@NonNull View view) {
        // Worked example: if only tv_nick is missing, the first sixteen lookups succeed, id is
        // left at R.id.tv_nick, and each enclosing level's break leads to the throw naming that
        // ID.
        int id;
        missingId: {
            // The IDs imageView_right through imageView_right5 must also be present in the layout;
            // each missing one throws like any other lookup.
            id = R.id.imageView_right;
            AppCompatImageView imageViewRight = view.findViewById(id);
            if (imageViewRight!= null) {
                id = R.id.imageView_right2;
                AppCompatImageView imageViewRight2 = view.findViewById(id);
                if (imageViewRight2!= null) {
                    id = R.id.imageView_right3;
                    AppCompatImageView imageViewRight3 = view.findViewById(id);
                    if (imageViewRight3!= null) {
                        id = R.id.imageView_right4;
                        AppCompatImageView imageViewRight4 = view.findViewById(id);
                        if (imageViewRight4!= null) {
                            id = R.id.imageView_right5;
                            AppCompatImageView imageViewRight5 = view.findViewById(id);
                            if (imageViewRight5!= null) {
                                id = R.id.iv_head;
                                AppCompatImageView ivHead = view.findViewById(id);
                                if (ivHead!= null) {
                                    id = R.id.layout_address;
                                    RelativeLayout layoutAddress = view.findViewById(id);
                                    if (layoutAddress!= null) {
                                        id = R.id.layout_birthday;
                                        RelativeLayout layoutBirthday = view.findViewById(id);
                                        if (layoutBirthday!= null) {
                                            id = R.id.layout_head;
                                            RelativeLayout layoutHead = view.findViewById(id);
                                            if (layoutHead!= null) {
                                                id = R.id.layout_nick;
                                                RelativeLayout layoutNick = view.findViewById(id);
                                                if (layoutNick!= null) {
                                                    id = R.id.layout_sex;
                                                    RelativeLayout layoutSex = view.findViewById(id);
                                                    if (layoutSex!= null) {
                                                        id = R.id.layout_sig;
                                                        RelativeLayout layoutSig = view.findViewById(id);
                                                        if (layoutSig!= null) {
                                                            // sig_title is required as well, and it must resolve
                                                            // before topBar and the tv_ IDs are even tried.
                                                            id = R.id.sig_title;
                                                            TextView sigTitle = view.findViewById(id);
                                                            if (sigTitle!= null) {
                                                                id = R.id.topBar;
                                                                TopBar topBar = view.findViewById(id);
                                                                if (topBar!= null) {
                                                                    id = R.id.tv_address;
                                                                    TextView tvAddress = view.findViewById(id);
                                                                    if (tvAddress!= null) {
                                                                        id = R.id.tv_birthday;
                                                                        TextView tvBirthday = view.findViewById(id);
                                                                        if (tvBirthday!= null) {
                                                                            id = R.id.tv_nick;
                                                                            TextView tvNick = view.findViewById(id);
                                                                            if (tvNick!= null) {
                                                                                id = R.id.tv_sex;
                                                                                TextView tvSex = view.findViewById(id);
                                                                                if (tvSex!= null) {
                                                                                    id = R.id.tv_sig;
                                                                                    TextView tvSig = view.findViewById(id);
                                                                                    if (tvSig!= null) {
                                                                                        // Argument order must match the constructor's
                                                                                        // parameters exactly; several neighbours share a
                                                                                        // type (six AppCompatImageView, six RelativeLayout),
                                                                                        // so a swap would still compile but store the wrong
                                                                                        // view.
                                                                                        return new ActivityProfileBinding((RelativeLayout) view, imageViewRight, imageViewRight2, imageViewRight3, imageViewRight4, imageViewRight5, ivHead, layoutAddress, layoutBirthday, layoutHead, layoutNick, layoutSex, layoutSig, sigTitle, topBar, tvAddress, tvBirthday, tvNick, tvSex, tvSig);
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
        // Reached only after a break, so id here is always a lookup that returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root given to the constructor, which for bind is the view that was passed
        // in.
        return root;
    }

    /**
     * The parameters follow the order in which bind looks the views up, with the root first.
     */
    public ActivityProfileBinding(@NonNull RelativeLayout root,
            @NonNull AppCompatImageView imageViewRight,
            @NonNull AppCompatImageView imageViewRight2,
            @NonNull AppCompatImageView imageViewRight3,
            @NonNull AppCompatImageView imageViewRight4,
            @NonNull AppCompatImageView imageViewRight5, @NonNull AppCompatImageView ivHead,
            @NonNull RelativeLayout layoutAddress, @NonNull RelativeLayout layoutBirthday,
            @NonNull RelativeLayout layoutHead, @NonNull RelativeLayout layoutNick,
            @NonNull RelativeLayout layoutSex, @NonNull RelativeLayout layoutSig,
            @NonNull TextView sigTitle, @NonNull TopBar topBar, @NonNull TextView tvAddress,
            @NonNull TextView tvBirthday, @NonNull TextView tvNick, @NonNull TextView tvSex,
            @NonNull TextView tvSig) {
        this.root = root;
        this.ivHead = ivHead;
        this.layoutAddress = layoutAddress;
        this.layoutBirthday = layoutBirthday;
        this.layoutHead = layoutHead;
        this.layoutNick = layoutNick;
        this.layoutSex = layoutSex;
        this.layoutSig = layoutSig;
        this.topBar = topBar;
        this.tvAddress = tvAddress;
        this.tvBirthday = tvBirthday;
        this.tvNick = tvNick;
        this.tvSex = tvSex;
        this.tvSig = tvSig;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent when one is given; a true attachToParent with a null
        // parent throws from addView.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
