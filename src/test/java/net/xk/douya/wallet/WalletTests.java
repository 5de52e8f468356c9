package net.xk.douya.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.config.AppGlobals;

import net.xk.douya.App;
import net.xk.douya.backend.Backend;
import net.xk.douya.bean.dto.LoginBean;
import net.xk.douya.bean.result.LoginResult;
import net.xk.douya.bean.user.LoginUser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the wallet tests share: the app started as the splash leaves it, a login, screens, texts. */
final class WalletTests {

    /** The seeded user 1's phone; balance 100, pay password 666666, holds gifts 1 (x2) and 2 (x1). */
    static final String RICH = "13800000001";

    private WalletTests() {
    }

    /** Backend reseeded, app marked started (as FlashActivity does), nobody logged in. */
    static void start() {
        Backend.reset();
        App.getInstance().initialized = true;
        AppGlobals.screenWidth = 1080;
        AppGlobals.screenHeight = 1920;
        LoginUser nobody = new LoginUser();
        nobody.setId(-1);
        AppGlobals.loginUser = nobody;
    }

    /** Logs a seeded user in with the stand-in's user/login and keeps its reply, as LoginActivity does. */
    static LoginUser login(String phone) throws Exception {
        LoginBean bean = new LoginBean();
        bean.loginType = LoginBean.TYPE_PWD;
        bean.zone = "86";
        bean.phone = phone;
        bean.password = "e10adc3949ba59abbe56e057f20f883e";
        Request request = new Request.Builder().url(Backend.baseUrl() + "user/login")
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), new Gson().toJson(bean)))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            LoginResult result = new Gson().fromJson(response.body().string(), LoginResult.class);
            AppGlobals.loginUser = result.getData();
            return result.getData();
        }
    }

    /** Screens started by a test, destroyed after it so that none stays registered on the EventBus. */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Starts a screen with intent and keeps it for {@link #closeAll()}. */
    static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        return controller;
    }

    /** Starts a screen the way the app starts it (a plain intent for it). */
    static <T extends Activity> T open(Class<T> type) {
        return launch(type, new Intent(App.getInstance(), type)).get();
    }

    static void closeAll() {
        for (ActivityController<?> controller : STARTED) {
            controller.pause().stop().destroy();
        }
        STARTED.clear();
    }

    /** First TextView under root whose text contains text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)
                && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
