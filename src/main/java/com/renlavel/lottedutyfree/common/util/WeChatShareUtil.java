/*
 * Shares a web page link with a thumbnail to WeChat, either to a chat or to the timeline.
 * shareWebpage stores its arguments in public fields and checks whether the WeChat package is
 * installed. If it is, it starts a WebpageShareTask that copies those fields, downloads and
 * shrinks the thumbnail on a background thread and sends the request on the main thread; otherwise
 * it shows a snackbar. The IWXAPI instance is created on the first send and kept in the api field
 * for later shares.
 */
package com.renlavel.lottedutyfree.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WeChatShareUtil {
    public String url;
    public String title;
    public String thumbUrl;
    public String description;
    public Context context;
    public boolean sendToTimeline;
    public com.tencent.mm.opensdk.openapi.IWXAPI api;
    /**
     * Appended to the thumbnail URL; the image that comes back is still scaled to 150x150 before
     * sending.
     */
    private final String thumbSuffix = "/dims/resize/50x50";
    /**
     * Shown in a snackbar when the WeChat package is not installed.
     */
    private final String notInstalledMessage = "您尚未安装微信。请安装后再使用。";
    
    /**
     * PNG is lossless, so the quality of 100 has no effect on the output; when recycle is true the
     * bitmap is recycled after encoding and the caller must not use it again.
     */
    public byte[] bitmapToPngBytes(Bitmap bmp, boolean recycle) {
        
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        
        if (recycle) {
            bmp.recycle();
        }
        
        byte[] bytes = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so this catch only logs.
            output.close();
        } catch (Exception e) {
            Logger.debug("WeChatShareUtil", "bmpToByteArray Exception : " + e.toString());
        }
        return bytes;
    }
    
    public void share(Context context, String title, String thumbUrl, String url, String description, boolean sendToTimeline) {
        
        // Passes no view, so a missing WeChat install is reported with the context-based snackbar.
        shareWebpage(context, title, thumbUrl, url, description, sendToTimeline, null);
    }
    
    public void shareWebpage(Context context, String title, String thumbUrl, String url, String description, boolean sendToTimeline, View view) {
        this.context = context;
        this.title = title;
        this.url = url;
        this.description = description;
        this.sendToTimeline = sendToTimeline;
        
        // An empty thumbUrl clears this instance's previous thumbnail. For example, "a.jpg"
        // becomes "a.jpg/dims/resize/50x50".
        if (!TextUtils.isEmpty(thumbUrl)) {
            this.thumbUrl = thumbUrl + this.thumbSuffix;
        } else {
            this.thumbUrl = null;
        }
        
        // Looks for the WeChat app by its package name.
        if (AppUtils.isPackageInstalled(context, "com.tencent.mm")) {
            // The task copies the share fields when it is created, so calling again before it
            // finishes does not change what it sends.
            new WebpageShareTask().execute(new String[0]);
        } else {
            if (view != null) {
                StringUtils.showSnackbarOnView(view, notInstalledMessage);
            } else {
                StringUtils.showSnackbar(context, notInstalledMessage);
            }
        }
    }
    
    /**
     * Makes a request id unique per call: "webpage" becomes "webpage" followed by the current time
     * in epoch milliseconds, and null gives the digits alone.
     */
    private String appendTimestamp(String txt) {
        if (txt == null)
            return String.valueOf(System.currentTimeMillis());
        else
            return txt + String.valueOf(System.currentTimeMillis());
    }
    
    /**
     * Raw AsyncTask: doInBackground builds the message off the main thread, then onPostExecute
     * hands it to sendMessage on the main thread.
     */
    class WebpageShareTask extends AsyncTask {
        private final Context taskContext = context;
        private final String taskTitle = title;
        private final String taskUrl = url;
        private final String taskThumbUrl = thumbUrl;
        private final String taskDescription = description;
        private final boolean taskSendToTimeline = sendToTimeline;
        
        /**
         * The params are ignored. The message exists before the try, so any failure in the
         * thumbnail step is logged and the message is still returned and shared, just without
         * thumbData. Such failures include a bad URL, a network error, or an undecodable image,
         * for which decodeStream returns null and the scaling step throws.
         */
        protected WXMediaMessage buildMessage(String... params) {
            
            WXWebpageObject webpage = new WXWebpageObject(taskUrl);
            WXMediaMessage wxMessage = new WXMediaMessage(webpage);
            
            try {
                wxMessage.mediaObject = webpage;
                wxMessage.title = taskTitle;
                wxMessage.description = taskDescription;
                
                if (!TextUtils.isEmpty(taskThumbUrl)) {
                    
                    URL thumbnailURL = new URL(taskThumbUrl);
                    
                    HttpURLConnection conn = (HttpURLConnection) thumbnailURL.openConnection();
                    // The thumbnail is forced to 150x150, so non-square images are stretched.
                    int bmpWidth = 150;
                    int bmpHeight = 150;
                    Bitmap bmp;
                    try {
                        conn.setDoInput(true);
                        conn.connect();
                        
                        InputStream is = conn.getInputStream();
                        
                        bmp = BitmapFactory.decodeStream(is);
                        is.close();
                    } finally {
                        // Runs in finally so the connection is released even when reading or
                        // decoding throws.
                        conn.disconnect();
                    }
                    
                    Bitmap thumb = Bitmap.createScaledBitmap(bmp, bmpWidth, bmpHeight, true);
                    
                    // createScaledBitmap can return the source itself when it is already the
                    // target size, so the source is recycled only when a new bitmap was made.
                    if (thumb != bmp) {
                        bmp.recycle();
                    }
                    
                    // Passing true frees the scaled bitmap once its PNG bytes are taken.
                    wxMessage.thumbData = bitmapToPngBytes(thumb, true);
                }
                
            } catch (Exception e) {
                
                Logger.debug("WeChatShareUtil", "BitmapTask Exception : " + e.toString());
            }
            
            return wxMessage;
        }
        
        protected void sendMessage(WXMediaMessage message) {
            // send message to WeChat
            if (message != null) {
                // Created lazily with the task's context and stored on the outer instance, so
                // later tasks reuse it.
                if (api == null) {
                    // Create the api object
                    api = WXAPIFactory.createWXAPI(taskContext, "YOUR_WECHAT_APP_ID", false);
                }
                
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = appendTimestamp("webpage");
                req.message = message;
                // true posts to the timeline, false to a chat session.
                req.scene = taskSendToTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                
                api.sendReq(req);
            }
        }
        
        @Override
        protected Object doInBackground(Object[] objects) {
            // execute(new String[0]) passes a String[] as the varargs array, so this cast holds.
            return buildMessage((String[]) objects);
        }
        
        @Override
        protected void onPostExecute(Object o) {
            sendMessage((WXMediaMessage) o);
        }
    }
}
