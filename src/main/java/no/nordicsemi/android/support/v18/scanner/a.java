/*
 * Runnable that hands one stored payload to a static method named a on one of three classes,
 * chosen by the kind given at construction. Field c holds the first argument and b the second, and
 * both are cast only when run executes. Kinds 0 and 1 pass b as a ScanResult, and any other kind
 * passes it as a List.
 */
package no.nordicsemi.android.support.v18.scanner;

import java.util.List;

public final class a implements Runnable {
    public final int a;
    public final Object c;
    public final Object b;

    /**
     * Constructs a new task; the kind selects which scanner callback is invoked.
     */
    public a(final Object param, final Object result, final int kind) {
        this.a   = kind;
        this.c    = param;
        this.b = result;
    }

    /**
     * Dispatches to the handler based on the kind.
     */
    @Override
    public final void run() {
        // Example: a kind of 2, or any value other than 0 and 1, falls to the default branch,
        // which casts b to List.
        switch (a) {
            case 0:
                BluetoothLeScannerCompat$ScanCallbackWrapper$1.a(
                        (BluetoothLeScannerCompat$ScanCallbackWrapper$1)c,
                        (ScanResult)b
                );
                break;
            case 1:
                BluetoothLeScannerImplJB.a(
                        (BluetoothLeScannerCompat.ScanCallbackWrapper)c,
                        (ScanResult)b
                );
                break;
            default:
                BluetoothLeScannerImplLollipop$ScanCallbackWrapperLollipop$1.a(
                        (BluetoothLeScannerImplLollipop$ScanCallbackWrapperLollipop$1)c,
                        (List)b
                );
                break;
        }
    }
}
