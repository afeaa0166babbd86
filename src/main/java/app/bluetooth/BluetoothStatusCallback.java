/*
 * Turns remote start and stop callbacks into SignalStatus values for the Bluetooth-enabled
 * permission step and pushes them into a coroutine producer. A start yields an unavailable status
 * carrying ConnectionIssue.EnableBluetooth, and a stop yields a status carrying
 * ResourceHolder.INSTANCE.
 */
package app.bluetooth;

import app.ble.RemoteEventListener;

import app.connection.ConnectionIssue;
import app.connection.PermissionStep;
import app.connection.ResourceHolder;
import app.connection.SignalStatus;
import app.connection.SignalUnavailable;

import kotlinx.coroutines.channels.ProducerScope;

public final class BluetoothStatusCallback extends RemoteEventListener {
    /**
     * Producer supplied by the caller; this listener only offers into it and never closes it.
     */
    public final ProducerScope producerScope;

    public BluetoothStatusCallback(ProducerScope producerScope) {
        super();
        this.producerScope = producerScope;
    }

    @Override
    public void onStarted() {
        SignalStatus status = new SignalStatus(PermissionStep.BluetoothEnabled, new SignalUnavailable(ConnectionIssue.EnableBluetooth));
        // offer does not suspend, so the status is dropped rather than queued if the channel is
        // full.
        this.producerScope.offer(status);
    }

    @Override
    public void onStopped() {
        SignalStatus status = new SignalStatus(PermissionStep.BluetoothEnabled, ResourceHolder.INSTANCE);
        this.producerScope.offer(status);
    }
}
