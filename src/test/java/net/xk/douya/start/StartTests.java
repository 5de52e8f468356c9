package net.xk.douya.start;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import app.config.AppGlobals;

import net.xk.douya.App;
import net.xk.douya.Idle;
import net.xk.douya.activity.MainActivity;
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
import org.robolectric.RuntimeEnvironment;

/** What the start tests share: a fresh stand-in, nobody logged in, and the main screen as the splash opens it. */
final class StartTests {

    private StartTests() {
    }

    /** Backend reseeded, nobody logged in. */
    static void reset() {
        Backend.reset();
        LoginUser nobody = new LoginUser();
        nobody.setId(-1);
        AppGlobals.loginUser = nobody;
        AppGlobals.uuid = "";
    }

    /** MainActivity started as FlashActivity starts it (after the splash has marked the app started). */
    static MainActivity openMain() {
        App.getInstance().initialized = true;
        AppGlobals.screenWidth = 1080;
        AppGlobals.screenHeight = 1920;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Waits until a TextView under root shows text, and returns it. */
    static TextView waitText(View root, String text) {
        Idle.until(() -> findText(root, text) != null, 5000);
        return findText(root, text);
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
            assertNotNull(result.getData());
            AppGlobals.loginUser = result.getData();
            return result.getData();
        }
    }

    /** First visible TextView under root whose text contains text, or null. */
    static TextView findText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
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
