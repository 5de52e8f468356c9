/*
 * Login input. loginType picks password login (TYPE_PWD, 1) or SMS code login (TYPE_SMS, 2), and
 * all fields are public.
 */
package net.xk.douya.bean.dto;

public class LoginBean {

    public static final int TYPE_PWD = 1;
    public static final int TYPE_SMS = 2;
    public int loginType;
    public String account;
    public String zone;
    public String phone;
    public String smsCode;
    public String password;
}
