// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served here). Registering succeeds. A request (login,
// share) goes to the WeChat app when it is installed: the app is started with the request's fields as extras (the
// SDK's hand-over to WeChat) and sendReq answers true; without the app nothing is sent and sendReq answers false.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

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
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.i("WXAPI", "WeChat is not installed: " + req.getClass().getName() + " not sent");
                    return false;
                }
                Bundle extras = new Bundle();
                req.toBundle(extras);
                context.startActivity(new Intent().setPackage(WECHAT_PACKAGE).putExtras(extras)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }
        };
    }
}
