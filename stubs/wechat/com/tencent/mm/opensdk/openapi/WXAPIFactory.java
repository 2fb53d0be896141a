// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served here). Registering succeeds. A request (login,
// share) goes to the WeChat app when it is installed: its launch screen is started with the request's fields as extras
// and sendReq answers true; without the app nothing is sent and sendReq answers false.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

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
                Intent weChat = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
                if (weChat == null) {
                    Log.i("WXAPI", "WeChat is not installed: " + req.getClass().getName() + " not sent");
                    return false;
                }
                weChat.putExtra("transaction", req.transaction);
                if (req instanceof SendMessageToWX.Req) {
                    SendMessageToWX.Req share = (SendMessageToWX.Req) req;
                    weChat.putExtra("scene", share.scene).putExtra("title", share.message.title)
                            .putExtra("description", share.message.description).putExtra("thumbData", share.message.thumbData);
                    if (share.message.mediaObject instanceof WXWebpageObject) {
                        weChat.putExtra("webpageUrl", ((WXWebpageObject) share.message.mediaObject).webpageUrl);
                    }
                } else if (req instanceof SendAuth.Req) {
                    weChat.putExtra("scope", ((SendAuth.Req) req).scope).putExtra("state", ((SendAuth.Req) req).state);
                }
                context.startActivity(weChat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }
        };
    }
}
