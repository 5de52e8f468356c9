/*
 * Requests one page of wiki entries for a work, ordered by orderBy, through wiki/list with code
 * 1805 and WikiResult as the result type.
 */
package net.xk.douya.net.param.wiki;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.WikiResult;
import net.xk.douya.net.param.IParam;

/**
 * @描述 WIKI列表
 */
public class WikiListParam implements IParam {
    private int workId;   //作品id
    private int orderBy;  //排序
    private int pageNo;    //页码

    /**
     * The constructor stores the three values as given and does no range check, for example on
     * pageNo.
     */
    public WikiListParam(int workId, int orderBy, int pageNo) {
        this.workId = workId;
        this.orderBy = orderBy;
        this.pageNo = pageNo;
    }

    @Override public Class<? extends ResultBase> clazz() { return WikiResult.class; }

    @Override public int code() { return 1805; }

    @Override public String url() { return "wiki/list"; }
}
