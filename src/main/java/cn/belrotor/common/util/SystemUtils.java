package cn.belrotor.common.util;

import java.util.Locale;

/**
 * Facts about the system the app runs on.
 */
public final class SystemUtils {

    /**
     * @return the default locale as language_COUNTRY
     */
    public static String getLocale() {
        return Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
    }
}
