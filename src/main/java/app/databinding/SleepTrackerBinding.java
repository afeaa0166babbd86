/*
 * Binds a screen's navigation item, user object and settings state onto nine child bindings and
 * several plain views. Setters store a variable, set its dirty bit and request a rebind. Observed
 * fields report changes through onFieldChange, which sets the bit for their slot. executeBindings
 * takes and clears the bits under the lock, re-reads and re-registers only the values whose bits
 * are set, pushes them into views and child bindings, and then runs each child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to the same nine children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.binding.ConnectionViewBindings;
import app.peldero.PeldeRoUiItem;
import app.peldero.TodaySleepSessionField;
import app.io.serial.DetailModel;
import sleep.SleepUseCardUiItem;
import app.sleepgoal.SleepGoalState;
import app.veltenia.ui.VelteNiaUiItem;
import app.ui.TextAppearance;
import app.sleep.cyroren.TooltipView;
import app.sleep.cyroren.WeekSleepState;
import app.sleep.cyroren.CyrorenSleepDateUiItem;
import com.galrario.R;

public final class SleepTrackerBinding extends MainNavigationBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    // Bits 0-23 track observed fields, bit 24 the user, bit 25 the settings state and bit 26 a full rebind.
    public long dirtyFlags;

    static {
        // The binding array has 19 slots. The view at index 0 holds three included layouts bound
        // into slots 14 to 16, and the view at index 6 holds six more in slots 8 to 13.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(0, new String[] {"fragment_resources", "guided_tour_account_layout", "activity_sleep_goal"}, new int[] {14, 15, 16}, new int[] {R.layout.fragment_resources, R.layout.guided_tour_account_layout, R.layout.activity_sleep_goal});
        includedLayouts.setIncludes(6, new String[] {"list_item_cyroren_current_week_sleep_dates", "list_item_cyroren_sleep_ring_summary", "list_item_view_drawer", "list_item_sleep_use_card", "item_device_card", "item_sleep_log"}, new int[] {8, 9, 10, 11, 12, 13}, new int[] {R.layout.list_item_cyroren_current_week_sleep_dates, R.layout.list_item_cyroren_sleep_ring_summary, R.layout.list_item_view_drawer, R.layout.list_item_sleep_use_card, R.layout.item_device_card, R.layout.item_sleep_log});
        // Two more view ids take slots 17 and 18, which completes the 19 slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.sleep_goal_layout, 17);
        viewIds.put(R.id.sleep_goal_scroll, 18);
    }

    public SleepTrackerBinding(final Object bindingComponent, final View root, final ItemListBinding2 footer,
            final BottomNavigationView bottomNavigation, final ImageButton addButton, final ImageButton searchButton,
            final ImageButton menuButton, final RecyclerListBinding tabBar, final DashboardBinding dashboard, final ButtonCardBinding header,
            final FormBindingBase scrollContainer, final ScrollView tabScroll, final ProgressSummaryBinding toolbarContent, final SleepGoalBinding content,
            final DetailBindingBase sidebar, final ConstraintLayout root3, final TextView titleText,
            final ActionButtonsBinding fab) {
        // Only forwards views and child bindings to the superclass. The flags stay at their
        // default of 0 until invalidateAll or a setter marks them.
        super(bindingComponent, root, footer, bottomNavigation, addButton, searchButton, menuButton, tabBar, dashboard, header, scrollContainer, tabScroll, toolbarContent, content, sidebar, root3, titleText, fab);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear under the lock: an onFieldChange or setter that fires while this pass
        // runs sets its bit in the fresh zero and triggers another pass, rather than being erased.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The three variables are read once into locals, so the whole pass works from one set of
        // values.
        PeldeRoUiItem navigationState = this.mNavigationState;
        TooltipView userViewModel = this.mUser;
        VelteNiaUiItem settingsState = this.mSettingsState;
        // fullScreenSpinner starts false because the shortcut branch below does not assign it.
        // noValue is a null Boolean that safeUnbox turns into false.
        boolean fullScreenSpinner = false;
        Boolean noValue = null;
        String headerText;
        SleepUseCardUiItem sleepUseCard;
        boolean notLoading;
        boolean buttonsVisible;
        boolean drawerClosed;
        SleepGoalState goal;
        String drawerUserName;
        boolean mobileOptInRequired;
        boolean authenticated;
        ObservableArrayList currentWeekValues;
        boolean drawerOpen;
        DetailModel detailModel;
        TodaySleepSessionField todaySleepSummary;
        boolean error;
        // The mask is bit 26 plus every bit fed by the navigation item or one of its observed
        // fields (0, 1, 3, 4, 6, 10-15, 17, 20, 22, 23). If none is set, for example after setUser
        // alone (bit 24), nothing is read and every local keeps its default. Those defaults are
        // never applied, because each use below is gated on a subset of these bits, and all of
        // them are clear.
        if ((0x4d2fc5bL & dirtyFlags) != 0L) {
            // Device status, header text and sleep card are plain getters, not observed. They
            // refresh only when the item is set or reports a change (bit 0), or on a full rebind;
            // a null item yields three nulls.
            if ((dirtyFlags & 0x4000001L) != 0L && navigationState != null) {
                detailModel = navigationState.getDeviceStatus();
                headerText = navigationState.getUserName();
                sleepUseCard = navigationState.getSleepCardItem();
            } else {
                detailModel = null;
                headerText = null;
                sleepUseCard = null;
            }
            // Bit 1 joins bits 0 and 26 here, so a change in this one field re-reads only this
            // value and not the rest of the item.
            if ((dirtyFlags & 0x4000003L) != 0L) {
                ObservableField authenticatedField;
                if (navigationState != null) {
                    authenticatedField = navigationState.isSleepCardVisibleField();
                } else {
                    authenticatedField = null;
                }
                // Each observed field is re-registered in its own slot on every recompute, so the
                // listener follows a field object the item has swapped. Passing null when the item
                // is null drops the old listener for that slot.
                this.updateRegistration(1, authenticatedField);
                // safeUnbox turns a null field or a null value into false, so a missing item hides
                // the toolbar content.
                authenticated = ViewDataBinding.safeUnbox(authenticatedField != null ? (Boolean) authenticatedField.get() : null);
            } else {
                authenticated = false;
            }
            if ((dirtyFlags & 0x4000009L) != 0L) {
                ObservableField loadingField;
                if (navigationState != null) {
                    loadingField = navigationState.getLoadingField();
                } else {
                    loadingField = null;
                }
                this.updateRegistration(3, loadingField);
                // The inverse of loading. With no item or an unset field, safeUnbox gives false,
                // so notLoading becomes true and header, content and fab stay visible.
                notLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(loadingField != null
                        ? (Boolean) loadingField.get() : null)));
            } else {
                notLoading = false;
            }
            // The retry field's value is shared by the add, search and menu buttons, which show or
            // hide together.
            if ((dirtyFlags & 0x4000041L) != 0L) {
                ObservableField buttonsVisibleField;
                if (navigationState != null) {
                    buttonsVisibleField = navigationState.isRetryField();
                } else {
                    buttonsVisibleField = null;
                }
                this.updateRegistration(6, buttonsVisibleField);
                buttonsVisible = ViewDataBinding.safeUnbox(buttonsVisibleField != null ? (Boolean) buttonsVisibleField.get() : null);
            } else {
                buttonsVisible = false;
            }
            // Bit 15 belongs to the value held inside the today field. A change in that value
            // re-runs this block and its registrations, but setStatus below is keyed only to bits
            // 0, 10 and 26 and receives the field itself.
            if ((dirtyFlags & 0x4008401L) != 0L) {
                if (navigationState != null) {
                    todaySleepSummary = navigationState.getTodaySleepField();
                } else {
                    todaySleepSummary = null;
                }
                this.updateRegistration(10, todaySleepSummary);
                // The field and its current value are watched separately: slot 10 reacts when a
                // new value is set, and slot 15 reacts to changes inside that value.
                this.updateRegistration(15, todaySleepSummary != null ? todaySleepSummary.get() : null);
            } else {
                todaySleepSummary = null;
            }
            if ((dirtyFlags & 0x4000801L) != 0L) {
                if (navigationState != null) {
                    goal = navigationState.getSleepGoalUiItem();
                } else {
                    goal = null;
                }
                // The goal object is itself observable and is registered in slot 11. A change
                // inside it sets bit 11, which resends it to the sidebar.
                this.updateRegistration(11, goal);
            } else {
                goal = null;
            }
            if ((dirtyFlags & 0x4001001L) != 0L) {
                ObservableField drawerOpenField;
                if (navigationState != null) {
                    drawerOpenField = navigationState.isDrawerOpenField();
                } else {
                    drawerOpenField = null;
                }
                this.updateRegistration(12, drawerOpenField);
                drawerOpen = ViewDataBinding.safeUnbox(drawerOpenField != null ? (Boolean) drawerOpenField.get() : null);
                // When applied, drawerClosed is the exact inverse of drawerOpen, so exactly one of
                // the bottom navigation and the sidebar is visible. A null field gives drawerOpen
                // false and shows the navigation bar.
                drawerClosed = ViewDataBinding.safeUnbox(Boolean.valueOf(!drawerOpen));
            } else {
                drawerOpen = false;
                drawerClosed = false;
            }
            if ((dirtyFlags & 0x4002001L) != 0L) {
                ObservableField errorField;
                if (navigationState != null) {
                    errorField = navigationState.isErrorField();
                } else {
                    errorField = null;
                }
                this.updateRegistration(13, errorField);
                // The error value alone decides the footer's visibility; a missing item or value
                // hides the footer.
                error = ViewDataBinding.safeUnbox(errorField != null ? (Boolean) errorField.get() : null);
            } else {
                error = false;
            }
            if ((dirtyFlags & 0x4020001L) != 0L) {
                ObservableField drawerUserNameField;
                if (navigationState != null) {
                    drawerUserNameField = navigationState.getUserNameField();
                } else {
                    drawerUserNameField = null;
                }
                this.updateRegistration(17, drawerUserNameField);
                // The value is taken as a raw String without unboxing, so null is passed on
                // unchanged to the title text.
                if (drawerUserNameField != null) {
                    drawerUserName = (String) drawerUserNameField.get();
                } else {
                    drawerUserName = null;
                }
            } else {
                drawerUserName = null;
            }
            if ((dirtyFlags & 0x4100001L) != 0L) {
                ObservableField mobileOptInRequiredField;
                if (navigationState != null) {
                    mobileOptInRequiredField = navigationState.isTosVisibleField();
                } else {
                    mobileOptInRequiredField = null;
                }
                this.updateRegistration(20, mobileOptInRequiredField);
                mobileOptInRequired = ViewDataBinding.safeUnbox(mobileOptInRequiredField != null ? (Boolean) mobileOptInRequiredField.get() : null);
            } else {
                mobileOptInRequired = false;
            }
            // Walks a three-level chain, from field to week state to its list of dates,
            // registering slots 22, 14 and 4 in turn. A change at any level (bit 22, 14 or 4)
            // re-reads the whole chain. A null at any level nulls the levels below it and
            // unregisters their slots.
            if ((dirtyFlags & 0x4404011L) != 0L) {
                ObservableField weekSleepField;
                if (navigationState != null) {
                    weekSleepField = navigationState.getSleepHistoryField();
                } else {
                    weekSleepField = null;
                }
                this.updateRegistration(22, weekSleepField);
                WeekSleepState weekSleepState;
                if (weekSleepField != null) {
                    weekSleepState = (WeekSleepState) weekSleepField.get();
                } else {
                    weekSleepState = null;
                }
                this.updateRegistration(14, weekSleepState);
                if (weekSleepState != null) {
                    currentWeekValues = weekSleepState.getWeekSleepDates();
                } else {
                    currentWeekValues = null;
                }
                this.updateRegistration(4, currentWeekValues);
            } else {
                currentWeekValues = null;
            }
            if ((dirtyFlags & 0x4800001L) != 0L) {
                ObservableField fullScreenSpinnerField;
                if (navigationState != null) {
                    fullScreenSpinnerField = navigationState.isLoadingField();
                } else {
                    fullScreenSpinnerField = null;
                }
                this.updateRegistration(23, fullScreenSpinnerField);
                // This field is not inverted, unlike notLoading above, so true shows the scroll
                // container.
                fullScreenSpinner = ViewDataBinding.safeUnbox(fullScreenSpinnerField != null ? (Boolean) fullScreenSpinnerField.get() : noValue);
            }
        } else {
            // The shortcut defaults keep the compiler's definite-assignment rule satisfied; gated
            // branches below never read them.
            mobileOptInRequired = false;
            drawerOpen = false;
            error = false;
            notLoading = false;
            buttonsVisible = false;
            drawerClosed = false;
            authenticated = false;
            todaySleepSummary = null;
            headerText = null;
            sleepUseCard = null;
            currentWeekValues = null;
            detailModel = null;
            goal = null;
            drawerUserName = null;
        }
        // Both masks include bit 26, so user and settings are re-sent on a full rebind as well as
        // after their setters. Example: flags of 0x1000000 from setUser give a nonzero userDirty
        // and a zero settingsDirty, since 0x1000000 & 0x6000000 is 0.
        long userDirty = dirtyFlags & 0x5000000L;
        long settingsDirty = dirtyFlags & 0x6000000L;
        if ((dirtyFlags & 0x4100001L) != 0L) {
            // The included toolbar layout is shown only while the field in slot 20 holds true.
            ConnectionViewBindings.setVisibleOrGone(this.toolbar.getRoot(), mobileOptInRequired);
        }
        // The three plain getters read together above are pushed to their children together, under
        // the same bits.
        if ((dirtyFlags & 0x4000001L) != 0L) {
            this.toolbar.setText(headerText);
            this.content.setProgressState(sleepUseCard);
            this.fab.setDetailModel(detailModel);
        }
        if ((dirtyFlags & 0x4001001L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.bottomNavigation, drawerClosed);
            ConnectionViewBindings.setVisibleOrGone(this.sidebar.getRoot(), drawerOpen);
        }
        if ((dirtyFlags & 0x4000041L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.addButton, buttonsVisible);
            ConnectionViewBindings.setVisibleOrGone(this.searchButton, buttonsVisible);
            ConnectionViewBindings.setVisibleOrGone(this.menuButton, buttonsVisible);
        }
        // The same user object is handed to six children, as listener, view model, summary state,
        // drawer interaction or item model.
        if (userDirty != 0L) {
            this.tabBar.setListener(userViewModel);
            this.dashboard.setViewModel(userViewModel);
            this.header.setListener(userViewModel);
            this.content.setSummaryState(userViewModel);
            this.toolbarContent.setDrawerInteraction(userViewModel);
            this.fab.setItemModel(userViewModel);
        }
        if ((0x4404011L & dirtyFlags) != 0L) {
            // A null list from the chain above is passed on as it is.
            this.tabBar.setItems(currentWeekValues);
        }
        if ((0x4000401L & dirtyFlags) != 0L) {
            this.dashboard.setStatus(todaySleepSummary);
        }
        if (settingsDirty != 0L) {
            // Settings go only to the header. settingsState is never registered, so changes inside
            // it reach the view only through setSettingsState or invalidateAll.
            this.header.setViewState(settingsState);
        }
        if ((dirtyFlags & 0x4000009L) != 0L) {
            // Header, content and fab share one value, so all three hide together while loading.
            ConnectionViewBindings.setVisibleOrGone(this.header.getRoot(), notLoading);
            ConnectionViewBindings.setVisibleOrGone(this.content.getRoot(), notLoading);
            ConnectionViewBindings.setVisibleOrGone(this.fab.getRoot(), notLoading);
        }
        if ((dirtyFlags & 0x4002001L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.footer.getRoot(), error);
        }
        if ((0x4800001L & dirtyFlags) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.scrollContainer, fullScreenSpinner);
        }
        // Keyed to bits 0, 11 and 26, so the goal is resent when the item changes, when the goal
        // object itself reports a change, or on a full rebind.
        if ((dirtyFlags & 0x4000801L) != 0L) {
            this.sidebar.setGoalState(goal);
        }
        if ((dirtyFlags & 0x4000003L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.toolbarContent.getRoot(), authenticated);
        }
        // Bit 26 alone applies the heading style, so the title's appearance is set once per full
        // rebind and not on every name change. In that pass it runs before the text is set just
        // below.
        if ((0x4000000L & dirtyFlags) != 0L) {
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading3);
        }
        if ((dirtyFlags & 0x4020001L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, drawerUserName);
        }
        // With the values pushed, each child runs its own pending bindings within this pass
        // instead of waiting for its own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.tabBar);
        ViewDataBinding.executeBindingsOn(this.dashboard);
        ViewDataBinding.executeBindingsOn(this.toolbarContent);
        ViewDataBinding.executeBindingsOn(this.content);
        ViewDataBinding.executeBindingsOn(this.fab);
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.footer);
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.sidebar);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock covers only this binding's flags. The children are asked after it is released,
        // and the first child with pending work ends the checks.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.tabBar.hasPendingBindings()) {
            return true;
        }
        if (this.dashboard.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarContent.hasPendingBindings()) {
            return true;
        }
        if (this.content.hasPendingBindings()) {
            return true;
        }
        if (this.fab.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.sidebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 26 is in every mask tested in executeBindings, so it
            // alone recomputes everything and covers any bits that were pending.
            this.dirtyFlags = 67108864L;
        }
        // Children are invalidated before the parent requests its rebind, so the child passes run
        // by executeBindingsOn at the end of that rebind find full work pending.
        this.tabBar.invalidateAll();
        this.dashboard.invalidateAll();
        this.toolbarContent.invalidateAll();
        this.content.invalidateAll();
        this.fab.invalidateAll();
        this.header.invalidateAll();
        this.footer.invalidateAll();
        this.toolbar.invalidateAll();
        this.sidebar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            // Slot 0 is the navigation item itself. Its bit 0 appears in every navigation mask, so
            // one notified change re-reads every getter and field of the item.
            case 0: {
                PeldeRoUiItem item = (PeldeRoUiItem) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Slot 1 is the sleep-card visibility field. Example: when it changes it sets 0x2,
            // which matches 0x4000003 and re-evaluates the toolbar content's visibility.
            case 1: {
                ObservableField field = (ObservableField) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                ProgressSummaryBinding binding = (ProgressSummaryBinding) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Slot 3 is the loading field. Its bit 0x8 matches 0x4000009 and re-evaluates the
            // visibility of header, content and fab.
            case 3: {
                ObservableField field = (ObservableField) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                ObservableArrayList list = (ObservableArrayList) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                FormBindingBase binding = (FormBindingBase) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                ObservableField field = (ObservableField) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                ActionButtonsBinding binding = (ActionButtonsBinding) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 8: {
                DetailBindingBase binding = (DetailBindingBase) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 9: {
                DashboardBinding binding = (DashboardBinding) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 10: {
                ObservableField field = (ObservableField) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 11: {
                SleepGoalState state = (SleepGoalState) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 12: {
                ObservableField field = (ObservableField) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 13: {
                ObservableField field = (ObservableField) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Slot 14 is the week state. Its bit 0x4000 matches 0x4404011, so the date list is
            // re-read and resent to the tab bar.
            case 14: {
                WeekSleepState state = (WeekSleepState) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 15: {
                CyrorenSleepDateUiItem item = (CyrorenSleepDateUiItem) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 16: {
                RecyclerListBinding binding = (RecyclerListBinding) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 17: {
                ObservableField field = (ObservableField) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 18: {
                ButtonCardBinding binding = (ButtonCardBinding) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 19: {
                SleepGoalBinding binding = (SleepGoalBinding) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 20: {
                ObservableField field = (ObservableField) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 21: {
                ItemListBinding2 binding = (ItemListBinding2) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 22: {
                ObservableField field = (ObservableField) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 23: {
                ObservableField field = (ObservableField) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Unknown slots report no change.
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The same owner is passed to this binding and then to all nine children, so the included
        // layouts follow the same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.tabBar.setLifecycleOwner(lifecycleOwner);
        this.dashboard.setLifecycleOwner(lifecycleOwner);
        this.toolbarContent.setLifecycleOwner(lifecycleOwner);
        this.content.setLifecycleOwner(lifecycleOwner);
        this.fab.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.sidebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Ids 47, 34 and 67 route to the three setters, which cast o and throw ClassCastException
        // on a wrong type. Any other id returns false.
        if (47 == n) {
            this.setNavigationState((PeldeRoUiItem)o);
            return true;
        }
        if (34 == n) {
            this.setUser((TooltipView)o);
            return true;
        }
        if (67 == n) {
            this.setSettingsState((VelteNiaUiItem)o);
            return true;
        }
        return false;
    }

    @Override
    public final void setNavigationState(final PeldeRoUiItem navigationState) {
        // Registering before storing means later changes inside the item reach onFieldChange for
        // slot 0 and set bit 0. A new item replaces the listener held for the old one.
        this.updateRegistration(0, navigationState);
        super.mNavigationState = navigationState;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void setSettingsState(final VelteNiaUiItem settingsState) {
        // Unlike the navigation item, the settings state is stored without registration, so only
        // this setter (bit 25) and invalidateAll (bit 26) lead to it being resent.
        super.mSettingsState = settingsState;
        synchronized (this) {
            this.dirtyFlags |= 0x2000000L;
        }
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public final void setUser(final TooltipView userViewModel) {
        // Like the settings state, the user object is not observed. Calling this setter marks bit
        // 24, which mask 0x5000000 picks up in the next pass.
        super.mUser = userViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1000000L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }
}
