/*
 * Sends requests through NetPresenter to the backend and checks what the listener receives. A
 * login reply's token then authenticates a profile request, a failed status becomes onError with
 * the server's message and code, and an unreachable server is reported as a network error. Screen
 * records whichever callback fires, and await polls until one has. setUp resets shared state
 * before every test, because this class has no TestSupport rule.
 */
package net.xk.douya.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;

import app.config.ApiConfig;
import app.config.AppGlobals;
import app.net.ResultListener;
import app.net.RetrofitClient;
import app.net.error.ApiException;

import net.xk.douya.Idle;
import net.xk.douya.TestSupport;
import net.xk.douya.backend.Backend;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.dto.LoginBean;
import net.xk.douya.bean.user.HHUser;
import net.xk.douya.bean.user.LoginUser;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.user.GetHHUserParam;
import net.xk.douya.net.param.user.LoginParam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests sent through NetPresenter reach the backend stand-in and come back to the listener. */
@RunWith(RobolectricTestRunner.class)
public class NetPresenterTest {

    /** What a screen gets back. */
    static class Screen implements ResultListener<ResultBase> {
        /**
         * These fields are volatile, so a write made from the callback's thread is visible to the
         * thread polling in await.
         */
        volatile ResultBase result;
        volatile ApiException error;

        @Override
        public void onSuccess(IParam param, ResultBase result) {
            this.result = result;
        }

        @Override
        public void onError(IParam param, ApiException error) {
            this.error = error;
        }

        /**
         * await gives up after 10 seconds. If neither callback has fired by then, result and error
         * are both still null.
         */
        void await() {
            Idle.until(() -> result != null || error != null, 10000);
        }
    }

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * This builds a password-type login body in zone 86 for the given phone and password.
     */
    private static LoginBean login(String phone, String password) {
        LoginBean bean = new LoginBean();
        bean.loginType = LoginBean.TYPE_PWD;
        bean.zone = "86";
        bean.phone = phone;
        bean.password = password;
        return bean;
    }

    @Test
    public void loginThenProfileAsThatUser() {
        Screen screen = new Screen();
        new NetPresenter(screen).requestWithBody(new LoginParam(login("13800000002", "123456")));
        screen.await();
        assertNull(screen.error);
        LoginUser user = (LoginUser) screen.result.getData();
        assertEquals(2, user.getId());
        assertEquals(Backend.state().user(2).token, user.getToken().getToken());

        // Storing the logged-in user globally is what makes the next request carry user 2's token.
        AppGlobals.loginUser = user;
        Screen profile = new Screen();
        new NetPresenter(profile).request(new GetHHUserParam(1));
        profile.await();
        HHUser author = (HHUser) profile.result.getData();
        assertEquals("豆豆妈妈", author.getNick());
        assertTrue(author.isFocused()); // user 2 follows user 1: the stand-in knew who asked
    }

    @Test
    public void failedStatusReachesOnErrorWithTheMessage() {
        Screen screen = new Screen();
        new NetPresenter(screen).requestWithBody(new LoginParam(login("13800000002", "wrong")));
        screen.await();
        assertNull(screen.result);
        assertEquals("手机号或密码错误", screen.error.getMessage());
        // A failed login surfaces through onError, not onSuccess, carrying the backend's message
        // and code 401.
        assertEquals(401, screen.error.getCode());
    }

    @Test
    public void unreachableServerGivesTheNetworkError() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        // The base URL is pointed at a closed port, and RetrofitClient.instance is cleared so the
        // next request builds a client from that URL. The finally block restores both so that
        // later tests get a client for the real address.
        String saved = ApiConfig.BASE_URL;
        ApiConfig.BASE_URL = "http://127.0.0.1:" + port + "/";
        RetrofitClient.instance = null;
        try {
            Screen screen = new Screen();
            new NetPresenter(screen).request(new GetHHUserParam(1));
            screen.await();
            assertNull(screen.result);
            assertTrue(screen.error.isNetError());
            assertEquals("无网络连接", screen.error.getMessage());
        } finally {
            ApiConfig.BASE_URL = saved;
            RetrofitClient.instance = null;
        }
    }
}
