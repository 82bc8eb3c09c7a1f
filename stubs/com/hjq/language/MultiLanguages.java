// Stand-in for MultiLanguages (com.hjq.language), which Maven Central does not serve here.
// The chosen locale is kept in the app's preferences and applied through the platform
// Configuration API; without a choice the system language applies.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Keeps the language the user chose for the app and applies it to contexts and resources. */
public final class MultiLanguages {
    private static final String PREFERENCES = "multi_languages";
    private static final String KEY_LANGUAGE = "app_language";

    private MultiLanguages() {
    }

    /** Applies the chosen language to the application's resources. */
    public static void init(Application application) {
        updateAppLanguage(application);
    }

    /** The context itself when the system language applies, otherwise a copy in the chosen language. */
    public static Context attach(Context context) {
        if (isSystemLanguage(context)) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getAppLanguage(context));
        return context.createConfigurationContext(configuration);
    }

    public static boolean isSystemLanguage(Context context) {
        return !preferences(context).contains(KEY_LANGUAGE);
    }

    /** The chosen language, or the system language when none is chosen. */
    public static Locale getAppLanguage(Context context) {
        String tag = preferences(context).getString(KEY_LANGUAGE, null);
        return tag == null ? getSystemLanguage(context) : Locale.forLanguageTag(tag);
    }

    public static Locale getSystemLanguage(Context context) {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /** Chooses a language; true when this changed the setting. */
    public static boolean setAppLanguage(Context context, Locale locale) {
        boolean changed = isSystemLanguage(context) || !locale.equals(getAppLanguage(context));
        preferences(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
        updateAppLanguage(context);
        return changed;
    }

    /** Goes back to the system language; true when a language had been chosen. */
    public static boolean clearAppLanguage(Context context) {
        boolean changed = !isSystemLanguage(context);
        preferences(context).edit().remove(KEY_LANGUAGE).apply();
        updateAppLanguage(context);
        return changed;
    }

    /**
     * Puts the app language back into the context's resources (a WebView can reset it) and into
     * the application's, which the next screens start from.
     */
    public static void updateAppLanguage(Context context) {
        for (Resources resources : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(getAppLanguage(context));
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
