/*
 * Carries the string fields of one payment order. Each private field has a matching getter and
 * setter, no value is checked or derived, and every field stays null until its setter runs.
 */
package net.xk.douya.bean.wallet;

public class OrderBean {

    /**
     * All nine fields are independent strings, so setting one never changes another and callers
     * must fill each value they later read.
     */
    private String orderId;
    private String pubAcc;
    private String nonce;
    private String prepay_id;
    private String bargainorId;
    private String tokenId;
    private String sig;
    private String sigType;
    /**
     * sign is held apart from sig and sigType, and the class neither computes nor verifies any of
     * them.
     */
    private String sign;

    public String getBargainorId() {
        return bargainorId;
    }

    public String getNonce() {
        return nonce;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getPubAcc() {
        return pubAcc;
    }

    public String getSig() {
        return sig;
    }

    public String getSigType() {
        return sigType;
    }

    public String getSign() {
        return sign;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setBargainorId(String bargainorId) {
        this.bargainorId = bargainorId;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public void setPubAcc(String pubAcc) {
        this.pubAcc = pubAcc;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public void setSigType(String sigType) {
        this.sigType = sigType;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
