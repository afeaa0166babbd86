/*
 * Feeds a bar chart from an observable list. setVariable with id 73 stores a DrawerUiItem in the
 * inherited pendingData slot. executeBindings then takes the item's list, registers it as
 * observable local field 0 and hands it to setChartFromList with the root view as the chart.
 * Because the list is observed, adding or removing items marks the binding dirty, and the chart is
 * rebuilt on the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableList;

import com.galrario.features.sleep.cyroren.sleepConsistency.SleepConsistencyViewModel;
import com.galrario.util.chart.InspireUseBarChart;

import app.chart.FeatureFlags.Companion.ViewScope;
import app.chart.data.DrawerUiItem;

public final class SleepBarChartBinding extends PlaceholderBinding {

    /**
     * Bit 1 means the list contents changed, bit 2 a new DrawerUiItem, bit 8 a full rebind.
     */
    public long mDirtyFlags;

    public SleepBarChartBinding(Object _bindingComponent, View _root, int numberOfDays) {
        super(_bindingComponent, _root, numberOfDays);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        final DrawerUiItem pendingData = (DrawerUiItem) this.pendingData;
        
        ObservableList items1 = null;
        
        // Mask 11 is 8 + 2 + 1, so any of the three bits re-reads the list. A null item gives a
        // null list, which unregisters field 0 and passes null to the chart.
        if ((dirtyFlags & 11) != 0) {
            if (pendingData != null) {
                items1 = pendingData.getItems();
            }
            updateRegistration(0, items1);
        }
        if ((dirtyFlags & 11) != 0) {
            ViewScope.INSTANCE.setChartFromList((InspireUseBarChart) rootView, items1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePendingDataItems((ObservableList) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangePendingDataItems(ObservableList pendingDataItems, int fieldId) {
        // Only fieldId 0 marks the binding dirty; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (73 == variableId) {
            this.pendingData = (DrawerUiItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(73);
            super.requestRebind();
        }
        else if (34 == variableId) {
            SleepConsistencyViewModel model = (SleepConsistencyViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
