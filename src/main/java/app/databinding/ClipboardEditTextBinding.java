/*
 * Abstract binding exposing one ClipboardActionEditText view, with zero local fields so it
 * observes nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galrario.features.common.ClipboardActionEditText;

public abstract  class ClipboardEditTextBinding extends ViewDataBinding {
    public static final int NO_BINDING = 0;
    @NonNull
    public final ClipboardActionEditText editText;

    /**
     * The view is stored as passed, with no null check.
     */
    public ClipboardEditTextBinding(Object bindingComponent, View root, ClipboardActionEditText editText) {
        super(bindingComponent, root, 0);
        this.editText = editText;
    }
}
