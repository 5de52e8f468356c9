/*
 * Declares the calls a presenter offers for sending requests described by IParam objects, and the
 * two callbacks that deliver each outcome. As a LifecycleObserver, the presenter can be registered
 * on a lifecycle owner.
 */
package net.xk.douya.net;

import androidx.lifecycle.LifecycleObserver;

import app.net.error.ApiException;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.RequestBodyParam;

public interface NetContract
{
	/**
	 * Fragments call these methods; results return through onSuccess and onError together with the
	 * IParam that started them.
	 */
	interface Presenter extends LifecycleObserver
	{
		void request(IParam param);
	
		void post(IParam param);
	
		void postForm(IParam param);
	
		void onError(IParam param, ApiException e);
	
		void destroy();
	
		void requestWithBody(RequestBodyParam requestBodyParam);
	
		void delete(IParam param);
	
		void onSuccess(IParam param, ResultBase result);
	}
}
