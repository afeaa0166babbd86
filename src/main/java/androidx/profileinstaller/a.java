/*
 * A Runnable that defers one of three calls, chosen by the kind stored in a: kind 0 passes c, b
 * and d to DeviceProfileWriter.a, kind 1 passes them to DrmSessionEventListener.EventDispatcher.d,
 * and any other kind passes them to ListenerSet.a, with c cast to a CopyOnWriteArraySet. The
 * three-argument constructor always fixes kind 1.
 */
package androidx.profileinstaller;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

public final class a implements Runnable {
    public final int a;
    public final Object c;
    public final Object d;
    public final int b;

    public a(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener listener, int i) {
        this.a = 1;
        this.c = eventDispatcher;
        this.d = listener;
        this.b = i;
    }

    /**
     * The argument order differs from the field order: i is stored in b and value in d, so callers
     * must pass the target first and the int second.
     */
    public a(Object target, int i, Object value, int kind) {
        this.a = kind;
        this.c = target;
        this.b = i;
        this.d = value;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                DeviceProfileWriter.a((DeviceProfileWriter) this.c, this.b, this.d);
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) this.c;
                DrmSessionEventListener value = (DrmSessionEventListener) this.d;
                DrmSessionEventListener.EventDispatcher.d(eventDispatcher, value, this.b);
                return;
            // Every kind other than 0 and 1 ends up here, so an unexpected kind is treated as a
            // listener-set event.
            default:
                CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) this.c;
                ListenerSet.Event value2 = (ListenerSet.Event) this.d;
                ListenerSet.a(copyOnWriteArraySet, this.b, value2);
                return;
        }
    }
}
