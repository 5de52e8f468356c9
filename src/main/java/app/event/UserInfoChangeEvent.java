package app.event;

/**
 * 用户信息已更新（UserInfoChangeEvent）
 */
public class UserInfoChangeEvent {
}
