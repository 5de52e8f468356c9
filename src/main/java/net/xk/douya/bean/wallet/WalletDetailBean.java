/*
 * Records one wallet history entry: the user, the operation and when it happened, the amount
 * change, a linked order id and a text description, all held in fields with plain getters and
 * setters.
 */
package net.xk.douya.bean.wallet;

public class WalletDetailBean {
    /**
     * The four TYPE_ constants are the values meant for operationType, but setOperationType
     * accepts any int, so nothing enforces this range.
     */
    public static final int TYPE_CHARGE = 1;// 充值
    public static final int TYPE_WITHDRAW = 2;// 提现
    public static final int TYPE_SEND_GIFT = 3;// 送礼物
    public static final int TYPE_SELL_GIFT = 4;// 卖礼物

    private int id;
    private int userId;
    private int operationType;
    /**
     * operationTime is a long, unlike the int fields beside it, and is stored as given.
     */
    private long operationTime;
    private int difference;// 变化
    /**
     * orderId and description stay null when not set.
     */
    private String orderId;
    private String description;// 描述

    public String getDescription() {
        return description;
    }

    public int getDifference() {
        return difference;
    }

    public int getId() {
        return id;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public int getOperationType() {
        return operationType;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getUserId() {
        return userId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDifference(int difference) {
        this.difference = difference;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
