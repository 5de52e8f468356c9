/*
 * Files a report through the path report with code 10. targetType picks the kind of target,
 * targetId picks the item, and type holds the report category.
 */
package net.xk.douya.net.param.work;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;

/**
 * @描述 举报目标
 */
public class ReportParam implements IParam {
    public static final int TYPE_WORK    = 1;    //1 作品
    public static final int TYPE_COMMENT = 2;    //2 评论
    public static final int TYPE_WIKI    = 3;    //3 词条
    private             int targetType;     //目标类型
    private             int targetId;       //目标id
    private             int type;   //举报类型

    /**
     * The TYPE_ constants are the targetType values; for example, new ReportParam(TYPE_COMMENT,
     * 42, t) targets comment 42. None of the three values is checked here.
     */
    public ReportParam(int targetType, int targetId, int type) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.type = type;
    }

    @Override public Class<? extends ResultBase> clazz() { return ResultBase.class; }

    @Override public int code() { return 10; }

    @Override public String url() { return "report"; }
}
