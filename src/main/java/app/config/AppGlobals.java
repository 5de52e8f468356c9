/*
 * Holds process-wide mutable statics; the static block sets a user with id -1, an empty uuid, a
 * default tag and a false update flag before any read.
 */
package app.config;

import net.xk.douya.bean.user.LoginUser;

/**
 * 存放常用的一些应用级别的全局变量
 */
public class AppGlobals {

    public static int screenWidth, screenHeight;

    /**
     * 当前登录的用户对象
     */
    public static LoginUser loginUser;

    public static String uuid;

    public static String defaultTag;

    public static boolean updateChecked;

    static {
        loginUser = new LoginUser();
        loginUser.setId(-1);

        uuid = "";

        defaultTag = "水杯";

        updateChecked = false;
    }
}
