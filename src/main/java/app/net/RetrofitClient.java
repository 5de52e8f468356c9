package app.net;

import app.config.ApiConfig;
import app.net.header.HeaderInterceptor;

import f.x;

import i.s;
import i.v.a.h_2;

public class RetrofitClient {

    //这个客户端只需要请求一次
    public static RetrofitClient instance = null;

    public s retrofit = null;

    /**
     * Only the first call builds the client and runs init(). Later calls return the same instance.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                    instance.init();
                }
            }
        }
        return instance;
    }

    /**
     * retrofit stays null until init() has run, so callers should go through getInstance().
     */
    public <T> T create(Class<T> service) {
        return retrofit.b(service);
    }

    public void init() {

        HeaderInterceptor.getInstance();
        x.b_2 builder = new x.b_2();
        // Every request from this client passes through HeaderInterceptor, which adds the token
        // header and the common query parameters.
        builder.a(HeaderInterceptor.getInstance());
        x client = builder.c();

        s.b_2 retrofitBuilder = new s.b_2();
        retrofitBuilder.c(ApiConfig.BASE_URL);//添加Http请求的主路径，在接口上拆分
        retrofitBuilder.g(client);
        retrofitBuilder.b(i.w.a.a_2.f());//统一数据返回解析器
        retrofitBuilder.a(h_2.d());//统一请求返回处理类

        retrofit = retrofitBuilder.e();

    }


}
