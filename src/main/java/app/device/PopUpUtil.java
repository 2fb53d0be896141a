/*
 * Reads the popup's style and button settings for the push popup screen. The context given to
 * setParmSetting is used only to load the saved preferences and to label the default button; the
 * activity given to setActivity is the one that the button and link listeners finish. All style
 * getters read mResData through a few helpers that parse text and use a default when a value is
 * missing or cannot be parsed. The listeners read activity and webLinkUrl when they fire, not when
 * they are built, so those setters may be called later.
 */
package app.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Look and buttons of the push popup (PushPopupActivity). The style values the app saved in the
 * "tms_push_popup" preferences are read into mResData (keys such as popup_background_color,
 * top_title_type, bottom_btn_text_name); a missing value falls back to a plain popup: no title
 * row, black text on the default background and one button that closes the popup. A link touched
 * in a rich popup opens in the browser.
 */
public class PopUpUtil {
    private static final String PREFS = "tms_push_popup";

    public interface BtnClickListener {
        void onClick();
    }

    public interface LinkTouchListener {
        void onTouch();
    }

    /**
     * Public and writable, and the only source the getters read; getSaveMapData returns a separate
     * map and never fills this one.
     */
    public Map<String, Object> mResData = new HashMap<>();
    private Context context;
    private Activity activity;
    private String msgId;
    private String webLinkUrl;

    public void setParmSetting(Context context) {
        this.context = context;
    }

    /**
     * Returns a new map with every saved entry, or an empty map when setParmSetting has not been
     * called.
     */
    public Map<String, Object> getSaveMapData() {
        Map<String, Object> data = new HashMap<>();
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            data.putAll(prefs.getAll());
        }
        return data;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setWebLinkUrl(String url) {
        this.webLinkUrl = url;
    }

    private String string(String key, String fallback) {
        Object value = mResData.get(key);
        // A null value or one whose text is empty gives the fallback; any other stored type is
        // turned into its text, so an Integer saved in the preferences still parses.
        return value == null || TextUtils.isEmpty(value.toString()) ? fallback : value.toString();
    }

    private int integer(String key, int fallback) {
        try {
            // A missing key parses the fallback's own text, so it returns the fallback; a value
            // like "12px" throws and also gives the fallback.
            return Integer.parseInt(string(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private float number(String key, float fallback) {
        try {
            // The float default becomes "16.0" through String.valueOf, which parses back to 16.
            return Float.parseFloat(string(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private boolean flag(String key) {
        // Only "Y" or "y" counts as true; a missing value reads as "N".
        return "Y".equalsIgnoreCase(string(key, "N"));
    }

    private String[] list(String key) {
        String value = string(key, "");
        // Entries are not trimmed, and split drops trailing empty pieces, so "a,,b" gives three
        // entries but "a,b," gives two.
        return value.isEmpty() ? new String[0] : value.split(",");
    }

    public boolean getXmlAndDefaultFlag() {
        return flag("xml_layout_flag");
    }

    public int getLayoutXMLRichResId() {
        return integer("xml_rich_layout_res_id", 0);
    }

    public int getLayoutXMLTextResId() {
        return integer("xml_text_layout_res_id", 0);
    }

    public String[] getXMLRichButtonType() {
        return list("xml_rich_button_type");
    }

    public String[] getXMLRichButtonTagName() {
        return list("xml_rich_button_tag_name");
    }

    public String[] getXMLTextButtonType() {
        return list("xml_text_button_type");
    }

    public String[] getXMLTextButtonTagName() {
        return list("xml_text_button_tag_name");
    }

    /** View type codes of the XML popups: 1 text, 2 button, 3 web view, 4 progress bar, 5 image. */
    public int getViewType(String type) {
        // Matching ignores case; null or any other name gives 0.
        if ("TextView".equalsIgnoreCase(type)) return 1;
        if ("Button".equalsIgnoreCase(type)) return 2;
        if ("WebView".equalsIgnoreCase(type)) return 3;
        if ("ProgressBar".equalsIgnoreCase(type)) return 4;
        if ("ImageView".equalsIgnoreCase(type)) return 5;
        return 0;
    }

    /** The view of an XML popup that carries tag (the type only names what the caller casts to). */
    public View getSerachView(View root, int type, String tag) {
        // Returns null when no view under root carries the tag.
        return root.findViewWithTag(tag);
    }

    public String getPopUpBackColor() {
        return string("popup_background_color", "#FFFFFF");
    }

    public int getPopupBackImgResource() {
        return integer("popup_background_res_id", 0);
    }

    public boolean getTopLayoutFlag() {
        return flag("top_layout_flag");
    }

    public String getTopBackColor() {
        return string("top_background_color", "#FFFFFF");
    }

    public int getTopBackImgResource() {
        return integer("top_background_res_id", 0);
    }

    public String getTopTitleType() {
        return string("top_title_type", "text");
    }

    public String getTopTitleName() {
        return string("top_title_name", "");
    }

    public String getTopTitleTextColor() {
        return string("top_title_text_color", "#000000");
    }

    public float getTopTitleTextSize() {
        return number("top_title_text_size", 16f);
    }

    public int getTopTitleImgResource() {
        return integer("top_title_res_id", 0);
    }

    public String getContentBackColor() {
        return string("content_background_color", "#FFFFFF");
    }

    public int getContentBackImgResource() {
        return integer("content_background_res_id", 0);
    }

    public String getContentTextColor() {
        return string("content_text_color", "#000000");
    }

    public float getContentTextSize() {
        return number("content_text_size", 14f);
    }

    public String getBottomBackColor() {
        return string("bottom_Background_color", "#FFFFFF");
    }

    public int getBottomBackImgResource() {
        return integer("bottom_Background_res_id", 0);
    }

    public int getBottomTextBtnCount() {
        // With no saved count, the popup has one button.
        return integer("bottom_text_btn_count", 1);
    }

    public int getBottomRichBtnCount() {
        return integer("bottom_rich_btn_count", 1);
    }

    public int[] getBottomBtnImageResource() {
        String[] ids = list("bottom_btn_res_id");
        int[] result = new int[ids.length];
        // Each entry is trimmed before parsing and a bad entry becomes 0, so " 12,x" gives {12, 0}
        // and the array keeps one slot per entry.
        for (int i = 0; i < ids.length; i++) {
            try {
                result[i] = Integer.parseInt(ids[i].trim());
            } catch (NumberFormatException e) {
                result[i] = 0;
            }
        }
        return result;
    }

    public String[] getBottomBtnTextName() {
        String[] names = list("bottom_btn_text_name");
        // With no saved names and no context, the result is an empty array.
        if (names.length > 0 || context == null) {
            return names;
        }
        // With no saved names, a single button uses the platform's OK label.
        return new String[]{context.getString(android.R.string.ok)};
    }

    public boolean getBottomTextViewFlag() {
        return flag("bottom_text_view_flag");
    }

    public String getBottomBtnTextColor() {
        return string("bottom_btn_text_color", "#000000");
    }

    public float getBottomBtnTextSize() {
        return number("bottom_btn_text_size", 14f);
    }

    /** Every bottom button of a text popup closes it. */
    public BtnClickListener getTextBottomBtnClickListener(int index) {
        // The index is ignored, so every button does the same thing.
        return this::close;
    }

    /** Every bottom button of a rich popup closes it. */
    public BtnClickListener getRichBottomBtnClickListener(int index) {
        return this::close;
    }

    /** A link touched in a rich popup opens in the browser, and the popup closes. */
    public LinkTouchListener getRichLinkTouchListener() {
        return () -> {
            // Without an activity or a URL, the touch only closes the popup.
            if (activity != null && !TextUtils.isEmpty(webLinkUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webLinkUrl));
                // Asks the browser to start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // If no app can open the URL, the exception is caught so the popup still
                    // closes.
                    activity.startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    // No browser: the popup just closes.
                }
            }
            close();
        };
    }

    private void close() {
        // Without an activity, closing does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
