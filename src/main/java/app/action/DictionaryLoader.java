/*
 * Fetches the dictionary for the current login user id with an asynchronous Retrofit call, caches
 * a successful result in AppCache, then reports to an optional DictionaryCallback. The singleton
 * holds no state of its own, and each loadDictionary call builds a fresh service and enqueues one
 * call.
 */
package app.action;

import app.config.AppCache;
import app.config.AppGlobals;
import app.net.ApiService;
import app.net.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.DictionaryResult;

/**
 * 加载数据字典
 */
public class DictionaryLoader {
    public static DictionaryLoader instance;

    /**
     * Creates the shared instance on first use; the class lock is only taken while instance is
     * still null.
     */
    public static DictionaryLoader getInstance() {
        if(instance == null) {
            synchronized (DictionaryLoader.class) {
                if(instance == null) {
                    instance = new DictionaryLoader();
                }
            }
        }
        return instance;
    }

    public void loadDictionary(boolean isLogin, DictionaryCallback callback) {
        int uid = AppGlobals.loginUser.getId();
        RetrofitClient.getInstance().create(ApiService.class).getDictionary(uid, isLogin).enqueue(new Callback<DictionaryResult>() {
            @Override
            public void onResponse(Call<DictionaryResult> call, Response<DictionaryResult> response) {
                // A response with a null body reaches neither callback method, so the caller hears
                // nothing.
                if(response.body() != null) {
                    DictionaryResult result = response.body();
                    // Any status other than STATUS_SUCCESS reports a fixed message and skips
                    // caching.
                    if(result.getStatus() != ResultBase.STATUS_SUCCESS) {
                        if (callback != null) {
                            callback.onError("未知错误");
                        }
                        return;
                    }
                    //数据缓存
                    AppCache.INSTANCE.saveDictionary(result);
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<DictionaryResult> call, Throwable t) {
                if (callback != null) {
                    callback.onError(t.getMessage());
                }
            }
        });
    }

    public interface DictionaryCallback {
        void onSuccess(DictionaryResult result);
        void onError(String msg);
    }
}
