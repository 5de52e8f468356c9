/*
 * Carries feedback text, a picture URL and a type number for /user/feedback, number 1008, with the
 * plain ResultBase as its result class.
 */
package net.xk.douya.net.param.user;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;

/**
 * 意见反馈
 */
public class FeedbackParam implements IParam {
    /**
     * All three values are stored as given, and a null content or picUrl is not rejected here.
     */
    private String content;
    private String picUrl;
    private int type;

    public FeedbackParam(String content, String picUrl, int type) {
        this.content = content;
        this.picUrl = picUrl;
        this.type = type;
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return ResultBase.class;
    }

    @Override
    public int code() {
        return 1008;
    }

    @Override
    public String url() {
        return "/user/feedback";
    }
}
