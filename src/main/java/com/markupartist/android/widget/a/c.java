package com.markupartist.android.widget.a;

/**
 * Values must equal the app's matching layout resource ids.
 */
public final class c {
    public static final int actionbar = 0x7f030014;
    public static final int actionbar_item = 0x7f030015;
}
