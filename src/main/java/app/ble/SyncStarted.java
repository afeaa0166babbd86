/*
 * Event value marking a sync start, carrying only whether the sync was manual.
 */
package app.ble;

public final class SyncStarted extends RemoteEventBase
{
    public final boolean isManualSync;
    
    public SyncStarted(final boolean isManualSync) {
        this.isManualSync = isManualSync;
    }
    
    /**
     * Equal to itself or to any SyncStarted with the same isManualSync flag.
     */
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof SyncStarted) {
                final SyncStarted syncStarted = (SyncStarted)o;
                if (this.isManualSync == syncStarted.isManualSync) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    /**
     * Returns 1 when isManualSync is true and 0 otherwise, so equal events share a hash.
     */
    public int hashCode() {
        final boolean isManualSync = this.isManualSync;
        int hash;
        if ((hash = (isManualSync ? 1 : 0)) != 0) {
            hash = 1;
        }
        return hash;
    }
    
    public String toString() {
        return "SyncStarted(isManualSync=" + this.isManualSync + ")";
    }
}
