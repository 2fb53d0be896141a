/*
 * Builds a TripTalk share link from a post id and sends it to social apps, or writes a bitmap to
 * shared storage and hands it to Instagram. The constructors fix the subject text, then
 * setShareData builds the detail link and wraps it with the share text in a SharePopupEvent. The
 * link and image URL read back from that event are kept in fields that the link routes read later.
 * selectItem maps a picked position to one route, and most link routes end in linkOutLink, which
 * opens a URL through ACTION_VIEW. The Instagram routes go from file to URI to a send intent aimed
 * at the Instagram package.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.productdetail.data.sns.SnsInfo;
import com.renlavel.lottedutyfree.productdetail.event.SharePopupEvent;
import com.renlavel.lottedutyfree.search.popup.baiduspeech.BaiduPermission;
import com.renlavel.lottedutyfree.util.KakaoUtil;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.renlavel.lottedutyfree.util.UriUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

public class TripTalkSharePopupSelect {

    private AlertDialog.Builder sharePopupDilog;
    private Context mContext;
    private String shareLongLinkUrl;
    String[] listItem = {"카카오톡", "카카오스토리", "페이스북", "트위터"
            , "SMS"};
    private SnsInfo snsInfo;
    private String snsShortLinkUrl;
    private String prdName;
    private String brndName;
    private String prdOptNo;
    private String prdNo;
    private String imgUrl;
    private String imgBaseUrl;
    private String langCode;

    /**
     * Holds the subject, link and share text from setShareData; the KakaoTalk, Line and Twitter
     * routes read its text, so it must exist before selectItem runs, which both constructors
     * ensure.
     */
    private SharePopupEvent sharePopup;
    private Bitmap bitmap ;

    /**
     * mContext is assigned before setShareData because that method reads it to get the base URL;
     * the other constructor leaves bitmap null.
     */
    public TripTalkSharePopupSelect(@Nonnull Context context, String shareText, Bitmap bitmap, String tId) {
        mContext = context;
        this.bitmap = bitmap;
        String subject = "[트립톡] 행복한 일상을 나누는 공간";

        setShareData(subject, shareText, tId );
    }


    public TripTalkSharePopupSelect(@Nonnull Context context, String shareText, String tId) {
        mContext = context;

        String subject = "[트립톡] 행복한 일상을 나누는 공간";

        setShareData(subject,shareText,tId);
    }



    /**
     * Position 1 runs KakaoTalk, 2 a Line message link, 3 Facebook and 4 Twitter, while 0 and 5
     * post a BaiduPermission event on the default EventBus for a subscriber to handle. Any other
     * position runs nothing, though a debug build still shows the toast.
     */
    public void selectItem(int position){
        switch (position){
            case 0:
                EventBus.getDefault().post(new BaiduPermission());
                break;
            case 1:
                linkKakaoTalk();
                break;
            case 2:
                linkLine();
                break;
            case 3:

                linkFaceBook();
                break;
            case 4:
              linkTwitter();
                break;
            case 5:
                EventBus.getDefault().post(new BaiduPermission());
                break;
        }

        if(Define.ISDEBUG) {
            Toast.makeText(mContext, "공유하기 : " + position, Toast.LENGTH_SHORT).show();
        }
    }
    private void linkLine(){

        // The message is the share text, a space, then the long link, appended to the path as they
        // are.
        linkOutLink("http://line.me/R/msg/text/" + getSnsShareString());

    }


    /**
     * The message is the event's KakaoTalk prefix, when non-empty, followed by the share text. The
     * long link is passed twice. mContext must be an Activity or the cast throws
     * ClassCastException.
     */
    private void linkKakaoTalk(){
        String text = "";
        if(!TextUtils.isEmpty(sharePopup.getKakao_talk_share())){
            text += sharePopup.getKakao_talk_share();
        }
        text+= getTextName();

        KakaoUtil.sendKakaoTalk((Activity)mContext, text, shareLongLinkUrl, imgUrl, shareLongLinkUrl);
    }

    private void linkFaceBook(){
        TraceLog.WW("qqqqqqqqqqqqqqqqqq","shareLongLinkUrl : "+shareLongLinkUrl);
        // The sharer URL gets u set to the long link, then previewYn set to Y, each through
        // UriUtil.appendQueryParameter.
        String faceBookUrl = UriUtil.appendQueryParameter("https://www.facebook.com/sharer/sharer.php", "u", shareLongLinkUrl);
        faceBookUrl = UriUtil.appendQueryParameter(faceBookUrl, "previewYn", "Y");
        linkOutLink(faceBookUrl);
    }




    private void linkTwitter(){

        String twitterUrl = UriUtil.appendQueryParameter("https://twitter.com/share", "text", getTextName());
        twitterUrl = UriUtil.appendQueryParameter(twitterUrl, "url", getLinkUrl());

        linkOutLink(twitterUrl);
    }



    /*링크 아웃*/
    private void linkOutLink(final String urlString){
        // A null or empty URL does nothing. Otherwise the app that handles ACTION_VIEW for the URI
        // is started, and startActivity throws ActivityNotFoundException if no app does.
        if(TextUtils.isEmpty(urlString)) return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlString));
        mContext.startActivity(intent);
    }




    private String getSnsShareString(){
        return  sharePopup.getText() +" "+ getLinkUrl();
    }

    private String getTextName(){
        return sharePopup.getText();
    }


    private String getLinkUrl(){
        return shareLongLinkUrl;

    }

    /**
     * Returns the UTF-8 form-encoded URL. If encoding throws, it reports the exception to
     * Crashlytics and returns an empty string.
     */
    private String encodingUrl(String url){
        String encodeUrl = "";
        try {
            encodeUrl = URLEncoder.encode(url, "UTF-8");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        return encodeUrl;
    }

    /**
     * The link is the DefineUrl base plus the detail path, so a tId of 42 gives a link ending in
     * /triptalk/detail?tid=42. imgUrl and shareLongLinkUrl are then read back from the new event.
     */
    private void setShareData(String subject, String shareText, String tId ){
        String baseUrl =  DefineUrl.getBaseUrl(mContext, false);
        String linkUrl = baseUrl+"/triptalk/detail?tid="+tId;
        sharePopup = new SharePopupEvent(subject, linkUrl, shareText);

        imgUrl =  sharePopup.getImgUrl();

        shareLongLinkUrl = sharePopup.getLink();

    }

    private void linkShareInstagram(Bitmap bitmap) {
        Log.d("CameraSample", "failed to create directory");
    }

    /**
     * The file name is fixed per type, so each call points at the same file and a later save
     * replaces it. Returns null when storage is not mounted, the folder cannot be made, or type is
     * neither 1 nor 3.
     */
    public static File getOutputMediaFile(int type){
        if(!Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED))
        {
            return null;
        }
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "CameraSample");

        // Create the storage directory if it does not exist
        if (! mediaStorageDir.exists()){
            if (! mediaStorageDir.mkdirs()){
                Log.d("CameraSample", "failed to create directory");
                return null;
            }
        }

        // Create a media file name: 1 for an image, 3 for a video
        File mediaFile = null;
        if (type == 1){
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +  "IMG_SHARE.jpg");
        } else if(type == 3) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +  "VID_SHARE.mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * Writes JPEG at quality 80 whatever the method name says; failures are printed and the file
     * is deleted, so the caller can check that it exists.
     */
    public void saveAsPngImage(Bitmap finalBitmap, String mOutputFile) {
        File file = new File(mOutputFile);
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file.delete();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    public Uri getUriFromPath(File mOutputFile) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(mContext,"com.renlavel.lottedutyfree.fileprovider", mOutputFile);
        } else {
            fileUri = Uri.parse("file://"+ mOutputFile.getPath());
        }
        return fileUri;
    }

    private boolean verifyInstagram() {
        boolean isInstalled;
        PackageManager pm = mContext.getPackageManager();
        try {
            pm.getApplicationInfo("com.instagram.android", 0);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }
    public void shareToInstagram(Bitmap bitmap) {
        // Needs mounted external storage: nothing is shared when the file cannot be made or written.
        File mOutputFile = getOutputMediaFile(1);
        if (mOutputFile == null) {
            return;
        }
        saveAsPngImage(bitmap, mOutputFile.getPath());
        if (!mOutputFile.exists()) {
            return;
        }

        TraceLog.WW("qqqqqqqqqqqqqqqqqq","mOutputFile.getPath() : "+mOutputFile.getPath());
        Uri uri = getUriFromPath(mOutputFile);
        PackageManager packageManager = mContext.getPackageManager();
        Intent intent = null;
        // getLaunchIntentForPackage returns null when Instagram is absent or has no launcher
        // activity, and both cases go to the store page.
        if(packageManager.getLaunchIntentForPackage("com.instagram.android") != null){
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // setPackage limits the chooser to Instagram's own targets, and the JPEG type matches
            // what saveAsPngImage writes.
            intent.setPackage("com.instagram.android");
            try {
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            } catch (Exception e) {
                e.printStackTrace();
            }

            intent.setType("image/jpeg");
            mContext.startActivity(Intent.createChooser(intent, "Share to"));
        }else {
            // Instagram is not installed: open its store page
            Intent gplay = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets this start even when mContext is not an Activity.
            gplay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            gplay.setData(Uri.parse("market://details?id=com.instagram.android"));
            mContext.startActivity(gplay);
        }
    }

    public void shareToInstagramVideo(File mOutputFile) {
        TraceLog.WW("qqqqqqqqqqqqqqqqqq","mOutputFile.getPath() : "+mOutputFile.getPath());
        Uri uri = getUriFromPath(mOutputFile);
        PackageManager packageManager = mContext.getPackageManager();
        Intent intent = null;
        if(packageManager.getLaunchIntentForPackage("com.instagram.android") != null){
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.instagram.android");
            try {
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            } catch (Exception e) {
                e.printStackTrace();
            }

            intent.setType("video/*");
            // 타겟 인텐트 실행
            mContext.startActivity(Intent.createChooser(intent, "Share to"));
        }else {
            // Instagram is not installed: open its store page
            Intent gplay = new Intent(Intent.ACTION_VIEW);
            gplay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            gplay.setData(Uri.parse("market://details?id=com.instagram.android"));
            mContext.startActivity(gplay);
        }
    }
}
