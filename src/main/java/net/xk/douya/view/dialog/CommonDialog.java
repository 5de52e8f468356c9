/*
 * Provides a reusable rounded-corner alert dialog assembled through a Builder. The Builder
 * inflates one shared layout and hides every button, divider, title and the checkbox; its setters
 * then fill in text and record which buttons were requested. create applies those choices in one
 * pass: it shows the requested buttons and matching dividers, attaches click handlers that dismiss
 * before calling back, and sets cancel behaviour and margins. Button flags and margin settings are
 * read only inside create, so setters must run before it. The built dialog pads its window in
 * onStart and declines to show over a finishing Activity.
 */
package net.xk.douya.view.dialog;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import net.xk.douya.R;

/**
 * 自定义弹框
 *  1.title 标题
 *  2.message 信息
 *  3.customView  自定义View
 *  4.cancelButton 取消按钮 & 回调
 *  5.sureButton 确认按钮 & 回调
 */
public class CommonDialog extends AlertDialog {

    public static class Builder {

        public Context context;

        /**
         * Created in the constructor, so every setter works on the same instance that create later
         * returns.
         */
        public CommonDialog dialog;

        public View contentView;

        public TextView messageView;
        public TextView cancelButton;
        public TextView sureButton;
        public TextView middleButton;
        public TextView titleView;
        public RelativeLayout messageLayout;
        public CheckBox checkBox;
        public View divider;
        public View divider1;
        public View viewDivider1;
        public View buttonLayout;
        public View messageParent;
        public View dialogContent;

        /**
         * Both cancel flags default to true, so the dialog closes on back press and on an outside
         * touch unless setCancelable or setCanceledOnTouchOutside turn that off.
         */
        public boolean cancelable = true;
        public boolean cancelableOnTouchOutside = true;
        public boolean useDefaultMargins = true;

        /**
         * Set by the matching button setters; create counts these flags to decide which buttons
         * and dividers appear.
         */
        public boolean hasCancel = false;
        public boolean hasSure = false;
        public boolean hasMiddle = false;

        public View.OnClickListener cancelListener;
        public View.OnClickListener sureListener;
        public View.OnClickListener middleListener;

        /**
         * Run on a sure click only while the checkbox is ticked; no Builder method makes the
         * checkbox visible.
         */
        public Runnable checkedRunnable;

        public Builder(Context context) {
            this.context = context;
            dialog = new CommonDialog(context, R.style.DialogThemeRoundCorner);
            contentView = LayoutInflater.from(context).inflate(
                    R.layout.dialog_common, null, false);

            messageView = contentView.findViewById(R.id.msg_tv);

            // Buttons, dividers, title and checkbox all start hidden, so after create only what
            // the setters asked for appears.
            cancelButton = contentView.findViewById(R.id.tv_cancel);
            cancelButton.setVisibility(View.GONE);

            sureButton = contentView.findViewById(R.id.tv_sure);
            sureButton.setVisibility(View.GONE);

            middleButton = contentView.findViewById(R.id.tv_middle);
            middleButton.setVisibility(View.GONE);

            messageLayout = contentView.findViewById(R.id.msg_layout);
            divider = contentView.findViewById(R.id.divider);
            divider.setVisibility(View.GONE);
            divider1 = contentView.findViewById(R.id.divider1);
            divider1.setVisibility(View.GONE);
            viewDivider1 = contentView.findViewById(R.id.view_divider_1);

            buttonLayout = contentView.findViewById(R.id.btn_layout);
            messageParent = contentView.findViewById(R.id.msg_parent);

            titleView = contentView.findViewById(R.id.dialog_title_view);
            titleView.setVisibility(View.GONE);

            checkBox = contentView.findViewById(R.id.checkbox);
            checkBox.setVisibility(View.GONE);

            dialogContent = contentView.findViewById(R.id.dialog_content);
        }

        public CommonDialog create() {
            // 显示的按钮数量
            int btnDispVariant = 0;
            if (hasCancel) {
                cancelButton.setVisibility(View.VISIBLE);
                btnDispVariant++;
            }
            if (hasSure) {
                sureButton.setVisibility(View.VISIBLE);
                btnDispVariant++;
            }
            if (hasMiddle) {
                middleButton.setVisibility(View.VISIBLE);
                btnDispVariant++;
            }
            // Dividers follow the button count. Three buttons show both dividers. Two show one:
            // divider when cancel is among them, divider1 for sure plus middle. One button shows
            // none. Zero buttons hide the whole button row and the line above it. For example,
            // cancel plus sure gives a count of 2 with hasCancel true, so only divider appears.
            if (btnDispVariant == 3) {
                divider.setVisibility(View.VISIBLE);
                divider1.setVisibility(View.VISIBLE);
            } else if (btnDispVariant == 2) {
                if (hasCancel) {
                    divider.setVisibility(View.VISIBLE);
                } else if (hasSure) {
                    divider1.setVisibility(View.VISIBLE);
                }
            } else if (btnDispVariant == 0) {
                buttonLayout.setVisibility(View.GONE);
                viewDivider1.setVisibility(View.GONE);
            }
            // Handlers are attached to all three buttons even when a button is hidden; each
            // handler dismisses first and then calls its stored listener, which may be null.
            cancelButton.setOnClickListener(v -> onCancelClick(v));
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The checkbox action runs before sureListener, after the dialog is already
                    // dismissed.
                    if (checkedRunnable != null && checkBox.isChecked()) {
                        checkedRunnable.run();
                    }
                    if (sureListener != null) {
                        sureListener.onClick(v);
                    }
                }
            });
            middleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (middleListener != null) {
                        middleListener.onClick(v);
                    }
                }
            });

            dialog.setView(contentView);

            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);

            // This cast requires dialogContent to sit in a LinearLayout. With default margins on,
            // margins of 25, 27, 25 and 12 dp apply only when the checkbox is visible; otherwise
            // the layout's own margins stay. Turning defaults off sets all four margins to zero.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialogContent.getLayoutParams();
            if (useDefaultMargins) {
                if (checkBox.getVisibility() == View.VISIBLE) {
                    layoutParams.setMargins(DensityUtil.dp2px(25.0F), DensityUtil.dp2px(27.0F), DensityUtil.dp2px(25.0F), DensityUtil.dp2px(12.0F));
                }
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            // Every button takes the accent color, which replaces any text color set in the
            // layout.
            int colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
            sureButton.setTextColor(colorAccent);
            cancelButton.setTextColor(colorAccent);
            middleButton.setTextColor(colorAccent);

            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelableOnTouchOutside){
            this.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return this;
        }

        /**
         * The resource overloads resolve the string with the builder's context and delegate to the
         * String versions.
         */
        public Builder setMessage(int resId) {
            setMessage(context.getString(resId));
            return this;
        }

        public Builder setMessage(@NonNull String message) {
            // A plain message and a custom view exclude each other: each setter shows its own
            // container and hides the other, so the later call wins.
            messageView.setText(message);
            messageParent.setVisibility(View.VISIBLE);
            messageLayout.setVisibility(View.GONE);
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            messageView.setGravity(gravity);
            return this;
        }

        public Builder setCustomView(View customView) {
            messageLayout.setVisibility(View.VISIBLE);
            messageParent.setVisibility(View.GONE);
            // Clearing first makes repeated calls replace the custom view instead of stacking
            // views; the new view fills the width and wraps its height.
            messageLayout.removeAllViews();
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            messageLayout.addView(customView, layoutParams);
            return this;
        }

        public Builder setCancelButton(int resourceId, View.OnClickListener listener) {
            setCancelButton(context.getString(resourceId), listener);
            return this;
        }

        /**
         * The text is applied at once, but the button stays hidden until create sees hasCancel.
         */
        public Builder setCancelButton(@NonNull String cancelText, View.OnClickListener listener) {
            cancelButton.setText(cancelText);
            this.cancelListener = listener;
            hasCancel = true;
            return this;
        }

        public Builder setSureButton(int resourceId, View.OnClickListener listener) {
            setSureButton(context.getString(resourceId), listener);
            return this;
        }

        public Builder setSureButton(@NonNull String sureText, View.OnClickListener listener) {
            sureButton.setText(sureText);
            this.sureListener = listener;
            hasSure = true;
            return this;
        }

        public Builder setTitle(int id) {
            setTitle(context.getString(id));
            return this;
        }

        public Builder setTitle(@NonNull String title) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setUseDefaultMargins(boolean useDefaultMargins) {
            this.useDefaultMargins = useDefaultMargins;
            return this;
        }

        /**
         * Dismisses before invoking the callback, in the same order as the sure and middle
         * handlers.
         */
        private void onCancelClick(View view) {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
        }
    }

    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Finds the sure button through the dialog's own view hierarchy rather than through the
     * builder's field.
     */
    public View getSureView() {
        return findViewById(R.id.tv_sure);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getWindow() != null) {
            // A 10 dp inset on every side of the decor view keeps the rounded dialog away from the
            // screen edges.
            int margin = DensityUtil.dp2px(10.0F);
            getWindow().getDecorView().setPadding(margin, margin, margin, margin);
        }
    }

    @Override
    public void show() {
        // 处理 Activity finishing 错误
        Context context = getContext();
        // Contexts that are not an Activity skip the finishing check and always show.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.show();
            }
        } else {
            super.show();
        }
    }
}
