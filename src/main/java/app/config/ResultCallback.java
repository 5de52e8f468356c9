/*
 * Reports a request outcome: nullable result on success, reason text on failure.
 */
package app.config;

import androidx.annotation.Nullable;

/**
 * 请求接口的返回结果通用回调
 */
public interface ResultCallback<T> {

    void onSuccess(@Nullable T result);

    void onFailure(String why);

}
