package net.xk.douya.net.param;

import a.d.a.e_2;

import f.b0;
import f.v;

public abstract class RequestBodyParam implements IParam
{
	private final v type = v.d("application/json; charset=utf-8");
	private Object object;

	public RequestBodyParam(Object object) {
		this.object = object;
	}
	
	/**
	 * A new body is built from the stored object on every call.
	 */
	public b0 getRequestBody() {
		return b0.create(type, new e_2().r(object));
	}
}
