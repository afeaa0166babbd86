/*
 * Binding with no variables and no bound expressions: executeBindings only clears the flags that
 * invalidateAll set. idIndex maps four view ids to slots 1 through 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleContentBinding extends BaseBinding {
	public long pendingFlags;
	public static final SparseIntArray idIndex = new SparseIntArray();
	static {
		idIndex.put(R.id.titleText3, 1);
		idIndex.put(R.id.messageText, 2);
		idIndex.put(R.id.positiveButton, 3);
		idIndex.put(R.id.negativeButton, 4);
	}

	@Override
	public final void executeBindings() {
		// There is nothing to bind, so the pass only clears the dirty flag and hasPendingBindings
		// returns false afterwards.
		synchronized (this) {
			pendingFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return (pendingFlags != 0);
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			pendingFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
	    // Nothing is stored for any id; the result is always true.
	    return true;
	}

	public SimpleContentBinding(Object bindingComponent, View root, int mappedIds) {
		super(bindingComponent, root, mappedIds);
	}
}
