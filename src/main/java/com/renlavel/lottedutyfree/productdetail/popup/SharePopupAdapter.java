/*
 * Shows one row per SNS entry in a SnsShareItem list, each with a server-supplied name and icon. A
 * tap sends the content to a share target chosen by the entry's type code. The share routines read
 * shared state: shareData for the text and description, imageUrl and linkUrl copied from it, and
 * shareInfo.snsUrl, which takes the place of linkUrl in getShareUrl. Most web targets build a
 * query-string URL with UrlUtils.withQueryParam and open it through openUrl. The others go through
 * intents, the clipboard, or the Kakao, WeChat and Zalo helpers, and every tap also logs an
 * analytics event.
 */
package com.renlavel.lottedutyfree.productdetail.popup;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.corner.AnalyticsEvents;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.productdetail.snsinfo.SnsInfoItem;
import com.renlavel.lottedutyfree.productdetail.snsinfo.SnsShareItem;
import com.renlavel.lottedutyfree.productdetail.event.ShareContent;
import com.renlavel.lottedutyfree.util.CrashlyticsLogger;
import com.renlavel.lottedutyfree.util.KakaoShare;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.WeChatShare;
import com.renlavel.lottedutyfree.util.ZaloShare;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class SharePopupAdapter extends RecyclerView.Adapter<SharePopupAdapter.ShareItemViewHolder> {

    /**
     * Tag passed to Logger.d for the exceptions that are caught and logged.
     */
    private static final String TAG = "b";
    private ShareContent shareData;
    private Activity activity;
    private SnsShareItem shareInfo;
    private GlideRequests glideRequestManager;
    /**
     * Cached from shareData; the constructor and setSnsShareData both refresh it, so it always
     * matches the current shareData.
     */
    private String imageUrl;
    private String baseUrl;
    /**
     * The product link that most routines share directly; getShareUrl may put shareInfo.snsUrl in
     * its place.
     */
    private String linkUrl;
    class ShareItemViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView nameView;

        public ShareItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.ivSns);
            nameView = itemView.findViewById(R.id.tvSns);
        }

        public void bindView(final SnsInfoItem item) {
            nameView.setText(item.snsNm);

            // Plain concatenation with no separator added, so the parts must already carry their
            // slashes: for example "B" + "p/" + "f.png" gives "Bp/f.png".
            String iconUrl = String.format("%s%s%s",
                    baseUrl,
                    item.snsImgFilePathNm,
                    item.snsImgSysFileNm);
            glideRequestManager
                 .load(iconUrl)
                 .defaultSmallPlaceholder()
                 .into(new DrawableImageViewTarget(iconView));

            // Set again on every bind because recycled holders must capture the item now shown,
            // not the one from their earlier position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // share type codes sent by the server
                    switch (item.snsTpCd) {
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
                            shareToWeChat();
                            break;
                        case "14":
                            shareByIntent();
                            break;
                        case "15":
                            shareBySms();
                            break;
                        case "17":
                            copyLinkToClipboard();
                            break;
                        case "19":
                            shareToWhatsApp();
                            break;
                        case "20":
                            // Only the ZaloShare constructor is called, with the activity and
                            // link; no reference to it is kept.
                            new ZaloShare(activity, linkUrl);
                            break;
                        // Codes not listed here, such as "12" or "16", do nothing, but the
                        // analytics event below still fires.
                        default:
                            break;
                    }
                    // Runs after the switch for every tap, whatever the code, and is keyed by the
                    // SNS display name.
                    AnalyticsEvents.snsSendGaEvent(item.snsNm);
                }
            });
        }
    }

	/**
	 * A single helper per adapter, reused for every WeChat tap.
	 */
	private WeChatShare wechatHelper = new WeChatShare();

	public SharePopupAdapter(
		final Activity activity,
		final ShareContent shareData,
		final SnsShareItem shareInfo,
		final GlideRequests glideRequestManager,
		final String baseUrl) {

		super();
		this.activity = activity;
		this.shareData = shareData;
		this.shareInfo = shareInfo;
		this.glideRequestManager = glideRequestManager;
		// shareData must be non-null here, since its image URL and link are read at once.
		this.imageUrl = shareData.getImgUrl();
		this.baseUrl = baseUrl;
        this.linkUrl = shareData.getLink();
	}

    @Override
    public int getItemCount() {
        // A null shareInfo gives zero rows; when it is set, snsInfoList must be non-null or size()
        // throws.
        if (shareInfo != null &&  shareInfo.snsInfoList.size() > 0) {
            return shareInfo.snsInfoList.size();
        }

        return 0;
    }

    /**
     * Replaces the content and the SNS list together and recaches imageUrl and linkUrl; it does
     * not notify the adapter, so rows already bound keep their old data until the caller refreshes
     * them.
     */
    public void setSnsShareData(final ShareContent shareData, final SnsShareItem info) {
        this.shareData = shareData;
        this.shareInfo = info;
        this.imageUrl = shareData.getImgUrl();
        this.linkUrl = shareData.getLink();
    }

    private String getShareUrl() {
	    // snsUrl wins when it is non-empty; when it is null or "" the product link is used. Only
	    // the text helpers and the Twitter routine go through this.
	    return !TextUtils.isEmpty(shareInfo.snsUrl) ? shareInfo.snsUrl : linkUrl;
    }

	private String getShareTextWithUrl() {
		return shareData.getText() + "\n" + getShareUrl();
	}

	/**
	 * The space-separated form is used for Line, where the text goes into a URL path.
	 */
	private String getShareTextWithSpace() {
		return shareData.getText() + " " + getShareUrl();
	}

	private String getTitleText() {
		return shareData.getText();
	}

    private void copyLinkToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies linkUrl itself, not getShareUrl, under the clip label "ldflink", then shows a
        // confirmation toast.
        ClipData clip = ClipData.newPlainText("ldflink", linkUrl);
        clipboard.setPrimaryClip(clip);

        AppUtils.showToastMessage(activity, activity.getResources().getString(R.string.product_detail_sns_share_copy));
    }

    private void shareByIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);

        // The body is the title text, a newline and the share URL; the title alone is also sent as
        // the subject.
        final String text = getShareTextWithUrl();
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, shareData.getText());

        // When no app can take the intent, the failure is logged and the tap has no effect.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.d(TAG, "exception = " + e.toString());
        }
    }

    private void shareToFacebook() {
        final String fbUrl = "https://www.facebook.com/sharer/sharer.php";

        // previewYn goes on the product link, as Mixi and KakaoStory put it.
        String url = UrlUtils.withQueryParam(fbUrl, "u", UrlUtils.withQueryParam(linkUrl, "previewYn", "Y"));

        openUrl(url);
    }

    private void shareToKakaoStory() {
        JSONObject sendurl = new JSONObject();
        JSONArray url = new JSONArray();

        // A JSON error is only logged; the object is still sent with whatever keys were set before
        // it.
        try {
            sendurl.put("title", getTitleText());
            url.put(imageUrl);
            sendurl.put("imageurl", url);
            sendurl.put("desc", shareData.getDesc());
        } catch (Exception e) {
            Logger.d(TAG, "exception =" + e.toString());
        }

        String appCaption = DefineUrl.getLangOnlyBaseUrl().replace("http://", "");
        String link = UrlUtils.withQueryParam(linkUrl, "previewYn", "Y");
        // The link is percent-encoded as one value; if encoding fails, encodeUrl returns "" and
        // the text ends with the newline.
        link = encodeUrl(link);
        String text = getTitleText() + "\n" + link;

        KakaoShare.sendKakaoStory(activity, text, sendurl.toString(), appCaption.toUpperCase());

    }

    private void shareToKakaoTalk() {
        final String defaultText = "";

        // The Kakao-specific prefix, or "" when it is null or empty, is followed directly by the
        // title: for example "A " and "B" give "A B".
        String text = shareData.getKakao_talk_share();
        if (TextUtils.isEmpty(text)) {
            text = defaultText;
        }
        text += getTitleText();
        
        // linkUrl is passed for both link arguments of the helper.
        KakaoShare.sendKakaoTalk(activity, text, linkUrl, imageUrl, linkUrl);
    }

    private void shareToLine() {
        final String DOMAIN_LINE = "http://line.me/R/msg/text/";

        // The text and URL are appended to the path as they are, with no encoding here.
        String url = DOMAIN_LINE + getShareTextWithSpace();
        openUrl(url);
    }

    private void shareToMixi() {
        final String DOMAIN_MIXI = "http://mixi.jp/share.pl?";

        // Adds previewYn=Y to the product link first, then passes that whole URL as the "u" value.
        String url = UrlUtils.withQueryParam(linkUrl, "previewYn", "Y");
        url = UrlUtils.withQueryParam(DOMAIN_MIXI, "u", url);
        openUrl(url);
    }

    private void shareToQzone() {
        final String DOMAIN_QZONE = "https://sns.qzone.qq.com/cgi-bin/qzshare/cgi_qzshare_onekey";

        // Passes the link, title and image as separate query parameters; Tencent Weibo and Weibo
        // below build their URLs the same way.
        String url = UrlUtils.withQueryParam(DOMAIN_QZONE, "url", linkUrl);
        url = UrlUtils.withQueryParam(url, "title", getTitleText());
        url = UrlUtils.withQueryParam(url, "pics", imageUrl);

        openUrl(url);
    }

    private void shareToTencentWeibo() {
        final String DOMAIN_TENCENT = "http://share.v.t.qq.com/index.php?c=share&a=index";

        String url = UrlUtils.withQueryParam(DOMAIN_TENCENT, "u", linkUrl);
        url = UrlUtils.withQueryParam(url, "title", getTitleText());
        url = UrlUtils.withQueryParam(url, "pic", imageUrl);

        openUrl(url);
    }

    private void shareToRenren() {
        final String DOMAIN_RENREN = "http://www.connect.renren.com/share/sharer";

        String url = UrlUtils.withQueryParam(DOMAIN_RENREN, "url", linkUrl);
        url = UrlUtils.withQueryParam(url, "title", getTitleText());

        openUrl(url);
    }

    private void shareBySms() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // From Android 4.4 KitKat, send through the default SMS app
            String defaultApplication = Telephony.Sms.getDefaultSmsPackage(activity);

            Intent smsIntent = new Intent(android.content.Intent.ACTION_SEND);
            smsIntent.setType("text/plain");

            // Same newline-joined text and URL as the generic share intent.
            smsIntent.putExtra(Intent.EXTRA_TEXT, getShareTextWithUrl());

            // When there is no default SMS package, the intent is left open to any app that
            // handles ACTION_SEND.
            if (defaultApplication != null)
                smsIntent.setPackage(defaultApplication);

            activity.startActivity(smsIntent);

        } else { // Before Android 4.4 KitKat
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // On the older path the text goes in the "sms_body" extra with the MMS/SMS directory
            // type.
            intent.putExtra("sms_body", getShareTextWithUrl());
            intent.setType("vnd.android-dir/mms-sms");
            activity.startActivity(intent);
        }
    }

    private void shareToTwitter() {
        final String DOMAIN_TWITTER = "https://twitter.com/share";

        String url = UrlUtils.withQueryParam(DOMAIN_TWITTER, "text", getTitleText());
        // Uses getShareUrl, so a non-empty snsUrl takes the place of the product link on Twitter.
        url = UrlUtils.withQueryParam(url, "url", getShareUrl());

        openUrl(url);
    }

    private void shareToWeChat() {
        // Any exception from the WeChat helper is logged and otherwise ignored.
        try {
            wechatHelper.sendWeChat(activity, getTitleText(), imageUrl, linkUrl, shareData.getDesc());
        } catch (Exception e) {
            Logger.d(TAG, "exception = " + e.toString());
        }
	}

    private void shareToWeibo() {
        final String DOMAIN_WEIBO = "http://service.weibo.com/share/share.php";

        String url = UrlUtils.withQueryParam(DOMAIN_WEIBO, "url", linkUrl);
        url = UrlUtils.withQueryParam(url, "title", getTitleText());
        url = UrlUtils.withQueryParam(url, "pic", imageUrl);

        openUrl(url);
    }

    private void shareToWhatsApp() {
	    final String DOMAIN_WHATSAPP = "https://wa.me/?";

	    // Only the link is sent as the message text, with no title.
	    String url = UrlUtils.withQueryParam(DOMAIN_WHATSAPP, "text", linkUrl);
        openUrl(url);
    }

    @Override
    public void onBindViewHolder(final ShareItemViewHolder holder, int position) {
        // The position indexes snsInfoList directly; getItemCount keeps it in range.
        holder.bindView(shareInfo.snsInfoList.get(position));
    }

    @Override
    public ShareItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the activity's inflater and not attached, because RecyclerView attaches
        // the row itself.
        final View view = activity.getLayoutInflater().inflate(R.layout.product_detail_popup_share_sns_item, parent, false);
        return new ShareItemViewHolder(view);
    }

    /**
     * Returns "" instead of throwing when encoding fails, after reporting the exception to
     * Crashlytics.
     */
    private String encodeUrl(String url) {
        String encoded = "";
        try {
            encoded = URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return encoded;
    }

    private void openUrl(String url) {
        // A null or empty URL is ignored, so no intent is started.
        if(TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }
}
