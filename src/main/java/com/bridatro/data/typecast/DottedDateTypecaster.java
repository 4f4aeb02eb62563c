/*
 * Typecaster built on the dd.MM.yyyy. pattern, which it uses for both its main and its alternate
 * pattern, with a SimpleDateFormat prepared from that pattern. Its string conversions match the
 * compact variant, except that booleans accept "true" in any letter case.
 */
package com.bridatro.data.typecast;

import java.text.SimpleDateFormat;

public final class DottedDateTypecaster extends Typecaster {

    // Dotted date format pattern.
    private final String dotPattern = "dd.MM.yyyy.";
    protected SimpleDateFormat dateFormat;

    public DottedDateTypecaster() {
        this.alternatePattern = dotPattern;
        this.pattern = dotPattern;
        // Must run after pattern is assigned, since the SimpleDateFormat is built from
        // this.pattern.
        dateFormat = new SimpleDateFormat(this.pattern);
    }


    @Override
    public final int parseInt(String s) {
        if (s == null || s.trim().equals("") || s.trim().equals("null")) {
            return 0;
        } else {
            // Null, blank or "null" input returns 0 before reaching this line.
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
            // Case-insensitive, so " tRuE " gives true, unlike CompactTypecaster.
            if (s.equals("1") || s.toLowerCase().equals("true")) {
                bool = true;
            }
        }
        return bool;
    }

    @Override
    public final String normalize(String s)  {
        String out = "";
        if (s != null && !s.equals("null")) {
            out = s.trim();
        }
        return out;
    }

    @Override
    public final long parseLong(String s) {
        if (s.trim().equals("")) {
            return 0L;
        } else {
            return Long.parseLong(s);
        }
    }



}
