/*
 * Turns language strings into one "language_COUNTRY" form and uses that form to pick text out of
 * JSON objects keyed by it. Each call reads the current language from ConfigManager and normalizes
 * it with normalizeLocale. It then looks up the exact key first and "en_US" second. localizeTexts
 * does this for a list, localizeDisableReason for a single string, and isFilipino only checks the
 * normalized language.
 */
package app.cashier;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import config2.ConfigManager;

import org.json.JSONObject;

public abstract class LocaleUtils {

    /**
     * Keys are matched exactly and case-sensitively after hyphens become underscores; an unlisted
     * spelling such as "zh_hans" falls through to the general rules.
     */
    public static final Map LANGUAGE_ALIASES = new HashMap();

    static {
        LANGUAGE_ALIASES.put("zh_CN", "zh_CN");
        LANGUAGE_ALIASES.put("zh_Hans", "zh_CN");
        LANGUAGE_ALIASES.put("zh_CN_#Hans", "zh_CN");
        LANGUAGE_ALIASES.put("zh_CN_#Hant", "zh_HK");
        LANGUAGE_ALIASES.put("zh_Hant", "zh_HK");
        LANGUAGE_ALIASES.put("zh_tw", "zh_HK");
        LANGUAGE_ALIASES.put("zh_TW", "zh_HK");
        LANGUAGE_ALIASES.put("zh_hk", "zh_HK");
        LANGUAGE_ALIASES.put("zh_HK", "zh_HK");
        LANGUAGE_ALIASES.put("zh_MO", "zh_HK");
        LANGUAGE_ALIASES.put("zh_mo", "zh_HK");
        LANGUAGE_ALIASES.put("in_ID", "id_ID");
        LANGUAGE_ALIASES.put("in_id", "id_ID");
        LANGUAGE_ALIASES.put("tl_PH", "fil_PH");
        LANGUAGE_ALIASES.put("tl_ph", "fil_PH");
    }

    /**
     * Transform the incoming language info into string in the format of `language_CODE`. Returns "en_US" for empty
     * input. The language info here will be transformed as follows:
     *
     * <ul>
     *   <li>en, en_XX -> en_US
     *   <li>tl_PH -> fil_PH
     *   <li>zh_CN -> zh_CN
     *   <li>zh_Hans -> zh_CN
     *   <li>zh_CN_#Hans -> zh_CN
     *   <li>zh_CN_#Hant -> zh_HK
     *   <li>zh_tw -> zh_HK
     *   <li>zh_TW -> zh_HK
     *   <li>zh_hk -> zh_HK
     *   <li>zh_HK -> zh_HK
     *   <li>zh_MO -> zh_HK
     *   <li>zh_mo -> zh_HK
     * </ul>
     *
     * @param language the incoming language info
     * @return language like "en_US", "zh_HK", etc.
     */
    public static String normalizeLocale(String language) {
        if (TextUtils.isEmpty(language)) {
            return "en_US";
        }

        // Hyphens become underscores first, so "in-ID" matches the alias "in_ID" and yields
        // "id_ID".
        String l = language.replace("-", "_");
        String alias = (String) LANGUAGE_ALIASES.get(l);
        if (!TextUtils.isEmpty(alias)) {
            return alias;
        }

        // Any non-alias value beginning with "en" maps to "en_US", e.g. "en_GB" or plain "en".
        if (l.startsWith("en")) {
            return "en_US";
        }

        if (!TextUtils.isEmpty(l)) {
            String[] languages = l.split("_");
            // Only the country part is uppercased: "pt-br" becomes "pt_BR", and the language part
            // keeps its case. Values with one or three parts, like "sr_Latn_RS", come back with
            // only the hyphen replacement applied.
            if (languages.length == 2
                    && !TextUtils.isEmpty(languages[0])
                    && !TextUtils.isEmpty(languages[1])) {
                return languages[0] + "_" + languages[1].toUpperCase();
            }
        }

        return l;
    }

    // Each text is a JSON object keyed by locale; picks the current locale, falling back to en_US
    public static List localizeTexts(List texts) {
        List localizedTexts = new ArrayList();
        if (texts == null || texts.size() == 0) {
            return localizedTexts;
        }

        String language = ConfigManager.getInstance().getConfig().language;
        if (TextUtils.isEmpty(language)) {
            language = "en_US";
        }
        String locale = LocaleUtils.normalizeLocale(language);

        Iterator iterator = texts.iterator();
        while (iterator.hasNext()) {
            // A non-String element throws ClassCastException here, outside the try block, so it is
            // not caught.
            String text = (String) iterator.next();
            if (TextUtils.isEmpty(text)) {
                continue;
            }

            try {
                JSONObject jsonObject = new JSONObject(text);
                String localizedText = "";
                // The exact locale wins over "en_US". An object with neither key yields "" and
                // adds nothing, so the result can be shorter than the input while keeping its
                // order.
                if (jsonObject.has(locale)) {
                    localizedText = jsonObject.getString(locale);
                } else if (jsonObject.has("en_US")) {
                    localizedText = jsonObject.getString("en_US");
                }

                if (!TextUtils.isEmpty(localizedText)) {
                    localizedTexts.add(localizedText);
                }
            } catch (Exception e) {
                Log.i("a.a.c.a.c", " Get promotion exception:" + e.getMessage());
            }
        }

        return localizedTexts;
    }

    public static boolean isFilipino() {
        String language = ConfigManager.getInstance().getConfig().language;
        if (TextUtils.isEmpty(language)) {
            // An empty configured language counts as not Filipino here, unlike the other methods,
            // which fall back to "en_US".
            return false;
        }

        // For example "tl-PH" and "fil_PH" both normalize to "fil_PH" and return true.
        return LocaleUtils.normalizeLocale(language).startsWith("fil") ? true : false;
    }

    public static String localizeDisableReason(String reason) {
        if (TextUtils.isEmpty(reason)) {
            return "";
        }

        String language = ConfigManager.getInstance().getConfig().language;
        if (TextUtils.isEmpty(language)) {
            language = "en_US";
        }
        String locale = LocaleUtils.normalizeLocale(language);
        String disableReason = "";
        try {
            JSONObject jsonObject = new JSONObject(reason);
            if (jsonObject.has(locale)) {
                disableReason = jsonObject.getString(locale);
            } else if (jsonObject.has("en_US")) {
                disableReason = jsonObject.getString("en_US");
            }
        } catch (Exception e) {
            // Invalid JSON is logged, and the method then returns "", the same as when neither key
            // is present.
            Log.i("a.a.c.a.c", " Get disableReason exception:" + e.getMessage());
        }

        return disableReason;
    }
}
