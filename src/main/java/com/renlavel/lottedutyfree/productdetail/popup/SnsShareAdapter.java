/*
 * Lists a product's share targets in the share dialog and performs the share for whichever target
 * is tapped. Each row shows a target's name and an icon URL built from the base image URL. A tap
 * switches on the target's type code, builds a share URL, intent or helper call from the adapter's
 * fields, then records the tap with CornerAnalytics. From ReviewFilterParams, getKey serves as the
 * title, getLabel as the image URL, getValue as the link, getSortOrder as the description and
 * getFilter as a KakaoTalk title prefix.
 */
package com.renlavel.lottedutyfree.productdetail.popup;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Telephony;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.CornerAnalytics;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.productdetail.data.sns.SnsInfo;
import com.renlavel.lottedutyfree.productdetail.data.sns.SnsInfoList;
import com.renlavel.lottedutyfree.productdetail.model.ReviewFilterParams;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.util.FileLogger;
import com.renlavel.lottedutyfree.util.KakaoLinkHelper;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.util.WeChatShareUtil;
import com.renlavel.lottedutyfree.util.ZaloShareUtil;
import com.renlavel.lottedutyfree.web.ServerUrls;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class SnsShareAdapter extends RecyclerView.Adapter<SnsShareAdapter.SnsViewHolder> {

    private static final String TAG = "b";

    private Activity activity;

    private ReviewFilterParams product;

    private SnsInfo snsInfo;
    private String imageUrl;
    private String imageBaseUrl;

    private String linkUrl;

    private final ImageRequestManager requestManager;

    /**
     * One helper instance serves both the WeChat share and the WeChat Moments share.
     */
    private WeChatShareUtil shareHelper = new WeChatShareUtil();


    public SnsShareAdapter(Activity activity, ReviewFilterParams product, SnsInfo info, ImageRequestManager requestManager, String imageBaseUrl) {
        this.activity = activity;
        this.product = product;
        this.snsInfo = info;
        this.requestManager = requestManager;
        this.imageUrl = product.getLabel();
        this.imageBaseUrl = imageBaseUrl;
        this.linkUrl = product.getValue();
    }

    /**
     * Title and share URL on separate lines; the generic share sheet and SMS use this, so both
     * carry snsUrl when it is set.
     */
    private String getShareText() {
        return product.getKey() + "\n" + getShareUrl();
    }

    private String getInlineShareText() {
        return product.getKey() + " " + getShareUrl();
    }

    private String getTitle() {
        return product.getKey();
    }

    class SnsViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;

        public SnsViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.ivSns);
            nameView = itemView.findViewById(R.id.tvSns);
        }

        public void bind(final SnsInfoList info) {
            nameView.setText(info.snsNm);

            // The icon URL is plain concatenation of base URL, directory and file name with no
            // separators added, so the stored values must carry their own slashes.
            String iconUrl = imageBaseUrl + info.snsImgFilePathNm + info.snsImgSysFileNm;

            ImageRequestBuilder<Drawable> builder = requestManager.load(iconUrl);
            builder.applyNoImage01();

            builder.into(new DrawableImageViewTarget(iconView));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Type codes without a case here, such as 12 or 13, do nothing but are still
                    // reported to analytics below. The share methods read the adapter fields at
                    // tap time, so data swapped in by updateData also applies to rows already
                    // bound.
                    switch (info.snsTpCd) {
                        case "01":
                            shareToKakaoTalk();
                            break;
                        case "02":
                            shareToKakaoStory();
                            break;
                        case "03":
                            shareToFacebook();
                            break;
                        case "04":
                            shareToTwitter();
                            break;
                        case "05":
                            shareToLine();
                            break;
                        case "06":
                            shareToWeibo();
                            break;
                        case "07":
                            shareToRenren();
                            break;
                        case "08":
                            shareToQzone();
                            break;
                        case "09":
                            shareToTencentWeibo();
                            break;
                        case "10":
                            shareToMixi();
                            break;
                        case "11":
                            shareToWechat();
                            break;
                        case "14":
                            shareGeneric();
                            break;
                        case "15":
                            shareBySms();
                            break;
                        case "17":
                            copyLink();
                            break;
                        case "19":
                            shareToWhatsApp();
                            break;
                        case "20":
                            // For Zalo, a ZaloShareUtil is only constructed with the activity and
                            // the link; the instance is not kept.
                            new ZaloShareUtil(activity, linkUrl);
                            break;
                        case "21":
                            shareToWechatMoments();
                            break;
                        case "22":
                            shareToDouban();
                            break;
                    }

                    CornerAnalytics.trackShareClick(info.snsNm);

                }
            });
        }
    }

    /**
     * Copies the raw link, not snsUrl, to the clipboard and confirms with a toast.
     */
    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("ldflink", linkUrl);
        clipboard.setPrimaryClip(clip);

        AppUtils.showToast(activity, activity.getResources().getString(R.string.product_detail_sns_share_copy));
    }

    private void shareToDouban() {
        String itemUrl = UrlUtils.withQueryParam("https://www.douban.com/share/service", "href", linkUrl);
        itemUrl = UrlUtils.withQueryParam(itemUrl, "image", imageUrl);

        openUrl(itemUrl);
    }

    /**
     * Offers plain text to any ACTION_SEND handler. If no activity can handle it, the exception is
     * only logged.
     */
    private void shareGeneric() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String shareText = getShareText();
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, product.getKey());

        try {
            activity.startActivity(shareIntent);
        } catch (Exception e) {
            FileLogger.logDebug(TAG, "exception = " + e.toString());
        }
    }

    private void shareToFacebook() {
        // previewYn=Y is added to linkUrl, as Mixi and Kakao Story do.
        String itemUrl = UrlUtils.withQueryParam("https://www.facebook.com/sharer/sharer.php", "u", UrlUtils.withQueryParam(linkUrl, "previewYn", "Y"));

        openUrl(itemUrl);
    }

    private void shareToKakaoStory() {

        // The post fields are filled inside the try; if a put fails, the remaining fields are
        // skipped and the partly filled post is still sent.
        JSONObject post = new JSONObject();
        JSONArray imageArray = new JSONArray();
        try {
            post.put("title", getTitle());

            imageArray.put(imageUrl);
            post.put("imageurl", imageArray);
            post.put("desc", product.getSortOrder());
        } catch (Exception e) {
            FileLogger.logDebug(TAG, "exception =" + e.toString());
        }

        String url = ServerUrls.getMobileBaseUrl().replace("http://", "");
        // The preview-flagged link is form-encoded. If encoding fails, encodeUrl returns an empty
        // string and the message holds only the title and a newline.
        String encodedUrl = encodeUrl(UrlUtils.withQueryParam(linkUrl, "previewYn", "Y"));

        KakaoLinkHelper.shareToKakaoStory(activity, getTitle() + "\n" + encodedUrl, post.toString(), url.toUpperCase());
    }

    private void shareToKakaoTalk() {

        // A non-empty filter is put in front of the title with no separator, and linkUrl is passed
        // in two argument positions.
        String filterText = !TextUtils.isEmpty(product.getFilter()) ? product.getFilter() : "";

        KakaoLinkHelper.shareToKakaoTalk(activity, filterText + getTitle(), linkUrl, imageUrl, linkUrl);
    }

    private void shareToLine() {
        String itemUrl = "http://line.me/R/msg/text/" + getInlineShareText();

        openUrl(itemUrl);
    }

    private void shareToMixi() {
        String itemUrl = UrlUtils.withQueryParam("http://mixi.jp/share.pl?", "u", UrlUtils.withQueryParam(linkUrl, "previewYn", "Y"));

        openUrl(itemUrl);
    }


    /**
     * An empty URL is ignored; otherwise the URL is handed to any app that handles ACTION_VIEW for
     * it.
     */
    private void openUrl(String sharedUrl) {
        if (TextUtils.isEmpty(sharedUrl)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(sharedUrl));
        activity.startActivity(intent);

    }

    private void shareToQzone() {
        String baseUrl = UrlUtils.withQueryParam("https://sns.qzone.qq.com/cgi-bin/qzshare/cgi_qzshare_onekey", "url", linkUrl);

        // The title is capped at 200 bytes with no link counted against it, and the same text is
        // sent as both title and summary.
        String text = limitText(200, "", getTitle());
        baseUrl = UrlUtils.withQueryParam(baseUrl, "title", text);
        baseUrl = UrlUtils.withQueryParam(baseUrl, "pics", imageUrl);

        baseUrl = UrlUtils.withQueryParam(baseUrl, "summary", text);

        openUrl(baseUrl);
    }

    private void shareToTencentWeibo() {

        String itemUrl = UrlUtils.withQueryParam("http://share.v.t.qq.com/index.php?c=share&a=index", "u", linkUrl);
        itemUrl = UrlUtils.withQueryParam(itemUrl, "title", getTitle());
        itemUrl = UrlUtils.withQueryParam(itemUrl, "pic", imageUrl);

        openUrl(itemUrl);
    }

    private void shareToRenren() {
        String itemUrl = UrlUtils.withQueryParam("http://www.connect.renren.com/share/sharer", "url", linkUrl);
        itemUrl = UrlUtils.withQueryParam(itemUrl, "title", getTitle());

        openUrl(itemUrl);
    }


    private void shareBySms() {
        String defaultApplication = Telephony.Sms.getDefaultSmsPackage(activity);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);

        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getShareText());

        // If a default SMS app is known, the send intent is pinned to it; otherwise the system
        // picks among the plain-text ACTION_SEND handlers.
        if (defaultApplication != null) {
            sendIntent.setPackage(defaultApplication);
        }

        activity.startActivity(sendIntent);

    }


    private void shareToTwitter() {
        // Unlike the other web shares here, Twitter gets getShareUrl, so a non-empty snsUrl
        // replaces the product link.
        String itemUrl = UrlUtils.withQueryParam("https://twitter.com/share", "text", getTitle());
        itemUrl = UrlUtils.withQueryParam(itemUrl, "url", getShareUrl());

        openUrl(itemUrl);
    }

    private void shareToWechat() {
        try {

            String title = limitText(200, "", getTitle());
            // The title is capped at 200 bytes. The last argument is false here and true in
            // shareToWechatMoments, and that is the only difference between the two calls. Errors
            // from the helper are only logged.
            shareHelper.share(activity, title, imageUrl, linkUrl, product.getSortOrder(), false);
        } catch (Exception e) {
            FileLogger.logDebug(TAG, "exception = " + e.toString());
        }
    }

    private void shareToWechatMoments() {

        try {
            String title = limitText(200, "", getTitle());
            shareHelper.share(activity, title, imageUrl, linkUrl, product.getSortOrder(), true);
        } catch (Exception e) {
            FileLogger.logDebug(TAG, "exception = " + e.toString());
        }
    }

    private void shareToWeibo() {
        String itemUrl = UrlUtils.withQueryParam("http://service.weibo.com/share/share.php", "url", linkUrl);
        // limitText receives the URL built so far, so title bytes plus that URL stay within 280.
        // For example, a 100-byte URL leaves 180 bytes for the title, while a URL over 280 bytes
        // leaves the title uncut.
        itemUrl = UrlUtils.withQueryParam(itemUrl, "title", limitText(280, itemUrl, getTitle()));
        itemUrl = UrlUtils.withQueryParam(itemUrl, "pic", imageUrl);

        openUrl(itemUrl);
    }

    private void shareToWhatsApp() {
        String itemUrl = UrlUtils.withQueryParam("https://wa.me/?", "text", linkUrl);

        openUrl(itemUrl);
    }

    /**
     * Cuts text to at most maxLength bytes of its default encoding, then steps back over
     * continuation bytes (10xxxxxx) so no multibyte character is split. Example: a three-character
     * Korean title takes 9 UTF-8 bytes; with maxLength 7 the cut lands on the second byte of the
     * third character, steps back to 6, and returns the first two characters.
     */
    private String truncateBytes(String text, int maxLength) {
        byte[] textBytes = text.getBytes();
        int length = clampLength(textBytes, maxLength);
        while (length > 0 && length < textBytes.length && (textBytes[length] & 0xC0) == 0x80) length--;
        return new String(textBytes, 0, length);
    }

    // Cuts the title by byte length so that it fits into maxTextSize together with linkUrl
    private String limitText(int maxTextSize, String linkUrl, String text) {
        byte[] linkUrlBytes = linkUrl.getBytes();
        byte[] titleBytes = text.getBytes();

        // If the link leaves room for the whole title, the title comes back whole; if it leaves
        // some room, the title is cut to that many bytes; if the link alone exceeds maxTextSize,
        // the text argument is returned unchanged. Both cutting branches read getTitle() instead
        // of the text argument.
        if (maxTextSize >= linkUrlBytes.length && (maxTextSize - linkUrlBytes.length) >= titleBytes.length) {
            text = truncateBytes(getTitle(), titleBytes.length);
        } else if (maxTextSize >= linkUrlBytes.length) {
            text = truncateBytes(getTitle(), (maxTextSize - linkUrlBytes.length));
        }

        return text;
    }

    private String encodeUrl(String url) {
        String encodedUrl;
        try {
            // Form encoding: spaces become '+', and reserved characters such as '/', '?' and '&'
            // become percent escapes. A failure is reported to CrashLogger and gives an empty
            // string.
            encodedUrl = URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            CrashLogger.logException(e);
            encodedUrl = "";
        }
        return encodedUrl;
    }

    private int clampLength(byte[] textBytes, int max) {
        if (textBytes.length <= max) {
            return textBytes.length;
        }
        return max;
    }

    private String getShareUrl() {
        // A non-empty snsUrl replaces the product link in the share texts (generic, SMS, Line) and
        // in the Twitter share; every other target uses linkUrl.
        return !TextUtils.isEmpty(snsInfo.snsUrl) ? snsInfo.snsUrl : linkUrl;
    }

    @Override
    public void onBindViewHolder(SnsViewHolder holder, int position) {
        holder.bind(snsInfo.snsInfoList.get(position));
    }

    @Override
    public SnsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = activity.getLayoutInflater().inflate(R.layout.product_detail_popup_share_sns_item, parent, false);
        return new SnsViewHolder(itemView);
    }

    /**
     * Replaces the share data but keeps imageBaseUrl from the constructor. No change notification
     * is sent here, so rows already bound keep their names and icons until they are rebound.
     */
    public void updateData(ReviewFilterParams params, SnsInfo info) {
        this.product = params;
        this.snsInfo = info;
        this.imageUrl = params.getLabel();
        this.linkUrl = params.getValue();
    }

    @Override
    public int getItemCount() {
        // A null snsInfo or an empty list gives zero rows.
        return (snsInfo == null || snsInfo.snsInfoList.size() <= 0) ? 0 : snsInfo.snsInfoList.size();
    }

}
