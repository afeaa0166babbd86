/*
 * Sync failure kinds as plain constants carrying no extra data.
 */
package app.ble;

public enum SyncFailure
{
    Timeout, 
    AppUpdateRequired, 
    RemoteNotFound, 
    DemoRemoteNotFound;
    
    private SyncFailure() {
    }
}
