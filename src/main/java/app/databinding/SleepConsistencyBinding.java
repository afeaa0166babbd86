/*
 * Drives the sleep consistency screen from a SleepConsistencyUiState and a
 * SleepConsistencyViewModel. setSleepItem registers the state in observable slot 2 and
 * setViewModel stores the handler, and each sets a dirty bit. onFieldChange turns a change in slot
 * n (0 to 8) into bit 2^n. executeBindings takes a snapshot of the bits and clears them. It then
 * reads each state member whose own bit or the state bit is set, registers that member in its
 * slot, and pushes the values into the badge, the loading views, the drawers, the evaluation bar
 * and the labels. Bit 512 marks a new view model and bit 1024 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.chart.data.DrawerUiItem;
import app.evaluation.ui.DaysUiItem;
import app.rating.BadgeUiItem;
import app.enummap3.SleepConsistencyUiState;
import app.ui.binding.ConnectionViewBindings;
import app.ui.TextAppearance;
import com.galrario.features.sleep.cyroren.sleepConsistency.SleepConsistencyViewModel;
import com.galrario.uiComponents.badge.BadgeView;
import com.galrario.uiComponents.drawer.DrawerView;
import com.galrario.uiComponents.evaluationBar.EvaluationBar;

public final class SleepConsistencyBinding extends AbstractSleepConsistencyBinding {
   /**
    * Pairs two view ids with binding indices 12 and 13.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Bits 1 to 256 follow observable slots 0 to 8, bit 512 is the view model and bit 1024 a full
    * invalidation. The field is read and written only under this object's lock.
    */
   public long pendingFlags;

   public SleepConsistencyBinding(Object bindingComponent, View root, BadgeView badgeView, ScrollView scrollView, TextView titleText, DrawerView drawerView, ProgressBar progressBar, DrawerView secondDrawerView, EvaluationBar evaluationBar, Toolbar toolbar, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
      super(bindingComponent, root, badgeView, scrollView, titleText, drawerView, progressBar, secondDrawerView, evaluationBar, toolbar, labelOne, labelTwo, labelThree, labelFour);
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Only bit 1024 is set, but every mask in executeBindings contains 1024. All values are
         // therefore re-read and every view is updated, including the drawers' interaction (mask
         // 1536).
         this.pendingFlags = 1024L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.pendingFlags != 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Id 73 carries the state and id 34 the view model. Other ids return false and change
      // nothing.
      if (73 == variableId) {
         this.setSleepItem((SleepConsistencyUiState)variable);
      } else {
         if (34 != variableId) {
            variableSet = false;
            return variableSet;
         }

         this.setViewModel((SleepConsistencyViewModel)variable);
      }

      return variableSet;
   }

   @Override
   public final void setSleepItem(SleepConsistencyUiState sleepItem) {
      // Slot 2 holds the state object itself, so its change notification sets bit 4. Every
      // state-derived mask includes bit 4, so the whole screen is then re-read.
      this.updateRegistration(2, sleepItem);
      this.mSleepItem = sleepItem;
      synchronized(this) {
         this.pendingFlags |= 4L;
      }

      this.notifyPropertyChanged(73);
      super.requestRebind();
   }

   @Override
   public final void setViewModel(SleepConsistencyViewModel viewModel) {
      // The view model is not registered as an observable. A new view model sets only bit 512,
      // which reaches nothing but the drawers' interaction.
      this.mViewModel = viewModel;
      synchronized(this) {
         this.pendingFlags |= 512L;
      }

      this.notifyPropertyChanged(34);
      super.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = true;
      // Each slot n maps to bit 2^n, and only field id 0 counts as a change. For example, a
      // notification from slot 3 (the description) with field id 0 sets bit 8.
      switch(localFieldId) {
      case 0:
         if (fieldId == 0) {
            synchronized(this) {
               this.pendingFlags |= 1L;
            }
         } else {
            changed = false;
         }
         return changed;
      case 1:
         if (fieldId == 0) {
            synchronized(this) {
               this.pendingFlags |= 2L;
            }
         } else {
            changed = false;
         }
         return changed;
      case 2:
         if (fieldId == 0) {
            synchronized(this) {
               this.pendingFlags |= 4L;
            }
         } else {
            changed = false;
         }
         return changed;
      case 3:
         if (fieldId == 0) {
            synchronized(this) {
               this.pendingFlags |= 8L;
            }
         } else {
            changed = false;
         }
         return changed;
      case 4:
         if (fieldId == 0) {
            synchronized(this) {
               this.pendingFlags |= 16L;
            }
         } else {
            changed = false;
         }
         return changed;
      case 5:
         if (fieldId == 0) {
            synchronized(this) {
               this.pendingFlags |= 32L;
            }
         } else {
            changed = false;
         }
         return changed;
      case 6:
         if (fieldId == 0) {
            synchronized(this) {
               this.pendingFlags |= 64L;
            }
         } else {
            changed = false;
         }
         return changed;
      case 7:
         if (fieldId == 0) {
            synchronized(this) {
               this.pendingFlags |= 128L;
            }
         } else {
            changed = false;
         }
         return changed;
      case 8:
         if (fieldId == 0) {
            synchronized(this) {
               this.pendingFlags |= 256L;
            }
         } else {
            changed = false;
         }
         return changed;
      // Slots outside 0 to 8 are never registered, so they are reported as unhandled.
      default:
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.pendingFlags;
         // Clearing inside the same lock keeps any change that arrives during this pass for the
         // next one.
         this.pendingFlags = 0L;
      }

      SleepConsistencyUiState sleepItem = this.mSleepItem;
      SleepConsistencyViewModel viewModel = this.mViewModel;
      boolean isLoading;
      int descriptionText;
      BadgeUiItem badgeViewUiItem;
      boolean inspireUseChartVisible;
      DaysUiItem sleepDetailsBarUiItem;
      DrawerUiItem sleepConsistencyGraphicUiItem;
      boolean isNotLoading;
      DrawerUiItem inspireUseGraphicUiItem;
      boolean isToolbarTitleVisible;
      // 1535 is every bit except 512. When only the view model changed, the state is not read and
      // the defaults in the else branch are used, although no block that needs them will run.
      if ((dirtyFlags & 1535L) != 0L) {
         // 1029 = 1024 + 4 + 1: a full invalidation, a new state, or a change of the loading
         // observable.
         if ((dirtyFlags & 1029L) != 0L) {
            ObservableField loadingState = sleepItem != null ? sleepItem.getLoadingState() : null;
            // Re-registers slot 0 on the current state's loading field and replaces the old
            // registration. A null state leaves nothing to register.
            this.updateRegistration(0, loadingState);
            // safeUnbox turns a missing value into false, so a null state shows the content and
            // hides the progress bar.
            isLoading = ViewDataBinding.safeUnbox(loadingState != null ? (Boolean)loadingState.get() : null);
            isNotLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!isLoading));
         } else {
            isLoading = false;
            isNotLoading = false;
         }

         if ((dirtyFlags & 1030L) != 0L) {
            ObservableField sleepDetailsBar = sleepItem != null ? sleepItem.getSleepDetailsBarUiItem() : null;
            this.updateRegistration(1, sleepDetailsBar);
            if (sleepDetailsBar != null) {
               sleepDetailsBarUiItem = (DaysUiItem)sleepDetailsBar.get();
            } else {
               sleepDetailsBarUiItem = null;
            }
         } else {
            sleepDetailsBarUiItem = null;
         }

         if ((dirtyFlags & 1036L) != 0L) {
            ObservableField description = sleepItem != null ? sleepItem.getDescriptionText() : null;
            this.updateRegistration(3, description);
            descriptionText = ViewDataBinding.safeUnbox(description != null ? (Integer)description.get() : null);
         } else {
            descriptionText = 0;
         }

         // The remaining masks follow the same pattern and add one slot bit to 1028 (1024 + 4):
         // 1044 adds 16, 1060 adds 32, 1092 adds 64, 1156 adds 128 and 1284 adds 256.
         if ((dirtyFlags & 1044L) != 0L) {
            ObservableField sleepConsistencyGraphic = sleepItem != null ? sleepItem.getSleepConsistencyGraphicUiItem() : null;
            this.updateRegistration(4, sleepConsistencyGraphic);
            if (sleepConsistencyGraphic != null) {
               sleepConsistencyGraphicUiItem = (DrawerUiItem)sleepConsistencyGraphic.get();
            } else {
               sleepConsistencyGraphicUiItem = null;
            }
         } else {
            sleepConsistencyGraphicUiItem = null;
         }

         if ((dirtyFlags & 1060L) != 0L) {
            ObservableField badgeView = sleepItem != null ? sleepItem.getBadgeViewUiItem() : null;
            this.updateRegistration(5, badgeView);
            if (badgeView != null) {
               badgeViewUiItem = (BadgeUiItem)badgeView.get();
            } else {
               badgeViewUiItem = null;
            }
         } else {
            badgeViewUiItem = null;
         }

         if ((dirtyFlags & 1092L) != 0L) {
            ObservableBoolean inspireUseChartVisibility = sleepItem != null ? sleepItem.getInspireUseChartVisibility() : null;
            this.updateRegistration(6, inspireUseChartVisibility);
            if (inspireUseChartVisibility != null) {
               inspireUseChartVisible = inspireUseChartVisibility.get();
            } else {
               inspireUseChartVisible = false;
            }
         } else {
            inspireUseChartVisible = false;
         }

         if ((dirtyFlags & 1156L) != 0L) {
            // This flag drives the visibility of labelFour, not of the toolbar.
            ObservableField toolbarTitleVisible = sleepItem != null ? sleepItem.isToolbarTitleVisible() : null;
            this.updateRegistration(7, toolbarTitleVisible);
            isToolbarTitleVisible = ViewDataBinding.safeUnbox(toolbarTitleVisible != null ? (Boolean)toolbarTitleVisible.get() : null);
         } else {
            isToolbarTitleVisible = false;
         }

         if ((dirtyFlags & 1284L) != 0L) {
            ObservableField inspireUseGraphic = sleepItem != null ? sleepItem.getInspireUseGraphicUiItem() : null;
            this.updateRegistration(8, inspireUseGraphic);
            if (inspireUseGraphic != null) {
               inspireUseGraphicUiItem = (DrawerUiItem)inspireUseGraphic.get();
            } else {
               inspireUseGraphicUiItem = null;
            }
         } else {
            inspireUseGraphicUiItem = null;
         }
      } else {
         isToolbarTitleVisible = false;
         isLoading = false;
         isNotLoading = false;
         descriptionText = 0;
         inspireUseGraphicUiItem = null;
         badgeViewUiItem = null;
         sleepConsistencyGraphicUiItem = null;
         sleepDetailsBarUiItem = null;
         inspireUseChartVisible = false;
      }

      // Apply phase: each view is written only when the mask that produced its value is set, so
      // unchanged values skip their setters.
      if ((dirtyFlags & 1060L) != 0L) {
         this.badgeView.setUiItem(badgeViewUiItem);
      }

      if ((dirtyFlags & 1029L) != 0L) {
         // The content and the progress bar are shown in opposition: loading true hides the scroll
         // view and shows the progress bar.
         ConnectionViewBindings.setVisibleOrGone(this.scrollView, isNotLoading);
         ConnectionViewBindings.setVisibleOrGone(this.progressBar, isLoading);
      }

      // Text styles depend on no data and are applied only on a full invalidation.
      if ((dirtyFlags & 1024L) != 0L) {
         ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.ParagraphBold);
         ConnectionViewBindings.applyTextAppearance(this.labelOne, TextAppearance.Heading3Normal);
         ConnectionViewBindings.applyTextAppearance(this.labelTwo, TextAppearance.Paragraph);
         ConnectionViewBindings.applyTextAppearance(this.labelThree, TextAppearance.Heading2);
         ConnectionViewBindings.applyTextAppearance(this.labelFour, TextAppearance.Heading3);
      }

      if ((dirtyFlags & 1092L) != 0L) {
         // The visibility flag from slot 6 shows or hides the first drawer, whose item comes from
         // slot 8.
         ConnectionViewBindings.setVisibleOrGone(this.drawerView, inspireUseChartVisible);
      }

      if ((dirtyFlags & 1284L) != 0L) {
         this.drawerView.setDrawerUiItem(inspireUseGraphicUiItem);
      }

      // 1536 = 1024 + 512: both drawers receive the view model as their interaction on a full
      // invalidation or a new view model. A null view model is passed through.
      if ((dirtyFlags & 1536L) != 0L) {
         this.drawerView.setInteraction(viewModel);
         this.secondDrawerView.setInteraction(viewModel);
      }

      if ((dirtyFlags & 1044L) != 0L) {
         this.secondDrawerView.setDrawerUiItem(sleepConsistencyGraphicUiItem);
      }

      // Setup runs only when both the bar and its item are non-null. Otherwise the bar keeps
      // whatever setup it already had.
      if ((dirtyFlags & 1030L) != 0L && this.evaluationBar != null && sleepDetailsBarUiItem != null) {
         this.evaluationBar.setup(sleepDetailsBarUiItem);
      }

      if ((dirtyFlags & 1036L) != 0L) {
         // descriptionText goes to TextView's int overload of setText, so it is treated as a
         // string resource id.
         this.labelTwo.setText(descriptionText);
      }

      if ((dirtyFlags & 1156L) != 0L) {
         ConnectionViewBindings.setVisibleOrGone(this.labelFour, isToolbarTitleVisible);
      }

   }

   static {
      viewIdMap.put(R.id.toolbar2, 12);
      viewIdMap.put(R.id.action_list_binding_2, 13);
   }
}
