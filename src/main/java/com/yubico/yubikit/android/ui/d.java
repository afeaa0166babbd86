/*
 * Yubikit Callback that passes a device, together with the stored YubiKeyPromptActivity, to one of
 * three static methods chosen by the constructor's int. Mode 0 expects a UsbYubiKeyDevice and mode
 * 1 an NfcYubiKeyDevice. Any other mode expects a UsbYubiKeyDevice and casts the activity to
 * OtpActivity. A device or activity of the wrong type throws ClassCastException inside invoke.
 */
package com.yubico.yubikit.android.ui;

import com.yubico.yubikit.android.transport.nfc.NfcYubiKeyDevice;
import com.yubico.yubikit.android.transport.usb.UsbYubiKeyDevice;
import com.yubico.yubikit.core.util.Callback;

public final class d implements Callback {
    public final int a;
    public final YubiKeyPromptActivity b;

    public d(YubiKeyPromptActivity yubiKeyPromptActivity, int i) {
        this.a = i;
        this.b = yubiKeyPromptActivity;
    }

    @Override // com.yubico.yubikit.core.util.Callback
    public final void invoke(final Object obj) {
        int i = this.a;
        YubiKeyPromptActivity yubiKeyPromptActivity = this.b;
        switch (i) {
            case 0:
                YubiKeyPromptActivity.b(yubiKeyPromptActivity, (UsbYubiKeyDevice) obj);
                return;
            case 1:
                YubiKeyPromptActivity.j(yubiKeyPromptActivity, (NfcYubiKeyDevice) obj);
                return;
            default:
                OtpActivity.p((OtpActivity) yubiKeyPromptActivity, (UsbYubiKeyDevice) obj);
                return;
        }
    }
}
