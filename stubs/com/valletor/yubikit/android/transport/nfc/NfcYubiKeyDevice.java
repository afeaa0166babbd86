// Stand-in for the YubiKey SDK's NFC device (com.valletor.yubikit, a security-key library that is not served):
// a plain type; no security key can be reached here.
package com.valletor.yubikit.android.transport.nfc;

public class NfcYubiKeyDevice {
}
