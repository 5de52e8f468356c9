package net.xk.douya.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import app.config.AppGlobals;
import app.media.DensityUtil;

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

import org.robolectric.Shadows;

/** What the detail tests share: the app started as the splash leaves it, and a login. */
final class DetailTests {

    private DetailTests() {
    }

    /** Backend reseeded, app marked started (as FlashActivity does), nobody logged in. */
    static void start() {
        Backend.reset();
        App.getInstance().initialized = true;
        int[] screen = DensityUtil.getScreenSize(App.getInstance());
        AppGlobals.screenWidth = screen[0];
        AppGlobals.screenHeight = screen[1];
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

    /** The activity the screen started last (and forgets it). */
    static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** First TextView under root whose text contains text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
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
