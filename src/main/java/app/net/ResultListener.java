package app.net;

import app.net.error.ApiException;
import net.xk.douya.net.param.IParam;

/**
 * 数据解析结果及错误监听
 * @param <T> 结果类型
 */
public interface ResultListener<T> {
    /**
     * 回调返回结果
     */
    void onSuccess(IParam param, T result);

    /**
     * 回调返回错误
     */
    void onError(IParam param, ApiException error);
}
