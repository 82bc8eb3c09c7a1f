// Stand-in for MultiLanguages (com.hjq.language), which Maven Central does not serve here.
package com.hjq.language;

import java.util.Locale;

/** The locales the app offers. */
public final class LocaleContract {

    private LocaleContract() {
    }

    public static Locale getEnglishLocale() {
        return Locale.ENGLISH;
    }

    public static Locale getSimplifiedChineseLocale() {
        return Locale.SIMPLIFIED_CHINESE;
    }
}
