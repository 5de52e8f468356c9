/*
 * Gathers the receiver, gift, work, message and password for /gift/send, number 1701. The
 * constructor hashes the password, so the raw text is never kept in this object.
 */
package net.xk.douya.net.param.gift;

import com.tamsiree.rxkit.RxTool;

import android.text.TextUtils;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;

/**
 * 送出礼物
 */
public class SendGiftParam implements IParam {
    private int receiverId;
    private int giftId;
    private int workId;
    private String words;
    private String password;

    public SendGiftParam(int receiverId, int giftId, int workId, String words, String password) {
        this.receiverId = receiverId;
        this.giftId = giftId;
        this.workId = workId;
        this.words = words;
        // TextUtils.isEmpty is true for both null and "", so either case leaves password null
        // instead of hashing it. Any other text, e.g. "abc", is stored only as its RxTool.Md5
        // result.
        if (!TextUtils.isEmpty(password)) this.password = RxTool.Md5(password);
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return ResultBase.class;
    }

    @Override
    public int code() {
        return 1701;
    }

    @Override
    public String url() {
        return "/gift/send";
    }
}
