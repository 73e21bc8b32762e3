/*
 * Adds query parameters to a URL and parses them back, encoding values with UTF-8 on the way in
 * and decoding them on the way out. Keys are written and read as they are, with no encoding.
 * getParams reads only the text between the first '?' and the first '#' after it.
 */
package com.brabenor.yjlibrary.util;

import com.brabenor.yjlibrary.model.KeyValue;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters of URLs.
 */
public class URLUtil {

    /**
     * Appends the parameters (value URL-encoded) after "?" or "&"; null entries are skipped.
     */
    public static String addParams(String url, KeyValue... params) {
        if (url == null || params == null) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        for (KeyValue param : params) {
            if (param == null || param.key == null) {
                continue;
            }
            // The first parameter gets '?' and later ones get '&'. "a.com" with (k,1) and (m,2)
            // gives "a.com?k=1&m=2", and a URL that already has '?' only gets '&'.
            sb.append(sb.indexOf("?") >= 0 ? '&' : '?');
            // A null value is written as "k=", since encode returns "".
            sb.append(param.key).append('=').append(encode(param.value));
        }
        return sb.toString();
    }

    /**
     * The query parameters of the URL, values decoded, in their order; empty when there is none.
     */
    public static Map<String, String> getParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        if (url == null) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = url.substring(start + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        // Empty pieces, such as the one between the two '&' in "&&", are skipped below.
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                // A bare key such as "flag" maps to "".
                params.put(pair, "");
            } else {
                // The split is at the first '=', so "a=b=c" gives key a and value "b=c". A
                // repeated key takes the later value but keeps its first position.
                params.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A bad escape such as "%zz" makes URLDecoder throw IllegalArgumentException, and the
            // raw text is kept. URLDecoder also turns '+' into a space.
            return value;
        }
    }
}
