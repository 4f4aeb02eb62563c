/*
 * Typecaster that uses the compact yyyyMMdd date pattern for both its main and its alternate
 * pattern. Its string conversions are lenient: blank text or the literal text "null" becomes zero
 * or an empty string.
 */
package com.bridatro.data.typecast;

public final class CompactTypecaster extends Typecaster {

    // Compact date format pattern.
    private final String compactPattern = "yyyyMMdd";

    public CompactTypecaster() {
        this.pattern = compactPattern;
        this.alternatePattern = compactPattern;
    }

    @Override
    public final int parseInt(String s) {
        // Null, blank or "null" after trimming gives 0; other text is trimmed before parsing, so "
        // 42 " gives 42.
        if (s == null || s.trim().equals("") || s.trim().equals("null")) {
            return 0;
        } else {
            return Integer.parseInt(s.trim());
        }
    }

    @Override
    public final String intToString(int i) { return "" + i; }

    @Override
    public final boolean parseBoolean(String s) {
        boolean bool = false;
        if (s != null) {
            s = s.trim();
            // Only "1", "true" or "TRUE" after trimming count as true; "True" or null give false.
            if (s.equals("1") || s.equals("true") || s.equals("TRUE")) {
                bool = true;
            }
        }
        return bool;
    }

    @Override
    public final String normalize(String s)  {
        String out = "";
        // The "null" check is made before trimming, so " null " comes back as "null".
        if (s != null && !s.equals("null")) {
            out = s.trim();
        }
        return out;
    }

    @Override
    public final long parseLong(String s) {
        // Blank text gives 0L; otherwise the string goes to Long.parseLong untrimmed.
        if (s.trim().equals("")) {
            return 0L;
        } else {
            return Long.parseLong(s);
        }
    }

    

}
