/*
 * Adds settable query and field parameter objects, typed by two empty marker interfaces.
 */
package net.xk.douya.net.param;

public interface IQueryFieldParam extends IParam
{ 
	void setQueryParam(IQueryParam param);
	
	void setFieldParam(IFieldParam param);
	
	IQueryParam getQueryParam();
	
	IFieldParam getFieldParam();
	
	interface IQueryParam
	{		
	}
	
	interface IFieldParam
	{		
	}
}
