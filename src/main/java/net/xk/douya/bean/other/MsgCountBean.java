/*
 * Pairs a message type code with the number of messages of that type, using plain accessors.
 */
package net.xk.douya.bean.other;

public class MsgCountBean {
    private int count;
    private int msgType;


    public int getCount() {
        return count;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
