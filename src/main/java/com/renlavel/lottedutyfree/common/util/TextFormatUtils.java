/*
 * Builds styled text spans, formats numbers with US grouping, and turns amounts into price and
 * currency strings chosen by LotteApplication.deviceType and LotteApplication.currentLanguage. It
 * also truncates names, replaces HTML entities and break characters with display characters, and
 * highlights keywords. Formatting goes through formatAmount or formatAmountFixed first, and
 * formatPrice, formatCurrency and formatIntegerCurrency then add region-specific affixes. Unknown
 * regions give "" rather than a bare number, except in one branch of formatCurrency.
 */
package com.renlavel.lottedutyfree.common.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.lottedutyfree.LotteApplication;

import app.config.LocaleManager;
import app.res.ResourceIds3;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public abstract class TextFormatUtils {

    /**
     * Adds the view's left and right margins to the paint width of the text, cut to int; padding
     * is not included. The layout params must be MarginLayoutParams, or the cast throws.
     */
    public static int measureTextWidth(TextView view, String text) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int lm = lp.leftMargin;
        int rm = lp.rightMargin;
        int width = (int) view.getPaint().measureText(text);
        return width + lm + rm;
    }

    public static SpannableString strikeThrough(String text, int start) {
        SpannableString ss = new SpannableString(text);
        // Strikes from start to the end of the text; start must lie between 0 and the length, or
        // setSpan throws. The inclusive flags let text inserted at either edge take the strike
        // too.
        ss.setSpan(new StrikethroughSpan(), start, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    public static SpannableString underline(String text) {
        SpannableString ss = new SpannableString(text);
        // Flags 0 applies the span with no explicit inclusive or exclusive mode.
        ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
        return ss;
    }

    public static SpannableString boldRange(String text, int start, int end) {
        SpannableString ss = new SpannableString(text);
        // start and end must satisfy 0 <= start <= end <= length, or setSpan throws.
        ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    public static String formatInteger(int value) {
        // Locale.US always uses comma grouping, so 1234567 gives "1,234,567" whatever the device
        // locale.
        return NumberFormat.getNumberInstance(Locale.US).format(value);
    }

    /**
     * Keeps up to two fraction digits and drops trailing zeros; the value passes through double
     * first. For example, 1234.5 gives "1,234.5", 1234.567 gives "1,234.57", and null gives "".
     */
    public static String formatAmount(BigDecimal amount) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMaximumFractionDigits(2);
        return amount != null ? nf.format(amount.doubleValue()) : "";
    }

    /**
     * Always shows exactly two fraction digits: 1000 gives "1,000.00" and 1234.5 gives "1,234.50";
     * null gives "".
     */
    public static String formatAmountFixed(BigDecimal amount) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        return amount != null ? nf.format(amount.doubleValue()) : "";
    }

    /**
     * Puts the two-decimal amount into the region's format string resource. Regions are tried in
     * the order Korea, China, Japan, Taiwan, Hong Kong, and any other device type gives "". A null
     * amount still fills the template, with an empty value in place of the number.
     */
    public static String formatPrice(final Context context, BigDecimal amount) {
        String price = formatAmountFixed(amount);
        if (LotteApplication.deviceType.isKorea()) {
            price = String.format(context.getString(ResourceIds3.priceFormatKrw), price);
        } else if (LotteApplication.deviceType.isChina()) {
            price = String.format(context.getString(ResourceIds3.priceFormatCny), price);
        } else if (LotteApplication.deviceType.isJapan()) {
            price = String.format(context.getString(ResourceIds3.priceFormatJpy), price);
        } else if (LotteApplication.deviceType.isTaiwan()) {
            price = String.format(context.getString(ResourceIds3.priceFormatTwd), price);
        } else if (LotteApplication.deviceType.isHongKong()) {
            price = String.format(context.getString(ResourceIds3.priceFormatHkd), price);
        } else {
            price = "";
        }

        return price;
    }

    public static String formatDiscount(String value) {
        String content;
        if (LotteApplication.currentLanguage.isChina()) { // 할인율을 '折' 표기로 변환 (20% → 8.0折)
            // value must be a plain integer string, or parseInt throws NumberFormatException. For
            // example, "35" gives (100 - 35) / 10 = 6.5, shown as "6.5折".
            int discount = Integer.parseInt(value);
            double d = Double.valueOf(100 - discount) / 10;
            content = String.format(Locale.CHINA, "%.1f折", d);
        } else {
            // Outside Chinese the value is kept as text with a percent sign: "20" gives "20%".
            content = String.format("%s%%", value);
        }
        return content;
    }

    /**
     * Uses formatAmount, so the amount has up to two fraction digits and no trailing zeros. The
     * outer branch follows the language (English, Chinese, any other non-Korean, Korean) and the
     * inner branch follows the device region. Only the Korean-region suffix changes with the
     * language: "WON", "韩元" or "원". Example: Korean language, Korea device, 12000 gives "12,000원".
     * A null amount leaves only the affixes, for example "원".
     */
    public static String formatCurrency(final Context context, BigDecimal amount) {
        String price = formatAmount(amount);

        if (LotteApplication.currentLanguage.isEnglish()) {
            if (LotteApplication.deviceType.isKorea()) {
                price = price + "WON";
            } else if (LotteApplication.deviceType.isJapan()) {
                price = "約¥" + price;
            } else if (LotteApplication.deviceType.isChina()) {
                price = "约" + price + "元";
            } else if (LotteApplication.deviceType.isTaiwan()) {
                price = "NT$" + price;
            } else if (LotteApplication.deviceType.isHongKong()) {
                price = "HK$" + price;
            } else {
                price = "";
            }
        } else if (LotteApplication.currentLanguage.isChina()) {
            if (LotteApplication.deviceType.isKorea()) {
                price = price + "韩元";
            } else if (LotteApplication.deviceType.isChina()) {
                price = "约" + price + "元";
            } else if (LotteApplication.deviceType.isJapan()) {
                price = "約¥" + price;
            } else if (LotteApplication.deviceType.isTaiwan()) {
                price = "NT$" + price;
            } else if (LotteApplication.deviceType.isHongKong()) {
                price = "HK$" + price;
            } else {
                price = "";
            }
        } else if (!LotteApplication.currentLanguage.isKorea()) {
            if (LotteApplication.deviceType.isKorea()) {
                price = price + "WON";
            } else if (LotteApplication.deviceType.isJapan()) {
                price = "約¥" + price;
            } else if (LotteApplication.deviceType.isChina()) {
                price = "约" + price + "元";
            } else if (LotteApplication.deviceType.isTaiwan()) {
                price = "NT$" + price;
            } else if (LotteApplication.deviceType.isHongKong()) {
                price = "HK$" + price;
            } else if (LotteApplication.deviceType.isEnglish()) {
                // Only the remaining languages (not Korean, English or Chinese) show US dollars as the bare number; other
                // languages give "" for them.
                price = price;
            } else {
                price = "";
            }

        } else {
            if (LotteApplication.deviceType.isKorea()) {
                price = price + "원";
            } else if (LotteApplication.deviceType.isJapan()) {
                price = "約¥" + price;
            } else if (LotteApplication.deviceType.isChina()) {
                price = "约" + price + "元";
            } else if (LotteApplication.deviceType.isTaiwan()) {
                price = "NT$" + price;
            } else if (LotteApplication.deviceType.isHongKong()) {
                price = "HK$" + price;
            } else {
                price = "";
            }
        }

        return price;
    }

    /**
     * The whole-number form of formatCurrency (no fraction digits), e.g. for won and yen.
     */
    public static String formatIntegerCurrency(final Context context, int amount) {
        return formatCurrency(context, new BigDecimal(amount));
    }

    /**
     * Bolds the first occurrence of each of the two parts in text; an empty or absent part is skipped.
     */
    public static SpannableString boldTwoSubstrings(String text, String first, String second) {
        SpannableString ss = new SpannableString(text);
        for (String part : new String[]{first, second}) {
            if (part == null || part.isEmpty()) continue;
            int start = text.indexOf(part);
            if (start < 0) continue;
            ss.setSpan(new StyleSpan(Typeface.BOLD), start, start + part.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return ss;
    }

    public static String truncate(String value, int size) {
        // Returns the first size characters; a size above the length or below 0 throws
        // StringIndexOutOfBoundsException.
        return value.substring(0, size);
    }

    /**
     * Keeps at most 12 characters in English and 9 otherwise. Null or empty gives "".
     */
    public static String truncateName(String value) {
        if (!TextUtils.isEmpty(value)) {
            // Uses LocaleManager rather than currentLanguage to pick the limit. For example, an
            // 11-character name in a non-English locale is cut to its first 9 characters.
            if (LocaleManager.isEnglish()) {
                if (value.length() > 12) {
                    value = truncate(value, 12);
                }
            } else {
                if (value.length() > 9) {
                    value = truncate(value, 9);
                }
            }
        } else {
            value = "";
        }
        return value;
    }

    public static String formatTemplate(String template, String value) {
        String content = "";
        try {
            // Any format failure gives "". For example, template "%d" with a String value throws
            // IllegalFormatConversionException, and so does nothing come back but "". A null
            // template also gives "".
            content = String.format(template, value);
        } catch (Exception e) {
        }
        return content;
    }

    public static String stripQuotes(String value) {
        String content = value;
        try {
            // Removes every single and double quote, so a value of "it's" comes back as its. A
            // null value throws inside the try and is returned unchanged as null.
            content = content.replaceAll("'", "").replaceAll("\"", "");
        } catch (Exception e) {
        }
        return content;
    }

    public static boolean isNullOrEmpty(String value) {
        // Whitespace is not treated as empty: " " gives false.
        return value == null || value.isEmpty();
    }

    /**
     * "&amp;" is decoded first, so "&amp;lt;" ends as "<". "\r\n" is replaced before lone '\n' and
     * '\r', so a CRLF pair becomes one non-breaking space, not two. Spaces, '/' and '-' become
     * non-breaking forms, so the text will not wrap at them. Null or empty gives "".
     */
    public static String normalizeHtml(String value) {
        String content = "";
        if (!TextUtils.isEmpty(value)) {
            content = value
                    .replaceAll("&amp;", "&")
                    .replaceAll("&nbsp;", "\u00A0")
                    .replaceAll("\r\n", "\u00A0")
                    .replace('\n', '\u00A0').replace('\r', '\u00A0')
                    .replace(' ', '\u00A0')
                    .replace("/", "\uFEFF\u2044\uFEFF")
                    .replaceAll("&trade;", "\u2122")
                    .replace("&ndash;", "\u2013")
                    .replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&rsquo;", "\u2019")
                    .replace("&#39;", "\'")
                    .replaceAll("&#40;", "(")
                    .replaceAll("&#41;", ")")
                    .replaceAll("&Eacute;", "É")
                    .replaceAll("&Icirc;", "Î")
                    .replaceAll("&Agrave;", "À")
                    .replaceAll("&Ocirc;", "Ô")
                    .replace('-', '\u2011');
        }
        return content;
    }

    /**
     * Same replacements as normalizeHtml except that spaces and line breaks stay as they are, so
     * text can still wrap at them; '/' and '-' still become non-breaking forms. Null or empty
     * gives "".
     */
    public static String normalizeHtmlSimple(String value) {
        String content = "";
        if (!TextUtils.isEmpty(value)) {
            content = value
                    .replaceAll("&amp;", "&")
                    .replaceAll("&nbsp;", "\u00A0")
                    .replace("/", "\uFEFF\u2044\uFEFF")
                    .replaceAll("&trade;", "\u2122")
                    .replace("&ndash;", "\u2013")
                    .replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&rsquo;", "\u2019")
                    .replace("&#39;", "\'")
                    .replaceAll("&#40;", "(")
                    .replaceAll("&#41;", ")")
                    .replaceAll("&Eacute;", "É")
                    .replaceAll("&Icirc;", "Î")
                    .replaceAll("&Agrave;", "À")
                    .replaceAll("&Ocirc;", "Ô")
                    .replace('-', '\u2011');
        }
        return content;
    }

    public static SpannableStringBuilder highlightMatch(String keyword, String target) {
        final SpannableStringBuilder builder = new SpannableStringBuilder(target);
        // Tries the all-upper then the all-lower form of the keyword, not a case-insensitive
        // search. With keyword "Dior", the target "DIOR set" matches at 0, but the target "Dior
        // set" matches neither form and gets no bold.
        int sp = target.indexOf(keyword.toUpperCase());
        if (sp == -1) {
            sp = target.indexOf(keyword.toLowerCase());
        }
        if (sp >= 0) {
            // The bold length is the keyword's length, and the exclusive flags keep text typed at
            // the edges unbolded.
            builder.setSpan(new StyleSpan(Typeface.BOLD), sp, keyword.length() + sp, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableString highlightColor(String keyword, SpannableString target, String color) {
        // Copying the target keeps its existing spans; only the first exact, case-sensitive match
        // is coloured.
        final SpannableString _target = new SpannableString(target);
        int sp = target.toString().indexOf(keyword);
        if (sp >= 0) {
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse, but it runs only when a match is found.
            _target.setSpan(new ForegroundColorSpan(Color.parseColor(color)), sp, keyword.length() + sp, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return _target;
    }
}
