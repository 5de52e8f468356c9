/*
 * Parses a hand-written login reply with Gson into the class that LoginParam.clazz() names, then
 * checks the status flag, the nested user and token, and the param's request code 1002.
 */
package net.xk.douya.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import net.xk.douya.bean.dto.LoginBean;
import net.xk.douya.bean.user.LoginUser;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.user.LoginParam;

import org.junit.Test;

/** The backend's JSON read the way the app reads it: Gson into the param's result class. */
public class BeanJsonTest {

    @Test
    public void loginReplyParsesIntoTheParamsResultClass() {
        IParam param = new LoginParam(new LoginBean());
        String body = "{\"status\":1,\"msg\":\"\",\"data\":{\"id\":7,\"nick\":\"豆豆\",\"phone\":\"13800000000\","
                + "\"zone\":\"86\",\"loginType\":1,\"token\":{\"token\":\"t-7\",\"overtime\":99}}}";
        // clazz() supplies the concrete result type, so getData() already yields a LoginUser
        // without a TypeToken. The cast below fails if clazz() names another data type.
        ResultBase<?> result = new Gson().fromJson(body, param.clazz());
        assertTrue(result.isSuccess());
        LoginUser user = (LoginUser) result.getData();
        assertEquals(7, user.getId());
        assertEquals("豆豆", user.getNick());
        assertEquals("t-7", user.getToken().getToken());
        assertEquals(1002, param.code());
    }
}
