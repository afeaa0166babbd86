/*
 * Binds one timeline entry model to a row with an icon, a time label, a state label and a
 * description view, and wires the row root for click tracking. Setters and observable callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of the
 * bits and applies just the parts those bits cover. Bit 0x1 marks the model, 0x2 the variable with
 * id 34, and 0x4 a full refresh from invalidateAll, which the constructor triggers so that the
 * first pass fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.chart.FeatureFlags;
import app.chart.FeatureFlags.Companion.ViewScope;
import app.ui.binding.ConnectionViewBindings;
import sleep2.FieldPreviewData;
import sleep2.SleepState;
import sleep2.SleepTimelineUiItem;

public final class AppointmentListBindingImpl extends CareTeamDetailsBindingBase implements ItemClickCallback
{
    /**
     * Maps the ids of views that need a reference but no bound value to slots 5 to 7 of the array
     * that mapBindings returns. Slots 0 to 4 hold the tagged, bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * Click callback with id 1. executeBindings hands it to the analytics adapter, and its clicks
     * route back to onItemClick.
     */
    public final ClickListener mCallback1;
    
    static {
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.divider3, 7);
    }
    
    public AppointmentListBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }
    
    // The views are resolved first so they can be handed to the base binding.
    private AppointmentListBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, (ConstraintLayout)bindings[0], (TextView)bindings[4], (ImageView)bindings[2], (TextView)bindings[1], (TextView)bindings[3]);
        final ImageView imageView = (ImageView)bindings[6];
        final Guideline guideline = (Guideline)bindings[5];
        final View divider = (View)bindings[7];
        // Fails early when no binding component was supplied, since executeBindings reaches the
        // analytics adapter through mBindingComponent.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.appointmentTime.setTag(null);
        this.eventIcon.setTag(null);
        this.textView.setTag(null);
        this.twoTextViewWithIconStart.setTag(null);
        this.setRootTag(view);
        this.mCallback1 = new ClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void onItemClick(final int n, final View view) {
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Takes the snapshot and clears the flags under the lock. A change that arrives during
        // this pass then sets fresh bits and schedules another rebind instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SleepTimelineUiItem model = this.mModel;
        // Non-zero when the model changed or a full refresh is due. For example, flags of 0x4 give
        // 0x4 & 0x5 = 0x4, so the first pass reads the model too.
        final long n = mDirtyFlags & 0x5L;
        int eventIconRes = 0;
        String time;
        List description;
        int eventDescriptionText;
        if (n != 0L) {
            SleepState eventType;
            if (model != null) {
                eventType = model.getState();
                time = model.getTime();
                description = model.getDurations();
            }
            else {
                description = null;
                eventType = null;
                time = null;
            }
            // A null model or a null state leaves both resource ids at 0 and the time and
            // description null.
            if (eventType != null) {
                eventIconRes = eventType.iconRes;
                eventDescriptionText = eventType.labelRes;
            }
            else {
                eventDescriptionText = 0;
            }
        }
        else {
            description = null;
            time = null;
            eventDescriptionText = 0;
        }
        // Only a full refresh reapplies click tracking and the fixed text styles, since nothing in
        // the model affects them.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.mBindingComponent.getAnalyticsAdapter().track(this.mboundView0, null, this.mCallback1);
            ConnectionViewBindings.applyTextAppearance(this.appointmentTime, TextAppearance.ParagraphSmall);
            ConnectionViewBindings.applyTextAppearance(this.twoTextViewWithIconStart, TextAppearance.Heading3);
        }
        if (n != 0L) {
            ViewScope.INSTANCE.setDescriptionLines(this.appointmentTime, description);
            ConnectionViewBindings.setImageResourceIfValid(this.eventIcon, eventIconRes);
            TextViewBindingAdapter.setText(this.textView, time);
            ConnectionViewBindings.setTextFromResource(this.twoTextViewWithIconStart, eventDescriptionText);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only local field 0, the model registered in setVariable, is observed; other slots return
        // false.
        if (n != 0) {
            return false;
        }
        final SleepTimelineUiItem model = (SleepTimelineUiItem)o;
        boolean changed = false;
        // Property id 0 signals that the whole model changed. Notifications for single properties
        // do not mark anything dirty here.
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Id 34 carries a FieldPreviewData. The value is not stored; only the 0x2 bit is set and a
        // rebind requested.
        if (34 == n) {
            final FieldPreviewData fieldPreviewData = (FieldPreviewData)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(34);
            super.requestRebind();
        }
        else {
            if (73 != n) {
                return false;
            }
            final SleepTimelineUiItem model = (SleepTimelineUiItem)o;
            // Moves the observer from the previous model to this one, so later changes on the new
            // model reach onFieldChange as local field 0.
            this.updateRegistration(0, model);
            this.mModel = model;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(73);
            super.requestRebind();
        }
        return true;
    }
}
