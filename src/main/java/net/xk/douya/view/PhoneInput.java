/*
 * Phone-number login field whose second input works as a password box (type 1) or as an SMS code
 * box with a send button (type 2). Sending a code calls SMSSDK, saves the time in the static
 * lastSendTime and starts a 60-second countdown on the send button. Because the time is static, a
 * new PhoneInput created within the window picks up the remaining seconds in init. The SMS event
 * handler is registered on attach and removed on detach, and its results are passed to the
 * optional SmsCallback.
 */
package net.xk.douya.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import app.media.DensityUtil;
import app.media.ListUtils;

import net.xk.douya.R;
import net.xk.douya.activity.ZoneActivity;

public class PhoneInput extends LinearLayout implements View.OnClickListener {

    /**
     * Static, so the resend cooldown is shared by every PhoneInput in the process; it starts at 0,
     * so the first instance starts with no countdown.
     */
    public static long lastSendTime;
    /**
     * Kept in sync by the phone text watcher and by the fill methods; it is null until either one
     * runs.
     */
    public String phone;
    /**
     * Each mode keeps its own text, so switching between password and SMS code restores what was
     * typed before.
     */
    public String savedPassword = "";
    public String savedSmsCode = "";
    public EditText smsEditText;
    public EditText phoneEditText;
    public ZoneView zoneView;
    public View bottomLine;
    public TextView sendSmsView;
    public Handler handler = new Handler();
    /**
     * Seconds left before another code may be requested; 60 means idle.
     */
    public int countdown = 60;
    public int type = 1;
    public PhoneInput.SmsCallback smsCallback;
    public EventHandler smsEventHandler = new EventHandler() {

        @Override
        public void afterEvent(int event, int result, Object data) {
            // result -1: complete, 0: error; event 2: verification code request
            if (result != -1) {
                // A failed code request sets countdown to 0, so the next countdown tick drops it
                // to -1, resets it to 60 and enables the send button again.
                if (result == 0 && event == 2) {
                    countdown = 0;
                    if (smsCallback != null) {
                        // A Throwable in data is shown as the send-limit message; any other
                        // failure gets the generic send-failure text.
                        if (data instanceof Throwable) {
                            smsCallback.onError(getContext().getString(R.string.send_sms_max));
                        } else {
                            smsCallback.onError(getContext().getString(R.string.send_sms_fail));
                        }
                    }
                }
            } else if (event == 2) {
                if (smsCallback != null) {
                    smsCallback.onVerifySuccess();
                }
            }
        }
    };

    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // The first run shows one less than the starting value at once, then repeats every
            // second: starting from 60, the button shows 59 down to 1, and the run that reaches 0
            // restores the send text and enables it.
            countdown--;
            if (countdown <= 0) {
                countdown = 60;
                sendSmsView.setEnabled(true);
                sendSmsView.setText(getContext().getString(R.string.send_sms_code));
            } else {
                sendSmsView.setText(String.format(getContext().getString(R.string.send_sms_again), countdown));
                handler.postDelayed(countdownTask, 1000);
            }
        }
    };

    public PhoneInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void bindListeners() {
        zoneView.setOnClickListener(PhoneInput.this);
        sendSmsView.setOnClickListener(PhoneInput.this);
        phoneEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                phone = editable.toString();
            }
        });
    }

    public final void init() {
        initViews();
        bindListeners();

        // Whole seconds since the last send; for example, 20 seconds ago gives countdown 40, and
        // the button first shows 39.
        long passTime = (System.currentTimeMillis() - lastSendTime) / 1000;

        if (passTime < 60) {
            countdown = 60 - (int) passTime;
            sendSmsView.setEnabled(false);
            handler.post(countdownTask);
        }
    }

    public final void initViews() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_phone, this, true);
        zoneView = findViewById(R.id.zone_view);
        phoneEditText = findViewById(R.id.et_phone);
        smsEditText = findViewById(R.id.et_sms);
        sendSmsView = findViewById(R.id.tv_send_sms);
        bottomLine = findViewById(R.id.bottom_line);
        setType(type);
    }

    public boolean isInputValid() {
        // A code needs at least 4 characters and a password at least 6, then the phone must be
        // valid for the chosen zone.
        if (2 == type && smsEditText.length() < 4) {
            return false;
        }

        if (1 == type && smsEditText.length() < 6) {
            return false;
        }

        return ListUtils.isPhoneValid(getZoneCode(), getPhone());
    }

    public void clearInput() {
        phoneEditText.setText("");
        smsEditText.setText("");
        phoneEditText.requestFocus();
    }

    public String getPhone() {
        return phone;
    }

    public void fillPhone(String phone, String zone) {
        // setText fires the text watcher first, and the explicit assignment below then sets phone
        // to the value passed in.
        phoneEditText.setText(phone);
        smsEditText.requestFocus();
        this.phone = phone;
        zoneView.setZone(zone);
    }

    public void fillPhoneAndLock(String phone, String zone) {
        phoneEditText.setText(ListUtils.formatPhone(phone));
        zoneView.setZone(zone);
        // The field shows the formatted number, but phone is set after setText, so it holds the
        // raw number rather than the formatted text the watcher stored.
        this.phone = phone;
        zoneView.setEnabled(false);
        phoneEditText.setEnabled(false);
    }

    public EditText getLayoutPhone() {
        return phoneEditText;
    }

    public EditText getPhoneView() {
        return phoneEditText;
    }

    public EditText getPwdView() {
        return smsEditText;
    }

    public String getSmsCode() {
        return smsEditText.getText().toString();
    }

    public int getType() {
        return type;
    }

    public String getZoneCode() {
        return zoneView.getZoneCode();
    }

    public ZoneView getZoneView() {
        return zoneView;
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                if (!ListUtils.isPhoneValid(getZoneCode(), getPhone())) {
                    // An invalid number only shows an error on the field; no code is requested and
                    // no countdown starts.
                    phoneEditText.setError(getContext().getString(R.string.phone_format_error));
                } else {
                    SMSSDK.getVerificationCode(getZoneCode(), getPhone());
                    // The time is saved as soon as the request is made, before any result, so the
                    // cooldown applies even if sending later fails.
                    lastSendTime = System.currentTimeMillis();
                    if (smsCallback != null) {
                        smsCallback.onCodeSent();
                    }

                    if (!smsEditText.hasFocus()) {
                        smsEditText.requestFocus();
                    }
                    sendSmsView.setEnabled(false);
                    handler.post(countdownTask);
                }
                break;
            case R.id.zone_view:
                Intent intent = new Intent(getContext(), ZoneActivity.class);
                ((Activity) getContext()).startActivityForResult(intent, 100);
                break;
        }
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SMSSDK.unregisterEventHandler(smsEventHandler);
        // Pending countdown ticks are dropped here; a new instance can resume the countdown from
        // lastSendTime.
        handler.removeCallbacksAndMessages(null);
    }

    public void setSmsCallBack(PhoneInput.SmsCallback smsCallback) {
        this.smsCallback = smsCallback;
    }

    public void setType(int type) {
        this.type = type;
        // The cast requires the bottom line's parent to be a RelativeLayout in the inflated
        // layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
        if (this.type == 1) {
            sendSmsView.setVisibility(GONE);
            smsEditText.setInputType(129);
            // The text being replaced belongs to the other mode and is saved for it before this
            // mode's own text is restored. initViews calls this with type 1, which saves the
            // still-empty code field.
            this.savedSmsCode = smsEditText.getText().toString();
            smsEditText.setHint(R.string.password);
            smsEditText.setText(savedPassword);
            smsEditText.setSelection(savedPassword.length());
            layoutParams.setMarginEnd(0);
        } else if (this.type == 2) {
            sendSmsView.setVisibility(VISIBLE);
            smsEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            this.savedPassword = smsEditText.getText().toString();
            smsEditText.setHint(R.string.sms_code);
            smsEditText.setText(savedSmsCode);
            smsEditText.setSelection(savedSmsCode.length());
            // The 100dp end margin keeps the bottom line clear of the send button, which only this
            // mode shows.
            layoutParams.setMarginEnd(DensityUtil.dpToPx(100.0f));
        }
    }

    /**
     * Listener for SMS results: onCodeSent runs right after a request is made, and onVerifySuccess
     * and onError come from the SDK event handler.
     */
    public interface SmsCallback {
        void onCodeSent();

        void onVerifySuccess();

        void onError(String error);
    }
}
