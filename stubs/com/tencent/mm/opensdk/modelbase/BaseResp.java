// Stands in for the WeChat OpenSDK's BaseResp: WeChat's answer to a request.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    /**
     * Only errCode here; the library also has errStr.
     */
    public int errCode;

    /** The command type (ConstantsAPI.COMMAND_*). */
    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
