/*
 * A Runnable that calls ProfileInstallerInitializer.c with the stored Context when its kind is 0,
 * and ProfileInstallerInitializer.b for any other kind.
 */
package androidx.profileinstaller;

import android.content.Context;

public final class c implements Runnable {
    public final int a;
    public final Context b;

    public c(Context context, int kind) {
        this.a = kind;
        this.b = context;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                ProfileInstallerInitializer.c(b);
                return;
            default:
                ProfileInstallerInitializer.b(b);
                return;
        }
    }
}
