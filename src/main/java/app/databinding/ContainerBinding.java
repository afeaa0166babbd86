/*
 * Binding for a layout whose root is a constraint layout and which has no variables. It only
 * tracks whether a refresh is pending, and executeBindings does nothing but clear that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding extends RootConstraintBinding {
	// view id -> binding index
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The container view is found by id and placed in slot 1 of the bindings array.
		sViewsWithIds.put(R.id.container_binding, 1);
	}

	public long mDirtyFlags;

	public ContainerBinding(Object bindingComponent, View root, ConstraintLayout containerView) {
		super(bindingComponent, root, containerView);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(final int variableId, final Object variable) {
		// Reports every variable id as accepted, even though none is stored.
		return true;
	}
}
