/*
 * Data binding for a message row with a title, subtitle, message view and badge, whose dividers
 * and visibility are chosen by the presenter's edge mode. setPresenter and setListener store their
 * variables and set dirty bits; executeBindings reads the presenter's observable fields, registers
 * title, data, extra item and message item at local slots 0 to 3 so their changes reach
 * onFieldChange, then pushes the values into the views. Dirty bits: 0x1 title, 0x2 data, 0x4 extra
 * item, 0x8 message item, 0x10 listener, 0x20 presenter, 0x40 full invalidation. Each field's mask
 * pairs its own bit with 0x20 and 0x40, so a new presenter or invalidateAll refreshes every field.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;

import app.R;
import app.message.EdgeMode;
import app.message.PortalListener;
import app.message.SectionViewUiItem;
import app.message.ui.MessageUiItem;
import app.rating.BadgeUiItem;

import com.galrario.uiComponents.badge.BadgeView;
import com.galrario.uiComponents.cyroren.message.MessageView;

public final class MessageBinding extends MessageBadgeBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_divider, 7);
    }

    public long mDirtyFlags;

    public MessageBinding(Object bindingComponent, View root, View bottomDivider, MessageView message,
            BadgeView badge, TextView messageTitle, TextView messageSubtitle, View topDivider) {
        super(bindingComponent, root, bottomDivider, message, badge, messageTitle, messageSubtitle,
                topDivider);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 (0x40) marks full invalidation; every mask tested in executeBindings includes it,
            // and it is the only bit that applies the text appearances.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 data, 2 extra item, 3
        // message item; each handler sets its bit only for BR._all.
        switch (localFieldId) {
            case 0:
                return onChangePresenterTitle((ObservableInt) observable, fieldId);
            case 1:
                return onChangePresenterData((ObservableField<String>) observable, fieldId);
            case 2:
                return onChangePresenterExtraUiItem((ObservableField<BadgeUiItem>) observable,
                        fieldId);
            case 3:
                return onChangePresenterMessageUiItem((ObservableField<MessageUiItem>) observable,
                        fieldId);

        }
        return false;
    }

    private boolean onChangePresenterTitle(ObservableInt presenterTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterData(ObservableField<String> presenterData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterExtraUiItem(
            ObservableField<BadgeUiItem> presenterExtraUiItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterMessageUiItem(
            ObservableField<MessageUiItem> presenterMessageUiItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListener(PortalListener listener) {
        // The listener is not registered as an observable, so this setter is the only thing that
        // sets bit 0x10.
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // 34 and 73 are the ids that setVariable routes to the listener and presenter setters.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setPresenter(SectionViewUiItem presenter) {
        // The presenter itself is not registered; its observable fields get registered in
        // executeBindings when they are read.
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means changes that arrive during binding set
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }

        PortalListener listener = this.listener;
        SectionViewUiItem presenter = this.presenter;
        // 0x50 is listener or full invalidation; the listener needs no presenter, so it is handled
        // outside the 0x6f block.
        long listenerFlags = dirtyFlags & 0x50L;
        MessageUiItem presenterMessageUiItem = null;
        int presenterTitle;
        boolean bottomEdgeVisible;
        boolean noData;
        BadgeUiItem presenterExtraUiItem;
        boolean topEdgeVisible;
        String presenterData;
        boolean hasData;
        // 0x6f is every bit except the listener bit, meaning any reason to read the presenter
        // again.
        if ((dirtyFlags & 0x6fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                // read presenter.title
                ObservableInt presenterTitleObservableInt = null;
                if (presenter != null) {
                    presenterTitleObservableInt = presenter.getTitle();
                }
                // Registration also happens when the field is null, which drops a listener left on
                // a previous presenter's title.
                updateRegistration(0, presenterTitleObservableInt);

                if (presenterTitleObservableInt != null) {
                    presenterTitle = presenterTitleObservableInt.get();
                } else {
                    // A missing presenter or title yields 0, and that 0 is still passed to
                    // setTextFromResource below.
                    presenterTitle = 0;
                }
            } else {
                presenterTitle = 0;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read presenter.data
                ObservableField<String> presenterDataObservableField = null;
                if (presenter != null) {
                    presenterDataObservableField = presenter.getData();
                }
                updateRegistration(1, presenterDataObservableField);

                if (presenterDataObservableField != null) {
                    presenterData = presenterDataObservableField.get();
                } else {
                    presenterData = null;
                }
            } else {
                presenterData = null;
            }
            // The type field is read but never registered, so a change to the edge mode alone
            // dirties nothing; it is read again only when the presenter is set or on full
            // invalidation.
            if ((dirtyFlags & 0x60L) != 0 && presenter != null) {
                // the edge mode decides which dividers and which content are shown
                ObservableField<EdgeMode> presenterType = presenter.getType();
                // Trace: BOTH makes bottom and top visible; BOTTOM makes bottom visible and top
                // hidden; NONE hides both; NO_DATA makes top visible and bottom hidden, with
                // noData true and hasData false.
                bottomEdgeVisible = (presenterType.get() == EdgeMode.BOTTOM
                        || presenterType.get() == EdgeMode.BOTH)
                        && presenterType.get() != EdgeMode.NONE;
                hasData = presenter.getType().get() != EdgeMode.NO_DATA;
                noData = presenter.getType().get() == EdgeMode.NO_DATA;
                ObservableField<EdgeMode> presenterType1 = presenter.getType();
                topEdgeVisible = presenterType1.get() != EdgeMode.BOTTOM
                        && presenterType1.get() != EdgeMode.NONE;
            } else {
                // With no presenter all four flags are false, so every view in the 0x60 block
                // below is passed false.
                noData = false;
                topEdgeVisible = false;
                bottomEdgeVisible = false;
                hasData = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read presenter.extraUiItem
                ObservableField<BadgeUiItem> presenterExtraUiItemObservableField = null;
                if (presenter != null) {
                    presenterExtraUiItemObservableField = presenter.getExtraUiItem();
                }
                updateRegistration(2, presenterExtraUiItemObservableField);

                if (presenterExtraUiItemObservableField != null) {
                    presenterExtraUiItem = presenterExtraUiItemObservableField.get();
                } else {
                    presenterExtraUiItem = null;
                }
            } else {
                presenterExtraUiItem = null;
            }
            // When 0x68 is clear, presenterMessageUiItem keeps its null initializer, but setUiItem
            // below is masked by the same bits and is not called.
            if ((dirtyFlags & 0x68L) != 0) {
                // read presenter.messageUiItem
                ObservableField<MessageUiItem> presenterMessageUiItemObservableField = null;
                if (presenter != null) {
                    presenterMessageUiItemObservableField = presenter.getMessageUiItem();
                }
                updateRegistration(3, presenterMessageUiItemObservableField);

                if (presenterMessageUiItemObservableField != null) {
                    presenterMessageUiItem = presenterMessageUiItemObservableField.get();
                }
            }
        } else {
            // On this path only the listener update below can run; these defaults satisfy Java's
            // definite-assignment rule.
            presenterMessageUiItem = null;
            presenterExtraUiItem = null;
            presenterData = null;
            noData = false;
            hasData = false;
            topEdgeVisible = false;
            presenterTitle = 0;
            bottomEdgeVisible = false;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The root view follows the bottom-edge flag, the message and badge views follow
            // noData, the title follows hasData, and the divider follows the top edge.
            ConnectionViewBindings.setVisibleOrGone(rootView, bottomEdgeVisible);
            ConnectionViewBindings.setVisibleOrGone(messageView, noData);
            ConnectionViewBindings.setVisibleOrGone(badgeView, noData);
            ConnectionViewBindings.setVisibleOrGone(titleView, hasData);
            ConnectionViewBindings.setVisibleOrGone(divider, topEdgeVisible);
        }
        if (listenerFlags != 0) {
            // Passes null when no listener has been set.
            messageView.setInteraction(listener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            messageView.setUiItem(presenterMessageUiItem);
        }
        if ((dirtyFlags & 0x64L) != 0 && presenterExtraUiItem != null) {
            // The badge view takes no null item (it keeps its default until an item arrives).
            badgeView.setUiItem(presenterExtraUiItem);
        }
        // 0x40 is only set by invalidateAll, so text appearances are applied on the first bind
        // after invalidation, not on every change.
        if ((dirtyFlags & 0x40L) != 0) {
            ConnectionViewBindings.applyTextAppearance(titleView, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(subtitleView, TextAppearance.Paragraph);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The title view shows presenter.data, while the subtitle gets a string resource id
            // taken from presenter.title.
            TextViewBindingAdapter.setText(titleView, presenterData);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ConnectionViewBindings.setTextFromResource(subtitleView, presenterTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (34 == variableId) {
            setListener((PortalListener) variable);
        } else {
            // Unknown ids return false and change no state.
            if (73 != variableId) {
                return false;
            }
            setPresenter((SectionViewUiItem) variable);
        }
        return true;
    }

}
