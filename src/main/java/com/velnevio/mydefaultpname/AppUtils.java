/*
 * Small static checks used across the app: blank-text tests, parsing config flag strings, and
 * testing whether two collections overlap.
 */
package com.velnevio.mydefaultpname;

import java.util.Collection;
import java.util.Collections;

public class AppUtils {

    public static boolean hasText(String text) {
        // Whitespace-only text counts as empty, so "   " gives false.
        return text != null && !text.trim().isEmpty();
    }

    /** Config flags are strings: "1" or "true" (any case) are on. */
    public static boolean isTrue(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public static boolean containsAny(Collection<?> first, Collection<?> second) {
        return !Collections.disjoint(first, second);
    }
}
