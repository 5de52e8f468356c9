// Stands in for the WeChat OpenSDK's SendAuth: the sign-in answer.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Resp extends BaseResp {

        /** The authorisation code. */
        public String code;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }
}
