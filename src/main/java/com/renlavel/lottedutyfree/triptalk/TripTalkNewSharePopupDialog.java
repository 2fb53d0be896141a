/*
 * Share dialog for a trip-talk post. One of the TripTalkSharePopupDialog methods must run first:
 * it sets mContext and builds sharePopup, imgUrl and shareLongLinkUrl from a detail URL for the
 * post id. onCreate then fills five SNS entries in the layout. selectItem maps a position to one
 * share action: Kakao Talk, Kakao Story, Facebook, Twitter, SMS, or Instagram with the stored
 * bitmap. Each action reads the text and long link from that shared state and hands them to
 * another app through an Intent or KakaoUtil.
 */
package com.renlavel.lottedutyfree.triptalk;

import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Telephony;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.productdetail.data.sns.SnsInfo;
import com.renlavel.lottedutyfree.productdetail.data.sns.SnsInfoList;
import com.renlavel.lottedutyfree.productdetail.event.SharePopupEvent;
import com.renlavel.lottedutyfree.util.KakaoUtil;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.renlavel.lottedutyfree.util.UriUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.annotation.Nonnull;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * mContext is separate from the activity passed to the constructor and is only set by the
 * TripTalkSharePopupDialog methods. Every share path uses mContext, and some cast it to Activity
 * or TripTalkMainActivity.
 */
public class TripTalkNewSharePopupDialog extends Dialog {
    private final static String TAG = TripTalkNewSharePopupDialog.class.getSimpleName();
    private Context mContext;
    private AlertDialog.Builder sharePopupDilog;

    private String langCode;
    /**
     * Entry labels, read by index together with snsIds in onCreate; the two arrays must stay the
     * same length.
     */
    String[] listItem = new String[]{"인스타그램", "카카오톡", "라인", "페이스북", "트위터",};

    private String prdName;
    private String brndName;
    private String imgBaseUrl;


    private String imgUrl;

    private String shareLongLinkUrl;
    private String snsShortLinkUrl;
    private String prdNo;
    private String prdOptNo;

    private SnsInfo snsInfo;
    private SharePopupEvent sharePopup;

    final int[] snsIds = {
            R.id.sns1, R.id.sns2, R.id.sns3, R.id.sns4, R.id.sns5
    };
    private Activity activity;
    private Bitmap bitmap;
    private GlideRequests glideRequests;

    public TripTalkNewSharePopupDialog(@NonNull Activity activity, GlideRequests glideRequests) {
        super(activity);
        this.activity = activity;
        this.glideRequests = glideRequests;
    }


    /**
     * Despite its name, this is a plain method, not a constructor. It must be called before any
     * share action, or mContext and sharePopup stay null.
     */
    public void TripTalkSharePopupDialog(Context context, String text, String vcnId) {
        mContext = context;
        setShareData("[트립톡] 행복한 일상을 나누는 공간",
                text, vcnId);
    }

    /**
     * Also stores the bitmap that case 5 of selectItem writes to a file for Instagram.
     */
    public void TripTalkSharePopupDialog(@Nonnull Context context, String text, Bitmap bitmap, String vcnId) {
        mContext = context;
        this.bitmap = bitmap;
        setShareData("[트립톡] 행복한 일상을 나누는 공간",
                text, vcnId);
    }

    /**
     * For vcnId "42" the link becomes baseUrl + "/triptalk/detail?tid=42". imgUrl and
     * shareLongLinkUrl are then read from the SharePopupEvent built from that link, not from the
     * URL directly.
     */
    private void setShareData(String title, String text, String vcnId) {
        String baseUrl = DefineUrl.getBaseUrl(mContext, false);
        String url = baseUrl + "/triptalk/detail?tid=" + vcnId;
        sharePopup = new SharePopupEvent(title, url, text);
        imgUrl = sharePopup.getImgUrl();

        shareLongLinkUrl = sharePopup.getLink();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.triptalk_detail_popup_share_sns);
        ButterKnife.bind(this);

        // Entry i uses snsIds[i], listItem[i] and, when snsInfo is set, snsInfoList.get(i), so that
        // list needs at least five items or this throws. The tag keeps index i.
        for (int i = 0; i < snsIds.length; ++i) {

            View layItem = findViewById(snsIds[i]);

            TextView textName = layItem.findViewById(R.id.tvSns);
            textName.setText(listItem[i]);
            if (snsInfo != null) {
                SnsInfoList info = snsInfo.snsInfoList.get(i);
                ImageView imageIcon = layItem.findViewById(R.id.ivSns);
                // The three parts are joined with no separator, so imgBaseUrl and snsImgFilePathNm
                // must carry their own trailing slashes.
                String iconUrl = imgBaseUrl + info.snsImgFilePathNm + info.snsImgSysFileNm;
                glideRequests.load(iconUrl).defaultSmallPlaceholder().into(new DrawableImageViewTarget(imageIcon));
            }
            layItem.setTag(i);

        }
    }

    /**
     * Positions 0 to 5 each start one share; any other value starts nothing but still shows the
     * debug toast.
     */
    private void selectItem(int position) {
        switch (position) {
            case 0:
                linkKakaoTalk();
                break;
            case 1:
                linkKakaoStory();
                break;
            case 2:
                linkFaceBook();
                break;
            case 3:
                linkTwitter();
                break;
            case 4:
                linkSMS();
                break;

            case 5: //인스타그램
                shareToInstagram(bitmap);
                break;
        }

        if (Define.ISDEBUG) {
            Toast.makeText(mContext, "공유하기 : " + position, Toast.LENGTH_SHORT).show();
        }
    }

    private void linkKakaoTalk() {
        //KAKAO Talk
        String text = TextUtils.isEmpty(sharePopup.getKakao_talk_share()) ? "" : sharePopup.getKakao_talk_share();

        // mContext must be an Activity here or the cast throws ClassCastException.
        KakaoUtil.sendKakaoTalk((Activity) mContext, text + getTextName(), shareLongLinkUrl, imgUrl, shareLongLinkUrl);
    }

    private void linkKakaoStory() {
        //KAKAO Story
        JSONObject params = new JSONObject();
        JSONArray urlInfoArray = new JSONArray();

        // If a put throws, the error is only logged, and whatever params held by then is still
        // sent.
        try {
            params.put("title", getTextName());
            urlInfoArray.put(imgUrl);
            params.put("imageurl", urlInfoArray);
            params.put("desc", mContext.getString(R.string.app_name));
        } catch (Exception e) {
            TraceLog.WW(TAG, e.toString());
        }
        String baseUrl = DefineUrl.getLangOnlyBaseUrl().replace("http://", "");
        String url = UriUtil.appendQueryParameter(shareLongLinkUrl,
                "previewYn", "Y");
        // The whole link, query included, is encoded, so "?" becomes "%3F". On an encoding error
        // it becomes "", and the description ends with a bare newline.
        url = encodingUrl(url);
        String description = this.getTextName() + "\n" + url;
        KakaoUtil.sendKakaoStory((Activity) mContext, description, params.toString(), baseUrl.toUpperCase());
    }

    private void linkFaceBook() {
        //FACEBOOK
        TraceLog.WW("qqqqqqqqqqqqqqqqqq", "shareLongLinkUrl : " + shareLongLinkUrl);
        // The long link goes in as the u parameter of the sharer URL. previewYn is then passed to
        // appendQueryParameter together with that sharer URL, not with shareLongLinkUrl.
        String url = UriUtil.appendQueryParameter(
                "https://www.facebook.com/sharer/sharer.php", "u", shareLongLinkUrl);
        url = UriUtil.appendQueryParameter(url, "previewYn", "Y");
        linkOutLink(url);
    }

    private void linkTwitter() {
        //TWITTER
        String url = UriUtil.appendQueryParameter(
                "https://twitter.com/share", "text", getTextName());
        url = UriUtil.appendQueryParameter(url, "url", getLinkUrl());
        linkOutLink(url);
    }

    private void linkSMS() {
        // Telephony.Sms.getDefaultSmsPackage exists from API 19, so older devices use the legacy
        // VIEW intent with an sms_body extra.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            String myPackageName = Telephony.Sms.getDefaultSmsPackage(mContext);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, getSmsShareString());
            if (myPackageName != null) {// Can be null in case that there is no default, then the user would be able to choose any app that support this intent.
                sendIntent.setPackage(myPackageName);
            }
            mContext.startActivity(sendIntent);
        } else {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.putExtra("sms_body", getSmsShareString());
            sendIntent.setType("vnd.android-dir/mms-sms");
            mContext.startActivity(sendIntent);
        }
    }

    private void linkOutLink(String url) {
        // A null or empty url returns without starting anything.
        if (TextUtils.isEmpty(url))
            return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // startActivity throws ActivityNotFoundException if no installed app handles the URL.
        mContext.startActivity(intent);
    }

    private String getSmsShareString() {
        // For text "hi" and link L, this gives "hi\nL"; getSnsShareString gives "hi L" instead.
        return sharePopup.getText() + "\n" + getLinkUrl();
    }

    private String getSnsShareString() {
        return sharePopup.getText() + " " + getLinkUrl();
    }

    private String getTextName() {
        return sharePopup.getText();
    }

    private String getLinkUrl() {
        return shareLongLinkUrl;
    }

    /**
     * URLEncoder uses form encoding, so a space becomes "+" and ":" becomes "%3A".
     */
    private String encodingUrl(String url) {
        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            Crashlytics.logException(e);
            url = "";
        }
        return url;
    }

    /**
     * Saves the bitmap as a file and shares it to an Instagram story as an interactive asset. The
     * resource URI goes in as the intent data, and shareLongLinkUrl goes in as content_url.
     */
    private void linkShareInstagram(Bitmap bitmap) {
        File mOutputFile = getOutputMediaFile(1);
        if (mOutputFile == null) {
            return;
        }

        saveAsPngImage(bitmap, mOutputFile.getPath());
        if (!mOutputFile.exists()) {
            return;
        }
        TraceLog.WW( "qqqqqqqqqqqqqqqqqq", "mOutputFile.getPath() : " +mOutputFile.getPath() );
        Uri imageUri = getUriFromPath(mOutputFile);

        String LOCAL_DRAWABLE = "drawable";
        String identifier = "img_tutorial_01";

        Uri bitmapUri = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + "com.renlavel.lottedutyfree.triptalk"
                        + "/"
                        + LOCAL_DRAWABLE
                        + "/"
                        + identifier);

        final String textStory = shareLongLinkUrl;

        Intent featureIntent;

        featureIntent = new Intent("com.instagram.share.ADD_TO_STORY");

        featureIntent.setClassName("com.instagram.android", "com.instagram.share.handleractivity.CustomStoryShareHandlerActivity");

        featureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        featureIntent.setDataAndType(bitmapUri, "image/*");
        featureIntent.putExtra("interactive_asset_uri", imageUri);

        // Content URL to add as a link
        featureIntent.putExtra("content_url", textStory);

        Log.d("CameraSample #####", "verifyInstagram : "+verifyInstagram()  );

        //다른 패키지의 uri접근 권한을 엔드 유저의 요청에 의해 부여 할 수 있다.
        mContext.grantUriPermission("com.instagram.android",imageUri,Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Launching only when an activity resolves avoids ActivityNotFoundException. mContext must
        // be a TripTalkMainActivity for the cast; the result comes back with request code 333.
        if(mContext.getPackageManager().resolveActivity(featureIntent, 0) != null){
            ((TripTalkMainActivity) mContext).startActivityForResult(featureIntent, 333 );

        }else {
            TraceLog.WW( "linkShareInstagram", "## mData.getThumbnailUrl() 33333333 : ");

        }


        Log.d("CameraSample", "failed to create directory");
    }

    /**
     * Returns only a path; no file is created. Type 1 gives IMG_<timestamp>.jpg and type 3 gives
     * VID_<timestamp>.mp4 under Pictures/CameraSample; any other type gives null.
     */
    public static File getOutputMediaFile(int type){
        // Returns null when external storage isn't mounted.
        if (!Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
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

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File mediaFile;
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_"+ timeStamp + ".jpg");
        } else if(type == 3) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "VID_"+ timeStamp + ".mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * Saves a Bitmap as a JPEG file.
     *
     * @param bitmap Bitmap to save.
     * @param path   Path to save Bitmap to.
     */
    public void saveAsPngImage(Bitmap bitmap, String path) {
        File file = new File(path);
        try {
            FileOutputStream outStream = new FileOutputStream(file);
            // Writes JPEG at quality 80, whatever the method name says. If opening or writing
            // fails, the partial file is deleted, which is why callers check exists() afterwards.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
            outStream.close();
        } catch (FileNotFoundException e) {
            TraceLog.WW(TAG, e.toString());
            file.delete();
        } catch (IOException e) {
            TraceLog.WW(TAG, e.toString());
            file.delete();
        }
    }

    /**
     * Convenience function to get Uri for File Path.
     *
     * @param file File to get Uri from.
     *
     * @return A Uri representing a file.
     */
    public Uri getUriFromPath(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(mContext, "com.renlavel.lottedutyfree.fileprovider", file);
        } else {
            return Uri.parse("file://" + file.getPath());
        }
    }

    private boolean verifyInstagram() {
        try {
            // Throws NameNotFoundException when the package is not installed, which maps to false.
            mContext.getPackageManager().getApplicationInfo("com.instagram.android", 0 );
            return true;
        } catch( PackageManager.NameNotFoundException e ) {
            return false;
        }
    }

    private void shareToInstagram(Bitmap bitmap){
        File mOutputFile = getOutputMediaFile(1);
        if (mOutputFile == null) {
            return;
        }
        saveAsPngImage(bitmap, mOutputFile.getPath());
        if (!mOutputFile.exists()) {
            return;
        }
        TraceLog.WW( "qqqqqqqqqqqqqqqqqq", "mOutputFile.getPath() : " +mOutputFile.getPath() );
        Uri uri = getUriFromPath(mOutputFile);

        PackageManager pm = mContext.getPackageManager();
        // A launch intent exists only for an installed Instagram; without one, the market page for
        // it is opened instead.
        if(pm.getLaunchIntentForPackage("com.instagram.android") != null){

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.instagram.android");

            try {
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            } catch (Exception e) {
                TraceLog.WW(TAG, e.toString());
            }

            // The type matches the JPEG that saveAsPngImage writes.
            intent.setType("image/jpeg");
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK lets this start even when mContext is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=com.instagram.android"));
            mContext.startActivity(intent);
        }
    }



}
