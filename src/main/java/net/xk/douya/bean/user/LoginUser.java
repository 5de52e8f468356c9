/*
 * Extends HHUser with the signed-in account's login type, phone, phone and wechat binding flags,
 * status, zone and TokenInfo. Login state is derived from the inherited id rather than stored
 * separately.
 */
package net.xk.douya.bean.user;

public class LoginUser extends HHUser {
    private int loginType;
    private String phone;
    private boolean phoneBind;
    private int status;
    private TokenInfo token;
    private boolean wechatBind;
    private String zone;

    public LoginUser() {
    }

    public int getLoginType() {
        return loginType;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public TokenInfo getToken() {
        return token;
    }

    public String getZone() {
        return zone;
    }

    /**
     * A positive id counts as logged in; after loginOut sets id to -1 this returns false, though
     * the token and the other fields keep their values.
     */
    public boolean hasLogin() {
        return id > 0;
    }

    /**
     * Compares the id against exactly 1 and 2; both are positive, so an admin id also passes
     * hasLogin.
     */
    public boolean isAdmin() {
        return id == 1 || id == 2;
    }

    public boolean isPhoneBind() {
        return phoneBind;
    }

    /**
     * Returns false when logged out or when baseUser is null, so a logged-out id of -1 never
     * matches another user whose id is also -1.
     */
    public boolean isSelf(BaseUser baseUser) {
        return hasLogin() && baseUser != null && id == baseUser.getId();
    }

    public boolean isWechatBind() {
        return wechatBind;
    }

    public void loginOut() {
        this.id = -1;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneBind(boolean phoneBind) {
        this.phoneBind = phoneBind;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(TokenInfo token) {
        this.token = token;
    }

    public void setWechatBind(boolean wechatBind) {
        this.wechatBind = wechatBind;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
