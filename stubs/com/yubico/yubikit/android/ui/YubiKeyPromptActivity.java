// Stand-in for the YubiKey SDK's prompt screen (com.yubico.yubikit, a security-key library that is not
// served): a plain activity that lets the code run; no security key can be reached here, so a key handed to
// it is not used.
package com.yubico.yubikit.android.ui;

import android.app.Activity;
import com.yubico.yubikit.android.transport.nfc.NfcYubiKeyDevice;

public class YubiKeyPromptActivity extends Activity {

    /** Called with an NFC key found while the prompt is shown. */
    public static void d(YubiKeyPromptActivity activity, NfcYubiKeyDevice device) {
    }
}
