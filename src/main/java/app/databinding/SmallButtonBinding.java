/*
 * Binds a message card. A label, a value text, an action button and a tappable text each take a
 * string resource id from observable fields of the message item, and two boolean fields show or
 * hide the button and the tappable text. Each of the six fields is registered in its own slot
 * during executeBindings, and a change to it sets one dirty bit, so later passes rebind only that
 * field's views. Clicks reach onItemClick by id: id 1 looks up the alert type that matches the
 * shown texts and hands it to the callback, and id 2 closes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.galrario.uiComponents.buttons.primary.smallNoIcon.ButtonPrimarySmallNoIcon;

import app.sleep.cyroren.AlertType;
import app.ui.binding.ConnectionViewBindings;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.message.ui.MessageUiItem;
import app.message.ui.ViewCallback;
import app.ui.TextAppearance;
import app.binding.component.ClickTracker;

public final class SmallButtonBinding extends ActionCardBinding implements ItemClickCallback {
    public final ClickListener callback1;
    public final ClickListener callback2;
    /**
     * Bits 1 to 32 are the six message fields in slot order (title, button, learn-more visibility,
     * button visibility, learn-more text, description). Bit 64 is a new message item, 128 a new
     * callback and 256 a full invalidation; for example, 0x141 means title field, new item or
     * full.
     */
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // app.binding.listeners.ItemClickCallback
    public final void onItemClick(int i, View view) {
        if (i == 1) {
            MessageUiItem messageUiItem = this.primaryModel;
            ViewCallback viewCallback = this.secondaryModel;
            // Both the item and the callback must be present; otherwise the click does nothing.
            if (viewCallback != null && messageUiItem != null) {
                // Finds the alert whose title, message and action match the shown item.
                AlertType[] values = AlertType.values();
                int length = values.length;
                int i2 = 0;
                AlertType alertType;
                // The loop stops at the first entry, in declaration order, whose three ids all
                // match; if none matches, alertType ends as null and showResult receives null.
                while (true) {
                    if (i2 >= length) {
                        alertType = null;
                        break;
                    }
                    alertType = values[i2];
                    if (alertType.titleId == messageUiItem.getTitle().get()) {
                        int description = messageUiItem.getDescription().get();
                        if (alertType.messageId == description) {
                            Integer button = messageUiItem.getButton().get();
                            // A null button value rules out every entry, so such an item always
                            // yields null.
                            if (button != null) {
                                int buttonId = button;
                                if (alertType.actionId == buttonId) {
                                    break;
                                }
                            }
                        }
                    }
                    i2++;
                }
                viewCallback.showResult(alertType);
            }
        } else if (i == 2) {
            // Id 2 needs only the callback and calls onClose.
            ViewCallback viewCallback2 = this.secondaryModel;
            if (viewCallback2 != null) {
                viewCallback2.onClose();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the message item feeds the views; the callback is not read during binding.
        MessageUiItem messageUiItem = this.primaryModel;
        boolean learnMoreVisible;
        boolean buttonVisible;
        int descriptionRes;
        int buttonRes;
        int learnMoreRes;
        int titleRes;
        // 0x17f is every bit except 128, so replacing only the callback skips this block and every
        // view update below.
        if ((0x17fL & dirtyFlags) != 0L) {
            // With only bit 64 set (a new item), every section runs, because each field mask
            // includes 0x40, so all six fields are registered and read.
            if ((dirtyFlags & 0x141L) != 0L) {
                ObservableInt title;
                if (messageUiItem != null) {
                    title = messageUiItem.getTitle();
                } else {
                    title = null;
                }
                // Each field is registered again in its slot whenever its section runs; with a
                // null item, null is registered and the value falls back to 0 or false.
                updateRegistration(0, title);
                if (title != null) {
                    titleRes = title.get();
                } else {
                    titleRes = 0;
                }
            } else {
                titleRes = 0;
            }
            if ((dirtyFlags & 0x142L) != 0L) {
                ObservableField button;
                if (messageUiItem != null) {
                    button = messageUiItem.getButton();
                } else {
                    button = null;
                }
                updateRegistration(1, button);
                // safeUnbox maps a null Integer to 0, so a missing button resource reaches
                // setTextFromResource as 0.
                buttonRes = ViewDataBinding.safeUnbox(button != null ? (Integer) button.get() : null);
            } else {
                buttonRes = 0;
            }
            if ((dirtyFlags & 0x144L) != 0L) {
                ObservableBoolean learnMoreVisibleField;
                if (messageUiItem != null) {
                    learnMoreVisibleField = messageUiItem.getLearnMoreVisible();
                } else {
                    learnMoreVisibleField = null;
                }
                updateRegistration(2, learnMoreVisibleField);
                if (learnMoreVisibleField != null) {
                    learnMoreVisible = learnMoreVisibleField.get();
                } else {
                    learnMoreVisible = false;
                }
            } else {
                learnMoreVisible = false;
            }
            if ((dirtyFlags & 0x148L) != 0L) {
                ObservableBoolean buttonVisibleField;
                if (messageUiItem != null) {
                    buttonVisibleField = messageUiItem.getButtonVisible();
                } else {
                    buttonVisibleField = null;
                }
                updateRegistration(3, buttonVisibleField);
                if (buttonVisibleField != null) {
                    buttonVisible = buttonVisibleField.get();
                } else {
                    buttonVisible = false;
                }
            } else {
                buttonVisible = false;
            }
            if ((dirtyFlags & 0x150L) != 0L) {
                ObservableField learnMore;
                if (messageUiItem != null) {
                    learnMore = messageUiItem.getLearnMore();
                } else {
                    learnMore = null;
                }
                updateRegistration(4, learnMore);
                learnMoreRes = ViewDataBinding.safeUnbox(learnMore != null ? (Integer) learnMore.get() : null);
            } else {
                learnMoreRes = 0;
            }
            if ((dirtyFlags & 0x160L) != 0L) {
                ObservableInt description;
                if (messageUiItem != null) {
                    description = messageUiItem.getDescription();
                } else {
                    description = null;
                }
                updateRegistration(5, description);
                if (description != null) {
                    descriptionRes = description.get();
                } else {
                    descriptionRes = 0;
                }
            } else {
                descriptionRes = 0;
            }
        } else {
            buttonRes = 0;
            descriptionRes = 0;
            learnMoreRes = 0;
            learnMoreVisible = false;
            buttonVisible = false;
            titleRes = 0;
        }
        // Styling and click tracking run only on full invalidation: callback2 goes on titleText
        // and callback1 on actionButton.
        if ((dirtyFlags & 0x100L) != 0L) {
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.ButtonNormal);
            this.mBindingComponent.getAnalyticsAdapter().track(this.titleText, null, this.callback2);
            this.mBindingComponent.getAnalyticsAdapter().track(this.actionButton, null, this.callback1);
            ConnectionViewBindings.applyTextAppearance(this.valueText, TextAppearance.ParagraphSmall);
            ConnectionViewBindings.applyTextAppearance(this.labelText, TextAppearance.Heading3);
        }
        // titleText shows the learn-more text and its visibility follows the learn-more flag,
        // while labelText gets the title resource.
        if ((dirtyFlags & 0x150L) != 0L) {
            ConnectionViewBindings.setTextFromResource(this.titleText, learnMoreRes);
        }
        if ((0x144L & dirtyFlags) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.titleText, learnMoreVisible);
        }
        if ((dirtyFlags & 0x142L) != 0L) {
            ConnectionViewBindings.setTextFromResource(this.actionButton, buttonRes);
        }
        // If only the button-visibility field changes (bit 8), the pass recomputes buttonVisible
        // and this is the only view update.
        if ((0x148L & dirtyFlags) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.actionButton, buttonVisible);
        }
        if ((0x160L & dirtyFlags) != 0L) {
            ConnectionViewBindings.setTextFromResource(this.valueText, descriptionRes);
        }
        if ((dirtyFlags & 0x141L) != 0L) {
            ConnectionViewBindings.setTextFromResource(this.labelText, titleRes);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 256; every mask above includes 0x100, so the next
            // pass rebinds all views and registers all six fields again.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slots 0 to 5 match the updateRegistration calls in executeBindings; each handler marks
        // one bit from 1 to 32.
        switch (i) {
            case 0:
                return onChangePrimaryModelTitle((ObservableInt) obj, i2);
            case 1:
                return onChangePrimaryModelButton((ObservableField) obj, i2);
            case 2:
                return onChangePrimaryModelLearnMoreVisible((ObservableBoolean) obj, i2);
            case 3:
                return onChangePrimaryModelButtonVisible((ObservableBoolean) obj, i2);
            case 4:
                return onChangePrimaryModelLearnMore((ObservableField) obj, i2);
            case 5:
                return onChangePrimaryModelDescription((ObservableInt) obj, i2);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Id 73 carries the message item and id 34 the callback; any other id returns false.
        if (73 == i) {
            setPrimaryModel((MessageUiItem) obj);
            return true;
        } else if (34 == i) {
            setSecondaryModel((ViewCallback) obj);
            return true;
        } else {
            return false;
        }
    }

    @Override // app.databinding.ActionCardBinding
    public final void setSecondaryModel(ViewCallback viewCallback) {
        this.secondaryModel = viewCallback;
        synchronized (this) {
            // No mask in executeBindings checks bit 128, so a new callback schedules a pass that
            // updates nothing; clicks read the field directly.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override // app.databinding.ActionCardBinding
    public final void setPrimaryModel(MessageUiItem messageUiItem) {
        this.primaryModel = messageUiItem;
        synchronized (this) {
            // The new item's fields are not registered here; the scheduled pass registers them
            // through the 0x40 bit in every field mask.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    private boolean onChangePrimaryModelTitle(ObservableInt observableInt, int i) {
        // Property id 0 means the value changed; returning true makes the library schedule the
        // rebind, and any other property id is ignored.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrimaryModelButton(ObservableField<Integer> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrimaryModelLearnMoreVisible(ObservableBoolean observableBoolean, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrimaryModelButtonVisible(ObservableBoolean observableBoolean, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrimaryModelLearnMore(ObservableField<Integer> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrimaryModelDescription(ObservableInt observableInt, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    public SmallButtonBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five view slots, all found by binding tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    // The layout's views are resolved once and handed to the base binding.
    private SmallButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[4], (ButtonPrimarySmallNoIcon) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        // All bits set keeps a pass pending until invalidateAll narrows the flags to 256.
        this.mDirtyFlags = -1L;
        // The first pass calls getAnalyticsAdapter on the component, so a missing component fails
        // at construction.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        // Clears the mapping tags from every bound view.
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 must match the branches of onItemClick.
        this.callback2 = new ClickListener(this, 2);
        this.callback1 = new ClickListener(this, 1);
        invalidateAll();
    }
}
