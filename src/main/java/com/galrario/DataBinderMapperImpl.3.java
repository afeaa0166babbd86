package com.galrario;

import app.databinding.AccountFormBinding;
import app.databinding.AccountVerificationBinding2;
import app.databinding.AccountVerificationBinding3;
import app.databinding.AccountVerificationBindingImpl;
import app.databinding.AccountVerificationBindingImpl2;
import app.databinding.ActivitySleepDetailsCyrorenBindingImpl;
import app.databinding.ActivitySleepGoalBindingImpl;
import app.databinding.ActivitySleepHistoryBindingImpl;
import app.databinding.ActivityVelteNiaBindingImpl;
import app.databinding.ActivitySleepSummaryBindingImpl;
import app.databinding.ActivitySnoringDetailsBindingImpl;
import app.databinding.ActivitySurveyQuestionnaireBindingImpl;
import app.databinding.ActivityUpdateAppSettingsBindingImpl;
import app.databinding.ActivityUserEventBindingImpl;
import app.databinding.ActivitySelsaViaStepFiveBindingImpl;
import app.databinding.ActivitySelsaViaStepFourBindingImpl;
import app.databinding.ActivitySytaRelBindingImpl;
import app.databinding.ActivitySelsaViaStepSixBindingImpl;
import app.databinding.ActivitySelsaViaStepThreeBindingImpl;
import app.databinding.ActivitySelsaViaStepTwoBindingImpl;
import app.databinding.ActivityCyrorenWebViewBindingImpl;
import app.databinding.ComponentSingleLineBinding;
import app.databinding.DrawerContentBinding;
import app.databinding.DrawerHeaderBinding;
import app.databinding.ExpandableCardBinding;
import app.databinding.FieldEditTextBinding;
import app.databinding.FieldPreviewListBinding;
import app.databinding.FragmentBannersDialogBinding;
import app.databinding.FragmentCreateAnAccountBinding;
import app.databinding.FragmentCreateNewPatientBinding;
import app.databinding.FragmentGuestAccountBinding;
import app.databinding.FragmentMultipleChoiceBinding;
import app.databinding.FragmentResourcesBinding;
import app.databinding.FragmentSelectPatientBinding;
import app.databinding.FragmentSleepBinding;
import app.databinding.FragmentCyrorenBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.IntTextBinding;
import app.databinding.LineChartBinding;
import app.databinding.PlayerItemBindingImpl;
import app.databinding.ProgressBarBinding;
import app.databinding.ProgressLayoutBindingImpl;
import app.databinding.RadioSettingsBinding;
import app.databinding.ScreenBinding;
import app.databinding.SimpleContentBinding;
import app.databinding.SleepSummaryBinding;
import app.databinding.SleepSummaryListBindingImpl;
import app.databinding.TaggedViewBinding;
import app.databinding.TimelineBinding;
import app.databinding.ToastMessageBinding;
import app.databinding.TwoTextBindingImpl;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.concurrent.futures.a;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.galrario.features.common.account.AccountFieldEditText;
import com.galrario.features.common.account.AccountVerificationCode;
import com.galrario.uiComponents.drawer.HeaderView;
import com.galrario.uiComponents.fieldPreview.FieldPreview;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 51 to 100, after checking the view's tag.
  // Views a binding does not keep are still cast, which checks their types.
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // Each case accepts only its own layout tag, so a view inflated from another layout, or from
      // a variant not listed here, fails loudly instead of being bound with the wrong view slots.
      // Ids outside 51 to 100 fall through to the default and return null.
      switch(localizedLayoutId) {
        case 51: {
          if ("layout/activity_sleep_details_cyroren_0".equals(tag)) {
            return new ActivitySleepDetailsCyrorenBindingImpl(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_sleep_details_cyroren is invalid. Received: "));
        }
        case 52: {
          if ("layout/activity_sleep_goal_0".equals(tag)) {
            return new ActivitySleepGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_sleep_goal is invalid. Received: "));
        }
        case 53: {
          if ("layout/activity_sleep_history_0".equals(tag)) {
            return new ActivitySleepHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_sleep_history is invalid. Received: "));
        }
        case 54: {
          if ("layout/activity_sleep_log_0".equals(tag)) {
            return new ActivityVelteNiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_sleep_log is invalid. Received: "));
        }
        case 55: {
          if ("layout/activity_sleep_summary_0".equals(tag)) {
            return new ActivitySleepSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_sleep_summary is invalid. Received: "));
        }
        case 56: {
          if ("layout/activity_snoring_details_0".equals(tag)) {
            return new ActivitySnoringDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_snoring_details is invalid. Received: "));
        }
        case 57: {
          // The class built here is shared with other layouts by name only. What ties it to this
          // case is the view count and the slot order below, so those must match this layout's own
          // view list.
          if ("layout/activity_splash_0".equals(tag)) {
            Object viewIds = ProgressBarBinding.viewsWithIds;
            // The count of 4 must equal the number of slots the layout fills. Slot 0 is the root
            // and slots 1 to 3 are the tagged or id'd children. With a smaller count, the reads of
            // views[3] would go past the end of the array.
            Object[] views = ViewDataBinding.mapBindings(component, view, 4, null, ProgressBarBinding.viewsWithIds);
            // Each cast checks the view's type at creation. If a widget in the layout changes
            // type, this throws ClassCastException here rather than failing later during a bind.
            ImageView image = (ImageView) views[2];
            ProgressBar bar = (ProgressBar) views[3];
            TextView label = (TextView) views[1];
            ProgressBarBinding binding = new ProgressBarBinding(component, view, bar, label);
            // All dirty bits are set, so the first executeBindings pass refreshes every expression
            // and none is left at its layout default. This must happen before invalidateAll, which
            // schedules that pass.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.label.setTag(null);
            // The root is tagged with this binding so a later lookup on the same view returns this
            // instance instead of creating a second one.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_splash is invalid. Received: "));
        }
        case 58: {
          if ("layout/activity_survey_questionnaire_0".equals(tag)) {
            return new ActivitySurveyQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_survey_questionnaire is invalid. Received: "));
        }
        case 59: {
          if ("layout/activity_update_app_settings_0".equals(tag)) {
            return new ActivityUpdateAppSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_update_app_settings is invalid. Received: "));
        }
        case 60: {
          if ("layout/activity_user_event_0".equals(tag)) {
            return new ActivityUserEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_user_event is invalid. Received: "));
        }
        case 61: {
          if ("layout/activity_user_journey_0".equals(tag)) {
            Object viewIds = RadioSettingsBinding.viewsWithIds;
            // The count of 17 covers slots 0 to 16, and slot 16 is the highest index read below.
            // Adding a view to the layout means raising this count and shifting every index that
            // follows.
            Object[] views = ViewDataBinding.mapBindings(component, view, 17, null, RadioSettingsBinding.viewsWithIds);
            // Slot order follows the layout's numbering, not the order of the constructor
            // arguments. For example, the first option is in slot 6 and the fourth is in slot 4.
            RadioButton firstOption = (RadioButton) views[6];
            RadioButton secondOption = (RadioButton) views[7];
            RadioButton thirdOption = (RadioButton) views[5];
            RadioButton fourthOption = (RadioButton) views[4];
            ImageView image = (ImageView) views[11];
            Button actionButton = (Button) views[8];
            Group group = (Group) views[16];
            Group secondGroup = (Group) views[15];
            RadioGroup radioGroup = (RadioGroup) views[12];
            ProgressBar bar = (ProgressBar) views[14];
            View divider = (View) views[10];
            TextView messageText = (TextView) views[13];
            TextView secondaryText = (TextView) views[3];
            TextView headerText = (TextView) views[2];
            TextView footerText = (TextView) views[9];
            TextView titleText = (TextView) views[1];
            // The image, the two groups, the bar and the other unlisted locals are still cast
            // above, so a type change in the layout is still caught, even though only the views
            // passed here are kept.
            RadioSettingsBinding binding = new RadioSettingsBinding(component, view, firstOption, secondOption, thirdOption,
                fourthOption, image, actionButton, group, secondGroup, radioGroup, divider, messageText, secondaryText,
                headerText, footerText, titleText);
            // All bits are set before any tag is cleared or the root is tagged, so the first
            // rebind covers every field.
            binding.dirtyFlags = -1L;
            // Only views that carry binding expressions had binding tags. Clearing exactly those
            // views, plus the root, keeps the set of cleared tags the same as the set the scan
            // found.
            binding.firstOption.setTag(null);
            binding.secondOption.setTag(null);
            binding.thirdOption.setTag(null);
            binding.fourthOption.setTag(null);
            binding.actionButton.setTag(null);
            ((ScrollView) views[0]).setTag(null);
            binding.secondaryText.setTag(null);
            binding.headerText.setTag(null);
            binding.footerText.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_user_journey is invalid. Received: "));
        }
        case 62: {
          if ("layout/activity_web_survey_0".equals(tag)) {
            Object viewIds = TimelineBinding.viewsWithIds;
            // The 5 slots are the root, a web view, a bar, a text and a group. Only the root is
            // cleared below, because no other view here is handed to the binding.
            Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, TimelineBinding.viewsWithIds);
            Group group = (Group) views[4];
            ProgressBar bar = (ProgressBar) views[2];
            TextView messageText = (TextView) views[3];
            WebView webView = (WebView) views[1];
            // None of the mapped child views is passed in, so the casts above serve only as type
            // checks on the inflated layout.
            TimelineBinding binding = new TimelineBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_web_survey is invalid. Received: "));
        }
        case 63: {
          if ("layout/activity_welcome_to_trial_0".equals(tag)) {
            Object viewIds = ScreenBinding.viewsWithIds;
            // The count of 8 covers the root plus seven children in slots 1 to 7.
            Object[] views = ViewDataBinding.mapBindings(component, view, 8, null, ScreenBinding.viewsWithIds);
            Button button = (Button) views[4];
            ImageView icon = (ImageView) views[6];
            ImageView image = (ImageView) views[1];
            ProgressBar bar = (ProgressBar) views[5];
            TextView footerText = (TextView) views[7];
            TextView titleText = (TextView) views[2];
            TextView bodyText = (TextView) views[3];
            ScreenBinding binding = new ScreenBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_welcome_to_trial is invalid. Received: "));
        }
        case 64: {
          if ("layout/activity_cyroren_order_step_five_0".equals(tag)) {
            return new ActivitySelsaViaStepFiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_cyroren_order_step_five is invalid. Received: "));
        }
        case 65: {
          if ("layout/activity_cyroren_order_step_four_0".equals(tag)) {
            return new ActivitySelsaViaStepFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_cyroren_order_step_four is invalid. Received: "));
        }
        case 66: {
          if ("layout/activity_cyroren_order_step_one_0".equals(tag)) {
            return new ActivitySytaRelBindingImpl(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_cyroren_order_step_one is invalid. Received: "));
        }
        case 67: {
          if ("layout/activity_cyroren_order_step_six_0".equals(tag)) {
            return new ActivitySelsaViaStepSixBindingImpl(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_cyroren_order_step_six is invalid. Received: "));
        }
        case 68: {
          if ("layout/activity_cyroren_order_step_three_0".equals(tag)) {
            return new ActivitySelsaViaStepThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_cyroren_order_step_three is invalid. Received: "));
        }
        case 69: {
          if ("layout/activity_cyroren_order_step_two_0".equals(tag)) {
            return new ActivitySelsaViaStepTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_cyroren_order_step_two is invalid. Received: "));
        }
        case 70: {
          if ("layout/activity_cyroren_shipping_details_0".equals(tag)) {
            Object viewIds = FieldPreviewListBinding.viewsWithIds;
            // The count of 14 covers slots 0 to 13. The nine previews sit in slots 3 to 11, in an
            // order that differs from the order of the constructor arguments.
            Object[] views = ViewDataBinding.mapBindings(component, view, 14, null, FieldPreviewListBinding.viewsWithIds);
            FieldPreview firstPreview = (FieldPreview) views[6];
            FieldPreview secondPreview = (FieldPreview) views[7];
            FieldPreview thirdPreview = (FieldPreview) views[8];
            FieldPreview fourthPreview = (FieldPreview) views[11];
            FieldPreview fifthPreview = (FieldPreview) views[5];
            FieldPreview sixthPreview = (FieldPreview) views[3];
            FieldPreview seventhPreview = (FieldPreview) views[4];
            FieldPreview eighthPreview = (FieldPreview) views[9];
            Toolbar toolbar = (Toolbar) views[12];
            View divider = (View) views[13];
            TextView subtitleText = (TextView) views[2];
            TextView titleText = (TextView) views[1];
            FieldPreview ninthPreview = (FieldPreview) views[10];
            FieldPreviewListBinding binding = new FieldPreviewListBinding(component, view, firstPreview, secondPreview,
                thirdPreview, fourthPreview, fifthPreview, sixthPreview, seventhPreview, eighthPreview, toolbar,
                subtitleText, titleText, ninthPreview);
            // All bits are set so that each of the nine previews is rebound on the first pass.
            binding.dirtyFlags = -1L;
            binding.firstPreview.setTag(null);
            binding.secondPreview.setTag(null);
            binding.thirdPreview.setTag(null);
            binding.fourthPreview.setTag(null);
            binding.fifthPreview.setTag(null);
            binding.sixthPreview.setTag(null);
            binding.seventhPreview.setTag(null);
            ((ConstraintLayout) views[0]).setTag(null);
            binding.eighthPreview.setTag(null);
            binding.subtitleText.setTag(null);
            binding.titleText.setTag(null);
            binding.ninthPreview.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_cyroren_shipping_details is invalid. Received: "));
        }
        case 71: {
          if ("layout/activity_cyroren_web_view_0".equals(tag)) {
            return new ActivityCyrorenWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for activity_cyroren_web_view is invalid. Received: "));
        }
        case 72: {
          if ("layout/basic_dialog_0".equals(tag)) {
            Object viewIds = SimpleContentBinding.viewsWithIds;
            // Two buttons and two texts are mapped and type-checked, but only the root tag is
            // cleared, since none of them is given to the binding.
            Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, SimpleContentBinding.viewsWithIds);
            Button positiveButton = (Button) views[3];
            Button negativeButton = (Button) views[4];
            TextView messageText = (TextView) views[2];
            TextView titleText = (TextView) views[1];
            SimpleContentBinding binding = new SimpleContentBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for basic_dialog is invalid. Received: "));
        }
        case 73: {
          if ("layout/chart_heart_rate_0".equals(tag)) {
            Object viewIds = LineChartBinding.viewsWithIds;
            // The title text in slot 2 is type-checked but not kept, so its tag is left as it is.
            Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, LineChartBinding.viewsWithIds);
            LineChart chart = (LineChart) views[1];
            TextView titleText = (TextView) views[2];
            TextView endLabel = (TextView) views[4];
            TextView startLabel = (TextView) views[3];
            LineChartBinding binding = new LineChartBinding(component, view, chart, endLabel, startLabel);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for chart_heart_rate is invalid. Received: "));
        }
        case 74: {
          if ("layout/component_drawer_0".equals(tag)) {
            Object includedLayouts = DrawerHeaderBinding.includes;
            // This is the only case that passes an includes table. mapBindings then puts the
            // included layout's binding object, not a raw view, into slot 4, which is why that
            // slot is cast to a binding type.
            Object[] views = ViewDataBinding.mapBindings(component, view, 6, DrawerHeaderBinding.includes, DrawerHeaderBinding.viewsWithIds);
            DrawerContentBinding content = (DrawerContentBinding) views[4];
            HeaderView headerView = (HeaderView) views[2];
            ProgressBar bar = (ProgressBar) views[3];
            // Slot 5 is a ViewStub and is wrapped in a proxy, because the stub is replaced when it
            // inflates and a plain reference would go stale.
            ViewStub stub = (ViewStub) views[5];
            ViewStubProxy proxy = new ViewStubProxy(stub);
            DrawerHeaderBinding binding = new DrawerHeaderBinding(component, view, content, headerView, bar, proxy);
            binding.dirtyFlags = -1L;
            // Registering the included binding as contained means a rebind of this binding reaches
            // into it as well. It has to happen after construction, when the field already exists.
            binding.setContainedBinding(binding.contentBinding);
            binding.headerView.setTag(null);
            ((CardView) views[0]).setTag(null);
            ((ConstraintLayout) views[1]).setTag(null);
            binding.progressBar.setTag(null);
            // The proxy is given its owner so that the content inflated later from the stub can be
            // bound under this binding.
            binding.viewStub.setContainingBinding(binding);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for component_drawer is invalid. Received: "));
        }
        case 75: {
          if ("layout/component_header_0".equals(tag)) {
            Object viewIds = ExpandableCardBinding.viewsWithIds;
            // Here the root in slot 0 is also kept as a field, the card view, so its tag is
            // cleared through the binding rather than through the array.
            Object[] views = ViewDataBinding.mapBindings(component, view, 4, null, ExpandableCardBinding.viewsWithIds);
            ImageView icon = (ImageView) views[2];
            CardView card = (CardView) views[0];
            ConstraintLayout layout = (ConstraintLayout) views[3];
            TextView titleText = (TextView) views[1];
            ExpandableCardBinding binding = new ExpandableCardBinding(component, view, icon, card, layout, titleText);
            binding.dirtyFlags = -1L;
            binding.iconImage.setTag(null);
            binding.cardView.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for component_header is invalid. Received: "));
        }
        case 76: {
          if ("layout/component_single_line_0".equals(tag)) {
            return new ComponentSingleLineBinding(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for component_single_line is invalid. Received: "));
        }
        case 77: {
          if ("layout/custom_toast_message_0".equals(tag)) {
            // No id table is passed, so only the tagged views are collected. Both the root and the
            // message text carry binding tags here, giving exactly 2 slots.
            Object[] views = ViewDataBinding.mapBindings(component, view, 2, null, null);
            ConstraintLayout layout = (ConstraintLayout) views[0];
            TextView messageText = (TextView) views[1];
            ToastMessageBinding binding = new ToastMessageBinding(component, view, layout, messageText);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            binding.messageText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for custom_toast_message is invalid. Received: "));
        }
        case 78: {
          if ("layout/evaluation_bar_0".equals(tag)) {
            Object viewIds = ProgressLayoutBindingImpl.viewsWithIds;
            // Only the root has a binding tag. The three layouts and the bar come from the id
            // table and keep their tags.
            Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, ProgressLayoutBindingImpl.viewsWithIds);
            RelativeLayout layout = (RelativeLayout) views[2];
            ConstraintLayout innerLayout = (ConstraintLayout) views[3];
            LinearLayoutCompat compat = (LinearLayoutCompat) views[4];
            ProgressBar bar = (ProgressBar) views[1];
            ProgressLayoutBindingImpl binding = new ProgressLayoutBindingImpl(component, view, layout, innerLayout, compat, bar);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for evaluation_bar is invalid. Received: "));
        }
        case 79: {
          if ("layout/exo_player_ui_component_0".equals(tag)) {
            Object viewIds = PlayerItemBindingImpl.viewsWithIds;
            // The frame in slot 4 is cast for its type check only, because it is not handed to the
            // binding.
            Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, PlayerItemBindingImpl.viewsWithIds);
            ImageView controlImage = (ImageView) views[2];
            ConstraintLayout layout = (ConstraintLayout) views[0];
            AspectRatioFrameLayout frame = (AspectRatioFrameLayout) views[4];
            ImageView previewImage = (ImageView) views[1];
            PlayerView playerView = (PlayerView) views[3];
            PlayerItemBindingImpl binding = new PlayerItemBindingImpl(component, view, controlImage, layout, previewImage, playerView);
            binding.dirtyFlags = -1L;
            binding.controlImage.setTag(null);
            binding.container.setTag(null);
            binding.previewImage.setTag(null);
            binding.playerView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for exo_player_ui_component is invalid. Received: "));
        }
        case 80: {
          if ("layout/field_edit_text_0".equals(tag)) {
            return new FieldEditTextBinding(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for field_edit_text is invalid. Received: "));
        }
        case 81: {
          if ("layout/field_preview_ui_component_0".equals(tag)) {
            Object viewIds = SleepSummaryBinding.viewsWithIds;
            // The divider in slot 3 is mapped through the id table and is not passed on, so its
            // tag stays as it is.
            Object[] views = ViewDataBinding.mapBindings(component, view, 4, null, SleepSummaryBinding.viewsWithIds);
            LinearLayout layout = (LinearLayout) views[0];
            TextView valueText = (TextView) views[2];
            TextView labelText = (TextView) views[1];
            View divider = (View) views[3];
            SleepSummaryBinding binding = new SleepSummaryBinding(component, view, layout, valueText, labelText);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            binding.valueText.setTag(null);
            binding.labelText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for field_preview_ui_component is invalid. Received: "));
        }
        case 82: {
          if ("layout/fragment_authenticated_account_0".equals(tag)) {
            Object viewIds = SleepSummaryListBindingImpl.viewsWithIds;
            // The count of 14 covers slots 0 to 13. Only the title and subtitle, slots 1 and 2,
            // are cleared as children besides the root.
            Object[] views = ViewDataBinding.mapBindings(component, view, 14, null, SleepSummaryListBindingImpl.viewsWithIds);
            Group group = (Group) views[13];
            Group secondGroup = (Group) views[12];
            ConstraintLayout layout = (ConstraintLayout) views[3];
            ImageView image = (ImageView) views[4];
            ImageView secondImage = (ImageView) views[8];
            ImageView thirdImage = (ImageView) views[7];
            ImageView fourthImage = (ImageView) views[6];
            ImageView fifthImage = (ImageView) views[5];
            ProgressBar bar = (ProgressBar) views[10];
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) views[9];
            TextView titleText = (TextView) views[1];
            TextView messageText = (TextView) views[11];
            TextView subtitleText = (TextView) views[2];
            // Of the thirteen mapped children, only two groups, the list and two texts are kept.
            // The rest are type-checked above and then dropped.
            SleepSummaryListBindingImpl binding = new SleepSummaryListBindingImpl(component, view, group, secondGroup,
                recyclerView, titleText, subtitleText);
            binding.dirtyFlags = -1L;
            ((ScrollView) views[0]).setTag(null);
            binding.titleText.setTag(null);
            binding.subtitleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_authenticated_account is invalid. Received: "));
        }
        case 83: {
          if ("layout/fragment_banners_dialog_0".equals(tag)) {
            return new FragmentBannersDialogBinding(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_banners_dialog is invalid. Received: "));
        }
        case 84: {
          if ("layout/fragment_create_an_account_0".equals(tag)) {
            return new FragmentCreateAnAccountBinding(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_create_an_account is invalid. Received: "));
        }
        case 85: {
          if ("layout/fragment_create_new_patient_0".equals(tag)) {
            return new FragmentCreateNewPatientBinding(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_create_new_patient is invalid. Received: "));
        }
        case 86: {
          if ("layout/fragment_email_verification_0".equals(tag)) {
            Object viewIds = AccountVerificationBinding3.viewsWithIds;
            // The scroll view in slot 0 is kept as a field here, so its tag is cleared through the
            // binding instead of through the array.
            Object[] views = ViewDataBinding.mapBindings(component, view, 17, null, AccountVerificationBinding3.viewsWithIds);
            Button headerButton = (Button) views[1];
            TextView footerText = (TextView) views[10];
            Button submitButton = (Button) views[6];
            TextView hintText = (TextView) views[8];
            Button secondaryButton = (Button) views[9];
            AccountFieldEditText accountField = (AccountFieldEditText) views[5];
            AccountVerificationCode verificationCode = (AccountVerificationCode) views[7];
            Group group = (Group) views[12];
            ScrollView scrollView = (ScrollView) views[0];
            Guideline guideline = (Guideline) views[16];
            ProgressBar bar = (ProgressBar) views[14];
            ProgressBar secondBar = (ProgressBar) views[15];
            View overlay = (View) views[13];
            TextView descriptionText = (TextView) views[4];
            TextView subtitleText = (TextView) views[3];
            TextView statusText = (TextView) views[11];
            TextView titleText = (TextView) views[2];
            // The guideline and the overlay view are cast but not passed in. The first bar is
            // passed here, unlike in the other account layouts.
            AccountVerificationBinding3 binding = new AccountVerificationBinding3(component, view, headerButton, footerText,
                submitButton, hintText, secondaryButton, accountField, verificationCode, group, scrollView, bar, secondBar,
                descriptionText, subtitleText, statusText, titleText);
            binding.dirtyFlags = -1L;
            binding.headerButton.setTag(null);
            binding.footerText.setTag(null);
            binding.submitButton.setTag(null);
            binding.hintText.setTag(null);
            binding.secondaryButton.setTag(null);
            binding.accountField.setTag(null);
            binding.verificationCode.setTag(null);
            binding.scrollView.setTag(null);
            binding.descriptionText.setTag(null);
            binding.subtitleText.setTag(null);
            binding.statusText.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_email_verification is invalid. Received: "));
        }
        case 87: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            Object viewIds = AccountVerificationBindingImpl2.viewsWithIds;
            // The count of 15 covers slots 0 to 14. The bar in slot 12, the overlay and the
            // divider are checked for type but not kept.
            Object[] views = ViewDataBinding.mapBindings(component, view, 15, null, AccountVerificationBindingImpl2.viewsWithIds);
            Button headerButton = (Button) views[1];
            TextView footerText = (TextView) views[8];
            TextView hintText = (TextView) views[6];
            Button submitButton = (Button) views[7];
            AccountFieldEditText accountField = (AccountFieldEditText) views[4];
            AccountVerificationCode verificationCode = (AccountVerificationCode) views[5];
            Group group = (Group) views[14];
            ProgressBar bar = (ProgressBar) views[12];
            ProgressBar secondBar = (ProgressBar) views[11];
            View overlay = (View) views[10];
            TextView subtitleText = (TextView) views[3];
            TextView titleText = (TextView) views[2];
            TextView statusText = (TextView) views[9];
            View divider = (View) views[13];
            AccountVerificationBindingImpl2 binding = new AccountVerificationBindingImpl2(component, view, headerButton,
                footerText, hintText, submitButton, accountField, verificationCode, group, secondBar, subtitleText,
                titleText, statusText);
            binding.dirtyFlags = -1L;
            binding.headerButton.setTag(null);
            binding.footerText.setTag(null);
            binding.hintText.setTag(null);
            binding.submitButton.setTag(null);
            binding.accountField.setTag(null);
            binding.verificationCode.setTag(null);
            ((ScrollView) views[0]).setTag(null);
            binding.subtitleText.setTag(null);
            binding.titleText.setTag(null);
            binding.statusText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_forgot_password is invalid. Received: "));
        }
        case 88: {
          if ("layout/fragment_guest_account_0".equals(tag)) {
            return new FragmentGuestAccountBinding(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_guest_account is invalid. Received: "));
        }
        case 89: {
          if ("layout/fragment_home_0".equals(tag)) {
            Object viewIds = HomeFragmentBinding.viewsWithIds;
            Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, HomeFragmentBinding.viewsWithIds);
            Group group = (Group) views[1];
            ConstraintLayout layout = (ConstraintLayout) views[0];
            ProgressBar bar = (ProgressBar) views[3];
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) views[2];
            TextView emptyText = (TextView) views[4];
            HomeFragmentBinding binding = new HomeFragmentBinding(component, view, group, layout, recyclerView);
            binding.dirtyFlags = -1L;
            binding.contentGroup.setTag(null);
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_home is invalid. Received: "));
        }
        case 90: {
          if ("layout/fragment_multiple_choice_0".equals(tag)) {
            return new FragmentMultipleChoiceBinding(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_multiple_choice is invalid. Received: "));
        }
        case 91: {
          if ("layout/fragment_no_saved_doctors_0".equals(tag)) {
            Object viewIds = TaggedViewBinding.viewsWithIds;
            Object[] views = ViewDataBinding.mapBindings(component, view, 4, null, TaggedViewBinding.viewsWithIds);
            Button button = (Button) views[3];
            ImageView image = (ImageView) views[1];
            TextView messageText = (TextView) views[2];
            TaggedViewBinding binding = new TaggedViewBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_no_saved_doctors is invalid. Received: "));
        }
        case 92: {
          if ("layout/fragment_permission_read_write_0".equals(tag)) {
            Object viewIds = TwoTextBindingImpl.viewsWithIds;
            Object[] views = ViewDataBinding.mapBindings(component, view, 4, null, TwoTextBindingImpl.viewsWithIds);
            ImageView image = (ImageView) views[3];
            TextView subtitleText = (TextView) views[2];
            TextView titleText = (TextView) views[1];
            TwoTextBindingImpl binding = new TwoTextBindingImpl(component, view, subtitleText, titleText);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.subtitleText.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_permission_read_write is invalid. Received: "));
        }
        case 93: {
          if ("layout/fragment_phone_authentication_0".equals(tag)) {
            Object viewIds = AccountVerificationBindingImpl.viewsWithIds;
            // The two account fields sit in slots 8 and 9, after the verification code in slot 5.
            // The constructor arguments do not follow slot order.
            Object[] views = ViewDataBinding.mapBindings(component, view, 17, null, AccountVerificationBindingImpl.viewsWithIds);
            Button headerButton = (Button) views[1];
            TextView footerText = (TextView) views[11];
            TextView hintText = (TextView) views[6];
            Button submitButton = (Button) views[7];
            Button secondaryButton = (Button) views[10];
            AccountFieldEditText accountField = (AccountFieldEditText) views[8];
            AccountFieldEditText secondAccountField = (AccountFieldEditText) views[9];
            AccountVerificationCode verificationCode = (AccountVerificationCode) views[5];
            ScrollView scrollView = (ScrollView) views[0];
            Guideline guideline = (Guideline) views[16];
            ProgressBar bar = (ProgressBar) views[15];
            ProgressBar secondBar = (ProgressBar) views[14];
            View overlay = (View) views[13];
            TextView descriptionText = (TextView) views[4];
            TextView subtitleText = (TextView) views[3];
            TextView statusText = (TextView) views[12];
            TextView titleText = (TextView) views[2];
            AccountVerificationBindingImpl binding = new AccountVerificationBindingImpl(component, view, headerButton,
                footerText, hintText, submitButton, secondaryButton, accountField, secondAccountField, verificationCode,
                scrollView, bar, secondBar, descriptionText, subtitleText, statusText, titleText);
            binding.dirtyFlags = -1L;
            binding.headerButton.setTag(null);
            binding.footerText.setTag(null);
            binding.hintText.setTag(null);
            binding.submitButton.setTag(null);
            binding.secondaryButton.setTag(null);
            binding.accountField.setTag(null);
            binding.secondAccountField.setTag(null);
            binding.verificationCode.setTag(null);
            binding.scrollView.setTag(null);
            binding.descriptionText.setTag(null);
            binding.subtitleText.setTag(null);
            binding.statusText.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_phone_authentication is invalid. Received: "));
        }
        case 94: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            Object viewIds = AccountFormBinding.viewsWithIds;
            // The count of 11 covers slots 0 to 10. Slot 6 is the overlay and slot 9 is the
            // divider, and neither is kept.
            Object[] views = ViewDataBinding.mapBindings(component, view, 11, null, AccountFormBinding.viewsWithIds);
            Button submitButton = (Button) views[5];
            AccountFieldEditText accountField = (AccountFieldEditText) views[4];
            AccountFieldEditText secondAccountField = (AccountFieldEditText) views[3];
            Group group = (Group) views[10];
            ProgressBar bar = (ProgressBar) views[8];
            ProgressBar secondBar = (ProgressBar) views[7];
            View overlay = (View) views[6];
            TextView subtitleText = (TextView) views[2];
            TextView titleText = (TextView) views[1];
            View divider = (View) views[9];
            AccountFormBinding binding = new AccountFormBinding(component, view, submitButton, accountField,
                secondAccountField, group, secondBar, subtitleText, titleText);
            binding.dirtyFlags = -1L;
            binding.submitButton.setTag(null);
            binding.accountField.setTag(null);
            binding.secondAccountField.setTag(null);
            ((ScrollView) views[0]).setTag(null);
            binding.subtitleText.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_reset_password is invalid. Received: "));
        }
        case 95: {
          if ("layout/fragment_resources_0".equals(tag)) {
            return new FragmentResourcesBinding(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_resources is invalid. Received: "));
        }
        case 96: {
          if ("layout/fragment_select_patient_0".equals(tag)) {
            return new FragmentSelectPatientBinding(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_select_patient is invalid. Received: "));
        }
        case 97: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            Object viewIds = AccountVerificationBinding2.viewsWithIds;
            // This is the largest layout here: 24 slots, indexes 0 to 23. Any new view shifts the
            // indexes, which must stay in line with the generated id table.
            Object[] views = ViewDataBinding.mapBindings(component, view, 24, null, AccountVerificationBinding2.viewsWithIds);
            TextView footerText = (TextView) views[12];
            Button primaryButton = (Button) views[8];
            Button secondaryButton = (Button) views[9];
            TextView bottomText = (TextView) views[14];
            TextView hintText = (TextView) views[6];
            TextView linkText = (TextView) views[10];
            Button submitButton = (Button) views[7];
            TextView noteText = (TextView) views[13];
            AccountFieldEditText accountField = (AccountFieldEditText) views[1];
            AccountFieldEditText secondAccountField = (AccountFieldEditText) views[2];
            AccountVerificationCode verificationCode = (AccountVerificationCode) views[5];
            Group group = (Group) views[19];
            Group secondGroup = (Group) views[18];
            Group thirdGroup = (Group) views[20];
            ConstraintLayout layout = (ConstraintLayout) views[15];
            ImageView image = (ImageView) views[23];
            ProgressBar bar = (ProgressBar) views[16];
            ProgressBar secondBar = (ProgressBar) views[22];
            View overlay = (View) views[21];
            TextView descriptionText = (TextView) views[4];
            TextView subtitleText = (TextView) views[3];
            TextView statusText = (TextView) views[11];
            View divider = (View) views[17];
            // Only the group in slot 18, the image in slot 23 and the bar in slot 22 are kept from
            // the views in the higher slots. The others are type-checked only.
            AccountVerificationBinding2 binding = new AccountVerificationBinding2(component, view, footerText, primaryButton,
                secondaryButton, bottomText, hintText, linkText, submitButton, noteText, accountField, secondAccountField,
                verificationCode, secondGroup, image, secondBar, descriptionText, subtitleText, statusText);
            // All bits are set so that each of the fifteen tagged children is rebound on the first
            // pass.
            binding.dirtyFlags = -1L;
            binding.footerText.setTag(null);
            binding.primaryButton.setTag(null);
            binding.secondaryButton.setTag(null);
            binding.bottomText.setTag(null);
            binding.hintText.setTag(null);
            binding.linkText.setTag(null);
            binding.submitButton.setTag(null);
            binding.noteText.setTag(null);
            binding.accountField.setTag(null);
            binding.secondAccountField.setTag(null);
            binding.verificationCode.setTag(null);
            ((ScrollView) views[0]).setTag(null);
            binding.descriptionText.setTag(null);
            binding.subtitleText.setTag(null);
            binding.statusText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_sign_in is invalid. Received: "));
        }
        case 98: {
          if ("layout/fragment_sleep_0".equals(tag)) {
            return new FragmentSleepBinding(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_sleep is invalid. Received: "));
        }
        case 99: {
          if ("layout/fragment_cyroren_0".equals(tag)) {
            return new FragmentCyrorenBinding(component, view);
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for fragment_cyroren is invalid. Received: "));
        }
        case 100: {
          if ("layout/grid_item_day_abbreviation_0".equals(tag)) {
            // With a count of 1 and no tables, the root itself is the only slot, and it is also
            // the binding's text view.
            TextView textView = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
            IntTextBinding binding = new IntTextBinding(component, view, textView);
            binding.dirtyFlags = -1L;
            // Because the root and the text view are the same view, this one call clears the
            // root's binding tag.
            binding.textView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a.h(tag, "The tag for grid_item_day_abbreviation is invalid. Received: "));
        }
        // Ids from other ranges are not handled here, so callers have to handle the null result.
        default:
          return null;
      }
  }
}
