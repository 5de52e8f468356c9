package app.net;

import a.d.a.r;

import b.a.i_2;

import f.d0;

import java.io.IOException;

import app.net.error.ApiException;
import app.net.error.ErrorTranslator;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.ParamUtil;
import net.xk.douya.net.param.RequestBodyParam;

/**
 * 操作数据，主要是网络请求
 * 1.对结果进行处理成数据bean，2.错误捕获
 */
public class NetRequesterImpl implements NetRequester {

    public ApiService api;
    /**
     * destroy() calls d() on the same container that subscribe() adds each call to.
     */
    public b.a.o.a_2 disposables = new b.a.o.a_2();
    public NetContract.Presenter presenter;

    public NetRequesterImpl(NetContract.Presenter presenter) {
        // Every requester shares the single RetrofitClient and its HeaderInterceptor.
        api = RetrofitClient.getInstance().create(ApiService.class);
        this.presenter = presenter;
    }

    @Override
    public void get(IParam param) {
        b.a.f_2<d0> call = api.get(param.url(), ParamUtil.getMapParam(param));
        subscribe(param, call);
    }

    @Override
    public void post(IParam param) {
        b.a.f_2<d0> call = api.post(param.url(), ParamUtil.getMapParam(param));
        subscribe(param, call);
    }

    @Override
    public void postForm(IParam param) {
        b.a.f_2<d0> call = api.postForm(param.url(), ParamUtil.getMapParam(param));
        subscribe(param, call);
    }

    @Override
    public void delete(IParam param) {
        b.a.f_2<d0> call = api.delete(param.url(), ParamUtil.getMapParam(param));
        subscribe(param, call);
    }

    @Override
    public void postBody(RequestBodyParam param) {
        b.a.f_2<d0> call = api.postBody(param.url(), ParamUtil.getMapParam(param), param.getRequestBody());
        subscribe(param, call);
    }

    /**
     * 配置网络回调结果消息监听，若成功，统一对消息的状态判断
     */
    public final void subscribe(IParam param, b.a.f_2<d0> call) {

        disposables.c(
                call.H(new ErrorFallback<>())//错误回调
                        .t(new b.a.q.d_2<d0, i_2<ResultBase>>() {

                            @Override
                            public i_2<ResultBase> apply(d0 body) {
                                // Only the body mapping is handled here. Failures before it go
                                // through ErrorFallback.
                                try {
                                    //解析得到的数据
                                    String result = body.string();
                                    a.d.a.e_2 gson = new a.d.a.e_2();
                                    ResultBase resultBase = gson.i(result, param.clazz());
                                    // Status 1 is the only success. Any other status becomes an
                                    // ApiException carrying the server's status and msg.
                                    if (resultBase.getStatus() == 1) {
                                        return b.a.f_2.C(resultBase);
                                    } else {
                                        return b.a.f_2.r(new ApiException(resultBase.getStatus(), resultBase.getMsg()));
                                    }

                                } catch (IOException e) {
                                    // A failure reading the body gives -1000 with the IOException
                                    // message.
                                    return b.a.f_2.r(new ApiException(-1000, e.getMessage()));
                                } catch (r e) {
                                    // Uses the same -1001 code and message as ErrorTranslator's
                                    // parse errors.
                                    return b.a.f_2.r(new ApiException(-1001, "数据解析错误"));
                                }
                            }
                        })
                        .P(b.a.u.a_2.b())//网络请求在子线程
                        .F(b.a.n.b.a_2.a())//网络结果在主线程
                        .M(new b.a.q.c_2<ResultBase>() {//成功
                            @Override
                            public void accept(ResultBase resultBase) {
                                presenter.onSuccess(param, resultBase);//回到了业务presenter
                            }
                        }, new b.a.q.c_2<Throwable>() {//错误
                            @Override
                            public void accept(Throwable throwable) {
                                // ApiExceptions keep their own code. Any other throwable is
                                // wrapped with param.code() and its message.
                                if (throwable instanceof ApiException) {
                                    presenter.onError(param, (ApiException) throwable);//业务代码处的错误回调
                                } else {
                                    presenter.onError(param, new ApiException(param.code(), throwable.getMessage()));
                                }
                            }
                        })
        );
    }

    /**
     * Turns any upstream Throwable into the ApiException chosen by ErrorTranslator, so the error
     * consumer sees translated codes.
     */
    public static class ErrorFallback<T> implements b.a.q.d_2<Throwable, i_2<T>> {
        @Override
        public i_2<T> apply(Throwable throwable) {
            return b.a.f_2.r(ErrorTranslator.translate(throwable));
        }
    }

    @Override
    public void destroy() {
        disposables.d();
    }

}
