// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served here). The WeChat app is not installed here:
// registering succeeds, every request (login, share) is refused (sendReq answers false) and nothing is sent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.i("WXAPI", "WeChat is not installed: " + req.getClass().getName() + " not sent");
                return false;
            }
        };
    }
}
