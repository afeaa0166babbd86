/*
 * Binds a device card whose text, icons, background, tint and button visibility all derive from
 * one DetailModel, and turns clicks on its two buttons into SectionClick events sent to an
 * EventCallback. Setting the detail model marks bit 1, setting the item model marks bit 2, and
 * invalidateAll marks bit 4. executeBindings recomputes every model-derived value when bit 1 or
 * bit 4 is set. It wires click tracking and the fixed text styles only on bit 4. The item model is
 * read only when a button is clicked, so changing it redraws nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.galrario.features.myDevices.InspireRemoteStatus;
import com.galrario.features.myDevices.CyrorenMatStatus;
import com.galrario.uiComponents.buttons.primary.smallNoIcon.ButtonPrimarySmallNoIcon;
import com.galrario.uiComponents.buttons.secondary.smallNoIcon.ButtonSecondarySmallNoIcon;

import app.ui.binding.ConnectionViewBindings;
import app.ui.binding.ViewBindingsKt;
import app.callbacks2.EventCallback;
import app.callbacks2.SectionClick;
import app.binding.component.ClickTracker;
import app.io.serial.DetailModel;
import app.io.serial.SerializableContract;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.chart.ScreenId;
import app.ui.TextAppearance;

public final class RemoteCardBinding extends ActionButtonsBinding implements ItemClickCallback {
   /**
    * Maps barrier4 to slot 9 of the ten slots that mapBindings fills.
    */
   public static final SparseIntArray viewsWithIds = new SparseIntArray();
   public final ClickListener clickListenerA;
   public final ClickListener clickListenerB;
   /**
    * The bits are 1 detail model, 2 item model and 4 full rebind. The initial -1 is replaced by
    * invalidateAll at the end of construction.
    */
   public long dirtyFlags = -1L;
   public final Group statusGroup;

   static {
      viewsWithIds.put(R.id.barrier4, 9);
   }

   public RemoteCardBinding(DataBindingComponent component, View view) {
      // mapBindings collects the layout's views into ten slots, and the private constructor casts
      // each slot to its view type.
      this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, viewsWithIds));
   }

   private RemoteCardBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (ButtonSecondarySmallNoIcon)bindings[7], (ButtonPrimarySmallNoIcon)bindings[8], (ConstraintLayout)bindings[0], (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[3], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[2]);
      Barrier barrier = (Barrier)bindings[9];
      // This fails early when no component is supplied, because executeBindings calls
      // getAnalyticsAdapter on it.
      this.ensureBindingComponentIsNotNull(ClickTracker.class);
      // Clears the tag that mapBindings read on each bound view.
      this.secondaryButton.setTag(null);
      this.primaryButton.setTag(null);
      this.rootLayout.setTag(null);
      this.iconStart.setTag(null);
      this.iconEnd.setTag(null);
      this.statusGroup = (Group)bindings[6];
      this.statusGroup.setTag(null);
      this.titleLabel.setTag(null);
      this.subtitleLabel.setTag(null);
      this.captionLabel.setTag(null);
      this.setRootTag(view);
      // Listener id 1 goes to the Cyroren connect button and id 2 to the main connect button, as
      // wired in executeBindings.
      this.clickListenerB = new ClickListener(this, 2);
      this.clickListenerA = new ClickListener(this, 1);
      // Sets bit 4 and requests a rebind, so the first pass binds every view.
      this.invalidateAll();
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      // Defaults to the remote card screen; only a Cyroren mat status or the connect-remote
      // status picks another screen.
      ScreenId screenId = ScreenId.InspireRemoteCard;
      ScreenId connectRemoteScreen = ScreenId.ConnectRemote;
      ScreenId cyrorenMatScreen = ScreenId.CyrorenMatCard;
      // Sources 1 and 2 run the same steps. Both need an item model and a detail model, and a
      // click with either one missing sends no event.
      if(sourceId != 1) {
         if(sourceId == 2) {
            EventCallback itemModel = this.itemModel;
            DetailModel detailModel = this.detailModel;
            if(itemModel != null && detailModel != null) {
               SerializableContract deviceStatus = detailModel.deviceStatus;
               if(deviceStatus instanceof CyrorenMatStatus) {
                  screenId = cyrorenMatScreen;
               } else if(deviceStatus == InspireRemoteStatus.ConnectRemote) {
                  screenId = connectRemoteScreen;
               }

               // Example: a detail model holding a CyrorenMatStatus sends
               // SectionClick(ScreenId.CyrorenMatCard, null, null, that status).
               itemModel.onEvent(new SectionClick(screenId, null, null, deviceStatus));
            }
         }
      } else {
         EventCallback itemModel = this.itemModel;
         DetailModel detailModel = this.detailModel;
         if(itemModel != null && detailModel != null) {
            SerializableContract deviceStatus = detailModel.deviceStatus;
            if(deviceStatus instanceof CyrorenMatStatus) {
               screenId = cyrorenMatScreen;
            } else if(deviceStatus == InspireRemoteStatus.ConnectRemote) {
               screenId = connectRemoteScreen;
            }

            itemModel.onEvent(new SectionClick(screenId, null, null, deviceStatus));
         }
      }
   }

   @Override
   public final void setItemModel(EventCallback itemModel) {
      this.itemModel = itemModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }
      // Notifies id 34, the same id that setVariable routes to this setter.
      this.notifyPropertyChanged(34);
      super.requestRebind();
   }

   @Override
   public final void setDetailModel(DetailModel detailModel) {
      this.detailModel = detailModel;
      synchronized(this) {
         // Bit 1 is part of the 5 mask, so the next pass recomputes every model-derived view.
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(41);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      DetailModel detailModel = this.detailModel;
      // Bit 0: detail model, bit 2: initial bind.
      long modelDirty = 5L & dirtyFlags;
      boolean cyrorenMat;
      int captionRes;
      int backgroundRes;
      boolean secondaryButtonVisible;
      TextAppearance subtitleAppearance;
      int headerTextRes;
      boolean subtitleVisible;
      int valueRes;
      boolean enabled;
      int statusIconRes;
      int tintColor;
      int labelRes;
      // Example: a full rebind sets the flags to 4, and 5 & 4 is non-zero, so the values are
      // computed even while detailModel is still null.
      if(modelDirty != 0L) {
         int colorRes;
         if(detailModel != null) {
            SerializableContract deviceStatus = detailModel.deviceStatus;
            InspireRemoteStatus connectRemote = InspireRemoteStatus.ConnectRemote;
            // Only the connect-remote status gets the paragraph style; every other status gets
            // heading 3.
            subtitleAppearance = deviceStatus == connectRemote ? TextAppearance.Paragraph : TextAppearance.Heading3;
            labelRes = detailModel.labelRes;
            colorRes = detailModel.colorRes;
            cyrorenMat = deviceStatus instanceof CyrorenMatStatus;
            // A Cyroren mat status takes precedence over the connect-remote check when choosing
            // the header text.
            headerTextRes = cyrorenMat ? R.string.remote_card_binding_header_text_res : deviceStatus == connectRemote ? R.string.device_card_ui_item_2 : R.string.remote_card_binding;
            captionRes = detailModel.captionRes;
            enabled = detailModel.enabled;
            // Any remote status shows one fixed icon; a non-remote status only gets an icon when
            // it is a Cyroren mat, otherwise 0, which setImageResourceIfValid is given as the
            // unset case.
            if(deviceStatus instanceof InspireRemoteStatus) {
               statusIconRes = R.drawable.ic_remote_card_binding_status_icon_res_3;
            } else {
               boolean connected = detailModel.connected;
               statusIconRes = connected && cyrorenMat ? R.drawable.ic_remote_card_binding_status_icon_res_2 : !connected && cyrorenMat ? R.drawable.ic_remote_card_binding_status_icon_res : 0;
            }
            // The background depends on connected alone, whatever the status type.
            backgroundRes = detailModel.connected ? R.drawable.ic_remote_card_binding_background_res_2 : R.drawable.ic_remote_card_binding_background_res;
            valueRes = detailModel.valueRes;
         } else {
            valueRes = 0;
            backgroundRes = 0;
            colorRes = 0;
            statusIconRes = 0;
            headerTextRes = 0;
            subtitleAppearance = null;
            labelRes = 0;
            cyrorenMat = false;
            captionRes = 0;
            enabled = false;
         }
         // getColor is only called for a non-zero resource; resource 0, as when the model is
         // null, leaves the tint colour at 0.
         tintColor = colorRes != 0 ? ContextCompat.getColor(this.getRoot().getContext(), colorRes) : 0;
         // The two buttons are mutually exclusive: enabled shows the primary connect button,
         // disabled shows the Cyroren one.
         secondaryButtonVisible = !enabled;
         subtitleVisible = !cyrorenMat;
      } else {
         enabled = false;
         subtitleAppearance = null;
         backgroundRes = 0;
         labelRes = 0;
         valueRes = 0;
         subtitleVisible = false;
         headerTextRes = 0;
         tintColor = 0;
         secondaryButtonVisible = false;
         cyrorenMat = false;
         captionRes = 0;
         statusIconRes = 0;
      }

      if(modelDirty != 0L) {
         // Both buttons show the same labelRes text; only their visibility differs.
         ViewBindingsKt.bindTextResource(this.secondaryButton, labelRes);
         ConnectionViewBindings.setVisibleOrGone(this.secondaryButton, secondaryButtonVisible);
         ViewBindingsKt.bindTextResource(this.primaryButton, labelRes);
         ConnectionViewBindings.setVisibleOrGone(this.primaryButton, enabled);
         this.rootLayout.setBackgroundResource(backgroundRes);
         ConnectionViewBindings.setImageResourceIfValid(this.iconStart, statusIconRes);
         ConnectionViewBindings.setVisibleOrInvisible(this.statusGroup, cyrorenMat);
         ViewBindingsKt.bindTextResource(this.titleLabel, valueRes);
         ConnectionViewBindings.applyTextAppearance(this.subtitleLabel, subtitleAppearance);
         ConnectionViewBindings.setVisibleOrGone(this.subtitleLabel, subtitleVisible);
         ViewBindingsKt.bindTextResource(this.subtitleLabel, captionRes);
         ViewBindingsKt.bindTextResource(this.captionLabel, headerTextRes);
         // setImageTintList exists only from API 21, so on older builds the end icon keeps its
         // default tint.
         if(ViewDataBinding.getBuildSdkInt() >= 21) {
            this.iconEnd.setImageTintList(Converters.convertColorToColorStateList(tintColor));
         }
      }

      if((dirtyFlags & 4L) != 0L) {
         // Click tracking and the title and caption styles depend on no variable, so they are set
         // once, on the full-rebind bit. Listener A goes on the secondary button and listener B on
         // the primary button.
         this.mBindingComponent.getAnalyticsAdapter().track(this.secondaryButton, null, this.clickListenerA);
         this.mBindingComponent.getAnalyticsAdapter().track(this.primaryButton, null, this.clickListenerB);
         ConnectionViewBindings.applyTextAppearance(this.titleLabel, TextAppearance.Heading3);
         ConnectionViewBindings.applyTextAppearance(this.captionLabel, TextAppearance.Heading2);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // This assigns instead of ORing, so pending bits 1 and 2 are folded into bit 4. Since 5 &
         // 4 is non-zero, the model values are still recomputed.
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observed fields are registered here, so there is nothing to react to.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Id 41 goes to setDetailModel and id 34 to setItemModel, which do the storing and flagging.
      // Any other id returns false.
      if(41 == variableId) {
         this.setDetailModel((DetailModel)variable);
      } else {
         if(34 != variableId) {
            return false;
         }
         this.setItemModel((EventCallback)variable);
      }
      return true;
   }
}
