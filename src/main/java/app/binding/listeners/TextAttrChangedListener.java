package app.binding.listeners;

import android.widget.EditText;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.clinician.connection.ConnectionUiItem;
import app.databinding.SelectPracticeBinding;

/**
 * Two-way binding of the practice search field: each edit is written back into the connection
 * state's status message, the field the binding writes into the same view.
 */
public final class TextAttrChangedListener implements InverseBindingListener {

    public final SelectPracticeBinding owner;
    public final int viewId;

    public TextAttrChangedListener(final SelectPracticeBinding owner, final int viewId) {
        this.owner = owner;
        this.viewId = viewId;
    }

    @Override
    public final void onChange() {
        final String text = TextViewBindingAdapter.getTextString((EditText) owner.secondaryView);
        final ConnectionUiItem state = (ConnectionUiItem) owner.mConnectionState;
        if (state != null) {
            final ObservableField<String> message = state.getStatusMessage();
            if (message != null) {
                message.set(text);
            }
        }
    }
}
