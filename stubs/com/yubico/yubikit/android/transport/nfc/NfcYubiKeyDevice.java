// Stand-in for the YubiKey SDK's NFC device (com.yubico.yubikit, a security-key library that is not served):
// a plain type; no security key can be reached here.
package com.yubico.yubikit.android.transport.nfc;

public class NfcYubiKeyDevice {
}
