/*
 * A request with no fields for the dictionary/all path, with the number 10 and DictionaryResult as
 * its result class. Any instance can stand in for another.
 */
package net.xk.douya.net.param.other;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.DictionaryResult;
import net.xk.douya.net.param.IParam;

public class DictionaryParam implements IParam {
    @Override
    public Class<? extends ResultBase> clazz() {
        return DictionaryResult.class;
    }

    @Override
    public int code() {
        return 10;
    }

    @Override
    public String url() {
        return "dictionary/all";
    }
}
