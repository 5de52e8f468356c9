/*
 * Adds a wiki entry. The WikiDTO is handed to RequestBodyParam's constructor, workId is kept in
 * this class, and the request uses path wiki/add with code 1801.
 */
package net.xk.douya.net.param.wiki;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.dto.WikiDTO;
import net.xk.douya.net.param.RequestBodyParam;

/**
 * 描述 新增WIKI词条
 */
public class WikiAddParam extends RequestBodyParam {
    private int workId;

    public WikiAddParam(int workId, WikiDTO wikiDTO) {
        super(wikiDTO);
        this.workId = workId;
    }

    @Override public Class<? extends ResultBase> clazz() { return ResultBase.class; }

    @Override public int code() { return 1801; }

    @Override public String url() { return "wiki/add"; }
}
