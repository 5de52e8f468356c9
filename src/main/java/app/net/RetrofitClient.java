/*
 * Lazily builds one Retrofit instance shared by every caller. It is backed by an OkHttp client
 * carrying the header interceptor and uses Gson conversion and RxJava2 call adaptation, so
 * ApiService methods can return Observables.
 */
package app.net;

import app.config.ApiConfig;
import app.net.header.HeaderInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    //这个客户端只需要请求一次
    public static volatile RetrofitClient instance = null;

    public Retrofit retrofit = null;

    /**
     * Only the first call builds the client and runs init(). Later calls return the same instance,
     * which is published only after init() has run.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    RetrofitClient client = new RetrofitClient();
                    client.init();
                    instance = client;
                }
            }
        }
        return instance;
    }

    /**
     * Requires init() to have set retrofit; instances obtained through getInstance() always meet
     * this.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public void init() {

        HeaderInterceptor.getInstance();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Every request through this client passes the interceptor, which sets the token header
        // and appends the common query parameters.
        builder.addInterceptor(HeaderInterceptor.getInstance());
        OkHttpClient client = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Relative @Url values and fixed paths such as dictionary/all resolve against this base
        // URL.
        retrofitBuilder.baseUrl(ApiConfig.BASE_URL);//添加Http请求的主路径，在接口上拆分
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());//统一数据返回解析器
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());//统一请求返回处理类

        retrofit = retrofitBuilder.build();

    }


}
