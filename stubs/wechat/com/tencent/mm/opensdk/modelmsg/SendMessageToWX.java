// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served here): a share request.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putInt("scene", scene);
            bundle.putString("title", message.title);
            bundle.putString("description", message.description);
            bundle.putByteArray("thumbData", message.thumbData);
            if (message.mediaObject instanceof WXWebpageObject) {
                bundle.putString("webpageUrl", ((WXWebpageObject) message.mediaObject).webpageUrl);
            }
        }
    }
}
