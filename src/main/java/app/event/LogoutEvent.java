package app.event;

/**
 * 退出登录事件（LogoutEvent）
 */
public class LogoutEvent {
}
