/*
 * Runnable that forwards to one of four static methods, chosen by the int passed to the
 * constructor, and passes the stored object cast to the type that method needs. Modes 0 to 2 call
 * OtpActivity methods, and any other mode calls YubiKeyPromptActivity.MyCommandState.a. The stored
 * object must match the mode, or run throws ClassCastException.
 */
package com.yubico.yubikit.android.ui;

public final class a implements Runnable {
    public final int a;
    public final Object b;

    public a(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                OtpActivity.n((OtpActivity) obj);
                return;
            case 1:
                OtpActivity.o((OtpActivity) obj);
                return;
            case 2:
                OtpActivity.m((OtpActivity) obj);
                return;
            default:
                YubiKeyPromptActivity.MyCommandState.a((YubiKeyPromptActivity.MyCommandState) obj);
                return;
        }
    }
}
