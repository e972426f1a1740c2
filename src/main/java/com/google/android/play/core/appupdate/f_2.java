package com.google.android.play.core.appupdate;

/**
 * The app's load-finished callback of the quick scanner (kind 9): it holds the Scanner_Activity (b) that TaskRunner
 * kind 16 sends to the crop screen once the native library is loaded. (A merged app holder that the decompiler
 * filed under this package.)
 */
public final class f_2 {
    public final Object b;
    public final int kind;

    public f_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }
}
