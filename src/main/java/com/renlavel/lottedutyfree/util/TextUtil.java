/*
 * Builds styled and cleaned-up display text and formats prices for Android views. The span helpers
 * copy their input into a new SpannableString or SpannableStringBuilder and add one colour, bold
 * or strikethrough span. The string helpers rewrite HTML entities and characters where a line
 * could wrap. The price formatters join a US-grouped amount with resource strings, in an order
 * picked from LotteApplication.LANGUAGE_CODE, which is read on every call. All methods are static
 * and keep no state.
 */
package com.renlavel.lottedutyfree.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.annotation.Nullable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

public class TextUtil {

    /**
     * Only the first occurrence is coloured; if searchWord does not occur, the text comes back
     * with no span. An empty searchWord matches at 0 and gives a zero-length span.
     */
    public static SpannableStringBuilder setColorSearchWord(String searchWord, String spannableText) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(spannableText);
        int index = spannableText.indexOf(searchWord);

        if (index < 0) {
            return ssb;
        }

        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#f11d13")), index, index + searchWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    public static SpannableStringBuilder setWordColor(String spannableText, String color) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(spannableText);

        // Empty text gets no span. Color.parseColor throws IllegalArgumentException when the
        // colour string cannot be parsed.
        if (spannableText.length() > 0) {
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, spannableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    public static SpannableString setWordColor(String searchWord, SpannableString spannableText, String color) {
        // Copying the SpannableString keeps any spans already on the input, so this colour is
        // added on top of them, again only on the first match.
        SpannableString s = new SpannableString(spannableText);

        int index = spannableText.toString().indexOf(searchWord);

        if (index < 0) {
            return s;
        }

        s.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, index + searchWord.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return s;
    }

    public static SpannableStringBuilder setWordBold(String searchWord, String spannableText) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(spannableText);
        int index = spannableText.indexOf(searchWord);

        if (index < 0) {
            return ssb;
        }

        ssb.setSpan(new StyleSpan(Typeface.BOLD), index, index + searchWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Strikes from startingPoint to the end: "1,000 500" with 6 strikes "500". A startingPoint
     * past the length makes setSpan throw.
     */
    public static SpannableString strikedString(String string, int startingPoint) {
        SpannableString msp = new SpannableString(string);
        msp.setSpan(new StrikethroughSpan(), startingPoint, msp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return msp;
    }

    /**
     * The third argument is an end index, not a length: ("Hello", 1, 3) bolds "el".
     */
    public static SpannableString boldString(String msg, int startingPoint, int length) {
        SpannableString msp = new SpannableString(msg);
        msp.setSpan(new StyleSpan(Typeface.BOLD), startingPoint, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return msp;
    }

    public static String nonBreakingStr(String str) {

        if (TextUtils.isEmpty(str)) {
            return "";
        }

        // Order matters: "&nbsp;" is decoded before spaces are swapped, and "\r\n" becomes one
        // no-break space, not two.
        return str.replaceAll("&amp;", "&")
                .replaceAll("&nbsp;", "\u00A0")
                .replaceAll("\r\n", "\u00A0")
                .replace('\n', '\u00A0')
                .replace('\r', '\u00A0')
                .replace(' ', '\u00A0')
                .replace("/", "\uFEFF\u2044\uFEFF")
                .replaceAll("&trade;", "\u2122")
                .replace("&ndash;", "\u2013")
                .replace("&lt;", "<").replace("&gt;", ">")
                .replace("&rsquo;", "\u2019")
                .replace("&#39;", "'")
                .replaceAll("&#40;", "(")
                .replaceAll("&#41;", ")")
                .replace('-', '\u2011');
    }

    /**
     * Same entity decoding as nonBreakingStr, but ordinary spaces and line breaks are kept, so the
     * text can still wrap at them.
     */
    public static String nonBreakingStrPrd(String str) {

        if (TextUtils.isEmpty(str)) {
            return "";
        }

        return str.replaceAll("&amp;", "&")
                .replaceAll("&nbsp;", "\u00A0")
                .replace("/", "\uFEFF\u2044\uFEFF")
                .replaceAll("&trade;", "\u2122")
                .replace("&ndash;", "\u2013")
                .replace("&lt;", "<").replace("&gt;", ">")
                .replace("&rsquo;", "\u2019")
                .replace("&#39;", "'")
                .replaceAll("&#40;", "(")
                .replaceAll("&#41;", ")")
                .replace('-', '\u2011');
    }

    /**
     * Decodes entities in two passes: the loop collects each distinct "&...;" token and its
     * Html.fromHtml text into converStrMap, then every key is replaced throughout the string.
     * Empty or null input gives "".
     */
    public static String htmlEntityAndSymbolTranslatedStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        String prevStr = str;
        int fromIndex = 0;
        int AndSymbolIdx = 0;
        int SemicolonIdx = 0;
        String entity = "";
        int entityLength = prevStr.length();
        HashMap<String, String> converStrMap = new HashMap<>();

        do {
            AndSymbolIdx = prevStr.indexOf('&', fromIndex);
            // When no '&' is left, AndSymbolIdx is -1, and indexOf treats that start as 0; the
            // check below stops that case.
            SemicolonIdx = prevStr.indexOf(';', AndSymbolIdx);

            if (-1 < AndSymbolIdx && -1 < SemicolonIdx) {
                // SemicolonIdx now points one past ';', so it serves as the exclusive end of the
                // substring and as the next search start.
                SemicolonIdx++;
                if (SemicolonIdx < entityLength) {
                    entity = prevStr.substring(AndSymbolIdx, SemicolonIdx);
                } else {
                    entity = prevStr.substring(AndSymbolIdx);
                    // The token runs to the end of the string, so -1 here ends the loop after this
                    // token.
                    SemicolonIdx = -1;
                }

                // Accepts names or numbers of two or more characters, such as "&amp;", "&#769;" or
                // "&#x41;".
                if (entity.matches("&#?x?[a-zA-Z0-9]{2,};")) {

                    // combining accents are translated together with the character before them
                    if (entity.startsWith("&#7") && AndSymbolIdx > 0) {
                        switch (entity) {
                            case "&#768;":
                            case "&#769;":
                            case "&#770;":
                            case "&#771;":
                                if (-1 == SemicolonIdx) {
                                    entity = str.substring(AndSymbolIdx - 1);
                                } else {
                                    entity = str.substring(AndSymbolIdx - 1, SemicolonIdx);
                                }
                                break;
                        }
                    }

                    // Duplicate tokens are converted once; replace later changes every occurrence.
                    if (!converStrMap.containsKey(entity)) {
                        converStrMap.put(entity, Html.fromHtml(entity).toString());
                    }
                }
            }

            // With "A&amp;B" the end is 6, so the next search starts after the token, finds no
            // '&', and the loop stops.
            fromIndex = SemicolonIdx;
        } while (AndSymbolIdx > -1 && SemicolonIdx > -1);

        for (String s : converStrMap.keySet()) {
            prevStr = prevStr.replace(s, converStrMap.get(s));
        }

        return prevStr;
    }

    public static String formattedNumber(int amount) {
        // US grouping without a prefix or unit: 1234567 gives "1,234,567".
        return NumberFormat.getNumberInstance(Locale.US).format(amount);
    }

    public static String formattedNumber(Context context, int amount) {
        String fA = context.getString(R.string.price_about);
        String sA = NumberFormat.getNumberInstance(java.util.Locale.US).format(amount);
        String sB = context.getString(R.string.price_unit);

        String result = "";
        // "ja" puts price_unit before the amount. "zh" and "tw" put it after. The price_about
        // prefix is used only for these three languages. Any other code gives amount plus unit.
        if ("ja".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE)) {
            result = fA + sB + sA;
        } else if ("zh".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE)) {
            result = fA + sA + sB;
        } else if ("tw".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE)) {
            result = fA + sA + sB;
        } else {
            result = sA + sB;
        }


        return result;
    }

    public static String formatPrice(Context context, BigDecimal price) {
        String fA = context.getString(R.string.price_about);
        // A null price gives an empty amount, so only the surrounding strings remain.
        String sA = formatAmount(price);
        String sB = context.getString(R.string.price_unit);

        String result = "";
        if ("ja".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE)) {
            result = fA + sB + sA;
        } else if ("zh".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE)) {
            result = fA + sA + sB;
        } else if ("tw".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE)) {
            result = fA + sA + sB;
        } else {
            result = sA + sB;
        }

        return result;
    }

    public static String formatAmount(BigDecimal amount) {
        NumberFormat nf = NumberFormat.getNumberInstance(java.util.Locale.US);
        // The minimum is left unset, so whole values show no decimals: 10 gives "10" and 1234.567
        // gives "1,234.57". The value goes through doubleValue, so it carries double precision,
        // not BigDecimal precision.
        nf.setMaximumFractionDigits(2);

        String result = "";
        if (amount != null) {
            result = nf.format(amount.doubleValue());
        }

        return result;
    }


    public static String fixImageUrlScheme(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (url.startsWith("http")) {
            return url;
        }

        return "http:" + url;
    }
}
