/*
 * A request whose body is a caller-supplied object sent as UTF-8 JSON; subclasses supply the code,
 * URL and result type.
 */
package net.xk.douya.net.param;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class RequestBodyParam implements IParam
{
	private final MediaType type = MediaType.get("application/json; charset=utf-8");
	private Object object;

	public RequestBodyParam(Object object) {
		this.object = object;
	}
	
	public RequestBody getRequestBody() {
		// The object is serialized with Gson on each call, so later changes to it appear in the
		// body.
		return RequestBody.create(type, new Gson().toJson(object));
	}
}
