/*
 * Describes one request: its identifying code, URL and expected ResultBase subclass.
 */
package net.xk.douya.net.param;

import net.xk.douya.bean.ResultBase;

public interface IParam
{
	int code();
	
	String url();
	
	Class<? extends ResultBase> clazz();
}
