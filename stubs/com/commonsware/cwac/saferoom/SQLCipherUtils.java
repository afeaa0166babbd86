/*
 * Stand-in for CWAC-SafeRoom's com.commonsware.cwac.saferoom.SQLCipherUtils (not served). With the
 * SQLCipher stand-in every database file is written by the framework SQLite, which this stand-in
 * treats as the "encrypted" form: an existing file counts as ENCRYPTED and encrypt() leaves it as is.
 */
package com.commonsware.cwac.saferoom;

import android.content.Context;
import java.io.File;

public class SQLCipherUtils {
    public enum State { DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED }

    public static State getDatabaseState(Context context, String dbName) {
        File file = context.getDatabasePath(dbName);
        return file.exists() ? State.ENCRYPTED : State.DOES_NOT_EXIST;
    }

    public static void encrypt(Context context, String dbName, byte[] passphrase) {
        if (!context.getDatabasePath(dbName).exists()) {
            throw new IllegalStateException(dbName + " does not exist");
        }
    }
}
