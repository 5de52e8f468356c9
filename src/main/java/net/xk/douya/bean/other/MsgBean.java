/*
 * Holds one notification message: its type, text, click URL, creation time, sender and receiver
 * ids, the sender user, and an optional related work. The type constants give the codes that
 * msgType is compared against.
 */
package net.xk.douya.bean.other;

import net.xk.douya.bean.user.BaseUser;
import net.xk.douya.bean.work.Work;

public class MsgBean {

    public static final int TYPE_LIKE = 1; //点赞
    public static final int TYPE_COMMENT = 2; //评论
    public static final int TYPE_FANS = 3; //粉丝
    public static final int TYPE_REPLY = 4;  //回复
    public static final int TYPE_GIFT = 5;   //送东西
    /**
     * Its meaning is not shown by any comment.
     */
    public static final int TYPE_FUN = 6;
    public static final int TYPE_FAV = 7;   //我的创作被收藏了
    /**
     * Set apart at 100 from the 1 to 7 range used by the other types.
     */
    public static final int TYPE_SYS_MSG = 100;

    private String clickUrl;
    private String content;
    private long createTime;
    private int id;
    /**
     * Expected to hold one of the TYPE_ constants, but the setter accepts any int.
     */
    private int msgType;
    private int receiverId;
    /**
     * Kept separately from sender. Setting one does not update the other.
     */
    private int senderId;
    private BaseUser sender;
    /**
     * Null until set. Code that reads it must check for null when a message has no related work.
     */
    private Work work;

    public String getClickUrl() {
        return clickUrl;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public BaseUser getSender() {
        return sender;
    }

    public int getSenderId() {
        return senderId;
    }

    public Work getWork() {
        return work;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public void setSender(BaseUser sender) {
        this.sender = sender;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public void setWork(Work work) {
        this.work = work;
    }
}
