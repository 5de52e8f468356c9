package app.event;

/**
 * 支付密码已设置（PayPwdSetEvent）
 */
public class PayPwdSetEvent {
}
