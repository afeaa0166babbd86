/*
 * Click listener that passes the clicked view and the stored YubiKeyPromptActivity to one of two
 * static methods. Mode 0 calls YubiKeyPromptActivity.k and any other mode calls
 * YubiKeyPromptActivity.e.
 */
package com.yubico.yubikit.android.ui;

import android.view.View;

public final class c implements View.OnClickListener {
    public final int a;
    public final YubiKeyPromptActivity b;

    public c(YubiKeyPromptActivity activity, int i) {
        this.a = i;
        this.b = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.a) {
            case 0:
                YubiKeyPromptActivity.k(this.b, view);
                return;
            default:
                YubiKeyPromptActivity.e(this.b, view);
                return;
        }
    }
}
