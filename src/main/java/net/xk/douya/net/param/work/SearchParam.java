/*
 * Work search that carries a tag id, a keyword, a sort order and a page number to work/search with
 * code 1106. WorkResult is the result type.
 */
package net.xk.douya.net.param.work;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.WorkResult;
import net.xk.douya.net.param.IParam;

public class SearchParam implements IParam {
    private int    pageNo;
    private int    tagId;
    private String keyword;
    private int    orderBy;

    /**
     * The argument order is page, tag, keyword, sort, while WikiSearchParam puts the page last.
     */
    public SearchParam(int pageNo, int tagId, String keyword, int orderBy) {
        this.pageNo = pageNo;
        this.tagId = tagId;
        this.keyword = keyword;
        this.orderBy = orderBy;
    }

    @Override public Class<? extends ResultBase> clazz() { return WorkResult.class; }

    @Override public int code() { return 1106; }

    @Override public String url() { return "work/search"; }
}
