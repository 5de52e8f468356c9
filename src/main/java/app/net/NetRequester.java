/*
 * Declares one request call per HTTP style that takes a parameter object, plus destroy() for
 * teardown.
 */
package app.net;

import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.RequestBodyParam;

public interface NetRequester {
    void get(IParam param);
    void postBody(RequestBodyParam param);
    void post(IParam param);
    void postForm(IParam param);
    void delete(IParam param);
    void destroy();
}
