/*
 * Pairs a token string with an overtime value that valid compares against the current time in
 * milliseconds.
 */
package net.xk.douya.bean.user;

public class TokenInfo {
    public long overtime;
    public String token;

    public TokenInfo() {
    }

    public long getOvertime() {
        return overtime;
    }

    public String getToken() {
        return token;
    }

    public void setOvertime(long overtime) {
        this.overtime = overtime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * True only when the given string equals the stored token and overtime is still later than
     * now; a null stored token throws NullPointerException.
     */
    public boolean valid(String token) {
        return this.token.equals(token) && overtime > System.currentTimeMillis();
    }
}
