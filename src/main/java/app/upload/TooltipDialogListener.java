package app.upload;

import com.lanletix.tooltipdialog.TooltipDialog;

/**
 * Marker for the event listener used by a {@link TooltipDialog}.
 */
public interface TooltipDialogListener extends TooltipDialog.TooltipListener {
    // just a marker
}
