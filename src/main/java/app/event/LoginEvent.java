package app.event;

/**
 * 登录事件（LoginEvent）
 */
public class LoginEvent {

}
