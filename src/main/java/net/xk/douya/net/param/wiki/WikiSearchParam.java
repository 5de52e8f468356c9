/*
 * Keyword search within one work's wiki entries, paged by pageNo, through wiki/search with code
 * 1806. It shares WikiResult with WikiListParam, so both responses use the same result type.
 */
package net.xk.douya.net.param.wiki;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.WikiResult;
import net.xk.douya.net.param.IParam;

public class WikiSearchParam implements IParam {
    private int    workId;
    private String keyword;
    private int    pageNo;

    /**
     * The keyword is stored as passed, with no null or empty check.
     */
    public WikiSearchParam(int workId, String keyword, int pageNo) {
        this.workId = workId;
        this.keyword = keyword;
        this.pageNo = pageNo;
    }

    @Override public Class<? extends ResultBase> clazz() { return WikiResult.class; }

    @Override public int code() { return 1806; }

    @Override public String url() { return "wiki/search"; }
}
