/*
 * Builds one clickable row per entry in the SNS list and turns a click into a share of the popup's
 * text, image and link. A row's share code picks its handler. Each handler either opens a share
 * web page through openUrl, sends an app or system intent, or passes data to WeChatShareUtil or
 * ShareHelper. The handlers share two pieces of state: the sharePopup/snsInfo pair, and the
 * imageUrl and linkUrl copies of it that updateShareData replaces. Text for length-limited targets
 * is cut to a UTF-8 byte budget by fitTextToLimit and truncateToBytes, and links come from the
 * getShare*Url fallback chains.
 */
package app.sns

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Telephony
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent2
import app.bundle.applyHoverEffect
import app.imagetarget.ImageLoader
import app.event.ImageInfo
import app.progress.ShareHelper
import app.res.ResourceIds
import app.res.ResourceIds2
import app.res.ResourceIds3
import com.bumptech.glide.RequestManager
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.CrashReporter
import com.renlavel.lottedutyfree.common.util.DensityUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.common.util.WeChatShareUtil
import com.renlavel.lottedutyfree.productdetail.detailcommon.snsshare.data.dto.SnsInfo
import com.renlavel.lottedutyfree.productdetail.detailcommon.snsshare.data.dto.SnsInfoList
import org.json.JSONArray
import org.json.JSONObject
import analytics2.AnalyticsTracker
import java.net.URLEncoder
import java.util.Locale

class SnsShareAdapter(
        private val activity: Activity,
        private var sharePopup: ImageInfo,
        private var snsInfo: SnsInfo?, // SNS 정보
        private val glideRequests: RequestManager,
        private val imgBaseUrl: String,
        private val rootView: View
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val TAG = SnsShareAdapter::class.java.simpleName
    }

    /**
     * Byte budget, not a character count: fitTextToLimit measures it in UTF-8 bytes, so one Hangul
     * syllable uses 3 of the 280.
     */
    private val weiboTextLimit = 280 // 웨이보 텍스트 제한

    /**
     * Budget in UTF-8 bytes for the text passed to shareWebpage by the code 11 handler.
     */
    private val textLimitFirst: Int = 200 // 첫번째 뒤에 텍스트 200 제한

    /**
     * Budget in UTF-8 bytes for the text passed to shareWebpage by the code 21 handler; it
     * currently equals textLimitFirst.
     */
    private val textLimitSecond: Int = 200 // 두번째 뒤에 텍스트 200 제한

    private val qzoneTextLimit = 200 // QZONE 텍스트 제한

    /**
     * One instance serves every webpage share made by this adapter.
     */
    private val shareSender = WeChatShareUtil()

    /**
     * These copies start from the constructor popup and change only in updateShareData, which
     * keeps them in step with sharePopup.
     */
    private var imageUrl = sharePopup.imgUrl
    private var linkUrl = sharePopup.link

    /**
     * Adds 40dp of padding to one side of the last item or the item before it. For 5 items,
     * position 4 gets right padding and position 3 gets left padding. When there are 2 items or
     * fewer, secondLastdPosition falls back to 0. The when takes the first match, so if both
     * positions are equal only the last-item branch runs.
     */
    private fun applyItemPadding(context: Context,position: Int,root: View) {
        val lastdPosition = itemCount-1
        val secondLastdPosition = if (itemCount > 2) {
            itemCount-2
        }else{
            0
        }
        val paddingOffset = DensityUtils.dpToPx(context,40f)
        when (position) {
            lastdPosition -> { root.setPadding(0, 0, paddingOffset, 0) }
            secondLastdPosition -> { root.setPadding(paddingOffset, 0, 0, 0) }
        }
    }

    /**
     * Does nothing when snsInfo or its list is null; getItemCount reports 0 in that case, so no
     * row asks for data.
     */
    fun bindSnsItem(holder: SnsViewHolder, position: Int) {
        val item = snsInfo?.snsInfoList?.get(position) ?: return
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SnsViewHolder {
        val view = activity.layoutInflater.inflate(ResourceIds2.itemSnsShare, parent, false)
        return SnsViewHolder(view)
    }

    /**
     * Swaps the data without notifying the RecyclerView. Click handlers read sharePopup, imageUrl
     * and linkUrl when the click happens, so rows already bound use the new text and links at
     * once. The SnsInfoList item each row holds stays the old one until the row is rebound.
     */
    fun updateShareData(sharePopup: ImageInfo, snsInfo: SnsInfo?) {
        this.sharePopup = sharePopup
        this.snsInfo = snsInfo
        this.imageUrl = sharePopup.imgUrl
        this.linkUrl = sharePopup.link
    }

    override fun getItemCount(): Int {
        return snsInfo?.snsInfoList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindSnsItem(holder as SnsViewHolder, position)
    }

    inner class SnsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(ResourceIds.snsIcon)
        private val nameText: TextView = itemView.findViewById(ResourceIds.snsName)
        private val itemContainer: View = itemView.findViewById(ResourceIds.snsItemRoot)

        /**
         * Sets the name, icon and padding, then wires the click. The click runs the handler for
         * the item's snsTpCd and then logs an analytics event. A code with no matching branch
         * shares nothing but is still logged.
         */
        fun bind(snsInfoItem: SnsInfoList, position: Int) {
            nameText.text = snsInfoItem.snsNm
            val imagePath = snsInfoItem.getImgUrl(imgBaseUrl)
            // Same fallback as in applyItemPadding. Here it matters only for itemCount == 2, where
            // it selects position 0.
            val secondLastdPosition = if (itemCount > 2) {
                itemCount-2
            }else{
                0
            }
            ImageLoader.loadSmallBitmap(glideRequests, imageView, imagePath)
            // Rows are recycled, so padding left over from an earlier position must be cleared
            // before deciding again.
            itemContainer.setPadding(0, 0, 0, 0)
            // Padding applies only when the count leaves a remainder of 2 after dividing by 3 (5,
            // 8, ...), or when there are exactly 2 items. With 2 items, only position 0 reaches
            // applyItemPadding, and it gets left padding.
            if (itemCount > 2 && itemCount % 3 == 2) {
                applyItemPadding(itemView.context,position,itemContainer)
            } else if (itemCount == 2 && position == secondLastdPosition) {
                applyItemPadding(itemView.context,position,itemContainer)
            }

            itemView.setOnClickListener {

                when (snsInfoItem.snsTpCd) {
                    "02" -> { shareToKakaoStory(snsInfoItem) }
                    "03" -> { shareToFacebook(snsInfoItem) }
                    "04" -> { shareToTwitter(snsInfoItem) }
                    "05" -> { shareToLine(snsInfoItem) }
                    "06" -> { shareToWeibo(snsInfoItem) }
                    "07" -> { shareToRenren(snsInfoItem) }
                    "08" -> { shareToQzone(snsInfoItem) }
                    "09" -> { shareToTencentWeibo(snsInfoItem) }
                    "10" -> { shareToMixi(snsInfoItem) }
                    "11" -> { shareToKakaoTalk(snsInfoItem) }
                    "15" -> { shareViaSms(snsInfoItem)}
                    "01" -> { shareToBand(snsInfoItem) }
                    "14" -> { shareViaIntent(snsInfoItem)}
                    "17" -> { copyLinkToClipboard(snsInfoItem)  }
                    "19" -> { shareToWhatsApp(snsInfoItem) }
                    "21" -> { shareToKakaoStoryLink(snsInfoItem) }
                    "22" -> { shareToDouban(snsInfoItem) }
                }
                // Runs after the share call returns, so a handler that throws skips the log.
                with(AnalyticsTracker) { AnalyticsEvent2.DEFAULT.logTagEventWithLabels("MO_상품상세", "편의기능", "공유하기_${snsInfoItem.snsNm}") }
            }
            (itemView as ViewGroup).applyHoverEffect()
        }
    }

    /**
     * Reads sharePopup each time, so it reflects the latest updateShareData call.
     */
    private fun getShareText(): String {
        return sharePopup.text
    }

    // Cuts the share text so that it fits into the byte limit left after textBefore
    private fun fitTextToLimit(textOfLimit: Int, textBefore: String, textAfter: String): String {
        // The budget left for the share text is textOfLimit minus the UTF-8 size of textBefore.
        // For example, with a limit of 280 and a 100-byte prefix, a 250-byte share text is cut to
        // 180 bytes. If the prefix alone exceeds the limit, textAfter is returned uncut. What gets
        // cut is the popup text from getShareText(), and every caller passes that same text as
        // textAfter.
        val firstTextCharset: ByteArray = textBefore.toByteArray(Charsets.UTF_8)
        val secondTextCharset: ByteArray = textAfter.toByteArray(Charsets.UTF_8)

        if (textOfLimit >= firstTextCharset.size) {
            val textInteger = textOfLimit - firstTextCharset.size
            return if (textInteger >= secondTextCharset.size) truncateToBytes(getShareText(), secondTextCharset.size)
            else truncateToBytes(getShareText(), textInteger)
        }
        return textAfter
    }

    /**
     * Returns an empty string when encoding throws. After reporting the error, callers go on with
     * that empty value.
     */
    private fun urlEncode(text: String): String {
        var encoded = ""
        try {
            encoded = URLEncoder.encode(text, "UTF-8")
        } catch (e: Exception) {
            CrashReporter.reportException(e)
        }

        return encoded
    }

    /**
     * Cuts at byteLimit bytes, then steps back while the cut lands on a UTF-8 continuation byte
     * (10xxxxxx), so no character is split. Example: "가나" is 6 bytes, and a limit of 4 lands on a
     * continuation byte of 나, so the cut moves back to 3 and "가" is returned. A limit of 0 or less
     * gives an empty string.
     */
    private fun truncateToBytes(text: String, byteLimit: Int): String {
        val user: ByteArray? = text.toByteArray(Charsets.UTF_8)
        var userBytes = clampLength(bytes = user!!, limit = byteLimit)
        while (userBytes > 0 && userBytes < user.size && (user[userBytes].toInt() and 0xC0) == 0x80) userBytes--
        return String(user, 0, userBytes, Charsets.UTF_8)
    }

    private fun clampLength(bytes: ByteArray, limit: Int): Int {
        if (bytes.size <= limit) { return bytes.size } else return limit
    }

    /**
     * Returns null both when the package has no launch intent and when the lookup throws; callers
     * treat null as "not installed".
     */
    private fun getLaunchIntent(packageName: String): Intent? {
        val packageManager = activity.packageManager
        var launchIntent: Intent? = null
        try {
            launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        } catch (ignored: Exception) { }
        return launchIntent
    }

    // Webpage share. 11
    private fun shareToKakaoTalk(snsInfoItem: SnsInfoList) {
        // Any failure in the WeChatShareUtil call is reported, and the click shares nothing.
        try {
            // Text is cut to textLimitFirst bytes, while the link, image and description pass
            // through whole. The false flag is the only argument that differs from the code 21
            // handler.
            val text = fitTextToLimit(textLimitFirst,"",getShareText())
            shareSender.shareWebpage(activity, text , imageUrl, getShareLongLinkUrl(snsInfoItem), sharePopup.desc, false, rootView)
        } catch (e: Exception) {
            CrashReporter.reportException(e)
        }
    }

    // Share via ShareHelper with JSON params. 02
    private fun shareToKakaoStory(snsInfoItem: SnsInfoList) {
        // A failure while filling the JSON is ignored, so a partly filled object can still be
        // sent.
        val paramsJson = JSONObject()
        val urlArray = JSONArray()


        try {
            paramsJson.put("title", getShareText())
            urlArray.put(imageUrl)
            paramsJson.put("imageurl", urlArray)
            paramsJson.put("desc", sharePopup.desc)
        } catch (e: Exception) { }


        val baseUrl = DefineUrl.getLangBaseUrl().replace("http://","")
        var prepareLongLinkUrl = getShareLongLinkUrl(snsInfoItem)
        // previewYn=Y is added before encoding, so the whole link, including that parameter, is
        // URL-encoded into the message text.
        prepareLongLinkUrl = UrlUtils.withQueryParam(prepareLongLinkUrl, "previewYn", "Y")
        prepareLongLinkUrl = urlEncode(prepareLongLinkUrl)


        ShareHelper.shareToKakaoStory(activity, getShareText() + "\n" + prepareLongLinkUrl, paramsJson.toString(), baseUrl.uppercase(Locale.getDefault()))
    }

    // Webpage share with the flag set. 21
    private fun shareToKakaoStoryLink(snsInfoItem: SnsInfoList) {
        try {
            val text = fitTextToLimit(textLimitSecond,"",getShareText())
            shareSender.shareWebpage(activity, text , imageUrl, getShareLongLinkUrl(snsInfoItem), sharePopup.desc, true, rootView)
        } catch (e: Exception) {
            CrashReporter.reportException(e)
        }
    }

    // Copy Link to clipboard.  17
    private fun copyLinkToClipboard(snsInfoItem: SnsInfoList){
        // Copies the long link (the item's full url or the popup link) and then confirms with a
        // snackbar on rootView.
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("ldflink", getShareLongLinkUrl(snsInfoItem))
        clipboard.setPrimaryClip(clip)

        AppUtils.showSnackbarOnView(rootView, activity.resources.getString(ResourceIds3.linkCopiedMessage))
    }

    // Share to Facebook. 03
    private fun shareToFacebook(snsInfoItem: SnsInfoList) {
        val base = "https://www.facebook.com/sharer/sharer.php"

        // The link gets previewYn=Y first and is then set as the u parameter of the share page.
        var url = UrlUtils.withQueryParam(getShareLongLinkUrl(snsInfoItem), "previewYn", "Y")
        url = UrlUtils.withQueryParam(base, "u", url)

        openUrl(url)
    }

    // Share to LINE. 05
    private fun shareToLine(snsInfoItem: SnsInfoList) {
        val packageName = "jp.naver.line.android"

        // If the app can launch, a text-message URL is opened through openUrl. Otherwise the store
        // page for the package opens directly with startActivity, outside openUrl's error
        // handling.
        if (getLaunchIntent(packageName) != null) {
            // buildShareText uses the short-url chain, unlike most handlers, which use the long
            // link.
            val url = "http://line.me/R/msg/text/?" + URLEncoder.encode(buildShareText(snsInfoItem), "UTF-8");
            openUrl(url)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            activity.startActivity(intent)
        }
    }

    // Share to mixi. 10
    private fun shareToMixi(snsInfoItem: SnsInfoList) {
        val base = "http://mixi.jp/share.pl?"

        // Same previewYn=Y wrapping as the code 03 handler, on a different base URL.
        var url =  UrlUtils.withQueryParam(getShareLongLinkUrl(snsInfoItem), "previewYn", "Y")
        url = UrlUtils.withQueryParam(base, "u", url)
        openUrl(url)
    }

    // Share to Twitter. 04
    private fun shareToTwitter(snsInfoItem: SnsInfoList) {
        val base = "https://twitter.com/intent/tweet"

        // Uses getShareLinkUrl (short url or SNS url), which can be empty, and the text is not
        // length-limited.
        var url = UrlUtils.withQueryParam(base,"text",getShareText())
        url = UrlUtils.withQueryParam(url,"url",getShareLinkUrl(snsInfoItem))
        openUrl(url)
    }

    // Share to WhatsApp. 19
    private fun shareToWhatsApp(snsInfoItem: SnsInfoList) {
        val base = "https://wa.me/?"

        // Only the long link is sent as text; the share text and image are not included.
        val url =  UrlUtils.withQueryParam(base, "text", getShareLongLinkUrl(snsInfoItem))
        openUrl(url)
    }

    // Share via ShareHelper with the popup prefix. 01
    private fun shareToBand(snsInfoItem: SnsInfoList) {
        // An empty or null prefix is replaced by "", so the text passed on is just the share text.
        val shareLongLinkUrl = getShareLongLinkUrl(snsInfoItem)
        var prefix = ""
        if (!TextUtils.isEmpty(sharePopup.prefix)) {
            prefix = sharePopup.prefix
        }
        ShareHelper.shareToBand(activity, prefix  + getShareText(), shareLongLinkUrl, imageUrl, rootView);
    }

    // Share to Weibo. 06
    private fun shareToWeibo(snsInfoItem: SnsInfoList) {
        val base = "http://service.weibo.com/share/share.php"
        val limitSize = weiboTextLimit

        val shareLongLinkUrl = getShareLongLinkUrl(snsInfoItem)
        // The URL built so far, with the link, is the prefix whose bytes are taken out of the
        // 280-byte budget before the title is cut.
        var shareUrl = UrlUtils.withQueryParam(base, "url", shareLongLinkUrl)
        val textToShare = fitTextToLimit(limitSize, shareUrl, getShareText())

        shareUrl = UrlUtils.withQueryParam(shareUrl, "title", textToShare)
        shareUrl = UrlUtils.withQueryParam(shareUrl, "pic", imageUrl)

        openUrl(shareUrl)
    }

    // Share to Tencent Weibo. 09
    private fun shareToTencentWeibo(snsInfoItem: SnsInfoList) {
        // The base already has a query string, and the link, title and image are added to it. The
        // title is not cut.
        val base = "http://share.v.t.qq.com/index.php?c=share&a=index"

        val link = getShareLongLinkUrl(snsInfoItem)
        var url = UrlUtils.withQueryParam(base, "u", link)
        url = UrlUtils.withQueryParam(url, "title", getShareText())
        url = UrlUtils.withQueryParam(url, "pic", imageUrl)

        openUrl(url)
    }

    // Share with Qzone. 08
    private fun shareToQzone(snsInfoItem: SnsInfoList) {
        val base = "https://sns.qzone.qq.com/cgi-bin/qzshare/cgi_qzshare_onekey"

        var url = UrlUtils.withQueryParam(base, "url", getShareLongLinkUrl(snsInfoItem))

        // 텍스트 분할
        val textToShare = fitTextToLimit(qzoneTextLimit, "", getShareText())

        url = UrlUtils.withQueryParam(url, "title", textToShare)
        url = UrlUtils.withQueryParam(url, "pics", imageUrl)
        url = UrlUtils.withQueryParam(url, "summary", textToShare)

        openUrl(url)
    }
    // Share to Douban. 22
    private fun shareToDouban(snsInfoItem: SnsInfoList) {
        val base = "https://www.douban.com/share/service"
        // Sends only the link and the image, without any text.
        var url = UrlUtils.withQueryParam(base, "href", getShareLongLinkUrl(snsInfoItem))
        url = UrlUtils.withQueryParam(url, "image", imageUrl)
        openUrl(url)
    }

    // Share with Renren. 07
    private fun shareToRenren(snsInfoItem: SnsInfoList) {
        val base = "http://www.connect.renren.com/share/sharer"
        // The title is the full share text, not cut.
        var url = UrlUtils.withQueryParam(base, "url", getShareLongLinkUrl(snsInfoItem))

        url = UrlUtils.withQueryParam(url, "title", getShareText())
        openUrl(url)
    }

    // Open Url
    private fun openUrl(url: String) {
        if (url.isEmpty()) return
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        } catch (e: Exception) {
            Logger.error("SnsShareAdapter", "startActivity failed: " + e.message)
        }
    }

    // Share to SMS(NEW) 15
    private fun shareViaSms(snsInfoItem: SnsInfoList) {
        // The default SMS package can be null. In that case no package is set and the system picks
        // the target for ACTION_SEND.
        val defaultPackage = Telephony.Sms.getDefaultSmsPackage(activity)

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT,  getSmsShareText(snsInfoItem))
        defaultPackage?.let { intent.setPackage(it) }
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            Logger.error("SnsShareAdapter", "startActivity failed: " + e.message)
        }
    }

    /**
     * Joins the popup text and getShareUrl with a newline. If no url is found, the text ends with
     * a bare newline.
     */
    private fun getSmsShareText(snsInfoItem: SnsInfoList) : String {
        Logger.debug("SnsShareAdapter", "getNewSmsShareString : ${sharePopup.text}\n${getShareUrl(snsInfoItem)}")
        return sharePopup.text + "\n" + getShareUrl(snsInfoItem)
    }

    // Share via Intent. 14
    private fun shareViaIntent(snsInfoItem: SnsInfoList) {

        // Sent without a chooser wrapper. The subject is the raw popup text, while the body adds
        // the link.
        val intent = Intent(Intent.ACTION_SEND)
        val textToShare = getSmsShareText(snsInfoItem)

        intent.setType("text/plain")
        intent.putExtra(android.content.Intent.EXTRA_TEXT, textToShare)
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, sharePopup.text)

        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            Logger.error("SnsShareAdapter", "startActivity failed: " + e.message)
        }
    }

    // Share url: short url, then SNS url, then full url, then the popup link
    private fun getShareUrl(item: SnsInfoList): String {
        if (!TextUtils.isEmpty(item.snsUrlShort)) {
            return item.snsUrlShort
        }

        if (!TextUtils.isEmpty(snsInfo?.snsUrl)) {
            return snsInfo!!.snsUrl
        }

        if (!TextUtils.isEmpty(item.snsUrlFull)) {
            return item.snsUrlFull
        }

        if (!TextUtils.isEmpty(linkUrl)) {
            return linkUrl
        }

        return ""
    }

    // Full url of the item, or the popup link
    private fun getShareLongLinkUrl(snsInfoItem: SnsInfoList): String {
        // linkUrl is the fallback, so the result is empty only when both the item's full url and
        // the popup link are empty.
        var shareUrl = linkUrl

        if (!TextUtils.isEmpty(snsInfoItem.snsUrlFull)) {
            shareUrl = snsInfoItem.snsUrlFull
            Logger.debug("SnsShareAdapter", "getShareLongLinkUrl() snsInfoItem.snsUrlFull : $shareUrl")
            return shareUrl
        }

        Logger.debug("SnsShareAdapter", "getShareLongLinkUrl() shareLongLinkUrl : $shareUrl")
        return shareUrl
    }

    // Short url of the item, or the SNS url, or an empty string
    private fun getShareLinkUrl(snsInfoItem: SnsInfoList): String {
        // Unlike getShareUrl, this never falls back to the full url or the popup link, so it can
        // return "".
        var shareUrl = ""

        if (!TextUtils.isEmpty(snsInfoItem.snsUrlShort)) {
            shareUrl = snsInfoItem.snsUrlShort
            Logger.debug("SnsShareAdapter", "getShareLinkUrl() snsInfoItem.snsUrlShort : $shareUrl")
        } else if (!TextUtils.isEmpty(snsInfo?.snsUrl)) {
            shareUrl = snsInfo!!.snsUrl
            Logger.debug("SnsShareAdapter", "getShareLinkUrl() snsInfo!!.snsUrl : $shareUrl")
        } else {
            Logger.debug("SnsShareAdapter", "getShareLinkUrl() return empty string")
        }

        return shareUrl
    }

    // Share text and share url separated by a space
    private fun buildShareText(snsInfoItem: SnsInfoList): String {
        // getShareUrl is called again for the log line, so the fallback chain runs twice per call.
        val shareText = getShareText() + " " + getShareUrl(snsInfoItem)
        Logger.debug("SnsShareAdapter","getNewSmsShareString : ${sharePopup.text} ${getShareUrl(snsInfoItem)}")

        return shareText
    }
}
