/*
 * Links an existing wiki entry (wikiId) to a work (workId) through wiki/associate with code 1804.
 * Plain ResultBase is the result type.
 */
package net.xk.douya.net.param.wiki;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;

public class WikiAssociateParam implements IParam {
    private int workId;
    private int wikiId;

    public WikiAssociateParam(int workId, int wikiId) {
        this.workId = workId;
        this.wikiId = wikiId;
    }

    @Override public Class<? extends ResultBase> clazz() { return ResultBase.class; }

    @Override public int code() { return 1804; }

    @Override public String url() { return "wiki/associate"; }
}
