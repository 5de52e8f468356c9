// Stands in for the backend's account routes: register, login, password reset, phone binding, pay password.
package net.xk.douya.backend;

import static net.xk.douya.backend.Backend.fail;

import net.xk.douya.backend.Backend.Req;
import net.xk.douya.backend.State.User;

/**
 * Passwords arrive already hashed by the app (MD5 hex) and are compared as they are. SMS codes are
 * checked with the SMSSDK stand-in (the code it made for the phone); a wrong one answers 468.
 */
public final class AccountRoutes {

    private AccountRoutes() {
    }

    /** LoginBean of user/register and user/login. */
    static class LoginBody {
        int loginType;
        String zone, phone, smsCode, password;
    }

    public static void register() {
        Backend.route("user/register", AccountRoutes::registerUser);
        Backend.route("user/login", AccountRoutes::login);
        Backend.route("safe/resetPwd", AccountRoutes::resetPwd);
        Backend.route("safe/bindNewPhone", AccountRoutes::bindNewPhone);
        Backend.route("wallet/payPwd", AccountRoutes::payPwd);
    }

    private static void checkSms(State s, String zone, String phone, String code) {
        if (!s.checkSms(zone, phone, code)) {
            throw fail(468, "验证码错误");
        }
    }

    private static Object registerUser(Req req) {
        State s = Backend.state();
        LoginBody b = req.body(LoginBody.class);
        if (b.phone == null || b.phone.isEmpty() || b.password == null) {
            throw fail(400, "请输入手机号和密码");
        }
        checkSms(s, b.zone, b.phone, b.smsCode);
        if (s.userByPhone(b.zone, b.phone) != null) {
            throw fail(409, "该手机号已注册");
        }
        User u = new User();
        u.id = s.nextId();
        u.phone = b.phone;
        u.zone = b.zone;
        u.password = b.password;
        u.loginType = b.loginType;
        u.nick = "用户" + b.phone.substring(Math.max(0, b.phone.length() - 4));
        u.avatar = "oss/seed/avatar0_96x96.png";
        u.registerTime = System.currentTimeMillis();
        u.freeGiftCount = 3;
        s.newToken(u);
        s.users.add(u);
        return s.loginUser(u);
    }

    /** loginType 1: phone + password hash; 2: phone + SMS code. */
    private static Object login(Req req) {
        State s = Backend.state();
        LoginBody b = req.body(LoginBody.class);
        User u = s.userByPhone(b.zone, b.phone);
        if (b.loginType == 2) {
            checkSms(s, b.zone, b.phone, b.smsCode);
            if (u == null) {
                throw fail(404, "该手机号未注册");
            }
        } else if (u == null || u.password == null || !u.password.equals(b.password)) {
            throw fail(401, "手机号或密码错误");
        }
        u.loginType = b.loginType;
        s.newToken(u);
        return s.loginUser(u);
    }

    private static Object resetPwd(Req req) {
        State s = Backend.state();
        String zone = req.str("zone"), phone = req.str("phone");
        checkSms(s, zone, phone, req.str("smsCode"));
        User u = s.userByPhone(zone, phone);
        if (u == null) {
            throw fail(404, "该手机号未注册");
        }
        u.password = req.str("password");
        return null;
    }

    private static Object bindNewPhone(Req req) {
        State s = Backend.state();
        User me = req.me();
        String oldZone = req.str("oldZone"), oldPhone = req.str("oldPhone");
        String newZone = req.str("newZone"), newPhone = req.str("newPhone");
        if (s.userByPhone(oldZone, oldPhone) != me) {
            throw fail(400, "原手机号不正确");
        }
        checkSms(s, oldZone, oldPhone, req.str("oldSmsCode"));
        checkSms(s, newZone, newPhone, req.str("newSmsCode"));
        User other = s.userByPhone(newZone, newPhone);
        if (other != null && other != me) {
            throw fail(409, "该手机号已被绑定");
        }
        me.phone = newPhone;
        me.zone = newZone;
        return null;
    }

    private static Object payPwd(Req req) {
        State s = Backend.state();
        User me = req.me();
        checkSms(s, req.str("zone"), req.str("phone"), req.str("smsCode"));
        if (s.userByPhone(req.str("zone"), req.str("phone")) != me) {
            throw fail(400, "手机号不正确");
        }
        me.payPwd = req.str("password");
        return null;
    }
}
