package com.galrario;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.concurrent.futures.a;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galrario.uiComponents.badge.BadgeView;
import com.galrario.uiComponents.evaluationBar.SmallEvaluationBar;
import com.galrario.uiComponents.cyroren.message.MessageView;
import app.databinding.AchievementDetailsBinding;
import app.databinding.AchievementDetailsBinding3;
import app.databinding.AchievementItemBinding;
import app.databinding.ActionCardBindingImpl;
import app.databinding.ArticleCardBinding;
import app.databinding.ArticleRelatedBinding;
import app.databinding.BannerItemBinding;
import app.databinding.ButtonCardBindingImpl;
import app.databinding.ButtonLoadingBinding;
import app.databinding.CareTeamItemBinding;
import app.databinding.CheckBoxItemBinding;
import app.databinding.CheckBoxRowBinding;
import app.databinding.CheckRowBinding;
import app.databinding.ConstraintItemBinding;
import app.databinding.ContainerBinding;
import app.databinding.EpoxyListBinding;
import app.databinding.EvaluationSummaryImplBinding;
import app.databinding.FormScreenBinding;
import app.databinding.GuestTosBinding;
import app.databinding.Heading3Binding;
import app.databinding.HeadingOneBinding;
import app.databinding.HeadingTextBinding;
import app.databinding.ImageUrlBinding;
import app.databinding.ItemTitledEditTextBinding;
import app.databinding.LabelBinding;
import app.databinding.LabelTextBinding;
import app.databinding.LayoutRankBinding;
import app.databinding.ListItemConnectRemoteGroupSixBinding;
import app.databinding.ListItemDescriptionEndBinding;
import databinding.ListItemDescriptionStartBinding;
import app.databinding.ManualsDetailBinding;
import app.databinding.MessageBinding;
import app.databinding.RallaRexBinding4;
import app.databinding.RallaRexBinding5;
import app.databinding.RallaRexBinding6;
import app.databinding.RallaRexBindingImpl;
import app.databinding.RallaRexFormBinding;
import app.databinding.RallaRexStatusBinding;
import app.databinding.PlaceholderBinding2;
import app.databinding.RankBinding;
import app.databinding.RemoteCardBinding;
import app.databinding.ScreenLayoutBinding;
import app.databinding.SleepFooterBindingImpl;
import app.databinding.SleepGoalBinding3;
import app.databinding.SmallButtonBinding;
import app.databinding.TextItemBinding;
import app.databinding.TextListBinding;
import app.databinding.TextValueBinding;
import app.databinding.TitleBodyBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.VideoThumbnailBindingImpl;
import account.profile.CallbackListener;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for a layout id in the 101 to 150 range after checking the tag of the
   * root view; returns null for any other id.
   */
  public static ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Only ids 101 to 150 are handled here. Any other id falls through the switch and returns
    // null, so the caller must route ids outside this range to another lookup.
    switch (layoutId) {
      case 101: {
        // The tag is the layout path plus a "_0" suffix, set on the root view of the inflated
        // layout. A mismatch means this view was not inflated from the layout this id names.
        // Throwing here stops mapBindings from casting the wrong children below.
        if (!"layout/guided_tour_account_layout_0".equals(tag)) {
          final String error = a.h(tag, "The tag for guided_tour_account_layout is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          // The 9 passed here is the number of binding slots. Index 0 is the root ScrollView, and
          // indices 1 and 8 are the views handed to the constructor. If views are added to the
          // layout, this count must still cover the highest index read, or the array reads go out
          // of bounds.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, TextListBinding.sViewsWithIds);
          final TextListBinding ret = new TextListBinding(view, ((TextView) bindings[1]), ((EpoxyRecyclerView) bindings[8]), bindingComponent);

          // All 64 bits are set so that every binding expression counts as dirty. The first
          // executePendingBindings then writes every field, not only the ones changed later.
          ret.mDirtyFlags = 0xffffffffffffffffL;
          ((ScrollView) bindings[0]).setTag(null);
          ret.textView.setTag(null);
          // setRootTag attaches this binding to the root view, so later lookups on the same view
          // find the existing binding instead of building a new one.
          ret.setRootTag(view);
          // invalidateAll comes last, after the fields and tags are in place. It schedules the
          // first full rebind, which reads those fields.
          ret.invalidateAll();
          return ret;
        }
      }

      case 102: {
        if (!"layout/height_weight_dialog_0".equals(tag)) {
          final String error = a.h(tag, "The tag for height_weight_dialog is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          // The array has 12 slots, but only the root and eight views are used. The slots not
          // listed are still filled by mapBindings, through sViewsWithIds, and are left unread
          // here.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 12, null, FormScreenBinding.sViewsWithIds);
          // The constructor's argument order does not follow index order: 10, 11, 8, 4, 6, 1, 5,
          // 7. The position of each cast has to match the matching constructor parameter, not the
          // array index.
          final FormScreenBinding ret = new FormScreenBinding(bindingComponent, view, ((TextView) bindings[10]), ((TextView) bindings[11]), ((TextView) bindings[8]), ((EditText) bindings[4]), ((EditText) bindings[6]), ((TextView) bindings[1]), ((TextView) bindings[5]), ((TextView) bindings[7]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 103: {
        if (!"layout/hours_minutes_input_dialog_0".equals(tag)) {
          final String error = a.h(tag, "The tag for hours_minutes_input_dialog is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, null, ScreenLayoutBinding.sViewsWithIds);
          // The trailing 0 is passed straight to the constructor. The mapped views are used here
          // only to clear the root tag.
          final ScreenLayoutBinding ret = new ScreenLayoutBinding(bindingComponent, view, 0);
          // -1L has the same bit pattern as 0xffffffffffffffffL. Every bit is set, so the whole
          // binding starts out dirty. The field is named mPendingFlags in this class rather than
          // mDirtyFlags.
          ret.mPendingFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 104: {
        if (!"layout/inline_error_0".equals(tag)) {
          final String error = a.h(tag, "The tag for inline_error is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          // Bindings built this way take only the component and the root view. Child lookup and
          // the initial invalidation happen inside their own constructors, so no mapBindings call
          // appears here.
          return new ActionCardBindingImpl(bindingComponent, view);
        }
      }

      case 105: {
        if (!"layout/item_check_box_radio_buttons_0".equals(tag)) {
          final String error = a.h(tag, "The tag for item_check_box_radio_buttons is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new CheckRowBinding(bindingComponent, view);
        }
      }

      case 106: {
        if (!"layout/item_device_card_0".equals(tag)) {
          final String error = a.h(tag, "The tag for item_device_card is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new RemoteCardBinding(bindingComponent, view);
        }
      }

      case 107: {
        if (!"layout/item_highlights_card_0".equals(tag)) {
          final String error = a.h(tag, "The tag for item_highlights_card is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          // The root LinearLayout at index 0 is kept as the container field. That is why its tag
          // is cleared through ret.container rather than through bindings[0].
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 12, null, EvaluationSummaryImplBinding.sViewsWithIds);
          // bindings[5] must be a SmallEvaluationBar. The cast fails with ClassCastException if
          // the layout puts another view type at that index.
          final EvaluationSummaryImplBinding ret = new EvaluationSummaryImplBinding(bindingComponent, view, ((LinearLayout) bindings[0]), ((SmallEvaluationBar) bindings[5]), ((TextView) bindings[1]), ((TextView) bindings[6]), ((TextView) bindings[3]), ((TextView) bindings[4]), ((TextView) bindings[2]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.container.setTag(null);
          ret.evaluationBar.setTag(null);
          ret.label2DurationTextView.setTag(null);
          ret.label2MeasurementTextView.setTag(null);
          ret.label2ValueTextView.setTag(null);
          ret.label3MeasurementTextView.setTag(null);
          ret.labelTextView.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 108: {
        if (!"layout/item_sleep_log_0".equals(tag)) {
          final String error = a.h(tag, "The tag for item_sleep_log is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new ButtonCardBindingImpl(bindingComponent, view);
        }
      }

      case 109: {
        if (!"layout/item_titled_edit_text_0".equals(tag)) {
          final String error = a.h(tag, "The tag for item_titled_edit_text is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          // A null sViewsWithIds argument means only views carrying binding tags are collected.
          // This layout needs 4 slots: the root plus three children.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
          final ItemTitledEditTextBinding ret = new ItemTitledEditTextBinding(bindingComponent, view, ((TextView) bindings[3]), ((ConstraintLayout) bindings[0]), ((EditText) bindings[2]), ((TextView) bindings[1]));

          // CallbackListener is built with the binding and the id 8. The id tells this binding's
          // callback apart from others that share the listener class. The listener is created
          // before invalidateAll, so the first rebind can attach it.
          ret.mClickListener = new CallbackListener(ret, 8);
          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.helperText.setTag(null);
          ret.container.setTag(null);
          ret.editText.setTag(null);
          ret.titleText.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 110: {
        if (!"layout/layout_associate_upload_data_description_0".equals(tag)) {
          final String error = a.h(tag, "The tag for layout_associate_upload_data_description is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new LabelTextBinding(bindingComponent, view);
        }
      }

      case 111: {
        if (!"layout/layout_details_doctor_0".equals(tag)) {
          final String error = a.h(tag, "The tag for layout_details_doctor is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          // The ConstraintLayout at index 0 becomes the container field. The image view and the
          // two texts take indices 1 to 3, with subtitle at 3 and title at 2.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
          final TextItemBinding ret = new TextItemBinding(bindingComponent, view, ((ConstraintLayout) bindings[0]), ((ImageView) bindings[1]), ((TextView) bindings[3]), ((TextView) bindings[2]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.container.setTag(null);
          ret.iconView.setTag(null);
          ret.subtitleText.setTag(null);
          ret.titleText.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 112: {
        if (!"layout/layout_drawer_error_0".equals(tag)) {
          final String error = a.h(tag, "The tag for layout_drawer_error is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new ButtonLoadingBinding(bindingComponent, view);
        }
      }

      case 113: {
        if (!"layout/layout_message_view_0".equals(tag)) {
          final String error = a.h(tag, "The tag for layout_message_view is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new SmallButtonBinding(bindingComponent, view);
        }
      }

      case 114: {
        if (!"layout/layout_rank_0".equals(tag)) {
          final String error = a.h(tag, "The tag for layout_rank is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
          // Unlike most bindings here, this constructor takes the view first and the component
          // last.
          final LayoutRankBinding ret = new LayoutRankBinding(view, ((ImageView) bindings[1]), ((TextView) bindings[2]), ((ConstraintLayout) bindings[0]), bindingComponent);

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.iconView.setTag(null);
          ret.rankTextView.setTag(null);
          ret.rankView.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 115: {
        if (!"layout/layout_section_view_0".equals(tag)) {
          final String error = a.h(tag, "The tag for layout_section_view is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, MessageBinding.sViewsWithIds);
          // bindings[1] and bindings[6] are typed only as View, used as the top divider and action
          // view. bindings[5] is a MessageView and bindings[4] a BadgeView.
          final MessageBinding ret = new MessageBinding(bindingComponent, view, ((View) bindings[6]), ((MessageView) bindings[5]), ((BadgeView) bindings[4]), ((TextView) bindings[3]), ((TextView) bindings[2]), ((View) bindings[1]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.actionView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          // layoutIdInclude5 is the MessageView from index 5. Its tag is cleared like the other
          // bound children.
          ret.layoutIdInclude5.setTag(null);
          ret.payoffBadge.setTag(null);
          ret.subtitleTextView.setTag(null);
          ret.titleTextView.setTag(null);
          ret.topDividerView.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 116: {
        if (!"layout/layout_sleep_data_not_uploading_automatically_0".equals(tag)) {
          final String error = a.h(tag, "The tag for layout_sleep_data_not_uploading_automatically is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new SleepFooterBindingImpl(bindingComponent, view);
        }
      }

      case 117: {
        if (!"layout/list_item_account_action_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_account_action is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          // The array has 5 slots, but only the root container and the title at index 1 are bound.
          // The other slots exist only through sViewsWithIds.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, Heading3Binding.sViewsWithIds);
          final Heading3Binding ret = new Heading3Binding(bindingComponent, view, ((ConstraintLayout) bindings[0]), ((TextView) bindings[1]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.container.setTag(null);
          ret.titleTextView.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 118: {
        if (!"layout/list_item_account_agreements_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_account_agreements is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new GuestTosBinding(bindingComponent, view);
        }
      }

      case 119: {
        if (!"layout/list_item_achievement_card_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_achievement_card is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new AchievementItemBinding(bindingComponent, view);
        }
      }

      case 120: {
        if (!"layout/list_item_achievement_details_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_achievement_details is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          // sIncludes describes the included rank layout. mapBindings then places a RankBinding,
          // not a View, at index 10, which is why bindings[10] is cast to RankBinding.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 11, AchievementDetailsBinding3.sIncludes, null);
          final AchievementDetailsBinding3 ret = new AchievementDetailsBinding3(bindingComponent, view, ((EpoxyRecyclerView) bindings[9]), ((ImageView) bindings[2]), ((RankBinding) bindings[10]), ((LinearProgressIndicator) bindings[6]), ((TextView) bindings[5]), ((TextView) bindings[3]), ((TextView) bindings[7]), ((TextView) bindings[8]), ((TextView) bindings[4]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.descriptionListView.setTag(null);
          ret.imageView.setTag(null);
          // setContainedBinding links the included RankBinding to this parent. Rebinding the
          // parent then also rebinds the included layout, and lifecycle changes reach it.
          ret.setContainedBinding((RankBinding) ret.rankLayout);
          ((ScrollView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          ((LinearProgressIndicator) ret.progressIndicator).setTag(null);
          ret.statusTextView.setTag(null);
          ret.titleTextView.setTag(null);
          ret.unlockCaptionTextView.setTag(null);
          ret.unlockCriteriaLabelTextView.setTag(null);
          ret.unlockCriteriaTextView.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 121: {
        if (!"layout/list_item_achievement_modal_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_achievement_modal is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new AchievementDetailsBinding(bindingComponent, view);
        }
      }

      case 122: {
        if (!"layout/list_item_article_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_article is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new ArticleRelatedBinding(bindingComponent, view);
        }
      }

      case 123: {
        if (!"layout/list_item_article_result_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_article_result is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, LabelBinding.sViewsWithIds);
          final LabelBinding ret = new LabelBinding(bindingComponent, view, ((ConstraintLayout) bindings[0]), ((TextView) bindings[1]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.articleResult.setTag(null);
          ret.labelTextView.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 124: {
        if (!"layout/list_item_article_title_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_article_title is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          // With a single slot, the root TextView is itself the bound view. Clearing its tag below
          // also clears the root's tag before setRootTag sets it again.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
          final HeadingTextBinding ret = new HeadingTextBinding(bindingComponent, view, ((TextView) bindings[0]));

          ret.mPendingFlags = -1L;
          ret.headingTextView.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 125: {
        if (!"layout/list_item_asset_image_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_asset_image is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
          // Index 0, the ConstraintLayout, is not kept as a field. Only the image at index 1 is
          // passed to the constructor.
          final ImageUrlBinding ret = new ImageUrlBinding(bindingComponent, view, ((ImageView) bindings[1]));

          ret.mPendingFlags = -1L;
          ((ImageView) ret.imageView).setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 126: {
        if (!"layout/list_item_asset_text_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_asset_text is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
          final TextValueBinding ret = new TextValueBinding(bindingComponent, view, ((TextView) bindings[1]));

          ret.mPendingFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((TextView) ret.textView).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 127: {
        if (!"layout/list_item_asset_video_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_asset_video is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
          final VideoPlayerBinding ret = new VideoPlayerBinding(bindingComponent, view, ((PlayerView) bindings[1]));

          ret.mPendingFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((PlayerView) ret.playerView).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 128: {
        if (!"layout/list_item_banner_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_banner is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new BannerItemBinding(bindingComponent, view);
        }
      }

      case 129: {
        if (!"layout/list_item_button_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_button is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          // Two slots are needed even though only the root is bound. The second slot is filled
          // through sViewsWithIds.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, ContainerBinding.sViewsWithIds);
          final ContainerBinding ret = new ContainerBinding(bindingComponent, view, ((ConstraintLayout) bindings[0]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.container.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 130: {
        if (!"layout/list_item_care_practice_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_care_practice is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new CareTeamItemBinding(bindingComponent, view);
        }
      }

      case 131: {
        if (!"layout/list_item_centered_image_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_centered_image is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, ConstraintItemBinding.sViewsWithIds);
          final ConstraintItemBinding ret = new ConstraintItemBinding(bindingComponent, view, ((ConstraintLayout) bindings[0]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.constraintContainer.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 132: {
        if (!"layout/list_item_checkbox_choice_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_checkbox_choice is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
          // The root CheckBox is both bindings[0] and the checkBox field.
          final CheckBoxRowBinding ret = new CheckBoxRowBinding(bindingComponent, view, ((CheckBox) bindings[0]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.checkBox.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 133: {
        if (!"layout/list_item_checkbox_choice_ess_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_checkbox_choice_ess is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
          final CheckBoxItemBinding ret = new CheckBoxItemBinding(bindingComponent, view, ((CheckBox) bindings[0]));

          ret.mPendingFlags = -1L;
          ret.checkBox.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 134: {
        if (!"layout/list_item_closable_heading_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_closable_heading is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          // The array holds 3 slots. The title is at index 1, and the slot at index 2 is not
          // passed to the constructor.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, HeadingOneBinding.sViewsWithIds);
          final HeadingOneBinding ret = new HeadingOneBinding(bindingComponent, view, ((TextView) bindings[1]));

          ret.mPendingFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ret.titleTextView.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 135: {
        if (!"layout/list_item_connect_remote_article_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_connect_remote_article is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new VideoThumbnailBindingImpl(bindingComponent, view);
        }
      }

      case 136: {
        if (!"layout/list_item_connect_remote_group_eight_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_connect_remote_group_eight is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, RallaRexBinding4.sViewsWithIds);
          // The button is at index 5 but is the first constructor argument. The ConstraintLayout
          // root at index 0 is passed last, as container.
          final RallaRexBinding4 ret = new RallaRexBinding4(bindingComponent, view, ((Button) bindings[5]), ((ImageView) bindings[1]), ((TextView) bindings[3]), ((TextView) bindings[4]), ((TextView) bindings[2]), ((TextView) bindings[6]), ((ConstraintLayout) bindings[0]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.button4.setTag(null);
          ret.imageViewIcon.setTag(null);
          ret.textViewLabel.setTag(null);
          ret.textViewTitle.setTag(null);
          ret.textViewValue.setTag(null);
          ((TextView) ret.textviewSubtitle).setTag(null);
          ((ConstraintLayout) ret.container).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 137: {
        if (!"layout/list_item_connect_remote_group_five_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_connect_remote_group_five is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, RallaRexBinding5.sViewsWithIds);
          // The footer is at index 5 and the subtitle at index 6. Both are TextView casts, so
          // swapping them in the layout would not fail the cast but would show text in the wrong
          // place.
          final RallaRexBinding5 ret = new RallaRexBinding5(bindingComponent, view, ((ImageView) bindings[1]), ((TextView) bindings[5]), ((TextView) bindings[3]), ((TextView) bindings[4]), ((TextView) bindings[2]), ((ConstraintLayout) bindings[0]), ((TextView) bindings[6]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.imageViewIcon.setTag(null);
          ret.footerText.setTag(null);
          ret.textViewLabel.setTag(null);
          ret.textViewTitle.setTag(null);
          ((TextView) ret.textViewValue).setTag(null);
          ret.container.setTag(null);
          ((TextView) ret.textviewSubtitle).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 138: {
        if (!"layout/list_item_connect_remote_group_four_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_connect_remote_group_four is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          // Unlike its sibling layouts, this one has a NestedScrollView at index 0 as root. The
          // root is not passed to the constructor, and its tag is cleared through the array.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, RallaRexBinding6.sViewsWithIds);
          // Two ImageViews sit at indices 4 and 1. The divider takes index 4 and the icon index 1.
          final RallaRexBinding6 ret = new RallaRexBinding6(bindingComponent, view, ((Button) bindings[6]), ((ImageView) bindings[4]), ((ImageView) bindings[1]), ((TextView) bindings[7]), ((TextView) bindings[3]), ((TextView) bindings[5]), ((TextView) bindings[2]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.actionButton.setTag(null);
          ret.dividerView.setTag(null);
          ((ImageView) ret.imageViewIcon).setTag(null);
          ret.textViewCaption.setTag(null);
          ret.textViewLabel.setTag(null);
          ret.textViewTitle.setTag(null);
          ((TextView) ret.textviewSubtitle).setTag(null);
          ((NestedScrollView) bindings[0]).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 139: {
        if (!"layout/list_item_connect_remote_group_one_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_connect_remote_group_one is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null);
          // Two ImageViews are passed in the order 2 then 1: the right icon first, then the left.
          final RallaRexFormBinding ret = new RallaRexFormBinding(view, ((Button) bindings[5]), ((ImageView) bindings[2]), ((ImageView) bindings[1]), ((TextView) bindings[4]), ((TextView) bindings[3]), ((TextView) bindings[6]), ((ConstraintLayout) bindings[0]), bindingComponent);

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ((Button) ret.buttonCont).setTag(null);
          ret.iconRight.setTag(null);
          ret.iconLeft.setTag(null);
          ret.textContent.setTag(null);
          ret.textLabel.setTag(null);
          ret.textTitle.setTag(null);
          ((ConstraintLayout) ret.constraintCont).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 140: {
        if (!"layout/list_item_connect_remote_group_seven_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_connect_remote_group_seven is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, RallaRexBindingImpl.sViewsWithIds);
          // bindings[2] is a LottieAnimationView. Layouts 140 and 143 share this cast order for
          // animation, icon, title and subtitle.
          final RallaRexBindingImpl ret = new RallaRexBindingImpl(bindingComponent, view, ((LottieAnimationView) bindings[2]), ((ImageView) bindings[1]), ((TextView) bindings[4]), ((TextView) bindings[3]), ((ConstraintLayout) bindings[0]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ((LottieAnimationView) ret.animationView).setTag(null);
          ((ImageView) ret.iconView).setTag(null);
          ret.titleText.setTag(null);
          ret.subtitleText.setTag(null);
          ((ConstraintLayout) ret.container).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 141: {
        if (!"layout/list_item_connect_remote_group_six_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_connect_remote_group_six is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null);
          // The view comes first and the component last, the same as the constructor at layout
          // 139.
          final ListItemConnectRemoteGroupSixBinding ret = new ListItemConnectRemoteGroupSixBinding(view, ((Button) bindings[6]), ((ImageView) bindings[5]), ((ImageView) bindings[1]), ((TextView) bindings[4]), ((TextView) bindings[3]), ((TextView) bindings[2]), ((ConstraintLayout) bindings[0]), bindingComponent);

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.actionButton.setTag(null);
          ret.iconEndText.setTag(null);
          ((ImageView) ret.iconView).setTag(null);
          ret.captionText.setTag(null);
          ret.subtitleText.setTag(null);
          ret.titleText.setTag(null);
          ((ConstraintLayout) ret.container).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 142: {
        if (!"layout/list_item_connect_remote_group_three_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_connect_remote_group_three is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null);
          // The EpoxyRecyclerView at index 5 is the last constructor argument, after the
          // container.
          final ArticleCardBinding ret = new ArticleCardBinding(bindingComponent, view, ((Button) bindings[6]), ((ImageView) bindings[2]), ((ImageView) bindings[1]), ((TextView) bindings[4]), ((TextView) bindings[3]), ((ConstraintLayout) bindings[0]), ((EpoxyRecyclerView) bindings[5]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ((Button) ret.actionButton).setTag(null);
          ret.iconEndText.setTag(null);
          ((ImageView) ret.iconView).setTag(null);
          ret.subtitleText.setTag(null);
          ret.titleText.setTag(null);
          ret.container.setTag(null);
          ((EpoxyRecyclerView) ret.recyclerView).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 143: {
        if (!"layout/list_item_connect_remote_group_two_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_connect_remote_group_two is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, RallaRexStatusBinding.sViewsWithIds);
          // The caption at index 5 is the one field this has that layout 140's binding lacks.
          final RallaRexStatusBinding ret = new RallaRexStatusBinding(bindingComponent, view, ((LottieAnimationView) bindings[2]), ((ImageView) bindings[1]), ((TextView) bindings[4]), ((TextView) bindings[3]), ((ConstraintLayout) bindings[0]), ((TextView) bindings[5]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ((LottieAnimationView) ret.animationView).setTag(null);
          ((ImageView) ret.iconView).setTag(null);
          ret.titleText.setTag(null);
          ret.subtitleText.setTag(null);
          ((ConstraintLayout) ret.container).setTag(null);
          ret.captionText.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 144: {
        if (!"layout/list_item_current_sleep_date_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_current_sleep_date is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new SleepGoalBinding3(bindingComponent, view);
        }
      }

      case 145: {
        if (!"layout/list_item_current_week_sleep_dates_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_current_week_sleep_dates is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
          // The EpoxyRecyclerView at index 1 becomes recyclerViewDates. The root ConstraintLayout
          // is not kept as a field.
          final EpoxyListBinding ret = new EpoxyListBinding(bindingComponent, view, ((EpoxyRecyclerView) bindings[1]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((EpoxyRecyclerView) ret.recyclerViewDates).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 146: {
        if (!"layout/list_item_currently_uploading_data_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_currently_uploading_data is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          // The root at index 0 is a LinearLayoutCompat. Four slots are mapped, and the title is
          // at 1 and the subtitle at 2.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, TitleBodyBinding.sViewsWithIds);
          // The subtitle at index 2 comes before the title at index 1 in the argument list.
          final TitleBodyBinding ret = new TitleBodyBinding(bindingComponent, view, ((TextView) bindings[2]), ((TextView) bindings[1]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          ret.subtitleTextView.setTag(null);
          ret.titleTextView.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 147: {
        if (!"layout/list_item_demo_simple_choice_ess_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_demo_simple_choice_ess is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new ManualsDetailBinding(bindingComponent, view);
        }
      }

      case 148: {
        if (!"layout/list_item_description_end_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_description_end is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new ListItemDescriptionEndBinding(bindingComponent, view);
        }
      }

      case 149: {
        if (!"layout/list_item_description_start_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_description_start is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          return new ListItemDescriptionStartBinding(bindingComponent, view);
        }
      }

      case 150: {
        if (!"layout/list_item_dialog_list_choice_0".equals(tag)) {
          final String error = a.h(tag, "The tag for list_item_dialog_list_choice is invalid. Received: ");
          throw new IllegalArgumentException(error);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
          // The constructor gets 0 rather than the mapped views. The single TextView at index 0 is
          // the root, and only its tag is cleared here.
          final PlaceholderBinding2 ret = new PlaceholderBinding2(bindingComponent, view, 0);

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ((TextView) bindings[0]).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }
    }
    // Reached only for ids without a case above. A null result tells the caller that this mapper
    // has no binding for the id.
    return null;
  }
}
