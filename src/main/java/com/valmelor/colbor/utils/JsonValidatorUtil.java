package com.valmelor.colbor.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Checks scanned text before Gson reads it.
 */
public class JsonValidatorUtil {

    /**
     * True for a JSON object with a non-empty string "name" and an integer "ssid", the scene QR
     * code's content (QRCodeModel).
     */
    public static boolean isValidQRCodeJson(String text) {
        try {
            JsonObject object = JsonParser.parseString(text).getAsJsonObject();
            JsonElement name = object.get("name");
            JsonElement ssid = object.get("ssid");
            return name != null && name.isJsonPrimitive() && name.getAsJsonPrimitive().isString()
                    && !name.getAsString().isEmpty()
                    && ssid != null && ssid.isJsonPrimitive() && ssid.getAsJsonPrimitive().isNumber()
                    && ssid.getAsDouble() == ssid.getAsInt();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
