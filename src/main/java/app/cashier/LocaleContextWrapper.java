/*
 * Builds a Context whose resources use a locale parsed from a language string and wraps it in this
 * ContextWrapper subclass. wrap chooses the Locale, and withLocale applies it and creates the new
 * context.
 */
package app.cashier;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context baseContext) {
        super(baseContext);
    }

    public static Context withLocale(Context context, Configuration configuration, Locale locale) {
        // The passed configuration object itself is modified before the new context is created
        // from it.
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    // language is expected as "language_COUNTRY"; an empty value falls back to English
    public static ContextWrapper wrap(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        if (!TextUtils.isEmpty(language)) {
            String[] languages = language.split("_");
            // Only exactly two parts are used: "zh_CN_#Hans" splits into three, and a string
            // without an underscore gives one, so both leave the context and the default locale
            // unchanged.
            if (languages != null && languages.length == 2) {
                String l = languages[0];
                String c = languages[1];
                if (!TextUtils.isEmpty(l) && !TextUtils.isEmpty(c)) {
                    Locale locale;
                    if (TextUtils.isEmpty(l) && TextUtils.isEmpty(c)) {
                        locale = Locale.ENGLISH;
                    } else if ("zh".equals(l)) {
                        // Any other Chinese country, e.g. "zh_TW", gets traditional Chinese, while
                        // "fr_CA" reaches the generic branch as new Locale("fr", "CA").
                        if ("CN".equals(c)) {
                            locale = Locale.SIMPLIFIED_CHINESE;
                        } else {
                            locale = Locale.TRADITIONAL_CHINESE;
                        }
                    } else {
                        locale = new Locale(l, c);
                    }

                    // The process-wide default locale changes only on this path; the
                    // empty-language English path below leaves it as it is.
                    Locale.setDefault(locale);
                    context = withLocale(context, configuration, locale);
                }
            }
        } else {
            Locale locale = Locale.ENGLISH;
            context = withLocale(context, configuration, locale);
        }

        return new LocaleContextWrapper(context);
    }
}
