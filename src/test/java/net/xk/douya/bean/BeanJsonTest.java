package net.xk.douya.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.xk.douya.bean.dto.LoginBean;
import net.xk.douya.bean.user.LoginUser;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.RequestBodyParam;
import net.xk.douya.net.param.user.LoginParam;

import org.junit.Test;

import okio.Buffer;

/** The backend's JSON read the way the app reads it: Gson into the param's result class. */
public class BeanJsonTest {

    @Test
    public void loginReplyParsesIntoTheParamsResultClass() {
        IParam param = new LoginParam(new LoginBean());
        String body = "{\"status\":1,\"msg\":\"\",\"data\":{\"id\":7,\"nick\":\"豆豆\",\"phone\":\"13800000000\","
                + "\"zone\":\"86\",\"loginType\":1,\"token\":{\"token\":\"t-7\",\"overtime\":99}}}";
        ResultBase<?> result = new Gson().fromJson(body, param.clazz());
        assertTrue(result.isSuccess());
        LoginUser user = (LoginUser) result.getData();
        assertEquals(7, user.getId());
        assertEquals("豆豆", user.getNick());
        assertEquals("t-7", user.getToken().getToken());
        assertEquals(1002, param.code());
    }

    @Test
    public void failedReplyKeepsItsMessage() {
        ResultBase<?> result = new Gson().fromJson("{\"status\":2001,\"msg\":\"密码错误\"}", ResultBase.class);
        assertFalse(result.isSuccess());
        assertEquals("密码错误", result.getMsg());
    }

    @Test
    public void loginBodyCarriesTheHashedPasswordNotThePlainOne() throws Exception {
        LoginBean dto = new LoginBean();
        dto.loginType = LoginBean.TYPE_PWD;
        dto.phone = "13800000000";
        dto.password = "secret";
        RequestBodyParam param = new LoginParam(dto);
        Buffer buffer = new Buffer();
        param.getRequestBody().writeTo(buffer);
        JsonObject sent = JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();
        assertEquals("13800000000", sent.get("phone").getAsString());
        assertEquals("5ebe2294ecd0e0f08eab7690d2a6ee69", sent.get("password").getAsString()); // md5("secret")
        assertEquals("application/json; charset=utf-8", param.getRequestBody().contentType().toString());
    }
}
