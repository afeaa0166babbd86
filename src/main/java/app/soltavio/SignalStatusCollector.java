/*
 * Collects SignalStatus values from a flow and records them in a SoltaVioViewModel, and the kind
 * decides which signal this collector serves. A non-null status is stored through
 * SoltaVioLauncher.Companion.addOrReplaceSignal, and an information dialog naming that signal
 * appears when the status is available. The remote-connection collector also accepts null, which
 * means the remote signal is gone: it removes RemoteConnection entries from the view model's
 * current signal states and applies what remains.
 */
package app.soltavio;

import app.connection.PermissionStep;
import app.connection.SignalStatus;

import com.galrario.features.soltaVio.SoltaVioViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SignalStatusCollector implements FlowCollector {
    // 0: internet signal, 1: bluetooth, otherwise remote connection
    public final int kind;
    public final SoltaVioViewModel viewModel;

    public SignalStatusCollector(SoltaVioViewModel soltaVioViewModel, int kind) {
        this.kind = kind;
        this.viewModel = soltaVioViewModel;
    }

    /**
     * Returns a new list, never null, that keeps the original order. For example, [A,
     * RemoteConnection, B] becomes [A, B], and an empty input gives an empty list. Every element
     * must be a SignalItem, or the cast throws.
     */
    private static List<SignalItem> removeRemoteSignal(Iterable<?> items) {
        List<SignalItem> filteredItems = new ArrayList<>();
        for (Object element : items) {
            SignalItem it = (SignalItem) element;
            if (it.getType() != PermissionStep.RemoteConnection) {
                filteredItems.add(it);
            }
        }
        return filteredItems;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                SignalStatus signalStatus = (SignalStatus) value;
                SoltaVioLauncher.Companion.addOrReplaceSignal(viewModel, signalStatus);
                // The dialog appears only for an available status. An unavailable status is still
                // stored, but no dialog is shown.
                if (signalStatus.getAvailable()) {
                    viewModel.showDialog("Information", "Signal Status", "Internet Signal is available", null, null, null);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SignalStatus signalStatus = (SignalStatus) value;
                SoltaVioLauncher.Companion.addOrReplaceSignal(viewModel, signalStatus);
                if (signalStatus.getAvailable()) {
                    viewModel.showDialog("Information", "Signal Status", "Bluetooth has been enabled", null, null, null);
                }
                return Unit.INSTANCE;
            }
            default: {
                SignalStatus signalStatus = (SignalStatus) value;
                if (signalStatus == null) {
                    Iterable items = viewModel.getSignalStates();
                    // When the view model has no signal-state list, null is passed to
                    // applySignalStatus instead of an empty list.
                    List filteredItems = null;
                    if (items != null) {
                        filteredItems = removeRemoteSignal(items);
                    }
                    viewModel.applySignalStatus(filteredItems);
                } else {
                    SoltaVioLauncher.Companion.addOrReplaceSignal(viewModel, signalStatus);
                    if (signalStatus.getAvailable()) {
                        viewModel.showDialog("Information", "Signal Status", "Remote is communicating", null, null, null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
