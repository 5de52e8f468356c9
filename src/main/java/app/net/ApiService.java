package app.net;

import f.b0;
import f.d0;

import app.annotation.o;
import app.annotation.t;
import app.annotation.u;
import app.annotation.x;

import java.util.Map;

import net.xk.douya.bean.result.DictionaryResult;

/**
 * api集合列表
 */
public interface ApiService {

    @o
    b.a.f_2<d0> postBody(@x String url, @u Map<String, String> option, @i.x.a_2 b0 responseBody);

    @i.x.e_2
    @o
    b.a.f_2<d0> postForm(@x String url, @i.x.d_2 Map<String, String> fields);

    @i.x.b_2
    b.a.f_2<d0> delete(@x String url, @u Map<String, String> fields);

    @i.x.f_2
    b.a.f_2<d0> get(@x String url, @u Map<String, String> fields);

    @o
    b.a.f_2<d0> post(@x String url, @u Map<String, String> fields);

    /**
     * Only getDictionary has a fixed path. It returns i.b_2 rather than b.a.f_2, so subscribe()
     * cannot take it.
     */
    @i.x.f_2("dictionary/all")
    i.b_2<DictionaryResult> getDictionary(@t("userId") int id, @t("isStartApp") boolean isStartApp);
}
