package com.obsadex.ad;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encodes a request's parameter string for the "p" value: URL-safe Base64 of its UTF-8 bytes,
 * without padding or line breaks.
 */
public final class PayloadEncoder {
    public static String encode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }
}
