package app.net.header;

import android.os.Build;

import app.config.AppGlobals;

import f.a0;
import f.c0;
import f.t;
import f.u;

import net.xk.douya.bean.user.BaseUser;
import net.xk.douya.bean.user.LoginUser;

public class HeaderInterceptor implements u {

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
    public c0 intercept(u.a_2 chain) {
        a0 original = chain.request();
        // The token header is always set, and is left empty when there is no login user or token.
        String authToken = "";
        LoginUser loginUser = AppGlobals.loginUser;
        if (loginUser != null && loginUser.getToken() != null) {
            authToken = AppGlobals.loginUser.getToken().getToken();
        }

        // The common parameters go onto the URL of every request, including POST bodies.
        t url = addCommonParams(original.h());

        c0 request = chain.d(original.g()
                .header("token", authToken)
                .url(url)
                .build());
        return request;
    }

    public static t addCommonParams(t url) {
        // A null URL gives null.
        if (url == null) return null;
        BaseUser user = AppGlobals.loginUser;
        // -1 marks a request made without a login user.
        int userId = -1;
        if(user != null){
            userId = user.getId();
        }

        t.a_2 builder = url.p();
        builder.b("userId", String.valueOf(userId));
        builder.b("os_version", String.valueOf(Build.VERSION.SDK_INT));
        // deviceId is taken from AppGlobals.authToken, not from the login token above.
        builder.b("deviceId", AppGlobals.authToken);
        builder.b("brand", Build.BRAND);
        builder.b("deviceModel", Build.MODEL);
        // vCode and vName are fixed literals here and do not follow the build.
        builder.b("vCode", String.valueOf(6));
        builder.b("vName", "1.0.5");
        LoginUser loginUser = AppGlobals.loginUser;
        // loginType is sent only for a login user, so anonymous requests omit it.
        if (loginUser != null) {
            builder.b("loginType", String.valueOf(loginUser.getLoginType()));
        }

        return builder.c();
    }


}
