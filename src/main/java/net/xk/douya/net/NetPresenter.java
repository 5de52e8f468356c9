/*
 * Adapts a NetRequester to the presenter contract used by fragments. Each request method hands its
 * param to the matching requester call, for example request to get and requestWithBody to
 * postBody. The requester reports back to this presenter, which forwards success and error
 * unchanged to the listener given in the constructor. Both destroy and the ON_DESTROY lifecycle
 * hook tear down the requester.
 */
package net.xk.douya.net;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.net.NetRequester;
import app.net.NetRequesterImpl;
import app.net.ResultListener;
import app.net.error.ApiException;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.RequestBodyParam;

public class NetPresenter implements NetContract.Presenter
{
	public NetRequester delegate;
	public ResultListener<ResultBase> view;
	
	public NetPresenter(ResultListener view) {
		this.view = view;
		// Passes this presenter as the requester's callback, so results reach the view through
		// onSuccess and onError below.
		delegate = new NetRequesterImpl(this);
	}

	@Override
	public void request(IParam param) {
		delegate.get(param);
	}
	
	@Override
	public void post(IParam param) {
		delegate.post(param);
	}
	
	@Override
	public void postForm(IParam param) {
		delegate.postForm(param);
	}
	
	@Override
	public void onError(IParam param, ApiException e) {
		view.onError(param, e);
	}
	
	@Override
	public void destroy() {
		delegate.destroy();
	}
	
	/**
	 * Runs when an observed lifecycle reaches ON_DESTROY, provided this presenter was added as an
	 * observer.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void onDestroy() {
		delegate.destroy();
	}
	
	@Override
	public void requestWithBody(RequestBodyParam requestBodyParam) {
		delegate.postBody(requestBodyParam);
	}
	
	@Override
	public void delete(IParam param) {
		delegate.delete(param);
	}
	
	@Override
	public void onSuccess(IParam param, ResultBase result) {
		// The view receives its results through ResultListener.onSuccess.
		view.onSuccess(param, result);
	}
}
