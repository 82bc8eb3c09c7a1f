package com.valmelor.colbor.utils;

import android.net.Uri;

import java.util.Map;

/**
 * Builds and reads the query of the URIs written to NFC tags.
 */
public class UriUtils {

    /**
     * base with each entry added as an encoded query parameter.
     */
    public static String buildUri(String base, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(base).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    /**
     * The decoded value of a query parameter, or null.
     */
    public static String getUriParameters(Uri uri, String key) {
        return uri.getQueryParameter(key);
    }
}
