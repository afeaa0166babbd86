/*
 * Wraps a call to one of YubiKeyPromptActivity's static methods as a Runnable: the constructor
 * stores an index and the activity, and run() picks the method by that index and passes it the
 * stored activity.
 */
package com.yubico.yubikit.android.ui;

public final class b implements Runnable {
    /**
     * Selector read by run(), fixed at construction.
     */
    public final int a;
    public final YubiKeyPromptActivity b;

    public b(YubiKeyPromptActivity activity, int i) {
        this.a = i;
        this.b = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each index runs one static method on the activity; any value outside 0 to 4 runs l.
        switch (this.a) {
            case 0:
                YubiKeyPromptActivity.a(this.b);
                return;
            case 1:
                YubiKeyPromptActivity.f(this.b);
                return;
            case 2:
                YubiKeyPromptActivity.g(this.b);
                return;
            case 3:
                YubiKeyPromptActivity.c(this.b);
                return;
            case 4:
                YubiKeyPromptActivity.h(this.b);
                return;
            default:
                YubiKeyPromptActivity.l(this.b);
                return;
        }
    }
}
