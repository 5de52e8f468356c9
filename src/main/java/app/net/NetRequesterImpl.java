/*
 * Turns request parameter objects into Retrofit calls and hands each outcome back to the presenter
 * given at construction. Every request method builds an Observable from ApiService using the
 * parameter's URL and map, then passes it to subscribe(). subscribe() translates transport errors
 * and parses the body with Gson into the parameter's class. It turns a non-success status into an
 * ApiException and delivers success or error on the main thread. Each subscription is kept in
 * disposables until destroy() clears them.
 */
package app.net;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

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
     * destroy() clears the same container that subscribe() adds each call to.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public NetContract.Presenter presenter;

    /**
     * The first construction anywhere in the app also builds the shared Retrofit client; later
     * ones reuse it.
     */
    public NetRequesterImpl(NetContract.Presenter presenter) {
        api = RetrofitClient.getInstance().create(ApiService.class);
        this.presenter = presenter;
    }

    @Override
    public void get(IParam param) {
        Observable<ResponseBody> call = api.get(param.url(), ParamUtil.getMapParam(param));
        subscribe(param, call);
    }

    @Override
    public void post(IParam param) {
        Observable<ResponseBody> call = api.post(param.url(), ParamUtil.getMapParam(param));
        subscribe(param, call);
    }

    @Override
    public void postForm(IParam param) {
        Observable<ResponseBody> call = api.postForm(param.url(), ParamUtil.getMapParam(param));
        subscribe(param, call);
    }

    @Override
    public void delete(IParam param) {
        Observable<ResponseBody> call = api.delete(param.url(), ParamUtil.getMapParam(param));
        subscribe(param, call);
    }

    @Override
    public void postBody(RequestBodyParam param) {
        // Only postBody sends a body; the parameter map still goes into the query string.
        Observable<ResponseBody> call = api.postBody(param.url(), ParamUtil.getMapParam(param), param.getRequestBody());
        subscribe(param, call);
    }

    /**
     * 配置网络回调结果消息监听，若成功，统一对消息的状态判断
     */
    public final void subscribe(IParam param, Observable<ResponseBody> call) {

        // onErrorResumeNext sits before flatMap, so only failures of the call itself pass through
        // ErrorFallback; ApiExceptions raised inside flatMap go straight to the error consumer.
        disposables.add(
                call.onErrorResumeNext(new ErrorFallback<>())//错误回调
                        .flatMap(new Function<ResponseBody, ObservableSource<ResultBase>>() {

                            @Override
                            public ObservableSource<ResultBase> apply(ResponseBody body) {
                                try {
                                    //解析得到的数据
                                    String result = body.string();
                                    Gson gson = new Gson();
                                    // The JSON is parsed into param.clazz() and read as a
                                    // ResultBase; a syntax mismatch throws JsonSyntaxException,
                                    // which becomes -1001.
                                    ResultBase resultBase = gson.fromJson(result, param.clazz());
                                    // Example: a body whose status equals STATUS_SUCCESS is
                                    // emitted to onSuccess; a status of 5 becomes ApiException(5,
                                    // msg) and reaches onError with that code.
                                    if (resultBase.getStatus() == ResultBase.STATUS_SUCCESS) {
                                        return Observable.just(resultBase);
                                    } else {
                                        return Observable.error(new ApiException(resultBase.getStatus(), resultBase.getMsg()));
                                    }

                                } catch (IOException e) {
                                    return Observable.error(new ApiException(-1000, e.getMessage()));
                                } catch (JsonSyntaxException e) {
                                    return Observable.error(new ApiException(-1001, "数据解析错误"));
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())//网络请求在子线程
                        .observeOn(AndroidSchedulers.mainThread())//网络结果在主线程
                        .subscribe(new Consumer<ResultBase>() {//成功
                            @Override
                            public void accept(ResultBase resultBase) {
                                presenter.onSuccess(param, resultBase);//回到了业务presenter
                            }
                        }, new Consumer<Throwable>() {//错误
                            @Override
                            public void accept(Throwable throwable) {
                                // ApiExceptions from ErrorFallback or from parsing pass through
                                // unchanged; any other throwable is wrapped with the parameter's
                                // own code and the throwable's message.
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
     * Generic so it can sit in front of an Observable of any type; it never resumes with data and
     * only re-emits the error as the ApiException that ErrorTranslator picks.
     */
    public static class ErrorFallback<T> implements Function<Throwable, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(Throwable throwable) {
            return Observable.error(ErrorTranslator.translate(throwable));
        }
    }

    @Override
    public void destroy() {
        // clear() disposes every tracked subscription, so pending results no longer reach the
        // presenter, yet the container stays usable for later requests.
        disposables.clear();
    }

}
