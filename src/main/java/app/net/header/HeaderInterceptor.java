/*
 * OkHttp interceptor that rewrites every outgoing request. It sets a token header from the
 * logged-in user and appends a fixed set of query parameters describing the user, device and app.
 * AppGlobals.loginUser is read again on each request, so a login or logout takes effect on the
 * next call without rebuilding the client. getInstance() hands out one shared instance.
 */
package app.net.header;

import android.os.Build;

import app.config.AppGlobals;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import net.xk.douya.bean.user.BaseUser;
import net.xk.douya.bean.user.LoginUser;

public class HeaderInterceptor implements Interceptor {

    public static HeaderInterceptor instance;

    static {
        HeaderInterceptor.class.toString();
    }

    public static HeaderInterceptor getInstance() {
        if (instance == null) {
            synchronized (HeaderInterceptor.class) {
                if (instance == null) {
                    instance = new HeaderInterceptor();
                    instance.init();
                }
            }
        }
        return HeaderInterceptor.instance;
    }

    public final void init() {

    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        // With no user or no token the header is still sent, with an empty value.
        String authToken = "";
        LoginUser loginUser = AppGlobals.loginUser;
        if (loginUser != null && loginUser.getToken() != null) {
            authToken = AppGlobals.loginUser.getToken().getToken();
        }

        HttpUrl url = addCommonParams(original.url());

        // header() replaces any existing token header instead of adding a second one.
        return chain.proceed(original.newBuilder()
                .header("token", authToken)
                .url(url)
                .build());
    }

    public static HttpUrl addCommonParams(HttpUrl url) {
        if (url == null) return null;
        BaseUser user = AppGlobals.loginUser;
        // -1 is sent as userId when no user is logged in.
        int userId = -1;
        if(user != null){
            userId = user.getId();
        }

        HttpUrl.Builder builder = url.newBuilder();
        // addQueryParameter appends, so a URL that already carries one of these names ends up with
        // both values.
        builder.addQueryParameter("userId", String.valueOf(userId));
        builder.addQueryParameter("os_version", String.valueOf(Build.VERSION.SDK_INT));
        builder.addQueryParameter("deviceId", AppGlobals.uuid);
        builder.addQueryParameter("brand", Build.BRAND);
        builder.addQueryParameter("deviceModel", Build.MODEL);
        builder.addQueryParameter("vCode", String.valueOf(6));
        builder.addQueryParameter("vName", "1.0.5");
        LoginUser loginUser = AppGlobals.loginUser;
        // loginType is added only for a logged-in user; the other parameters are always present.
        if (loginUser != null) {
            builder.addQueryParameter("loginType", String.valueOf(loginUser.getLoginType()));
        }

        return builder.build();
    }


}
