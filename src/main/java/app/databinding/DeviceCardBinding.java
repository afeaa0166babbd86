/*
 * Sends a detail model and an event callback to a DeviceCard view. setVariable stores the callback
 * for id 34 (bit 1) or the model for id 41 (bit 2) in inherited fields and requests a rebind,
 * while invalidateAll sets bit 4 so that both are pushed. executeBindings sends to the card only
 * the values whose bits are set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.io.serial.DetailModel;
import app.callbacks2.EventCallback;

import com.galrario.uiComponents.deviceCard.DeviceCard;

public final class DeviceCardBinding extends PlaceholderBinding {
	public final DeviceCard deviceCard;
	public long pendingFlags = -1L;

	public DeviceCardBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// There is a single slot: the root itself, which is the DeviceCard.
		Object[] mappedBindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
		this.deviceCard = (DeviceCard) mappedBindings[0];
		this.deviceCard.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long __trigReadVal;
		synchronized (this) {
			__trigReadVal = pendingFlags;
			pendingFlags = 0L;
		}
		EventCallback value1 = (EventCallback) this.pendingData;
		DetailModel value = (DetailModel) this.rootView;
		// Mask 6 is bit 2 (new model) or bit 4 (full invalidate). For example, after only
		// setVariable(34), the flags are 1 and the model is not sent again.
		if ((__trigReadVal & 6L) != 0L) {
			this.deviceCard.setDeviceCardData(value);
		}

		// Mask 5 is bit 1 (new callback) or bit 4, so the callback is re-sent only when it changes
		// or on a full invalidation.
		if ((__trigReadVal & 5L) != 0L) {
			this.deviceCard.setInteraction(value1);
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
			pendingFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (34 == variableId) {
			pendingData = (EventCallback) variable;
			synchronized (this) {
				pendingFlags |= 1L;
			}

			notifyPropertyChanged(34);

			super.requestRebind();
		} else if (41 == variableId) {
			rootView = (DetailModel) variable;
			synchronized (this) {
				pendingFlags |= 2L;
			}

			notifyPropertyChanged(41);

			super.requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
