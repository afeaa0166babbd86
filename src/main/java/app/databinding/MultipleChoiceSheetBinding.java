package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The diagnostic logs row: one clickable label and the actions model bound to it.
 */
public abstract class MultipleChoiceSheetBinding extends ViewDataBinding {
  public final TextView diagnosticLogsButton;
  public Object pendingData;

  public MultipleChoiceSheetBinding(Object bindingComponent, View root, TextView diagnosticLogsButton) {
    super(bindingComponent, root, 0);
    this.diagnosticLogsButton = diagnosticLogsButton;
  }
}
