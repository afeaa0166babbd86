/*
 * Turns an inflated layout's root view into the matching data binding object. The static block
 * ranks the resource ids held in LayoutIdMap into local indices. getDataBinder converts the
 * incoming layout id through that table, sends indices 1 to 200 to four static builders by range
 * and builds 201 to 243 itself. Most cases check the root's tag, map child views, mark every dirty
 * bit, clear view tags, attach the binding to its root and request a full rebind, in that order.
 * getLayoutId reads LayoutIdMap from tag to resource id, and collectDependencies lists three
 * library mappers.
 */
package com.galrario;

import app.databinding.LabelBindingImpl;
import app.databinding.SleepCardBinding;
import app.databinding.ItemTitleBinding;
import app.databinding.CardLayoutBinding;
import app.databinding.FieldSummaryBinding;
import app.databinding.StatusCardBinding;
import app.databinding.AppointmentListBindingImpl;
import app.databinding.AchievementCardBinding;
import app.databinding.CareTeamDetailsBinding;
import app.databinding.RadioOptionParagraphBinding;
import app.databinding.RadioOptionEssBinding;
import app.databinding.ChoiceItemBinding;
import app.databinding.RallaRexBinding3;
import app.databinding.CardContentBinding;
import app.databinding.HeadingTextBinding2;
import app.databinding.ClinicianRequirementsBindingImpl;
import app.databinding.DrawerViewBindingImpl;
import app.databinding.LinkTextBindingImpl;
import app.databinding.WebContentBinding;
import app.databinding.WebCardBinding;
import app.databinding.SingleTextBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.DonutProgressBinding;
import app.databinding.DoctorListBinding;
import app.databinding.HealthSummaryBinding;
import app.databinding.DrawerItemsBinding;
import app.databinding.CheckBoxItemBinding2;
import app.databinding.AccountFieldEditTextBinding;
import app.databinding.ContentScreenBinding;
import app.databinding.TextLayoutBindingImpl;
import app.databinding.ScreenLayoutBinding2;
import app.databinding.ProgressBinding;
import app.databinding.SharedImageBindingImpl;
import app.databinding.ProgressItemBinding;
import app.databinding.SleepBarChartBinding;
import app.databinding.SleepConsistencyBinding2;
import app.databinding.EpoxyListBinding3;
import app.databinding.RecyclerViewBindingImpl;
import app.databinding.CyrorenSleepDateBinding;
import app.databinding.EmptyLayoutBinding;
import app.databinding.SleepHistoryItemBindingImpl;
import app.databinding.ScreenLayoutBinding3;
import app.databinding.ClipboardEditTextBinding2;
import app.databinding.ConstraintLayoutBindingImpl;
import app.databinding.ObservableFieldBinding;
import app.databinding.SleepSectionBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.futured.donut.DonutProgressView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.galrario.features.common.CircularProgressBar;
import com.galrario.features.common.ClipboardActionEditText;
import com.galrario.features.common.SleepProgressBarMinimizedView;
import com.galrario.uiComponents.cyroren.section.SectionView;
import com.galrario.util.chart.InspireUseBarChart;
import com.galrario.util.chart.SleepConsistencyBarChart;
import app.databinding.AccountDetailsBinding;
import app.databinding.AccountFormBinding4;
import app.databinding.AchievementDashboardBindingImpl;
import app.databinding.AchievementDetailsBinding2;
import app.databinding.AssociateUploadBinding;
import app.databinding.CareTeamDetailsActivityBinding;
import app.databinding.CareTeamFragmentBindingImpl;
import app.databinding.ConfirmationBindingImpl;
import app.databinding.ConnectionSummaryBinding;
import app.databinding.CountryOfResidenceBinding2;
import app.databinding.DemoLandingBinding;
import app.databinding.DeviceDetailsBinding;
import app.databinding.DiagnosticLogsBindingImpl;
import app.databinding.DiagnosticOptionsBinding;
import app.databinding.DoctorDetailsBinding2;
import app.databinding.EditProfileBindingImpl;
import app.databinding.EmptyStateBinding;
import app.databinding.FindADoctorBinding;
import app.databinding.FrameBindingImpl;
import app.databinding.FullscreenAssetVideoActivityBinding;
import app.databinding.HeartRateDetailBinding;
import app.databinding.ActionButtonBindingBase;
import app.databinding.HomeActivityBinding;
import app.databinding.LayoutBindingBase;
import app.databinding.InlineErrorContainerBinding;
import app.databinding.DocumentationBinding2;
import app.databinding.ItemHeaderBindingImpl;
import app.databinding.ItemsListBinding;
import app.databinding.LandingBindingImpl;
import app.databinding.MyDevicesBinding2;
import app.databinding.NoSavedDoctorsFragmentBinding;
import app.databinding.NotificationsSettingsBinding;
import app.databinding.ProfilePreviewBinding;
import app.databinding.ProfileSettingsBinding;
import app.databinding.RemoteSelectionBinding;
import app.databinding.RemoveCareTeamFragmentBindingImpl;
import app.databinding.BottomSheetBinding;
import app.databinding.ScreenTextBinding;
import app.databinding.SearchFormBinding;
import app.databinding.ZalnoRexBinding2;
import app.databinding.SoltaVioBindingImpl;
import app.databinding.SimpleContainerBinding;
import app.databinding.SleepConsistencyBinding;
import app.databinding.SleepTrackerBinding;
import app.databinding.TabsLinkBinding;
import app.databinding.TherapyStatusBinding;
import app.databinding.ToolbarButtonsBinding;
import app.databinding.ToolbarListBinding;
import app.databinding.TosDialogBindingImpl;
import app.databinding.ButtonCardBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.ProgressSummaryBinding;
import app.databinding.FormBindingBase;
import app.databinding.ItemListBinding2;
import app.databinding.SleepGoalBinding;
import app.databinding.ActionButtonsBinding;
import app.databinding.DetailBindingBase;
import app.databinding.DashboardBinding;
import app.databinding.WebViewBindingImpl;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.galrario.features.common.account.AccountFieldEditText;
import com.galrario.features.common.account.AccountFieldGender;
import com.galrario.features.common.account.VerificationCodeEditText;
import com.galrario.uiComponents.badge.BadgeView;
import com.galrario.uiComponents.charts.HeartRateChart;
import com.galrario.uiComponents.drawer.DrawerView;
import com.galrario.uiComponents.evaluationBar.EvaluationBar;
import app.databinding.AccountFormBinding;
import app.databinding.AccountVerificationBinding2;
import app.databinding.AccountVerificationBinding3;
import app.databinding.AccountVerificationBindingImpl;
import app.databinding.AccountVerificationBindingImpl2;
import app.databinding.SleepDetailsCyrorenBinding2;
import app.databinding.SleepGoalBinding2;
import app.databinding.SleepHistoryBinding;
import app.databinding.VelteNiaFragmentBinding;
import app.databinding.ActivitySleepSummaryBinding;
import app.databinding.SnoringDetailBinding;
import app.databinding.ActionListBinding;
import app.databinding.ActivityUpdateAppSettingsBinding;
import app.databinding.UserEventBindingImpl;
import app.databinding.SelsaViaStepFiveBinding2;
import app.databinding.SelsaViaStepFourBinding2;
import app.databinding.SytaRelBindingImpl;
import app.databinding.SelsaViaStepSixBindingImpl;
import app.databinding.SelsaViaStepThreeBinding;
import app.databinding.SelsaViaStepTwoBindingImpl;
import app.databinding.CyrorenWebViewBindingImpl;
import app.databinding.BadgeItemBinding;
import app.databinding.DialogActionsBinding;
import app.databinding.DrawerHeaderBinding;
import app.databinding.ExpandableCardBinding;
import app.databinding.CreateNewPatientBinding;
import app.databinding.FieldPreviewListBinding;
import app.databinding.BannersDialogBinding2;
import app.databinding.CreateAnAccountBindingImpl;
import app.databinding.CreateNewPatientBinding3;
import app.databinding.SignUpPromptBinding;
import app.databinding.MultipleChoiceBottomSheetBinding;
import app.databinding.ResourcesBindingImpl;
import app.databinding.SelectPatientFragmentBindingImpl;
import app.databinding.SleepFragmentBinding;
import app.databinding.CyrorenScreenBinding;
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
import android.view.ViewStub;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewStubProxy;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.galrario.features.common.account.AccountVerificationCode;
import com.galrario.uiComponents.drawer.HeaderView;
import com.galrario.uiComponents.fieldPreview.FieldPreview;
import android.widget.CheckBox;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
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
import app.databinding.ClickableTextBinding;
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
import app.databinding.AchievementDashboardBinding2;
import app.databinding.AchievementDashboardBinding3;
import app.databinding.ActionButtonBinding;
import app.databinding.ActionButtonSecondaryBinding;
import app.databinding.ArticleListBinding;
import app.databinding.ButtonHeadingBinding;
import app.databinding.ButtonPanelBindingImpl;
import app.databinding.CardActionBinding;
import app.databinding.CareTeamBinding;
import app.databinding.ConnectionStatusBindingImpl;
import app.databinding.ConstraintHeadingBinding;
import app.databinding.DeviceCardBinding;
import app.databinding.DeviceItemBinding;
import app.databinding.DrawableTextBinding;
import app.databinding.EditTextBinding;
import app.databinding.FindADoctorItemBinding;
import app.databinding.FindDoctorCardBindingImpl;
import app.databinding.HeadingButtonBinding;
import app.databinding.HeadingParagraphBinding;
import app.databinding.InspireDocumentationItemBinding;
import app.databinding.IntTextBinding2;
import app.databinding.ItemContainerBindingImpl;
import app.databinding.ItemListBinding;
import app.databinding.LabelPairBinding;
import app.databinding.ListItemBinding;
import app.databinding.ListRowBinding;
import app.databinding.MultiSelectBinding;
import app.databinding.MultipleChoiceSheetBindingImpl;
import app.databinding.ParagraphBinding;
import app.databinding.ParagraphLabelBinding;
import app.databinding.ParagraphTextBinding;
import app.databinding.ParagraphTextBindingImpl;
import app.databinding.RallaRexBinding2;
import app.databinding.PatientInfoCardBinding;
import app.databinding.PersonalBestItemBinding;
import app.databinding.ProfilePreviewBinding2;
import app.databinding.RadioOptionBinding2;
import app.databinding.RadioTextBinding;
import app.databinding.SelectPracticeBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.VelteNiaReasonBindingImpl;
import app.databinding.SpinnerItemBinding;
import app.databinding.StringTextBinding;
import app.databinding.StyledTextBinding;
import app.databinding.TextBlockBindingImpl;
import app.databinding.TextPairBinding;
import app.databinding.TextTripleBinding;
import app.databinding.TitleSubtitleBindingImpl;
import app.databinding.SelsaViaStepFourBindingImpl;
import app.databinding.SelsaViaStepThreeBindingImpl;
import androidx.constraintlayout.widget.Barrier;
import com.galrario.stepview.StepView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.epoxy.BindingVariableNames;
import app.epoxy.LayoutIdMap;

/**
 * Every answer comes from static state. layoutIdLookup is filled once when the class loads, and
 * the four builders are static methods. An instance therefore holds nothing of its own, and any
 * number of instances give the same results for the same layout id, root view and tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are Android layout resource ids and values are local indices counted from 1.
   * SparseIntArray.get returns 0 for a key it does not hold, so 0 works as the not-found value in
   * getDataBinder. The 243 only sizes the backing arrays up front; if LayoutIdMap holds more
   * entries, the array grows to fit them.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(243);

  static {
    // Local ids 1 to 243 follow the layouts' resource ids in ascending order, as LayoutIdMap lists them.
    List<Integer> resourceIds = new ArrayList<>(LayoutIdMap.layoutIds.values());
    // Sorting ties each index to the rank of its resource id, not to the order in which the map
    // returns its values. Example: values 30, 10 and 20 sort to 10, 20, 30 and get indices 1, 2
    // and 3. The switch cases below hard-code those indices. A layout added to LayoutIdMap whose
    // id sorts early shifts every later index by one, and each later layout then meets the tag
    // check of its neighbour and throws.
    Collections.sort(resourceIds);
    for (int i = 0; i < resourceIds.size(); i++) {
      // The i + 1 keeps 0 free as the not-found value. If two tags share one resource id, the
      // sorted list holds that id twice and the second put wins. Example: values 10, 10 and 20
      // give 10 → 2 and 20 → 3, and index 1 is never produced.
      layoutIdLookup.put(resourceIds.get(i), i + 1);
    }
  }

  /**
   * Resolves the binding for one inflated root view. A layout id missing from layoutIdLookup ends
   * in null. A known id with an untagged root throws RuntimeException. Otherwise the builder for
   * the index's range returns a binding, throws IllegalArgumentException when the tag does not
   * match that index's layout, or returns null for an index it has no case for.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: a layout whose resource id ranked 205th after sorting gives 205 here and is built
    // by the inline switch below. A resource id never put into the table gives 0 and skips
    // straight to the final return.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Only the inline block writes this variable. It stays null when that switch reaches its
    // default label, and null is then what the method returns.
    ViewDataBinding binding = null;
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object, and each case compares it with String.equals called on
      // its literal. A tag of another type therefore fails the comparison and throws the same
      // IllegalArgumentException as a wrong string, with the tag's toString in the message.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local layout ids are handled in blocks of 50; the fifth block is handled here.
      int block = (localizedLayoutId - 1) / 50;
      // Subtracting 1 keeps each multiple of 50 at the end of its own block. Index 50 gives 49 /
      // 50 = 0, index 51 gives 50 / 50 = 1, and index 201 gives 200 / 50 = 4. Each builder's
      // switch holds only the cases of its own range, so a wrong block would return null rather
      // than build a binding.
      if (block == 0) {
        // Each builder returns its result as is, whether a binding or null, and no further setup
        // happens in this method after the call.
        return createAccountAndActivityBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      if (block == 1) {
        return createBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      if (block == 2) {
        return createBindingForLayout(bindingComponent, view, localizedLayoutId, tag);
      }
      if (block == 3) {
        return createListItemBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      if (block == 4) {
        // Cases in this block store their result in binding and break, and the one return after
        // the switch hands it back. The four builder methods instead return from inside each case.
        switch(localizedLayoutId) {
          case 201:
            // Every case begins by comparing the tag with the single string its layout's root
            // carries. A mismatch, such as a root inflated from a different layout that was given
            // this index, throws before any view is mapped or changed, so a failed check leaves
            // the view tree untouched.
            if (!"layout/list_item_sleep_date_bar_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_sleep_date_bar is invalid. Received: " + tag);
            }
            // This constructor takes only the component and the root view, so any child view
            // lookup the binding needs happens inside the binding class and not in this case.
            binding = new SleepHistoryItemBindingImpl(bindingComponent, view);
            break;
          case 202: {
            if (!"layout/list_item_sleep_goal_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_sleep_goal is invalid. Received: " + tag);
            }
            // A count of 1 with no ids table collects a single tagged view, the TextView in slot
            // 0. If that view lacked its binding tag the slot would stay null, and the setTag call
            // on it below would throw NullPointerException.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
            // The trailing 0 goes to the binding's own constructor. The TextView is not handed
            // over, so its tag is cleared below through the mapped array and not through a field
            // of the binding.
            ScreenLayoutBinding3 goalBinding = new ScreenLayoutBinding3(bindingComponent, view, 0);
            binding = goalBinding;
            // Setting the flags to -1L turns on all 64 bits of the long, so the binding treats
            // every expression of the layout as changed. The first rebind then evaluates each of
            // them, instead of only those whose variables were set later.
            goalBinding.dirtyFlags = -1L;
            ((TextView) boundViews[0]).setTag(null);
            // setRootTag stores the binding on the root view after the child tags are cleared and
            // before invalidateAll. The binding is therefore attached to its root by the time its
            // first rebind is requested.
            binding.setRootTag(view);
            // invalidateAll requests the first full rebind. Without it the views would keep their
            // inflated contents until one of the binding's variables changed.
            goalBinding.invalidateAll();
            break;
          }
          case 203: {
            if (!"layout/list_item_sleep_goal_get_in_bed_field_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_sleep_goal_get_in_bed_field is invalid. Received: " + tag);
            }
            Object viewsWithIds = ConstraintLayoutBindingImpl.sViewsWithIds;
            // Four slots: the ConstraintLayout at 0, TextViews at 1 and 2 and an ImageView at 3.
            // Passing sViewsWithIds lets mapBindings also place views it finds by id, not only
            // views that carry a binding tag.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
                ConstraintLayoutBindingImpl.sViewsWithIds);
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            ImageView view1 = (ImageView) boundViews[3];
            TextView view2 = (TextView) boundViews[2];
            TextView view3 = (TextView) boundViews[1];
            // Only the layout from slot 0 reaches the constructor. The casts of slots 1 to 3 still
            // throw ClassCastException if the layout file changes one of those widgets to another
            // type, so a type change fails here at bind time.
            ConstraintLayoutBindingImpl bedFieldBinding = new ConstraintLayoutBindingImpl(bindingComponent, view, layout);
            binding = bedFieldBinding;
            bedFieldBinding.mDirtyFlags = -1L;
            // rootLayout holds the layout passed to the constructor, so this clears the tag of
            // slot 0, the same view as the root.
            bedFieldBinding.rootLayout.setTag(null);
            binding.setRootTag(view);
            bedFieldBinding.invalidateAll();
            break;
          }
          case 204:
            if (!"layout/list_item_sleep_section_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_sleep_section is invalid. Received: " + tag);
            }
            // Index 204 needs only the tag check; SleepSectionBinding receives the component and
            // root and maps its own views.
            binding = new SleepSectionBinding(bindingComponent, view);
            break;
          case 205: {
            if (!"layout/list_item_sleep_section_data_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_sleep_section_data is invalid. Received: " + tag);
            }
            // Three slots and no ids table: slot 0 is cleared as a ConstraintLayout below, and the
            // TextViews at 1 and 2 are passed to the constructor in that order. Both TextViews
            // must carry binding tags, since nothing else can place them.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
            TextView view1 = (TextView) boundViews[1];
            TextView view2 = (TextView) boundViews[2];
            // The constructor must receive the views before the tag clearing below, because that
            // step reads anchorView and firstLabel back from the binding.
            LabelBindingImpl sectionDataBinding = new LabelBindingImpl(bindingComponent, view, view1, view2);
            binding = sectionDataBinding;
            // mDirtyFlags is this class's field for the dirty bits. Binding classes name this
            // member differently, as mDirtyFlags, dirtyFlags, pendingFlags or a setter, so each
            // assignment must use the member of the class being built.
            sectionDataBinding.mDirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            ((TextView) sectionDataBinding.anchorView).setTag(null);
            ((TextView) sectionDataBinding.firstLabel).setTag(null);
            binding.setRootTag(view);
            sectionDataBinding.invalidateAll();
            break;
          }
          case 206:
            if (!"layout/list_item_sleep_section_feeling_and_badge_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_sleep_section_feeling_and_badge is invalid. Received: " + tag);
            }
            // Index 206 is built by a constructor that takes only the component and root, so the
            // tag check is the whole of the work done in this case.
            binding = new SleepCardBinding(bindingComponent, view);
            break;
          case 207:
            if (!"layout/list_item_sleep_section_why_i_dont_feel_rested_data_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_sleep_section_why_i_dont_feel_rested_data is invalid. Received: " + tag);
            }
            // As with index 206, ItemTitleBinding does its own view lookup once the tag has
            // matched; no slot count or slot order is fixed here.
            binding = new ItemTitleBinding(bindingComponent, view);
            break;
          case 208: {
            if (!"layout/list_item_sleep_session_weekly_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_sleep_session_weekly is invalid. Received: " + tag);
            }
            Object viewsWithIds = CardLayoutBinding.sViewsWithIds;
            // Two slots: the layout at 0 and a SleepProgressBarMinimizedView at 1. Only the layout
            // is passed on, while the cast of slot 1 still checks that the layout holds a view of
            // that type there.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 2, null,
                CardLayoutBinding.sViewsWithIds);
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            SleepProgressBarMinimizedView view1 = (SleepProgressBarMinimizedView) boundViews[1];
            CardLayoutBinding weeklyBinding = new CardLayoutBinding(bindingComponent, view, layout);
            binding = weeklyBinding;
            weeklyBinding.mDirtyFlags = -1L;
            weeklyBinding.rootLayout.setTag(null);
            binding.setRootTag(view);
            weeklyBinding.invalidateAll();
            break;
          }
          case 209:
            if (!"layout/list_item_sleep_timeline_end_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_sleep_timeline_end is invalid. Received: " + tag);
            }
            // Indices 209, 210 and 211 take the end, middle and start timeline layouts. Each is
            // built by a two-argument constructor after its own tag check, so the three differ
            // only in the accepted string and the class returned.
            binding = new FieldSummaryBinding(bindingComponent, view);
            break;
          case 210:
            if (!"layout/list_item_sleep_timeline_middle_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_sleep_timeline_middle is invalid. Received: " + tag);
            }
            binding = new StatusCardBinding(bindingComponent, view);
            break;
          case 211:
            if (!"layout/list_item_sleep_timeline_start_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_sleep_timeline_start is invalid. Received: " + tag);
            }
            binding = new AppointmentListBindingImpl(bindingComponent, view);
            break;
          case 212:
            if (!"layout/list_item_sleep_use_card_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_sleep_use_card is invalid. Received: " + tag);
            }
            // Index 212 returns AchievementCardBinding for the sleep use card; the class receives
            // the component and root as its only arguments.
            binding = new AchievementCardBinding(bindingComponent, view);
            break;
          case 213:
            if (!"layout/list_item_small_doctor_card_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_small_doctor_card is invalid. Received: " + tag);
            }
            // Index 213, the small doctor card, is another case with a two-argument constructor,
            // so no mapping count or slot order is fixed here for it.
            binding = new CareTeamDetailsBinding(bindingComponent, view);
            break;
          case 214: {
            if (!"layout/list_item_text_choice_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_text_choice is invalid. Received: " + tag);
            }
            // With a count of 1 the root itself is the only bound view, so slot 0 is the
            // RadioButton whose tag was just checked. The [0] takes it straight out of the array
            // returned by mapBindings.
            RadioButton button = (RadioButton) ViewDataBinding.mapBindings(bindingComponent, view, 1, null,
                null)[0];
            RadioOptionParagraphBinding choiceBinding = new RadioOptionParagraphBinding(bindingComponent, view, button);
            binding = choiceBinding;
            choiceBinding.mDirtyFlags = -1L;
            // radioButton holds the root view, so this clears the root's own tag before setRootTag
            // attaches the binding to it.
            choiceBinding.radioButton.setTag(null);
            binding.setRootTag(view);
            choiceBinding.invalidateAll();
            break;
          }
          case 215: {
            if (!"layout/list_item_text_choice_ess_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_text_choice_ess is invalid. Received: " + tag);
            }
            // Same slot shape as index 214: one slot, the RadioButton root, passed straight to the
            // constructor and cleared through radioButton below.
            RadioButton button = (RadioButton) ViewDataBinding.mapBindings(bindingComponent, view, 1, null,
                null)[0];
            RadioOptionEssBinding essChoiceBinding = new RadioOptionEssBinding(bindingComponent, view, button);
            binding = essChoiceBinding;
            essChoiceBinding.mDirtyFlags = -1L;
            essChoiceBinding.radioButton.setTag(null);
            binding.setRootTag(view);
            essChoiceBinding.invalidateAll();
            break;
          }
          case 216: {
            if (!"layout/list_item_text_image_choice_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_text_image_choice is invalid. Received: " + tag);
            }
            Object viewsWithIds = ChoiceItemBinding.viewIdMap;
            // Four slots, found by binding tag or through viewIdMap: the layout at 0, a TextView
            // at 1 and ImageViews at 2 and 3.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
                ChoiceItemBinding.viewIdMap);
            ImageView view1 = (ImageView) boundViews[2];
            ImageView view2 = (ImageView) boundViews[3];
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            TextView view3 = (TextView) boundViews[1];
            // This constructor takes the root first and the component last. It receives the
            // ImageView from slot 2, the TextView from slot 1 and the layout from slot 0; the
            // ImageView from slot 3 is only type-checked by its cast.
            ChoiceItemBinding imageChoiceBinding = new ChoiceItemBinding(view, view1, view3, layout, bindingComponent);
            imageChoiceBinding.dirtyFlags = -1L;
            ((ImageView) imageChoiceBinding.iconView).setTag(null);
            ((ConstraintLayout) imageChoiceBinding.container).setTag(null);
            ((TextView) imageChoiceBinding.labelView).setTag(null);
            imageChoiceBinding.setRootTag(view);
            imageChoiceBinding.invalidateAll();
            // binding is assigned only after setup. An exception above leaves the method by
            // throwing, so a half-built binding is never stored or returned.
            binding = imageChoiceBinding;
            break;
          }
          case 217: {
            if (!"layout/list_item_therapy_off_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_therapy_off is invalid. Received: " + tag);
            }
            Object viewsWithIds = RallaRexBinding3.viewIndexMap;
            // Seven slots: the root at 0, an ImageView at 1, TextViews at 2, 3 and 5, a Button at
            // 4 and a LottieAnimationView at 6.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 7, null,
                RallaRexBinding3.viewIndexMap);
            Button button = (Button) boundViews[4];
            TextView view1 = (TextView) boundViews[5];
            LottieAnimationView view2 = (LottieAnimationView) boundViews[6];
            ImageView view3 = (ImageView) boundViews[1];
            TextView view4 = (TextView) boundViews[3];
            TextView view5 = (TextView) boundViews[2];
            // Arguments follow slots 4, 5, 1, 3 and 2, and the animation view in slot 6 is not
            // passed. The clearing below reaches those five views through the binding's fields,
            // plus slot 0 through the array.
            RallaRexBinding3 therapyOffBinding = new RallaRexBinding3(bindingComponent, view, button,
                view1, view3, view4, view5);
            binding = therapyOffBinding;
            therapyOffBinding.dirtyFlags = -1L;
            ((Button) therapyOffBinding.primaryView).setTag(null);
            therapyOffBinding.titleText.setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            ((ImageView) therapyOffBinding.secondaryView).setTag(null);
            therapyOffBinding.subtitleText.setTag(null);
            therapyOffBinding.footerText.setTag(null);
            binding.setRootTag(view);
            therapyOffBinding.invalidateAll();
            break;
          }
          case 218: {
            if (!"layout/list_item_title_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_title is invalid. Received: " + tag);
            }
            Object viewsWithIds = CardContentBinding.viewIdMap;
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 2, null,
                CardContentBinding.viewIdMap);
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            TextView view1 = (TextView) boundViews[1];
            // Only the layout is passed to this constructor, and it is the one view whose tag is
            // cleared through a field below.
            CardContentBinding titleBinding = new CardContentBinding(bindingComponent, view, layout);
            binding = titleBinding;
            titleBinding.mDirtyFlags = -1L;
            titleBinding.rootLayout.setTag(null);
            binding.setRootTag(view);
            titleBinding.invalidateAll();
            break;
          }
          case 219: {
            if (!"layout/list_item_title_text_view_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_title_text_view is invalid. Received: " + tag);
            }
            // Two slots with no ids table, so both views must carry binding tags to be found: the
            // layout at 0 and the TextView at 1, both passed on in that order.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            TextView view1 = (TextView) boundViews[1];
            HeadingTextBinding2 titleTextBinding = new HeadingTextBinding2(bindingComponent, view, layout, view1);
            binding = titleTextBinding;
            // The two casts below clear tags through anchorView and firstLabel, which hold the
            // layout and the TextView just passed in, after every dirty bit is set.
            titleTextBinding.mDirtyFlags = -1L;
            ((ConstraintLayout) titleTextBinding.anchorView).setTag(null);
            ((TextView) titleTextBinding.firstLabel).setTag(null);
            binding.setRootTag(view);
            titleTextBinding.invalidateAll();
            break;
          }
          case 220:
            if (!"layout/list_item_update_tos_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_update_tos is invalid. Received: " + tag);
            }
            // Index 220, the terms update item, is built by a constructor that takes only the
            // component and root.
            binding = new ClinicianRequirementsBindingImpl(bindingComponent, view);
            break;
          case 221:
            if (!"layout/list_item_view_drawer_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_view_drawer is invalid. Received: " + tag);
            }
            // Index 221 likewise leaves all view lookup to DrawerViewBindingImpl once the tag has
            // matched.
            binding = new DrawerViewBindingImpl(bindingComponent, view);
            break;
          case 222:
            if (!"layout/list_item_virtual_check_in_article_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_virtual_check_in_article is invalid. Received: " + tag);
            }
            binding = new LinkTextBindingImpl(bindingComponent, view);
            break;
          case 223:
            if (!"layout/list_item_web_view_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_web_view is invalid. Received: " + tag);
            }
            // Indices 223 and 224 take the web view layout and its _ess variant. Each is matched
            // to its own binding class by the tag check alone.
            binding = new WebContentBinding(bindingComponent, view);
            break;
          case 224:
            if (!"layout/list_item_web_view_ess_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_web_view_ess is invalid. Received: " + tag);
            }
            binding = new WebCardBinding(bindingComponent, view);
            break;
          case 225:
            if (!"layout/list_item_week_day_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_week_day is invalid. Received: " + tag);
            }
            // Index 225, the week day item, is another tag-check-only case returning a
            // two-argument binding.
            binding = new SingleTextBinding(bindingComponent, view);
            break;
          case 226: {
            if (!"layout/list_item_week_sleep_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_week_sleep is invalid. Received: " + tag);
            }
            Object viewsWithIds = TextOnlyBinding.sViewsWithIds;
            // Nine slots: the layout at 0, TextViews at 1 to 4, ImageViews at 5 and 8, and plain
            // Views at 6 and 7.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 9, null,
                TextOnlyBinding.sViewsWithIds);
            TextView view1 = (TextView) boundViews[4];
            TextView view2 = (TextView) boundViews[3];
            View view3 = (View) boundViews[7];
            ImageView view4 = (ImageView) boundViews[5];
            View view5 = (View) boundViews[6];
            ImageView view6 = (ImageView) boundViews[8];
            TextView view7 = (TextView) boundViews[1];
            TextView view8 = (TextView) boundViews[2];
            // Only the four TextViews are passed, in slot order 4, 3, 1 and 2. The images and
            // plain views at 5 to 8 are only type-checked by their casts.
            TextOnlyBinding weekSleepBinding = new TextOnlyBinding(bindingComponent, view, view1, view2, view7, view8);
            binding = weekSleepBinding;
            weekSleepBinding.mDirtyFlags = -1L;
            // Four field clears match the four TextViews passed in, and slot 0 is cleared through
            // the array, so every passed view and the root lose their tags before setRootTag.
            weekSleepBinding.detailText1.setTag(null);
            weekSleepBinding.detailText2.setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            weekSleepBinding.detailText3.setTag(null);
            weekSleepBinding.detailText4.setTag(null);
            binding.setRootTag(view);
            weekSleepBinding.invalidateAll();
            break;
          }
          case 227: {
            if (!"layout/list_item_cyroren_current_sleep_date_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_cyroren_current_sleep_date is invalid. Received: " + tag);
            }
            // Six slots, no ids table: the layout at 0, DonutProgressViews at 1 and 3, and
            // ImageViews at 2, 4 and 5.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null);
            ImageView view1 = (ImageView) boundViews[5];
            ImageView view2 = (ImageView) boundViews[2];
            ImageView view3 = (ImageView) boundViews[4];
            DonutProgressView view4 = (DonutProgressView) boundViews[1];
            DonutProgressView view5 = (DonutProgressView) boundViews[3];
            // Arguments run through the ImageViews from slots 5, 2 and 4, then the
            // DonutProgressViews from 1 and 3. All five children reach the binding, and each field
            // below is cast back to one of these two types before its tag is cleared.
            DonutProgressBinding sleepDateBinding = new DonutProgressBinding(bindingComponent, view, view1, view2, view3,
                view4, view5);
            binding = sleepDateBinding;
            sleepDateBinding.mDirtyFlags = -1L;
            ((ImageView) sleepDateBinding.titleView).setTag(null);
            ((ImageView) sleepDateBinding.primaryView).setTag(null);
            ((ImageView) sleepDateBinding.secondaryView).setTag(null);
            ((DonutProgressView) sleepDateBinding.subtitleView).setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            ((DonutProgressView) sleepDateBinding.footerView).setTag(null);
            binding.setRootTag(view);
            sleepDateBinding.invalidateAll();
            break;
          }
          case 228: {
            if (!"layout/list_item_cyroren_current_week_sleep_dates_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_cyroren_current_week_sleep_dates is invalid. Received: " + tag);
            }
            // Two slots: the layout at 0 and an EpoxyRecyclerView at 1, which is the only view
            // passed to the constructor.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
            EpoxyRecyclerView view1 = (EpoxyRecyclerView) boundViews[1];
            DoctorListBinding weekDatesBinding = new DoctorListBinding(bindingComponent, view, view1);
            binding = weekDatesBinding;
            weekDatesBinding.mDirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            // recyclerView is the list from slot 1; both it and the root from slot 0 have their
            // tags cleared before setRootTag.
            weekDatesBinding.recyclerView.setTag(null);
            binding.setRootTag(view);
            weekDatesBinding.invalidateAll();
            break;
          }
          case 229:
            if (!"layout/list_item_cyroren_sleep_date_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_cyroren_sleep_date is invalid. Received: " + tag);
            }
            // Index 229 is built from the root alone once its tag matches.
            binding = new CyrorenSleepDateBinding(bindingComponent, view);
            break;
          case 230:
            if (!"layout/list_item_cyroren_sleep_ring_summary_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for list_item_cyroren_sleep_ring_summary is invalid. Received: " + tag);
            }
            // Index 230, the sleep ring summary item, is another tag-check-only case.
            binding = new HealthSummaryBinding(bindingComponent, view);
            break;
          case 231: {
            if (!"layout/number_picker_dialog_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for number_picker_dialog is invalid. Received: " + tag);
            }
            Object viewsWithIds = DrawerItemsBinding.viewIds;
            // Eight slots: the layout at 0, TextViews at 1, 3, 6 and 7, plain Views at 2 and 5,
            // and a NumberPicker at 4.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 8, null,
                DrawerItemsBinding.viewIds);
            TextView view1 = (TextView) boundViews[6];
            TextView view2 = (TextView) boundViews[7];
            NumberPicker picker = (NumberPicker) boundViews[4];
            TextView view3 = (TextView) boundViews[3];
            TextView view4 = (TextView) boundViews[1];
            View view5 = (View) boundViews[5];
            View view6 = (View) boundViews[2];
            // The binding gets only the component, the root and 0. None of the mapped children,
            // the NumberPicker included, is handed over, so only slot 0's tag is cleared below.
            DrawerItemsBinding pickerBinding = new DrawerItemsBinding(bindingComponent, view, 0);
            binding = pickerBinding;
            pickerBinding.dirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            pickerBinding.invalidateAll();
            break;
          }
          case 232: {
            if (!"layout/simple_text_notification_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for simple_text_notification is invalid. Received: " + tag);
            }
            // Two slots: the layout at 0 and the TextView at 1. Both are passed and both are
            // cleared, through rootLayout and textView.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            TextView view1 = (TextView) boundViews[1];
            TextLayoutBindingImpl notificationBinding = new TextLayoutBindingImpl(bindingComponent, view, layout, view1);
            binding = notificationBinding;
            notificationBinding.dirtyFlags = -1L;
            notificationBinding.rootLayout.setTag(null);
            notificationBinding.textView.setTag(null);
            binding.setRootTag(view);
            notificationBinding.invalidateAll();
            break;
          }
          case 233: {
            if (!"layout/sleep_progress_bar_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for sleep_progress_bar is invalid. Received: " + tag);
            }
            Object viewsWithIds = ScreenLayoutBinding2.sViewsWithIds;
            // Twelve slots: layouts at 0, 1 and 4, ImageViews at 8 and 10, a CircularProgressBar
            // at 7, and TextViews at 2, 3, 5, 6, 9 and 11.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 12, null,
                ScreenLayoutBinding2.sViewsWithIds);
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            ConstraintLayout layout1 = (ConstraintLayout) boundViews[4];
            ConstraintLayout layout2 = (ConstraintLayout) boundViews[1];
            ImageView view1 = (ImageView) boundViews[8];
            ImageView view2 = (ImageView) boundViews[10];
            CircularProgressBar bar = (CircularProgressBar) boundViews[7];
            TextView view3 = (TextView) boundViews[2];
            TextView view4 = (TextView) boundViews[3];
            TextView view5 = (TextView) boundViews[6];
            TextView view6 = (TextView) boundViews[9];
            TextView view7 = (TextView) boundViews[11];
            TextView view8 = (TextView) boundViews[5];
            // Only the root layout is passed, so slots 1 to 11 are type-checked by the casts above
            // and used for nothing else in this case.
            ScreenLayoutBinding2 progressBarBinding = new ScreenLayoutBinding2(bindingComponent, view, layout);
            progressBarBinding.mDirtyFlags = -1L;
            progressBarBinding.rootLayout.setTag(null);
            progressBarBinding.setRootTag(view);
            progressBarBinding.invalidateAll();
            // binding is assigned after invalidateAll here; the order makes no difference to the
            // result, since the same object is returned either way.
            binding = progressBarBinding;
            break;
          }
          case 234: {
            if (!"layout/sleep_progress_bar_minimized_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for sleep_progress_bar_minimized is invalid. Received: " + tag);
            }
            Object viewsWithIds = ProgressBinding.sViewsWithIds;
            // Four slots: layouts at 0 and 1, the TextView at 2 and a CircularProgressBar at 3.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
                ProgressBinding.sViewsWithIds);
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            ConstraintLayout layout1 = (ConstraintLayout) boundViews[1];
            CircularProgressBar bar = (CircularProgressBar) boundViews[3];
            TextView view1 = (TextView) boundViews[2];
            // The CircularProgressBar from slot 3 is handed to the binding as its loading
            // indicator, and the text at slot 2 is not.
            ProgressBinding minimizedBinding = new ProgressBinding(bindingComponent, view, layout, bar);
            binding = minimizedBinding;
            minimizedBinding.mDirtyFlags = -1L;
            minimizedBinding.rootLayout.setTag(null);
            binding.setRootTag(view);
            minimizedBinding.invalidateAll();
            break;
          }
          case 235: {
            if (!"layout/social_media_image_rectangle_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for social_media_image_rectangle is invalid. Received: " + tag);
            }
            Object includes = SharedImageBindingImpl.sIncludes;
            // Passing includes instead of viewsWithIds lets mapBindings build the child binding
            // for an included layout. That child binding arrives in slot 4 as a RankBinding,
            // not as a View.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 5,
                SharedImageBindingImpl.sIncludes, null);
            // Slot 0 is the layout, slot 1 an ImageView, slots 2 and 3 TextViews and slot 4 the
            // included binding; all five are passed to the constructor.
            ImageView view1 = (ImageView) boundViews[1];
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            RankBinding progressBinding = (RankBinding) boundViews[4];
            TextView view2 = (TextView) boundViews[2];
            TextView view3 = (TextView) boundViews[3];
            SharedImageBindingImpl imageBinding = new SharedImageBindingImpl(bindingComponent, view, view1, layout,
                progressBinding, view2, view3);
            imageBinding.mDirtyFlags = -1L;
            imageBinding.badgeImage.setTag(null);
            imageBinding.rootLayout.setTag(null);
            // rankBinding is the included RankBinding passed in. It is registered as contained, in
            // place of a tag clear, because it is a binding object and not a View.
            imageBinding.setContainedBinding(imageBinding.rankBinding);
            imageBinding.titleText.setTag(null);
            imageBinding.subtitleText.setTag(null);
            imageBinding.setRootTag(view);
            imageBinding.invalidateAll();
            binding = imageBinding;
            break;
          }
          case 236: {
            if (!"layout/stub_view_amplitude_level_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for stub_view_amplitude_level is invalid. Received: " + tag);
            }
            // Six slots with no ids table: the layout at 0, TextViews at 1, 2, 4 and 5 and an
            // ImageView at 3. All six are passed to the constructor.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null);
            ConstraintLayout layout = (ConstraintLayout) boundViews[0];
            ImageView view1 = (ImageView) boundViews[3];
            TextView view2 = (TextView) boundViews[2];
            TextView view3 = (TextView) boundViews[1];
            TextView view4 = (TextView) boundViews[5];
            TextView view5 = (TextView) boundViews[4];
            ProgressItemBinding amplitudeBinding = new ProgressItemBinding(bindingComponent, view, layout, view1, view2,
                view3, view4, view5);
            amplitudeBinding.mDirtyFlags = -1L;
            // Tags are cleared through the locals rather than binding fields. Each local is the
            // same object passed to the constructor, so the effect equals clearing through the
            // fields.
            layout.setTag(null);
            view1.setTag(null);
            view2.setTag(null);
            view3.setTag(null);
            view4.setTag(null);
            view5.setTag(null);
            amplitudeBinding.setRootTag(view);
            amplitudeBinding.invalidateAll();
            binding = amplitudeBinding;
            break;
          }
          case 237: {
            if (!"layout/stub_view_inspire_use_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for stub_view_inspire_use is invalid. Received: " + tag);
            }
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
            // Slot 1 is the InspireUseBarChart. The binding is constructed with only the
            // component, the root and 1, so the chart is handed over afterwards through a field.
            InspireUseBarChart chart = (InspireUseBarChart) boundViews[1];
            SleepBarChartBinding inspireUseBinding = new SleepBarChartBinding(bindingComponent, view, 1);
            binding = inspireUseBinding;
            // rootView is set to the chart before the clearing line that reads it. If moved after
            // that line, the cast and setTag would act on whatever the constructor left in
            // rootView.
            inspireUseBinding.rootView = chart;
            inspireUseBinding.mDirtyFlags = -1L;
            ((InspireUseBarChart) inspireUseBinding.rootView).setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            inspireUseBinding.invalidateAll();
            break;
          }
          case 238: {
            if (!"layout/stub_view_sleep_consistency_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for stub_view_sleep_consistency is invalid. Received: " + tag);
            }
            // Four slots: the layout at 0, a SleepConsistencyBarChart at 1 and SectionViews at 2
            // and 3.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
            SectionView view1 = (SectionView) boundViews[2];
            SectionView view2 = (SectionView) boundViews[3];
            SleepConsistencyBarChart chart = (SleepConsistencyBarChart) boundViews[1];
            // Arguments are the SectionViews from slots 2 and 3, then the chart from slot 1; the
            // locals below clear those same three views.
            SleepConsistencyBinding2 consistencyBinding = new SleepConsistencyBinding2(bindingComponent, view, view1, view2,
                chart);
            binding = consistencyBinding;
            consistencyBinding.mDirtyFlags = -1L;
            view2.setTag(null);
            view1.setTag(null);
            chart.setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            consistencyBinding.invalidateAll();
            break;
          }
          case 239: {
            if (!"layout/stub_view_sleep_quality_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for stub_view_sleep_quality is invalid. Received: " + tag);
            }
            // The count is 1, so the root is the EpoxyRecyclerView, and the [0] picks it straight
            // out of the mapped array.
            EpoxyRecyclerView view1 = (EpoxyRecyclerView) ViewDataBinding.mapBindings(bindingComponent, view,
                1, null, null)[0];
            EpoxyListBinding3 qualityBinding = new EpoxyListBinding3(bindingComponent, view, view1, 0);
            binding = qualityBinding;
            qualityBinding.mDirtyFlags = -1L;
            // recyclerView is the root itself, so this clears the root's tag before setRootTag
            // attaches the binding.
            qualityBinding.recyclerView.setTag(null);
            binding.setRootTag(view);
            qualityBinding.invalidateAll();
            break;
          }
          case 240: {
            if (!"layout/stub_view_sleep_timeline_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for stub_view_sleep_timeline is invalid. Received: " + tag);
            }
            // Same one-slot shape as index 239: the EpoxyRecyclerView is both the root and the
            // only bound view.
            EpoxyRecyclerView view1 = (EpoxyRecyclerView) ViewDataBinding.mapBindings(bindingComponent, view,
                1, null, null)[0];
            // Trailing argument 1 selects the timeline's binding (timeline rows, no observed local
            // field); the sleep-quality list above passes 0.
            RecyclerViewBindingImpl timelineBinding = new RecyclerViewBindingImpl(bindingComponent, view, view1, 1);
            binding = timelineBinding;
            timelineBinding.mDirtyFlags = -1L;
            timelineBinding.recyclerView.setTag(null);
            binding.setRootTag(view);
            timelineBinding.invalidateAll();
            break;
          }
          case 241: {
            if (!"layout/text_input_dialog_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for text_input_dialog is invalid. Received: " + tag);
            }
            Object viewsWithIds = SleepHistoryItemBindingImpl.sViewsWithIds;
            // Seven slots: the layout at 0, TextViews at 1, 5 and 6, plain Views at 2 and 4, and
            // the EditText at 3.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 7, null,
                SleepHistoryItemBindingImpl.sViewsWithIds);
            TextView view1 = (TextView) boundViews[5];
            TextView view2 = (TextView) boundViews[6];
            EditText text = (EditText) boundViews[3];
            TextView view3 = (TextView) boundViews[1];
            View view4 = (View) boundViews[4];
            View view5 = (View) boundViews[2];
            // EmptyLayoutBinding receives only the root and 0, so only slot 0's tag is cleared
            // below.
            EmptyLayoutBinding inputBinding = new EmptyLayoutBinding(bindingComponent, view, 0);
            binding = inputBinding;
            inputBinding.dirtyFlags = -1L;
            ((ConstraintLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            inputBinding.invalidateAll();
            break;
          }
          case 242: {
            if (!"layout/verification_code_edit_text_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for verification_code_edit_text is invalid. Received: " + tag);
            }
            // One slot: the ClipboardActionEditText is both the root and the only bound view.
            ClipboardActionEditText text = (ClipboardActionEditText) ViewDataBinding.mapBindings(bindingComponent,
                view, 1, null, null)[0];
            ClipboardEditTextBinding2 codeBinding = new ClipboardEditTextBinding2(bindingComponent, view, text);
            binding = codeBinding;
            codeBinding.dirtyFlags = -1L;
            // editText holds that root, so its tag is cleared before setRootTag stores the binding
            // on it.
            codeBinding.editText.setTag(null);
            binding.setRootTag(view);
            codeBinding.invalidateAll();
            break;
          }
          case 243: {
            if (!"layout/cyroren_order_history_timeline_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for cyroren_order_history_timeline is invalid. Received: " + tag);
            }
            Object viewsWithIds = ObservableFieldBinding.sViewsWithIds;
            // 24 slots: the LinearLayout root at 0 and 23 children, found by binding tag or
            // through sViewsWithIds.
            Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 24, null,
                ObservableFieldBinding.sViewsWithIds);
            // Slots 0 to 16 all reach the constructor. Slots 17 to 23, three ConstraintLayouts,
            // three Guidelines and an ImageView, are type-checked by these casts only.
            ConstraintLayout layout = (ConstraintLayout) boundViews[22];
            View view1 = (View) boundViews[14];
            View view2 = (View) boundViews[13];
            TextView view3 = (TextView) boundViews[12];
            TextView view4 = (TextView) boundViews[16];
            ImageView view5 = (ImageView) boundViews[15];
            ImageView view6 = (ImageView) boundViews[19];
            ImageView view7 = (ImageView) boundViews[8];
            Guideline guideline = (Guideline) boundViews[18];
            Guideline guideline1 = (Guideline) boundViews[23];
            Guideline guideline2 = (Guideline) boundViews[21];
            View view8 = (View) boundViews[9];
            View view9 = (View) boundViews[10];
            LinearLayout layout1 = (LinearLayout) boundViews[0];
            ConstraintLayout layout2 = (ConstraintLayout) boundViews[17];
            View view10 = (View) boundViews[2];
            View view11 = (View) boundViews[3];
            TextView view12 = (TextView) boundViews[1];
            TextView view13 = (TextView) boundViews[4];
            ConstraintLayout layout3 = (ConstraintLayout) boundViews[20];
            View view14 = (View) boundViews[6];
            View view15 = (View) boundViews[7];
            TextView view16 = (TextView) boundViews[5];
            TextView view17 = (TextView) boundViews[11];
            // The constructor's argument order sets the field names (topDivider, titleText and so
            // on). Those fields are then used to clear each tag, so a swapped argument
            // clears the right views but binds data to the wrong ones.
            ObservableFieldBinding orderTimelineBinding = new ObservableFieldBinding(bindingComponent, view, view1, view2,
                view3, view4, view5, view7, view8, view9, layout1, view10, view11, view12, view13, view14, view15,
                view16, view17);
            binding = orderTimelineBinding;
            orderTimelineBinding.mDirtyFlags = -1L;
            // Seventeen fields are cleared, one for each view argument passed above. The root
            // LinearLayout is one of those arguments, so no separate clear of slot 0 appears in
            // this case.
            orderTimelineBinding.topDivider.setTag(null);
            orderTimelineBinding.bottomDivider.setTag(null);
            orderTimelineBinding.titleText.setTag(null);
            orderTimelineBinding.subtitleText.setTag(null);
            orderTimelineBinding.leadingIcon.setTag(null);
            orderTimelineBinding.trailingIcon.setTag(null);
            orderTimelineBinding.rowOne.setTag(null);
            orderTimelineBinding.rowTwo.setTag(null);
            orderTimelineBinding.contentLayout.setTag(null);
            orderTimelineBinding.sectionDivider.setTag(null);
            orderTimelineBinding.sectionFooter.setTag(null);
            orderTimelineBinding.primaryLabel.setTag(null);
            orderTimelineBinding.secondaryLabel.setTag(null);
            orderTimelineBinding.actionRow.setTag(null);
            orderTimelineBinding.actionDivider.setTag(null);
            orderTimelineBinding.statusText.setTag(null);
            orderTimelineBinding.hintText.setTag(null);
            binding.setRootTag(view);
            orderTimelineBinding.invalidateAll();
            break;
          }
          // Indices 244 to 250 fall in this block but have no case, so binding stays null and null
          // is returned.
          default:
            break;
        }
        return binding;
      }
    }
    // Reached for layout ids missing from layoutIdLookup, and for indices of 251 or more, whose
    // block number of 5 or above matches none of the branches.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. It returns null for a null or empty
   * array and throws when a known layout's first view has no tag. Every other path also returns
   * null, so this mapper never builds a binding from several roots.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This check comes first, so views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // Creates the binding for layout indices 1 to 50 after checking the root view's tag.
  public static ViewDataBinding createAccountAndActivityBinding(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // getDataBinder calls this with an index already in 1 to 50 and a tag already known to be
    // non-null. Each case returns at once, so no case falls into the next. Every index from 1 to
    // 50 has a case, and any other index returns null.
    switch (layoutIndex) {
      case 1: {
        if (!"layout/account_field_checkbox_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for account_field_checkbox is invalid. Received: " + tag);
        }
        Object viewIds = CheckBoxItemBinding2.sViewsWithIds;
        // Three slots: the layout at 0, an AppCompatCheckBox at 1 and a TextView at 2. All three
        // are passed on, in the order checkbox, layout, text.
        Object[] views = ViewDataBinding.mapBindings(component, view, 3, null, CheckBoxItemBinding2.sViewsWithIds);
        AppCompatCheckBox box = (AppCompatCheckBox) views[1];
        ConstraintLayout layout = (ConstraintLayout) views[0];
        TextView view1 = (TextView) views[2];
        CheckBoxItemBinding2 binding = new CheckBoxItemBinding2(component, view, box, layout, view1);
        binding.mDirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 2: {
        if (!"layout/account_field_edit_image_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for account_field_edit_image is invalid. Received: " + tag);
        }
        Object viewIds = ItemHeaderBindingImpl.sViewsWithIds;
        // Six slots: the layout at 0 and ImageViews at 1 to 5. Only the layout is passed, and the
        // five image casts check the widget types.
        Object[] views = ViewDataBinding.mapBindings(component, view, 6, null, ItemHeaderBindingImpl.sViewsWithIds);
        ImageView view1 = (ImageView) views[5];
        ConstraintLayout layout = (ConstraintLayout) views[0];
        ImageView view2 = (ImageView) views[4];
        ImageView view3 = (ImageView) views[3];
        ImageView view4 = (ImageView) views[2];
        ImageView view5 = (ImageView) views[1];
        ItemHeaderBindingImpl binding = new ItemHeaderBindingImpl(component, view, layout);
        // This class names its dirty bits dirtyFlags; -1L sets every bit, so the first evaluation
        // covers every expression.
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 3:
        if (!"layout/account_field_edit_text_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for account_field_edit_text is invalid. Received: " + tag);
        }
        // Index 3, the account edit text field, is built from the root alone.
        return new AccountFieldEditTextBinding(component, view);
      case 4: {
        if (!"layout/account_field_gender_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for account_field_gender is invalid. Received: " + tag);
        }
        Object viewIds = DiagnosticOptionsBinding.sViewsWithIds;
        // Seven slots: the layout at 0, TextViews at 1 and 6, a LinearLayout at 2 and RadioButtons
        // at 3, 4 and 5.
        Object[] views = ViewDataBinding.mapBindings(component, view, 7, null, DiagnosticOptionsBinding.sViewsWithIds);
        RadioButton button = (RadioButton) views[4];
        RadioButton button1 = (RadioButton) views[3];
        RadioButton button2 = (RadioButton) views[5];
        ConstraintLayout layout = (ConstraintLayout) views[0];
        LinearLayout layout1 = (LinearLayout) views[2];
        TextView view1 = (TextView) views[6];
        TextView view2 = (TextView) views[1];
        // The RadioButtons go in slot order 4, 3 and 5, followed by the root layout. The
        // LinearLayout and both TextViews are only type-checked.
        DiagnosticOptionsBinding binding = new DiagnosticOptionsBinding(component, view, button, button1, button2, layout);
        binding.mDirtyFlags = -1L;
        // container holds the root layout from slot 0, the one view whose tag this case clears.
        binding.container.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 5: {
        if (!"layout/account_verification_code_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for account_verification_code is invalid. Received: " + tag);
        }
        Object viewIds = ContentScreenBinding.VIEW_ID_MAP;
        // Ten slots: LinearLayouts at 0 and 2, TextViews at 1 and 9, and VerificationCodeEditText
        // fields at 3 to 8.
        Object[] views = ViewDataBinding.mapBindings(component, view, 10, null, ContentScreenBinding.VIEW_ID_MAP);
        LinearLayout layout = (LinearLayout) views[2];
        LinearLayout layout1 = (LinearLayout) views[0];
        VerificationCodeEditText text = (VerificationCodeEditText) views[7];
        VerificationCodeEditText text1 = (VerificationCodeEditText) views[6];
        VerificationCodeEditText text2 = (VerificationCodeEditText) views[3];
        VerificationCodeEditText text3 = (VerificationCodeEditText) views[8];
        VerificationCodeEditText text4 = (VerificationCodeEditText) views[5];
        VerificationCodeEditText text5 = (VerificationCodeEditText) views[4];
        TextView view1 = (TextView) views[9];
        TextView view2 = (TextView) views[1];
        // The binding gets the LinearLayout from slot 2, the root from slot 0 and the TextView
        // from slot 9. The six code fields are type-checked only.
        ContentScreenBinding binding = new ContentScreenBinding(component, view, layout, layout1, view1);
        binding.dirtyFlags = -1L;
        binding.container.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 6:
        if (!"layout/activity_achievement_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_achievement is invalid. Received: " + tag);
        }
        // Index 6 returns AchievementDetailsBinding2 built from the root alone.
        return new AchievementDetailsBinding2(component, view);
      case 7: {
        if (!"layout/activity_achievement_dashboard_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_achievement_dashboard is invalid. Received: " + tag);
        }
        Object viewIds = AchievementDashboardBindingImpl.sViewsWithIds;
        // Five slots: the layout at 0, a TextView at 1, a Toolbar at 2, a plain View at 3 and an
        // EpoxyRecyclerView at 4.
        Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, AchievementDashboardBindingImpl.sViewsWithIds);
        EpoxyRecyclerView view1 = (EpoxyRecyclerView) views[4];
        Toolbar toolbar = (Toolbar) views[2];
        View view2 = (View) views[3];
        TextView view3 = (TextView) views[1];
        // Passed in the order list, toolbar, title; the plain View in slot 3 is not passed.
        AchievementDashboardBindingImpl binding = new AchievementDashboardBindingImpl(component, view, view1, toolbar, view3);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.title.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 8:
        if (!"layout/activity_article_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_article_details is invalid. Received: " + tag);
        }
        // Index 8 maps the article details activity to ToolbarListBinding once the tag matches.
        return new ToolbarListBinding(component, view);
      case 9:
        if (!"layout/activity_associate_upload_data_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_associate_upload_data is invalid. Received: " + tag);
        }
        // Index 9: AssociateUploadBinding takes only the component and root.
        return new AssociateUploadBinding(component, view);
      case 10: {
        if (!"layout/activity_base_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        Object includes = InlineErrorContainerBinding.includedLayouts;
        // Includes are passed, so slot 3 holds the included layout's binding object, not a View;
        // viewIdToSpan supplies the views found by id.
        Object[] views = ViewDataBinding.mapBindings(component, view, 7, InlineErrorContainerBinding.includedLayouts, InlineErrorContainerBinding.viewIdToSpan);
        ConstraintLayout layout = (ConstraintLayout) views[5];
        ConstraintLayout layout1 = (ConstraintLayout) views[4];
        TextView view1 = (TextView) views[1];
        TextView view2 = (TextView) views[2];
        ConstraintLayout layout2 = (ConstraintLayout) views[0];
        // The cast of slot 3 to ActionButtonBindingBase only works because includedLayouts tells
        // mapBindings to build a binding in that slot.
        ActionButtonBindingBase sharedContent = (ActionButtonBindingBase) views[3];
        WebView view3 = (WebView) views[6];
        // The WebView from slot 6 is not passed. The ConstraintLayouts at 5 and 4, both TextViews,
        // the root and the included binding are.
        InlineErrorContainerBinding binding = new InlineErrorContainerBinding(component, view, layout, layout1, view1, view2, layout2, sharedContent);
        binding.mDirtyFlags = -1L;
        binding.titleText.setTag(null);
        binding.demoModeButton.setTag(null);
        binding.container.setTag(null);
        // inlineError is the included binding. Registering it as contained takes the place of the
        // tag clear a plain view would get.
        binding.setContainedBinding(binding.inlineError);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 11: {
        if (!"layout/activity_care_team_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_care_team is invalid. Received: " + tag);
        }
        Object viewIds = CareTeamFragmentBindingImpl.sViewsWithIds;
        // Eleven slots: the layout at 0, TextViews at 1 and 3, a TabLayout at 2, Groups at 4 and
        // 5, a Toolbar at 6, plain Views at 7 and 10, an EpoxyRecyclerView at 8 and a ProgressBar
        // at 9.
        Object[] views = ViewDataBinding.mapBindings(component, view, 11, null, CareTeamFragmentBindingImpl.sViewsWithIds);
        Group group = (Group) views[5];
        Group group1 = (Group) views[4];
        ConstraintLayout layout = (ConstraintLayout) views[0];
        ProgressBar bar = (ProgressBar) views[9];
        EpoxyRecyclerView view1 = (EpoxyRecyclerView) views[8];
        TextView view2 = (TextView) views[3];
        TabLayout layout1 = (TabLayout) views[2];
        Toolbar toolbar = (Toolbar) views[6];
        View view3 = (View) views[7];
        TextView view4 = (TextView) views[1];
        View view5 = (View) views[10];
        // The ProgressBar and both plain Views are left out. The remaining eight views go in the
        // order groups, layout, list, text, tabs, toolbar, text.
        CareTeamFragmentBindingImpl binding = new CareTeamFragmentBindingImpl(component, view, group, group1, layout, view1, view2, layout1, toolbar, view4);
        binding.mDirtyFlags = -1L;
        binding.groupEmpty.setTag(null);
        binding.groupPrimary.setTag(null);
        binding.rootLayout.setTag(null);
        binding.titleText.setTag(null);
        binding.tabLayout.setTag(null);
        binding.subtitleText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 12:
        if (!"layout/activity_care_team_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_care_team_details is invalid. Received: " + tag);
        }
        // Index 12, the care team details activity, is built from the root alone.
        return new CareTeamDetailsActivityBinding(component, view);
      case 13:
        if (!"layout/activity_change_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        // Index 13, the change password activity, returns AccountFormBinding4 after its tag check.
        return new AccountFormBinding4(component, view);
      case 14:
        if (!"layout/activity_clinical_trial_registration_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_clinical_trial_registration is invalid. Received: " + tag);
        }
        // Index 14 returns ProfileSettingsBinding for the clinical trial registration layout.
        return new ProfileSettingsBinding(component, view);
      case 15: {
        if (!"layout/activity_clinician_connection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_clinician_connection is invalid. Received: " + tag);
        }
        Object viewIds = TherapyStatusBinding.sViewsWithIds;
        // Six slots: the layout at 0, an ImageView at 1, a TextView at 2, a Button at 3, a Toolbar
        // at 4 and an EpoxyRecyclerView at 5. All five children are passed.
        Object[] views = ViewDataBinding.mapBindings(component, view, 6, null, TherapyStatusBinding.sViewsWithIds);
        ImageView view1 = (ImageView) views[1];
        Button button = (Button) views[3];
        EpoxyRecyclerView view2 = (EpoxyRecyclerView) views[5];
        Toolbar toolbar = (Toolbar) views[4];
        TextView view3 = (TextView) views[2];
        TherapyStatusBinding binding = new TherapyStatusBinding(component, view, view1, button, view2, toolbar, view3);
        // This class sets its dirty bits through setDirtyFlags rather than a field; -1L still
        // turns every bit on.
        binding.setDirtyFlags(-1L);
        // Tags are cleared through the locals, which are the same objects just passed to the
        // constructor.
        view1.setTag(null);
        button.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        view3.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 16: {
        if (!"layout/activity_clinician_login_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_clinician_login is invalid. Received: " + tag);
        }
        Object viewIds = WebViewBindingImpl.sViewsWithIds;
        // Three slots: a LinearLayout root at 0, the WebView at 1 and a Toolbar at 2, with the
        // Toolbar passed first.
        Object[] views = ViewDataBinding.mapBindings(component, view, 3, null, WebViewBindingImpl.sViewsWithIds);
        Toolbar toolbar = (Toolbar) views[2];
        WebView view1 = (WebView) views[1];
        WebViewBindingImpl binding = new WebViewBindingImpl(component, view, toolbar, view1);
        binding.setDirtyFlags(-1L);
        ((LinearLayout) views[0]).setTag(null);
        binding.webView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 17: {
        if (!"layout/activity_clinician_requirements_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_clinician_requirements is invalid. Received: " + tag);
        }
        Object includes = TosDialogBindingImpl.sIncludes;
        // Slot 2 is the included BottomSheetBinding because sIncludes is passed; sViewsWithIds
        // adds the views found by id.
        Object[] views = ViewDataBinding.mapBindings(component, view, 5, TosDialogBindingImpl.sIncludes, TosDialogBindingImpl.sViewsWithIds);
        Group group = (Group) views[1];
        BottomSheetBinding requirements = (BottomSheetBinding) views[2];
        ProgressBar bar = (ProgressBar) views[3];
        View view1 = (View) views[4];
        // Only the Group from slot 1 and the included binding are passed. The ProgressBar at 3 and
        // the plain View at 4 are type-checked.
        TosDialogBindingImpl binding = new TosDialogBindingImpl(component, view, group, requirements);
        binding.mDirtyFlags = -1L;
        binding.group.setTag(null);
        // tosUpdateBinding is the included binding. It is linked as contained after the Group's
        // tag is cleared and before the root's.
        binding.setContainedBinding(binding.tosUpdateBinding);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 18: {
        if (!"layout/activity_complete_account_set_up_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_complete_account_set_up is invalid. Received: " + tag);
        }
        Object viewIds = AccountDetailsBinding.idIndex;
        // Nineteen slots: TextViews at 1, 2, 3 and 15, AccountFieldEditText fields at 4 to 10, the
        // AccountFieldGender at 11, a Button at 12, a layout at 13, plain Views at 14 and 17, a
        // ProgressBar at 16 and a Group at 18.
        Object[] views = ViewDataBinding.mapBindings(component, view, 19, null, AccountDetailsBinding.idIndex);
        Button button = (Button) views[12];
        AccountFieldEditText text = (AccountFieldEditText) views[7];
        AccountFieldEditText text1 = (AccountFieldEditText) views[4];
        AccountFieldEditText text2 = (AccountFieldEditText) views[9];
        AccountFieldEditText text3 = (AccountFieldEditText) views[6];
        AccountFieldEditText text4 = (AccountFieldEditText) views[5];
        AccountFieldEditText text5 = (AccountFieldEditText) views[10];
        AccountFieldEditText text6 = (AccountFieldEditText) views[8];
        Group group = (Group) views[18];
        ConstraintLayout layout = (ConstraintLayout) views[13];
        ProgressBar bar = (ProgressBar) views[16];
        AccountFieldGender gender = (AccountFieldGender) views[11];
        View view1 = (View) views[14];
        TextView view2 = (TextView) views[15];
        TextView view3 = (TextView) views[3];
        TextView view4 = (TextView) views[2];
        TextView view5 = (TextView) views[1];
        View view6 = (View) views[17];
        // Passed: the Button, the seven account fields, the Group, the gender field and four
        // TextViews. The layout at 13, the ProgressBar and both plain Views are only type-checked.
        AccountDetailsBinding binding = new AccountDetailsBinding(component, view, button, text, text1, text2, text3, text4, text5, text6, group,
            gender, view2, view3, view4, view5);
        // pendingFlags is this class's name for the dirty bits.
        binding.pendingFlags = -1L;
        // Thirteen tags are cleared: twelve through fields and the root through slot 0.
        binding.button.setTag(null);
        binding.lastName.setTag(null);
        binding.email.setTag(null);
        binding.weight.setTag(null);
        binding.firstName.setTag(null);
        binding.height.setTag(null);
        binding.zipCode.setTag(null);
        binding.date.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.sexAtBirth.setTag(null);
        binding.titleView.setTag(null);
        binding.subtitleView.setTag(null);
        binding.footerView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 19:
        if (!"layout/activity_confirmation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_confirmation is invalid. Received: " + tag);
        }
        return new ConfirmationBindingImpl(component, view);
      case 20:
        if (!"layout/activity_country_of_residence_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_country_of_residence is invalid. Received: " + tag);
        }
        // Indices 20 to 25 are all tag-check-only cases. Each class receives the component and
        // root and does its own lookups.
        return new CountryOfResidenceBinding2(component, view);
      case 21:
        if (!"layout/activity_demo_landing_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_demo_landing is invalid. Received: " + tag);
        }
        return new DemoLandingBinding(component, view);
      case 22:
        if (!"layout/activity_device_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_device_details is invalid. Received: " + tag);
        }
        return new DeviceDetailsBinding(component, view);
      case 23:
        if (!"layout/activity_diagnostic_logs_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_diagnostic_logs is invalid. Received: " + tag);
        }
        // DiagnosticLogsBindingImpl for index 23 takes the same two-argument form as its
        // neighbours.
        return new DiagnosticLogsBindingImpl(component, view);
      case 24:
        if (!"layout/activity_doctor_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_doctor_details is invalid. Received: " + tag);
        }
        return new DoctorDetailsBinding2(component, view);
      case 25:
        if (!"layout/activity_edit_profile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        return new EditProfileBindingImpl(component, view);
      case 26: {
        if (!"layout/activity_faq_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        Object viewIds = ItemsListBinding.viewIndexMap;
        // Six slots: the layout at 0, an EpoxyRecyclerView at 1, a Toolbar at 2, a TextView at 3,
        // an EditText at 4 and an ImageView at 5.
        Object[] views = ViewDataBinding.mapBindings(component, view, 6, null, ItemsListBinding.viewIndexMap);
        ImageView view1 = (ImageView) views[5];
        EditText text = (EditText) views[4];
        EpoxyRecyclerView view2 = (EpoxyRecyclerView) views[1];
        Toolbar toolbar = (Toolbar) views[2];
        TextView view3 = (TextView) views[3];
        // All five children are passed, in slot order 5, 4, 1, 2 and 3.
        ItemsListBinding binding = new ItemsListBinding(component, view, view1, text, view2, toolbar, view3);
        binding.setDirtyFlags(-1L);
        ((ConstraintLayout) views[0]).setTag(null);
        // Besides the root, maskEpoxyRecyclerview is the one field whose tag is cleared in this
        // case.
        binding.maskEpoxyRecyclerview.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 27:
        if (!"layout/activity_find_a_doctor_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_find_a_doctor is invalid. Received: " + tag);
        }
        // Index 27 returns FindADoctorBinding once the tag matches.
        return new FindADoctorBinding(component, view);
      case 28: {
        if (!"layout/activity_fullscreen_asset_video_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_fullscreen_asset_video is invalid. Received: " + tag);
        }
        Object viewIds = FullscreenAssetVideoActivityBinding.sViewsWithIds;
        // Two slots: the layout at 0 and the PlayerView at 1, the only child passed to the
        // constructor.
        Object[] views = ViewDataBinding.mapBindings(component, view, 2, null, FullscreenAssetVideoActivityBinding.sViewsWithIds);
        PlayerView view1 = (PlayerView) views[1];
        FullscreenAssetVideoActivityBinding binding = new FullscreenAssetVideoActivityBinding(component, view, view1);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 29: {
        if (!"layout/activity_guided_tour_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_guided_tour is invalid. Received: " + tag);
        }
        Object includes = SleepTrackerBinding.includedLayouts;
        // Includes are passed, so nine of the nineteen slots, 8 to 16, hold binding objects for
        // included layouts rather than Views.
        Object[] views = ViewDataBinding.mapBindings(component, view, 19, SleepTrackerBinding.includedLayouts, SleepTrackerBinding.viewIds);
        ItemListBinding2 intro = (ItemListBinding2) views[15];
        BottomNavigationView view1 = (BottomNavigationView) views[7];
        ImageButton button = (ImageButton) views[2];
        ImageButton button1 = (ImageButton) views[3];
        ImageButton button2 = (ImageButton) views[4];
        RecyclerListBinding dashboardPreview = (RecyclerListBinding) views[8];
        DashboardBinding therapyPreview = (DashboardBinding) views[9];
        ButtonCardBinding careTeamPreview = (ButtonCardBinding) views[13];
        FormBindingBase doctorsPreview = (FormBindingBase) views[14];
        ScrollView view2 = (ScrollView) views[5];
        ProgressSummaryBinding devicePreview = (ProgressSummaryBinding) views[11];
        SleepGoalBinding navigation = (SleepGoalBinding) views[16];
        DetailBindingBase sleepPreview = (DetailBindingBase) views[10];
        ConstraintLayout layout = (ConstraintLayout) views[17];
        View view3 = (View) views[18];
        TextView view4 = (TextView) views[1];
        ActionButtonsBinding profilePreview = (ActionButtonsBinding) views[12];
        // Sixteen of the eighteen children are passed. The plain View at 18 is not, and the
        // LinearLayout at 6 is reached only through the array when its tag is cleared.
        SleepTrackerBinding binding = new SleepTrackerBinding(component, view, intro, view1, button, button1, button2, dashboardPreview, therapyPreview, careTeamPreview, doctorsPreview, view2,
            devicePreview, navigation, sleepPreview, layout, view4, profilePreview);
        binding.dirtyFlags = -1L;
        // Each of the nine included bindings is registered as contained, mixed in with the tag
        // clears of the plain views. Between them they cover every slot except 17 and 18.
        binding.setContainedBinding(intro);
        view1.setTag(null);
        button.setTag(null);
        button1.setTag(null);
        button2.setTag(null);
        binding.setContainedBinding(dashboardPreview);
        binding.setContainedBinding(therapyPreview);
        binding.setContainedBinding(careTeamPreview);
        ((ConstraintLayout) views[0]).setTag(null);
        ((LinearLayout) views[6]).setTag(null);
        binding.setContainedBinding(doctorsPreview);
        view2.setTag(null);
        binding.setContainedBinding(devicePreview);
        binding.setContainedBinding(navigation);
        binding.setContainedBinding(sleepPreview);
        view4.setTag(null);
        binding.setContainedBinding(profilePreview);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 30: {
        if (!"layout/activity_heart_rate_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_heart_rate_details is invalid. Received: " + tag);
        }
        Object viewIds = HeartRateDetailBinding.sViewsWithIds;
        // Sixteen slots: a ProgressBar at 1, TextViews at 2, 6, 12, 13 and 15, the ScrollView at
        // 3, a BadgeView at 4, an EvaluationBar at 5, a HeartRateChart at 7, SectionViews at 8 and
        // 9, a Toolbar at 10 and plain Views at 11 and 14.
        Object[] views = ViewDataBinding.mapBindings(component, view, 16, null, HeartRateDetailBinding.sViewsWithIds);
        BadgeView view1 = (BadgeView) views[4];
        ScrollView view2 = (ScrollView) views[3];
        View view3 = (View) views[14];
        HeartRateChart chart = (HeartRateChart) views[7];
        EvaluationBar bar = (EvaluationBar) views[5];
        ProgressBar bar1 = (ProgressBar) views[1];
        SectionView view4 = (SectionView) views[8];
        SectionView view5 = (SectionView) views[9];
        Toolbar toolbar = (Toolbar) views[10];
        View view6 = (View) views[11];
        TextView view7 = (TextView) views[13];
        TextView view8 = (TextView) views[15];
        TextView view9 = (TextView) views[6];
        TextView view10 = (TextView) views[12];
        TextView view11 = (TextView) views[2];
        // Passed in order: badge, scroll view, chart, evaluation bar, progress bar, the two
        // sections, the toolbar and the TextViews from slots 6 and 2. The other TextViews and the
        // plain Views are type-checked only.
        HeartRateDetailBinding binding = new HeartRateDetailBinding(component, view, view1, view2, chart, bar, bar1, view4, view5, toolbar, view9,
            view11);
        binding.mDirtyFlags = -1L;
        // Ten tags are cleared: nine through fields and the root through slot 0.
        binding.badgeView.setTag(null);
        binding.scrollView.setTag(null);
        binding.heartRateChart.setTag(null);
        binding.evaluationBar.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.progressBar.setTag(null);
        binding.sectionTop.setTag(null);
        binding.sectionBottom.setTag(null);
        binding.titleText.setTag(null);
        binding.subtitleText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 31: {
        if (!"layout/activity_initial_question_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_initial_question is invalid. Received: " + tag);
        }
        Object viewIds = ScreenTextBinding.sViewsWithIds;
        // Sixteen slots: TextViews at 1, 2, 3, 4, 7 and 13, RadioButtons at 5 and 6, a Button at
        // 8, a Toolbar at 9, a plain View at 10, a RadioGroup at 11, a ProgressBar at 12 and
        // Groups at 14 and 15.
        Object[] views = ViewDataBinding.mapBindings(component, view, 16, null, ScreenTextBinding.sViewsWithIds);
        RadioButton button = (RadioButton) views[5];
        Button button1 = (Button) views[8];
        RadioButton button2 = (RadioButton) views[6];
        Group group = (Group) views[15];
        Group group1 = (Group) views[14];
        RadioGroup group2 = (RadioGroup) views[11];
        ProgressBar bar = (ProgressBar) views[12];
        Toolbar toolbar = (Toolbar) views[9];
        View view1 = (View) views[10];
        TextView view2 = (TextView) views[7];
        TextView view3 = (TextView) views[3];
        TextView view4 = (TextView) views[4];
        TextView view5 = (TextView) views[2];
        TextView view6 = (TextView) views[1];
        TextView view7 = (TextView) views[13];
        // Passed: both RadioButtons, the Button, the Toolbar and the TextViews from slots 7, 3, 4,
        // 2 and 1. The Groups, RadioGroup, ProgressBar, plain View and the TextView at 13 are
        // type-checked only.
        ScreenTextBinding binding = new ScreenTextBinding(component, view, button, button1, button2, toolbar, view2, view3, view4, view5,
            view6);
        binding.mDirtyFlags = -1L;
        binding.bodyRadio.setTag(null);
        binding.buttonOne.setTag(null);
        binding.primaryRadio.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.paragraphOneText.setTag(null);
        binding.titleOneText.setTag(null);
        binding.subtitleOneText.setTag(null);
        binding.titleTwoText.setTag(null);
        binding.subtitleThreeText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 32:
        if (!"layout/activity_inspire_documentation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_inspire_documentation is invalid. Received: " + tag);
        }
        // Indices 32 and 33 build from the root alone after the tag check.
        return new DocumentationBinding2(component, view);
      case 33:
        if (!"layout/activity_landing_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
        }
        return new LandingBindingImpl(component, view);
      case 34: {
        if (!"layout/activity_login_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        Object viewIds = EmptyStateBinding.sViewsWithIds;
        // Three slots: the layout at 0, a Button at 1 and a ProgressBar at 2.
        Object[] views = ViewDataBinding.mapBindings(component, view, 3, null, EmptyStateBinding.sViewsWithIds);
        Button button = (Button) views[1];
        ProgressBar bar = (ProgressBar) views[2];
        // The binding is built from the root and 0 only, so just slot 0's tag is cleared.
        EmptyStateBinding binding = new EmptyStateBinding(component, view, 0);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 35: {
        if (!"layout/activity_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        Object includes = HomeActivityBinding.INCLUDES;
        // With INCLUDES passed, slot 1 is the included layout's binding; idToIndex supplies the
        // views found by id.
        Object[] views = ViewDataBinding.mapBindings(component, view, 9, HomeActivityBinding.INCLUDES, HomeActivityBinding.idToIndex);
        BottomNavigationView view1 = (BottomNavigationView) views[5];
        Group group = (Group) views[8];
        FrameLayout layout = (FrameLayout) views[4];
        ActionButtonBindingBase sharedContent = (ActionButtonBindingBase) views[1];
        ProgressBar bar = (ProgressBar) views[6];
        Toolbar toolbar = (Toolbar) views[2];
        TextView view2 = (TextView) views[3];
        View view3 = (View) views[7];
        // Passed: the BottomNavigationView, the Group, the included binding, the Toolbar and the
        // TextView from slot 3. The FrameLayout, ProgressBar and plain View are not.
        HomeActivityBinding binding = new HomeActivityBinding(component, view, view1, group, sharedContent, toolbar, view2);
        binding.mDirtyFlags = -1L;
        // headerView is the included binding passed above. It is linked as contained before the
        // root's tag is cleared.
        binding.setContainedBinding(binding.headerView);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 36: {
        if (!"layout/activity_my_care_book_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_my_care_book is invalid. Received: " + tag);
        }
        Object viewIds = SearchFormBinding.sViewsWithIds;
        // Nine slots: the layout at 0, an EpoxyRecyclerView at 1, a Toolbar at 2, TextViews at 3
        // and 7, an EditText at 4, an ImageView at 5, a ProgressBar at 6 and a Group at 8.
        Object[] views = ViewDataBinding.mapBindings(component, view, 9, null, SearchFormBinding.sViewsWithIds);
        ImageView view1 = (ImageView) views[5];
        EditText text = (EditText) views[4];
        Group group = (Group) views[8];
        ConstraintLayout layout = (ConstraintLayout) views[0];
        ProgressBar bar = (ProgressBar) views[6];
        EpoxyRecyclerView view2 = (EpoxyRecyclerView) views[1];
        Toolbar toolbar = (Toolbar) views[2];
        TextView view3 = (TextView) views[3];
        TextView view4 = (TextView) views[7];
        // Seven children plus the root are passed. The ProgressBar and the TextView at 7 are
        // type-checked only.
        SearchFormBinding binding = new SearchFormBinding(component, view, view1, text, group, layout, view2, toolbar, view3);
        binding.mDirtyFlags = -1L;
        binding.container.setTag(null);
        binding.recyclerView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 37:
        if (!"layout/activity_my_devices_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_my_devices is invalid. Received: " + tag);
        }
        // Index 37: MyDevicesBinding2 maps its own views from the root.
        return new MyDevicesBinding2(component, view);
      case 38: {
        if (!"layout/activity_my_doctors_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_my_doctors is invalid. Received: " + tag);
        }
        Object includes = NoSavedDoctorsFragmentBinding.includedLayouts;
        // includedLayouts makes slot 1 the included layout's binding. The rest are a Toolbar at 2,
        // a TextView at 3, a plain View at 4 and an EpoxyRecyclerView at 5.
        Object[] views = ViewDataBinding.mapBindings(component, view, 6, NoSavedDoctorsFragmentBinding.includedLayouts, NoSavedDoctorsFragmentBinding.viewIdMap);
        LayoutBindingBase doctorsContent = (LayoutBindingBase) views[1];
        EpoxyRecyclerView view1 = (EpoxyRecyclerView) views[5];
        Toolbar toolbar = (Toolbar) views[2];
        View view2 = (View) views[4];
        TextView view3 = (TextView) views[3];
        // The constructor receives only the root and 1; the included binding is attached
        // afterwards through the boundValue field.
        NoSavedDoctorsFragmentBinding binding = new NoSavedDoctorsFragmentBinding(component, view, 1);
        // boundValue must be set before setContainedBinding reads it back below. In the other
        // order, that call would receive whatever the constructor stored there.
        binding.boundValue = doctorsContent;
        binding.dirtyFlags = -1L;
        binding.setContainedBinding((LayoutBindingBase) binding.boundValue);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 39:
        if (!"layout/activity_notifications_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        // Index 39 returns NotificationsSettingsBinding for the notifications activity.
        return new NotificationsSettingsBinding(component, view);
      case 40: {
        if (!"layout/activity_patient_connection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_patient_connection is invalid. Received: " + tag);
        }
        Object viewIds = ConnectionSummaryBinding.sViewsWithIds;
        // Seven slots: the layout at 0, a TextView at 1, a Button at 2, a Toolbar at 3, a plain
        // View at 4, an EpoxyRecyclerView at 5 and a ProgressBar at 6.
        Object[] views = ViewDataBinding.mapBindings(component, view, 7, null, ConnectionSummaryBinding.sViewsWithIds);
        Button button = (Button) views[2];
        ProgressBar bar = (ProgressBar) views[6];
        EpoxyRecyclerView view1 = (EpoxyRecyclerView) views[5];
        Toolbar toolbar = (Toolbar) views[3];
        View view2 = (View) views[4];
        TextView view3 = (TextView) views[1];
        // Every child except the plain View at 4 is passed, in the order button, progress bar,
        // list, toolbar, title.
        ConnectionSummaryBinding binding = new ConnectionSummaryBinding(component, view, button, bar, view1, toolbar, view3);
        binding.mDirtyFlags = -1L;
        binding.backButton.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.titleText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 41: {
        if (!"layout/activity_permissions_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
        }
        Object viewIds = TabsLinkBinding.sViewsWithIds;
        // Nine slots: the layout at 0, a Button at 1, a TextView at 2, a ViewPager at 3, a
        // TabLayout at 4, an ImageView at 5, a ProgressBar at 6, a plain View at 7 and a Group at
        // 8.
        Object[] views = ViewDataBinding.mapBindings(component, view, 9, null, TabsLinkBinding.sViewsWithIds);
        Button button = (Button) views[1];
        ImageView view1 = (ImageView) views[5];
        TextView view2 = (TextView) views[2];
        Group group = (Group) views[8];
        ProgressBar bar = (ProgressBar) views[6];
        TabLayout layout = (TabLayout) views[4];
        View view3 = (View) views[7];
        ViewPager pager = (ViewPager) views[3];
        // The ProgressBar and the plain View are left out; the other seven children are passed.
        TabsLinkBinding binding = new TabsLinkBinding(component, view, button, view1, view2, group, layout, pager);
        binding.setDirtyFlags(-1L);
        binding.actionButton.setTag(null);
        binding.linkText.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 42:
        if (!"layout/activity_profile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        // Index 42 returns ProfilePreviewBinding once the tag matches.
        return new ProfilePreviewBinding(component, view);
      case 43: {
        if (!"layout/activity_registration_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        Object viewIds = FrameBindingImpl.sViewsWithIds;
        // Two slots: the layout at 0 and a FrameLayout at 1. The FrameLayout is type-checked but
        // not passed, since the constructor takes only the root and 0.
        Object[] views = ViewDataBinding.mapBindings(component, view, 2, null, FrameBindingImpl.sViewsWithIds);
        FrameLayout layout = (FrameLayout) views[1];
        FrameBindingImpl binding = new FrameBindingImpl(component, view, 0);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 44:
        if (!"layout/activity_remove_care_team_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_remove_care_team is invalid. Received: " + tag);
        }
        // Indices 44 and 45 build their bindings from the root alone.
        return new RemoveCareTeamFragmentBindingImpl(component, view);
      case 45:
        if (!"layout/activity_select_remote_type_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_select_remote_type is invalid. Received: " + tag);
        }
        return new RemoteSelectionBinding(component, view);
      case 46: {
        if (!"layout/activity_service_agreement_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_service_agreement is invalid. Received: " + tag);
        }
        Object viewIds = ToolbarButtonsBinding.viewIndexMap;
        // Eleven slots: the layout at 0, Buttons at 1 and 2, a Toolbar at 3, plain Views at 4 and
        // 6, an EpoxyRecyclerView at 5, a ProgressBar at 7, a TextView at 8 and Groups at 9 and
        // 10.
        Object[] views = ViewDataBinding.mapBindings(component, view, 11, null, ToolbarButtonsBinding.viewIndexMap);
        Button button = (Button) views[1];
        Button button1 = (Button) views[2];
        ConstraintLayout layout = (ConstraintLayout) views[0];
        Group group = (Group) views[10];
        Group group1 = (Group) views[9];
        ProgressBar bar = (ProgressBar) views[7];
        EpoxyRecyclerView view1 = (EpoxyRecyclerView) views[5];
        Toolbar toolbar = (Toolbar) views[3];
        View view2 = (View) views[4];
        TextView view3 = (TextView) views[8];
        View view4 = (View) views[6];
        // Passed: both Buttons, the root, the Groups from 10 and 9, the list, the Toolbar and the
        // plain View from slot 4. Slots 6, 7 and 8 are type-checked only.
        ToolbarButtonsBinding binding = new ToolbarButtonsBinding(component, view, button, button1, layout, group, group1, view1, toolbar, view2);
        binding.dirtyFlags = -1L;
        binding.primaryButton.setTag(null);
        binding.secondaryButton.setTag(null);
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 47:
        if (!"layout/activity_share_consent_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_share_consent is invalid. Received: " + tag);
        }
        // Index 47, the share consent activity, returns ZalnoRexBinding2 built from the root
        // alone.
        return new ZalnoRexBinding2(component, view);
      case 48: {
        if (!"layout/activity_sign_in_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        Object viewIds = SimpleContainerBinding.viewIdMap;
        // Two slots, the layout at 0 and a FrameLayout at 1: the same shape as index 43, with
        // SimpleContainerBinding's ids table.
        Object[] views = ViewDataBinding.mapBindings(component, view, 2, null, SimpleContainerBinding.viewIdMap);
        FrameLayout layout = (FrameLayout) views[1];
        SimpleContainerBinding binding = new SimpleContainerBinding(component, view, 0);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 49:
        if (!"layout/activity_signal_check_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_signal_check is invalid. Received: " + tag);
        }
        // Index 49 returns SoltaVioBindingImpl built from the root alone.
        return new SoltaVioBindingImpl(component, view);
      case 50: {
        if (!"layout/activity_sleep_consistency_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_sleep_consistency is invalid. Received: " + tag);
        }
        Object viewIds = SleepConsistencyBinding.viewIdMap;
        // Fourteen slots: the layout at 0, a ProgressBar at 1, TextViews at 2, 4, 5, 8 and 9, the
        // ScrollView at 3, a BadgeView at 6, an EvaluationBar at 7, DrawerViews at 10 and 11, a
        // Toolbar at 12 and a plain View at 13.
        Object[] views = ViewDataBinding.mapBindings(component, view, 14, null, SleepConsistencyBinding.viewIdMap);
        BadgeView view1 = (BadgeView) views[6];
        ScrollView view2 = (ScrollView) views[3];
        TextView view3 = (TextView) views[9];
        DrawerView view4 = (DrawerView) views[11];
        ProgressBar bar = (ProgressBar) views[1];
        DrawerView view5 = (DrawerView) views[10];
        EvaluationBar bar1 = (EvaluationBar) views[7];
        Toolbar toolbar = (Toolbar) views[12];
        View view6 = (View) views[13];
        TextView view7 = (TextView) views[5];
        TextView view8 = (TextView) views[8];
        TextView view9 = (TextView) views[4];
        TextView view10 = (TextView) views[2];
        // Every child except the plain View at 13 is passed to the constructor.
        SleepConsistencyBinding binding = new SleepConsistencyBinding(component, view, view1, view2, view3, view4, bar, view5, bar1, toolbar, view7, view8,
            view9, view10);
        // pendingFlags holds this class's dirty bits.
        binding.pendingFlags = -1L;
        // Twelve tags are cleared: eleven through fields and the root through slot 0.
        binding.badgeView.setTag(null);
        binding.scrollView.setTag(null);
        binding.titleText.setTag(null);
        binding.secondDrawerView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.progressBar.setTag(null);
        binding.drawerView.setTag(null);
        binding.evaluationBar.setTag(null);
        binding.labelOne.setTag(null);
        binding.labelTwo.setTag(null);
        binding.labelThree.setTag(null);
        binding.labelFour.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      default:
        // Every index from 1 to 50 has a case, so this default is reached only for values outside
        // that range.
        return null;
    }
  }

  // Creates the binding for layout ids 51 to 100, after checking the view's tag.
  // Views a binding does not keep are still cast, which checks their types.
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // Each case here tests for a match and returns from inside the if, so the throw after it
      // runs only on a mismatch.
      switch(localizedLayoutId) {
        case 51: {
          // Indices 51 to 56 need only the tag check; each class takes the component and root.
          if ("layout/activity_sleep_details_cyroren_0".equals(tag)) {
            return new SleepDetailsCyrorenBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sleep_details_cyroren is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/activity_sleep_goal_0".equals(tag)) {
            return new SleepGoalBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sleep_goal is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/activity_sleep_history_0".equals(tag)) {
            return new SleepHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sleep_history is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/activity_sleep_log_0".equals(tag)) {
            return new VelteNiaFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sleep_log is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/activity_sleep_summary_0".equals(tag)) {
            return new ActivitySleepSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sleep_summary is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/activity_snoring_details_0".equals(tag)) {
            return new SnoringDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_snoring_details is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/activity_splash_0".equals(tag)) {
            Object viewIds = ProgressBarBinding.VIEW_ID_MAP;
            // Four slots: the layout at 0, a TextView at 1, an ImageView at 2 and a ProgressBar at
            // 3.
            Object[] views = ViewDataBinding.mapBindings(component, view, 4, null, ProgressBarBinding.VIEW_ID_MAP);
            ImageView image = (ImageView) views[2];
            ProgressBar bar = (ProgressBar) views[3];
            TextView label = (TextView) views[1];
            // The ProgressBar and the TextView are passed; the ImageView at 2 is not.
            ProgressBarBinding binding = new ProgressBarBinding(component, view, bar, label);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.titleView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/activity_survey_questionnaire_0".equals(tag)) {
            // Index 58 returns ActionListBinding for the survey questionnaire layout.
            return new ActionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_survey_questionnaire is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/activity_update_app_settings_0".equals(tag)) {
            return new ActivityUpdateAppSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_app_settings is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/activity_user_event_0".equals(tag)) {
            // Index 60, like 59, is built from the root alone once the tag matches.
            return new UserEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_event is invalid. Received: " + tag);
        }
        case 61: {
          if ("layout/activity_user_journey_0".equals(tag)) {
            Object viewIds = RadioSettingsBinding.sViewsWithIds;
            // Seventeen slots: a ScrollView root at 0 and sixteen children, each of which is
            // passed to the constructor.
            Object[] views = ViewDataBinding.mapBindings(component, view, 17, null, RadioSettingsBinding.sViewsWithIds);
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
            // The argument order differs from slot order: the radio buttons from 6, 7, 5 and 4,
            // then slots 11, 8, 16, 15, 12, 10, 13, 3, 2, 9 and 1, and the ProgressBar from 14
            // last.
            RadioSettingsBinding binding = new RadioSettingsBinding(component, view, firstOption, secondOption, thirdOption,
                fourthOption, image, actionButton, group, secondGroup, radioGroup, divider, messageText, secondaryText,
                headerText, footerText, titleText, bar);
            binding.mDirtyFlags = -1L;
            // Eleven tags are cleared: ten through fields and the ScrollView root through slot 0.
            binding.firstOption.setTag(null);
            binding.secondOption.setTag(null);
            binding.thirdOption.setTag(null);
            binding.fourthOption.setTag(null);
            binding.actionButton.setTag(null);
            ((ScrollView) views[0]).setTag(null);
            binding.headingView.setTag(null);
            binding.bodyText.setTag(null);
            binding.hintText.setTag(null);
            binding.captionText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_user_journey is invalid. Received: " + tag);
        }
        case 62: {
          if ("layout/activity_web_survey_0".equals(tag)) {
            Object viewIds = TimelineBinding.sViewsWithIds;
            // Five slots: the layout at 0, a WebView at 1, a ProgressBar at 2, a TextView at 3 and
            // a Group at 4.
            Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, TimelineBinding.sViewsWithIds);
            Group group = (Group) views[4];
            ProgressBar bar = (ProgressBar) views[2];
            TextView messageText = (TextView) views[3];
            WebView webView = (WebView) views[1];
            // The binding takes only the root and 0; the four children are type-checked by the
            // casts above.
            TimelineBinding binding = new TimelineBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_web_survey is invalid. Received: " + tag);
        }
        case 63: {
          if ("layout/activity_welcome_to_trial_0".equals(tag)) {
            Object viewIds = ScreenBinding.sViewsWithIds;
            // Eight slots: the layout at 0, ImageViews at 1 and 6, TextViews at 2, 3 and 7, a
            // Button at 4 and a ProgressBar at 5.
            Object[] views = ViewDataBinding.mapBindings(component, view, 8, null, ScreenBinding.sViewsWithIds);
            Button button = (Button) views[4];
            ImageView icon = (ImageView) views[6];
            ImageView image = (ImageView) views[1];
            ProgressBar bar = (ProgressBar) views[5];
            TextView footerText = (TextView) views[7];
            TextView titleText = (TextView) views[2];
            TextView bodyText = (TextView) views[3];
            // As at index 62, only the root and 0 are passed, so only slot 0's tag is cleared.
            ScreenBinding binding = new ScreenBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_welcome_to_trial is invalid. Received: " + tag);
        }
        case 64: {
          if ("layout/activity_cyroren_order_step_five_0".equals(tag)) {
            // Indices 64 to 69 take the order step layouts; each step's binding class builds from
            // the root alone.
            return new SelsaViaStepFiveBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cyroren_order_step_five is invalid. Received: " + tag);
        }
        case 65: {
          if ("layout/activity_cyroren_order_step_four_0".equals(tag)) {
            return new SelsaViaStepFourBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cyroren_order_step_four is invalid. Received: " + tag);
        }
        case 66: {
          if ("layout/activity_cyroren_order_step_one_0".equals(tag)) {
            return new SytaRelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cyroren_order_step_one is invalid. Received: " + tag);
        }
        case 67: {
          if ("layout/activity_cyroren_order_step_six_0".equals(tag)) {
            return new SelsaViaStepSixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cyroren_order_step_six is invalid. Received: " + tag);
        }
        case 68: {
          if ("layout/activity_cyroren_order_step_three_0".equals(tag)) {
            return new SelsaViaStepThreeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cyroren_order_step_three is invalid. Received: " + tag);
        }
        case 69: {
          if ("layout/activity_cyroren_order_step_two_0".equals(tag)) {
            return new SelsaViaStepTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cyroren_order_step_two is invalid. Received: " + tag);
        }
        case 70: {
          if ("layout/activity_cyroren_shipping_details_0".equals(tag)) {
            Object viewIds = FieldPreviewListBinding.sViewsWithIds;
            // Fourteen slots: the layout at 0, TextViews at 1 and 2, FieldPreview views at 3 to
            // 11, a Toolbar at 12 and a plain View at 13.
            Object[] views = ViewDataBinding.mapBindings(component, view, 14, null, FieldPreviewListBinding.sViewsWithIds);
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
            // Twelve children are passed and the plain View at 13 is not. The FieldPreviews go in
            // slot order 6, 7, 8, 11, 5, 3, 4 and 9, then the Toolbar, both TextViews and the
            // FieldPreview from slot 10.
            FieldPreviewListBinding binding = new FieldPreviewListBinding(component, view, firstPreview, secondPreview,
                thirdPreview, fourthPreview, fifthPreview, sixthPreview, seventhPreview, eighthPreview, toolbar,
                subtitleText, titleText, ninthPreview);
            binding.mDirtyFlags = -1L;
            // Twelve tags are cleared: eleven through fields and the root through slot 0.
            binding.addressField.setTag(null);
            binding.birthDateField.setTag(null);
            binding.emailField.setTag(null);
            binding.genderField.setTag(null);
            binding.insuranceField.setTag(null);
            binding.nameField.setTag(null);
            binding.notesField.setTag(null);
            ((ConstraintLayout) views[0]).setTag(null);
            binding.phoneField.setTag(null);
            binding.subtitleText.setTag(null);
            binding.titleText.setTag(null);
            binding.ssnField.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_cyroren_shipping_details is invalid. Received: " + tag);
        }
        case 71: {
          if ("layout/activity_cyroren_web_view_0".equals(tag)) {
            // Index 71 returns CyrorenWebViewBindingImpl from the root alone.
            return new CyrorenWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cyroren_web_view is invalid. Received: " + tag);
        }
        case 72: {
          if ("layout/basic_dialog_0".equals(tag)) {
            Object viewIds = SimpleContentBinding.idIndex;
            // Five slots: the layout at 0, TextViews at 1 and 2 and Buttons at 3 and 4.
            Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, SimpleContentBinding.idIndex);
            Button positiveButton = (Button) views[3];
            Button negativeButton = (Button) views[4];
            TextView messageText = (TextView) views[2];
            TextView titleText = (TextView) views[1];
            // Only the root and 0 are passed; pendingFlags is this class's dirty field.
            SimpleContentBinding binding = new SimpleContentBinding(component, view, 0);
            binding.pendingFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for basic_dialog is invalid. Received: " + tag);
        }
        case 73: {
          if ("layout/chart_heart_rate_0".equals(tag)) {
            Object viewIds = LineChartBinding.sViewsWithIds;
            // Five slots: the layout at 0, a LineChart at 1 and TextViews at 2, 3 and 4.
            Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, LineChartBinding.sViewsWithIds);
            LineChart chart = (LineChart) views[1];
            TextView titleText = (TextView) views[2];
            TextView endLabel = (TextView) views[4];
            TextView startLabel = (TextView) views[3];
            // Passed: the chart and the TextViews from slots 4 and 3. The TextView at 2 is
            // type-checked only, and only the root's tag is cleared.
            LineChartBinding binding = new LineChartBinding(component, view, chart, endLabel, startLabel);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for chart_heart_rate is invalid. Received: " + tag);
        }
        case 74: {
          if ("layout/component_drawer_0".equals(tag)) {
            Object includedLayouts = DrawerHeaderBinding.sIncludes;
            // sIncludes makes slot 4 the included DialogActionsBinding. Slot 0 is a CardView root,
            // 1 a ConstraintLayout, 2 a HeaderView, 3 a ProgressBar and 5 a ViewStub.
            Object[] views = ViewDataBinding.mapBindings(component, view, 6, DrawerHeaderBinding.sIncludes, DrawerHeaderBinding.viewIndexMap);
            DialogActionsBinding content = (DialogActionsBinding) views[4];
            HeaderView headerView = (HeaderView) views[2];
            ProgressBar bar = (ProgressBar) views[3];
            ViewStub stub = (ViewStub) views[5];
            // The ViewStub is wrapped in a ViewStubProxy, which the binding receives in place of
            // the raw stub.
            ViewStubProxy proxy = new ViewStubProxy(stub);
            DrawerHeaderBinding binding = new DrawerHeaderBinding(component, view, content, headerView, bar, proxy);
            binding.dirtyFlags = -1L;
            // navBar is the included binding; it is linked before any view tag is cleared.
            binding.setContainedBinding(binding.navBar);
            binding.headerView.setTag(null);
            ((CardView) views[0]).setTag(null);
            ((ConstraintLayout) views[1]).setTag(null);
            binding.progressBar.setTag(null);
            // The proxy is given its containing binding after the tags are cleared and before
            // setRootTag.
            binding.stub.setContainingBinding(binding);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for component_drawer is invalid. Received: " + tag);
        }
        case 75: {
          if ("layout/component_header_0".equals(tag)) {
            Object viewIds = ExpandableCardBinding.sViewsWithIds;
            // Four slots: a CardView root at 0, a TextView at 1, an ImageView at 2 and a
            // ConstraintLayout at 3, all four passed.
            Object[] views = ViewDataBinding.mapBindings(component, view, 4, null, ExpandableCardBinding.sViewsWithIds);
            ImageView icon = (ImageView) views[2];
            CardView card = (CardView) views[0];
            ConstraintLayout layout = (ConstraintLayout) views[3];
            TextView titleText = (TextView) views[1];
            ExpandableCardBinding binding = new ExpandableCardBinding(component, view, icon, card, layout, titleText);
            // This class exposes its dirty bits through setMDirtyFlags.
            binding.setMDirtyFlags(-1L);
            // Three tags are cleared through fields. The root card is one of them, so no separate
            // clear of slot 0 is needed.
            binding.icon.setTag(null);
            binding.card.setTag(null);
            binding.label.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for component_header is invalid. Received: " + tag);
        }
        case 76: {
          if ("layout/component_single_line_0".equals(tag)) {
            // Index 76 returns BadgeItemBinding for the single-line component.
            return new BadgeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_single_line is invalid. Received: " + tag);
        }
        case 77: {
          if ("layout/custom_toast_message_0".equals(tag)) {
            // Two slots, no ids table: the layout at 0 and the message TextView at 1, both passed
            // and both cleared.
            Object[] views = ViewDataBinding.mapBindings(component, view, 2, null, null);
            ConstraintLayout layout = (ConstraintLayout) views[0];
            TextView messageText = (TextView) views[1];
            ToastMessageBinding binding = new ToastMessageBinding(component, view, layout, messageText);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.textLabel.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for custom_toast_message is invalid. Received: " + tag);
        }
        case 78: {
          if ("layout/evaluation_bar_0".equals(tag)) {
            Object viewIds = ProgressLayoutBindingImpl.sViewsWithIds;
            // Five slots: the layout at 0, a ProgressBar at 1, a RelativeLayout at 2, a
            // ConstraintLayout at 3 and a LinearLayoutCompat at 4. All four children are passed.
            Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, ProgressLayoutBindingImpl.sViewsWithIds);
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
          throw new IllegalArgumentException("The tag for evaluation_bar is invalid. Received: " + tag);
        }
        case 79: {
          if ("layout/exo_player_ui_component_0".equals(tag)) {
            Object viewIds = PlayerItemBindingImpl.sViewsWithIds;
            // Five slots: the layout at 0, ImageViews at 1 and 2, a PlayerView at 3 and an
            // AspectRatioFrameLayout at 4.
            Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, PlayerItemBindingImpl.sViewsWithIds);
            ImageView controlImage = (ImageView) views[2];
            ConstraintLayout layout = (ConstraintLayout) views[0];
            AspectRatioFrameLayout frame = (AspectRatioFrameLayout) views[4];
            ImageView previewImage = (ImageView) views[1];
            PlayerView playerView = (PlayerView) views[3];
            // Passed in order: the ImageView from 2, the root, the ImageView from 1 and the
            // PlayerView. The frame at 4 is not passed.
            PlayerItemBindingImpl binding = new PlayerItemBindingImpl(component, view, controlImage, layout, previewImage, playerView);
            binding.mDirtyFlags = -1L;
            binding.coverImage.setTag(null);
            binding.container.setTag(null);
            binding.actionIcon.setTag(null);
            binding.playerView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for exo_player_ui_component is invalid. Received: " + tag);
        }
        case 80: {
          if ("layout/field_edit_text_0".equals(tag)) {
            // Index 80 returns CreateNewPatientBinding for the field edit text layout.
            return new CreateNewPatientBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for field_edit_text is invalid. Received: " + tag);
        }
        case 81: {
          if ("layout/field_preview_ui_component_0".equals(tag)) {
            Object viewIds = SleepSummaryBinding.viewIndexMap;
            // Four slots: a LinearLayout root at 0, TextViews at 1 and 2 and a plain View at 3.
            Object[] views = ViewDataBinding.mapBindings(component, view, 4, null, SleepSummaryBinding.viewIndexMap);
            LinearLayout layout = (LinearLayout) views[0];
            TextView valueText = (TextView) views[2];
            TextView labelText = (TextView) views[1];
            View divider = (View) views[3];
            // Passed: the root and the TextViews from slots 2 and 1; the plain View is not.
            SleepSummaryBinding binding = new SleepSummaryBinding(component, view, layout, valueText, labelText);
            binding.dirtyFlags = -1L;
            binding.containerView.setTag(null);
            binding.titleText.setTag(null);
            binding.subtitleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for field_preview_ui_component is invalid. Received: " + tag);
        }
        case 82: {
          if ("layout/fragment_authenticated_account_0".equals(tag)) {
            Object viewIds = SleepSummaryListBindingImpl.sViewsWithIds;
            // Fourteen slots: a ScrollView root at 0, TextViews at 1, 2 and 11, a layout at 3,
            // ImageViews at 4 to 8, an EpoxyRecyclerView at 9, a ProgressBar at 10 and Groups at
            // 12 and 13.
            Object[] views = ViewDataBinding.mapBindings(component, view, 14, null, SleepSummaryListBindingImpl.sViewsWithIds);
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
            // Of the thirteen mapped children, two groups, the list, two texts and the bar are kept.
            // The rest are type-checked above and then dropped.
            SleepSummaryListBindingImpl binding = new SleepSummaryListBindingImpl(component, view, group, secondGroup,
                recyclerView, titleText, subtitleText, bar);
            binding.mDirtyFlags = -1L;
            ((ScrollView) views[0]).setTag(null);
            binding.nameText.setTag(null);
            binding.versionText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_authenticated_account is invalid. Received: " + tag);
        }
        case 83: {
          if ("layout/fragment_banners_dialog_0".equals(tag)) {
            // Indices 83, 84 and 85 are tag-check-only cases with two-argument constructors.
            return new BannersDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_banners_dialog is invalid. Received: " + tag);
        }
        case 84: {
          if ("layout/fragment_create_an_account_0".equals(tag)) {
            return new CreateAnAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_an_account is invalid. Received: " + tag);
        }
        case 85: {
          if ("layout/fragment_create_new_patient_0".equals(tag)) {
            return new CreateNewPatientBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_new_patient is invalid. Received: " + tag);
        }
        case 86: {
          if ("layout/fragment_email_verification_0".equals(tag)) {
            Object viewIds = AccountVerificationBinding3.sViewsWithIds;
            // Seventeen slots: a ScrollView root at 0, Buttons at 1, 6 and 9, TextViews at 2, 3,
            // 4, 8, 10 and 11, an AccountFieldEditText at 5, an AccountVerificationCode at 7, a
            // Group at 12, a plain View at 13, ProgressBars at 14 and 15 and a Guideline at 16.
            Object[] views = ViewDataBinding.mapBindings(component, view, 17, null, AccountVerificationBinding3.sViewsWithIds);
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
            // The ScrollView root is passed, so its tag is cleared through the scrollView field
            // below. The plain View at 13 and the Guideline are type-checked only.
            AccountVerificationBinding3 binding = new AccountVerificationBinding3(component, view, headerButton, footerText,
                submitButton, hintText, secondaryButton, accountField, verificationCode, group, scrollView, bar, secondBar,
                descriptionText, subtitleText, statusText, titleText);
            // Twelve tags are cleared, all through fields, the root's among them.
            binding.mDirtyFlags = -1L;
            binding.buttonCancel.setTag(null);
            binding.textViewLoginHere.setTag(null);
            binding.buttonSignIn.setTag(null);
            binding.textViewResendCode.setTag(null);
            binding.buttonResendCode.setTag(null);
            binding.inputFieldEmail.setTag(null);
            binding.inputFieldVerifySubmit.setTag(null);
            binding.scrollView.setTag(null);
            binding.buttonEdit.setTag(null);
            binding.title.setTag(null);
            binding.textViewTooManyAttempts.setTag(null);
            binding.buttonContinueWithout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_email_verification is invalid. Received: " + tag);
        }
        case 87: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            Object viewIds = AccountVerificationBindingImpl2.sViewsWithIds;
            // Fifteen slots: a ScrollView root at 0, Buttons at 1 and 7, TextViews at 2, 3, 6, 8
            // and 9, an AccountFieldEditText at 4, an AccountVerificationCode at 5, plain Views at
            // 10 and 13, ProgressBars at 11 and 12 and a Group at 14.
            Object[] views = ViewDataBinding.mapBindings(component, view, 15, null, AccountVerificationBindingImpl2.sViewsWithIds);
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
            // Neither the root, the plain Views nor the ProgressBar from slot 12 is passed; the
            // ProgressBar from slot 11 is.
            AccountVerificationBindingImpl2 binding = new AccountVerificationBindingImpl2(component, view, headerButton,
                footerText, hintText, submitButton, accountField, verificationCode, group, secondBar, subtitleText,
                titleText, statusText);
            // Ten tags are cleared: nine through fields and the root through slot 0.
            binding.mDirtyFlags = -1L;
            binding.goBackButton.setTag(null);
            binding.goToSignInBtn.setTag(null);
            binding.resendCode.setTag(null);
            binding.submitButton.setTag(null);
            binding.etEmailAddress.setTag(null);
            binding.phoneVerificationCode.setTag(null);
            ((ScrollView) views[0]).setTag(null);
            binding.messageText.setTag(null);
            binding.linkGoToSignInBtn.setTag(null);
            binding.trailingSpaceBelowMessageLink.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case 88: {
          if ("layout/fragment_guest_account_0".equals(tag)) {
            // Index 88, the guest account fragment, returns SignUpPromptBinding.
            return new SignUpPromptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_account is invalid. Received: " + tag);
        }
        case 89: {
          if ("layout/fragment_home_0".equals(tag)) {
            Object viewIds = HomeFragmentBinding.sViewsWithIds;
            // Five slots: the layout at 0, a Group at 1, an EpoxyRecyclerView at 2, a ProgressBar
            // at 3 and a TextView at 4.
            Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, HomeFragmentBinding.sViewsWithIds);
            Group group = (Group) views[1];
            ConstraintLayout layout = (ConstraintLayout) views[0];
            ProgressBar bar = (ProgressBar) views[3];
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) views[2];
            TextView emptyText = (TextView) views[4];
            // Passed: the Group, the root and the list. The ProgressBar and the TextView are
            // type-checked only.
            HomeFragmentBinding binding = new HomeFragmentBinding(component, view, group, layout, recyclerView);
            binding.mDirtyFlags = -1L;
            binding.contentGroup.setTag(null);
            binding.container.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case 90: {
          if ("layout/fragment_multiple_choice_0".equals(tag)) {
            // Index 90 returns MultipleChoiceBottomSheetBinding after its tag check.
            return new MultipleChoiceBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multiple_choice is invalid. Received: " + tag);
        }
        case 91: {
          if ("layout/fragment_no_saved_doctors_0".equals(tag)) {
            Object viewIds = TaggedViewBinding.sViewsWithIds;
            // Four slots: the layout at 0, an ImageView at 1, a TextView at 2 and a Button at 3;
            // the binding takes only the root and 0.
            Object[] views = ViewDataBinding.mapBindings(component, view, 4, null, TaggedViewBinding.sViewsWithIds);
            Button button = (Button) views[3];
            ImageView image = (ImageView) views[1];
            TextView messageText = (TextView) views[2];
            TaggedViewBinding binding = new TaggedViewBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_no_saved_doctors is invalid. Received: " + tag);
        }
        case 92: {
          if ("layout/fragment_permission_read_write_0".equals(tag)) {
            Object viewIds = TwoTextBindingImpl.sViewsWithIds;
            // Four slots: the layout at 0, TextViews at 1 and 2 and an ImageView at 3.
            Object[] views = ViewDataBinding.mapBindings(component, view, 4, null, TwoTextBindingImpl.sViewsWithIds);
            ImageView image = (ImageView) views[3];
            TextView subtitleText = (TextView) views[2];
            TextView titleText = (TextView) views[1];
            // The TextViews go in slot order 2, then 1; the ImageView is not passed.
            TwoTextBindingImpl binding = new TwoTextBindingImpl(component, view, subtitleText, titleText);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) views[0]).setTag(null);
            binding.subtitleText.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_permission_read_write is invalid. Received: " + tag);
        }
        case 93: {
          if ("layout/fragment_phone_authentication_0".equals(tag)) {
            Object viewIds = AccountVerificationBindingImpl.sViewsWithIds;
            // Seventeen slots: a ScrollView root at 0, Buttons at 1, 7 and 10, TextViews at 2, 3,
            // 4, 6, 11 and 12, a code view at 5, account fields at 8 and 9, a plain View at 13,
            // ProgressBars at 14 and 15 and a Guideline at 16.
            Object[] views = ViewDataBinding.mapBindings(component, view, 17, null, AccountVerificationBindingImpl.sViewsWithIds);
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
            // Fifteen of the seventeen mapped views are passed, the root included. Only the plain
            // View at 13 and the Guideline are left out.
            AccountVerificationBindingImpl binding = new AccountVerificationBindingImpl(component, view, headerButton,
                footerText, hintText, submitButton, secondaryButton, accountField, secondAccountField, verificationCode,
                scrollView, bar, secondBar, descriptionText, subtitleText, statusText, titleText);
            binding.mDirtyFlags = -1L;
            // Thirteen tags are cleared, all through fields, the root's among them.
            binding.btnClose.setTag(null);
            binding.tvLink.setTag(null);
            binding.tvCancel.setTag(null);
            binding.btnPrimary.setTag(null);
            binding.btnUpdate.setTag(null);
            binding.etCountryCode.setTag(null);
            binding.etPhoneNumber.setTag(null);
            binding.verificationCodeView.setTag(null);
            binding.scrollView.setTag(null);
            binding.tvDescription.setTag(null);
            binding.tvTitle.setTag(null);
            binding.tvSuccess.setTag(null);
            binding.btnDone.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_phone_authentication is invalid. Received: " + tag);
        }
        case 94: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            Object viewIds = AccountFormBinding.sViewsWithIds;
            // Eleven slots: a ScrollView root at 0, TextViews at 1 and 2, account fields at 3 and
            // 4, a Button at 5, plain Views at 6 and 9, ProgressBars at 7 and 8 and a Group at 10.
            Object[] views = ViewDataBinding.mapBindings(component, view, 11, null, AccountFormBinding.sViewsWithIds);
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
            // Passed: the Button, both account fields, the Group, both ProgressBars and both
            // TextViews. The root and the plain Views are not passed.
            AccountFormBinding binding = new AccountFormBinding(component, view, submitButton, accountField,
                secondAccountField, group, bar, secondBar, subtitleText, titleText);
            binding.mDirtyFlags = -1L;
            binding.btnSubmit.setTag(null);
            binding.etConfirmNewPassword.setTag(null);
            binding.etCreateNewPassword.setTag(null);
            ((ScrollView) views[0]).setTag(null);
            binding.tvRequirements.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case 95: {
          if ("layout/fragment_resources_0".equals(tag)) {
            // Indices 95 and 96 are built from the root alone.
            return new ResourcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resources is invalid. Received: " + tag);
        }
        case 96: {
          if ("layout/fragment_select_patient_0".equals(tag)) {
            return new SelectPatientFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_patient is invalid. Received: " + tag);
        }
        case 97: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            Object viewIds = AccountVerificationBinding2.idIndex;
            // 24 slots: a ScrollView root at 0, account fields at 1 and 2, TextViews at 3, 4, 6,
            // 10, 11, 12, 13 and 14, a code view at 5, Buttons at 7, 8 and 9, a layout at 15,
            // ProgressBars at 16 and 22, plain Views at 17 and 21, Groups at 18, 19 and 20 and an
            // ImageView at 23.
            Object[] views = ViewDataBinding.mapBindings(component, view, 24, null, AccountVerificationBinding2.idIndex);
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
            // Seventeen children are passed. The layout at 15, the ProgressBar at 16, both plain
            // Views and the Groups from 19 and 20 are type-checked only.
            AccountVerificationBinding2 binding = new AccountVerificationBinding2(component, view, footerText, primaryButton,
                secondaryButton, bottomText, hintText, linkText, submitButton, noteText, accountField, secondAccountField,
                verificationCode, secondGroup, image, secondBar, descriptionText, subtitleText, statusText);
            // Fifteen tags are cleared: fourteen through fields and the root through slot 0.
            binding.pendingFlags = -1L;
            binding.accountText.setTag(null);
            binding.primaryButton.setTag(null);
            binding.secondaryButton.setTag(null);
            binding.btnCancel.setTag(null);
            binding.diagnosticLogsButton.setTag(null);
            binding.errorText.setTag(null);
            binding.resendButton.setTag(null);
            binding.timerText.setTag(null);
            binding.firstField.setTag(null);
            binding.secondField.setTag(null);
            binding.codeInput.setTag(null);
            ((ScrollView) views[0]).setTag(null);
            binding.footer.setTag(null);
            binding.linkText.setTag(null);
            binding.noticeText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case 98: {
          if ("layout/fragment_sleep_0".equals(tag)) {
            // Indices 98 and 99 each build from the root alone.
            return new SleepFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep is invalid. Received: " + tag);
        }
        case 99: {
          if ("layout/fragment_cyroren_0".equals(tag)) {
            return new CyrorenScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cyroren is invalid. Received: " + tag);
        }
        case 100: {
          if ("layout/grid_item_day_abbreviation_0".equals(tag)) {
            // One slot, so the TextView is the root, taken straight out of the mapped array.
            TextView textView = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
            IntTextBinding binding = new IntTextBinding(component, view, textView);
            binding.dirtyFlags = -1L;
            // label holds that root TextView, so this clears the root's tag before setRootTag.
            binding.label.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for grid_item_day_abbreviation is invalid. Received: " + tag);
        }
        default:
          // Every index from 51 to 100 has a case, so this line is reached only for other values.
          return null;
      }
  }

  /**
   * Builds the binding for a layout id in the 101 to 150 range after checking the tag of the
   * root view; returns null for any other id.
   */
  public static ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // getDataBinder calls this with indices 101 to 150. Each case has an if that throws on a bad
    // tag and an else that builds and returns.
    switch (layoutId) {
      case 101: {
        if (!"layout/guided_tour_account_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for guided_tour_account_layout is invalid. Received: " + tag);
        } else {
          // Nine slots with viewIdMap. Children are read inline from the array, so each cast runs
          // while its argument is evaluated.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, TextListBinding.viewIdMap);
          // This constructor takes the root first and the component last. It receives the TextView
          // at 1 and the EpoxyRecyclerView at 8.
          final TextListBinding ret = new TextListBinding(view, ((TextView) bindings[1]), ((EpoxyRecyclerView) bindings[8]), bindingComponent);

          // 0xffffffffffffffffL is the same long as -1L, with all 64 bits set, so every dirty bit
          // is on.
          ret.mDirtyFlags = 0xffffffffffffffffL;
          ((ScrollView) bindings[0]).setTag(null);
          ret.titleView.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 102: {
        if (!"layout/height_weight_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for height_weight_dialog is invalid. Received: " + tag);
        } else {
          // Twelve slots. The constructor gets the TextViews from 10, 11 and 8, the EditTexts from
          // 4 and 6, and the TextViews from 1, 5 and 7.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 12, null, FormScreenBinding.viewIdMap);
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
          throw new IllegalArgumentException("The tag for hours_minutes_input_dialog is invalid. Received: " + tag);
        } else {
          // Ten slots are mapped. The binding takes only the root and 0, and slot 0 is the only
          // entry read after mapping.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, null, ScreenLayoutBinding.viewIdMap);
          final ScreenLayoutBinding ret = new ScreenLayoutBinding(bindingComponent, view, 0);
          ret.pendingFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 104: {
        if (!"layout/inline_error_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for inline_error is invalid. Received: " + tag);
        } else {
          // Index 104, the inline error layout, returns ActionCardBindingImpl from the root alone.
          return new ActionCardBindingImpl(bindingComponent, view);
        }
      }

      case 105: {
        if (!"layout/item_check_box_radio_buttons_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_check_box_radio_buttons is invalid. Received: " + tag);
        } else {
          // Indices 105 and 106 are tag-check-only cases.
          return new CheckRowBinding(bindingComponent, view);
        }
      }

      case 106: {
        if (!"layout/item_device_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_device_card is invalid. Received: " + tag);
        } else {
          return new RemoteCardBinding(bindingComponent, view);
        }
      }

      case 107: {
        if (!"layout/item_highlights_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_highlights_card is invalid. Received: " + tag);
        } else {
          // Twelve slots. Passed are the LinearLayout root at 0, the SmallEvaluationBar at 5 and
          // the TextViews at 1, 6, 3, 4 and 2.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 12, null, EvaluationSummaryImplBinding.sViewsWithIds);
          final EvaluationSummaryImplBinding ret = new EvaluationSummaryImplBinding(bindingComponent, view, ((LinearLayout) bindings[0]), ((SmallEvaluationBar) bindings[5]), ((TextView) bindings[1]), ((TextView) bindings[6]), ((TextView) bindings[3]), ((TextView) bindings[4]), ((TextView) bindings[2]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          // Seven tags are cleared, one per argument, the root included as summaryLayout.
          ret.summaryLayout.setTag(null);
          ret.evaluationBar.setTag(null);
          ret.titleText.setTag(null);
          ret.subtitleText.setTag(null);
          ret.valueText.setTag(null);
          ret.labelText.setTag(null);
          ret.unitText.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 108: {
        if (!"layout/item_sleep_log_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_sleep_log is invalid. Received: " + tag);
        } else {
          // Index 108 returns ButtonCardBindingImpl for the sleep log item.
          return new ButtonCardBindingImpl(bindingComponent, view);
        }
      }

      case 109: {
        if (!"layout/item_titled_edit_text_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_titled_edit_text is invalid. Received: " + tag);
        } else {
          // Four slots, no ids table: the layout at 0, a TextView at 1, an EditText at 2 and a
          // TextView at 3, passed in the order 3, 0, 2, 1.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
          final ItemTitledEditTextBinding ret = new ItemTitledEditTextBinding(bindingComponent, view, ((TextView) bindings[3]), ((ConstraintLayout) bindings[0]), ((EditText) bindings[2]), ((TextView) bindings[1]));

          // The watcher is built around the new binding with the argument 8 and stored before the
          // flags and tags are set, so it is in place before invalidateAll requests the first
          // rebind.
          ret.mTextWatcher = new CallbackListener(ret, 8);
          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.titleView.setTag(null);
          ret.rootLayout.setTag(null);
          ret.inputField.setTag(null);
          ret.subtitleView.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 110: {
        if (!"layout/layout_associate_upload_data_description_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_associate_upload_data_description is invalid. Received: " + tag);
        } else {
          // Index 110 returns LabelTextBinding once the tag matches.
          return new LabelTextBinding(bindingComponent, view);
        }
      }

      case 111: {
        if (!"layout/layout_details_doctor_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_details_doctor is invalid. Received: " + tag);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
          // Four slots, no ids table: the layout at 0, an ImageView at 1 and TextViews at 2 and 3.
          // All four are passed and all four are cleared.
          final TextItemBinding ret = new TextItemBinding(bindingComponent, view, ((ConstraintLayout) bindings[0]), ((ImageView) bindings[1]), ((TextView) bindings[3]), ((TextView) bindings[2]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.rootLayout.setTag(null);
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
          throw new IllegalArgumentException("The tag for layout_drawer_error is invalid. Received: " + tag);
        } else {
          // Indices 112 and 113 build from the root alone.
          return new ButtonLoadingBinding(bindingComponent, view);
        }
      }

      case 113: {
        if (!"layout/layout_message_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_message_view is invalid. Received: " + tag);
        } else {
          return new SmallButtonBinding(bindingComponent, view);
        }
      }

      case 114: {
        if (!"layout/layout_rank_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_rank is invalid. Received: " + tag);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
          // Three slots. The constructor takes the root first and the component last, and receives
          // the ImageView at 1, the TextView at 2 and the layout at 0.
          final LayoutRankBinding ret = new LayoutRankBinding(view, ((ImageView) bindings[1]), ((TextView) bindings[2]), ((ConstraintLayout) bindings[0]), bindingComponent);

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.badgeImage.setTag(null);
          ret.titleText.setTag(null);
          ret.rootLayout.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 115: {
        if (!"layout/layout_section_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_section_view is invalid. Received: " + tag);
        } else {
          // Eight slots. Passed are the plain Views at 6 and 1, the MessageView at 5, the
          // BadgeView at 4 and the TextViews at 3 and 2.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, MessageBinding.sViewsWithIds);
          final MessageBinding ret = new MessageBinding(bindingComponent, view, ((View) bindings[6]), ((MessageView) bindings[5]), ((BadgeView) bindings[4]), ((TextView) bindings[3]), ((TextView) bindings[2]), ((View) bindings[1]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.rootView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          ret.messageView.setTag(null);
          ret.badgeView.setTag(null);
          ret.subtitleView.setTag(null);
          ret.titleView.setTag(null);
          ret.divider.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 116: {
        if (!"layout/layout_sleep_data_not_uploading_automatically_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_sleep_data_not_uploading_automatically is invalid. Received: " + tag);
        } else {
          // Index 116 returns SleepFooterBindingImpl from the root alone.
          return new SleepFooterBindingImpl(bindingComponent, view);
        }
      }

      case 117: {
        if (!"layout/list_item_account_action_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_account_action is invalid. Received: " + tag);
        } else {
          // Five slots are mapped, but only the layout at 0 and the TextView at 1 are read and
          // passed.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, Heading3Binding.sViewsWithIds);
          final Heading3Binding ret = new Heading3Binding(bindingComponent, view, ((ConstraintLayout) bindings[0]), ((TextView) bindings[1]));

          ret.dirtyFlags = 0xffffffffffffffffL;
          ret.container.setTag(null);
          ret.label.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 118: {
        if (!"layout/list_item_account_agreements_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_account_agreements is invalid. Received: " + tag);
        } else {
          // Indices 118 and 119 are tag-check-only cases.
          return new GuestTosBinding(bindingComponent, view);
        }
      }

      case 119: {
        if (!"layout/list_item_achievement_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_achievement_card is invalid. Received: " + tag);
        } else {
          return new AchievementItemBinding(bindingComponent, view);
        }
      }

      case 120: {
        if (!"layout/list_item_achievement_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_achievement_details is invalid. Received: " + tag);
        } else {
          // Here includes are passed with no ids table, so slot 10 holds the included RankBinding.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 11, AchievementDetailsBinding3.sIncludes, null);
          // Passed: the list at 9, the ImageView at 2, the RankBinding at 10, the progress
          // indicator at 6 and the TextViews at 5, 3, 7, 8 and 4. The ScrollView at 0 and the
          // layout at 1 are cleared through the array.
          final AchievementDetailsBinding3 ret = new AchievementDetailsBinding3(bindingComponent, view, ((EpoxyRecyclerView) bindings[9]), ((ImageView) bindings[2]), ((RankBinding) bindings[10]), ((LinearProgressIndicator) bindings[6]), ((TextView) bindings[5]), ((TextView) bindings[3]), ((TextView) bindings[7]), ((TextView) bindings[8]), ((TextView) bindings[4]));

          ret.setMDirtyFlags(0xffffffffffffffffL);
          ret.achievementRecycler.setTag(null);
          ret.achievementBadge.setTag(null);
          // achievementRank is the included binding; it is linked as contained in place of a tag
          // clear.
          ret.setContainedBinding(ret.achievementRank);
          ((ScrollView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          ret.achievementStatusProgress.setTag(null);
          ret.achievementStatusText.setTag(null);
          ret.achievementTitle.setTag(null);
          ret.achievementClaimedTimeOrRemaining.setTag(null);
          ret.achievementHeader.setTag(null);
          ret.achievementDescription.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 121: {
        if (!"layout/list_item_achievement_modal_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_achievement_modal is invalid. Received: " + tag);
        } else {
          // Indices 121 and 122 build from the root alone.
          return new AchievementDetailsBinding(bindingComponent, view);
        }
      }

      case 122: {
        if (!"layout/list_item_article_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_article is invalid. Received: " + tag);
        } else {
          return new ArticleRelatedBinding(bindingComponent, view);
        }
      }

      case 123: {
        if (!"layout/list_item_article_result_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_article_result is invalid. Received: " + tag);
        } else {
          // Four slots are mapped, of which only the layout at 0 and the TextView at 1 are read.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, LabelBinding.sViewsWithIds);
          final LabelBinding ret = new LabelBinding(bindingComponent, view, ((ConstraintLayout) bindings[0]), ((TextView) bindings[1]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.rootLayout.setTag(null);
          ret.label.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 124: {
        if (!"layout/list_item_article_title_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_article_title is invalid. Received: " + tag);
        } else {
          // One slot: the root is the TextView, passed straight in.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
          final HeadingTextBinding ret = new HeadingTextBinding(bindingComponent, view, ((TextView) bindings[0]));

          ret.mDirtyFlags = -1L;
          ret.labelView.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 125: {
        if (!"layout/list_item_asset_image_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_asset_image is invalid. Received: " + tag);
        } else {
          // Two slots: the layout at 0 and the ImageView at 1. The ImageView is passed and later
          // reached through rootView.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
          final ImageUrlBinding ret = new ImageUrlBinding(bindingComponent, view, ((ImageView) bindings[1]));

          ret.pendingFlags = -1L;
          ((ImageView) ret.rootView).setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 126: {
        if (!"layout/list_item_asset_text_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_asset_text is invalid. Received: " + tag);
        } else {
          // Same two-slot shape as index 125, with a TextView at 1.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
          final TextValueBinding ret = new TextValueBinding(bindingComponent, view, ((TextView) bindings[1]));

          ret.pendingFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((TextView) ret.rootView).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 127: {
        if (!"layout/list_item_asset_video_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_asset_video is invalid. Received: " + tag);
        } else {
          // Same two-slot shape, with a PlayerView at 1 that is later reached through firstView.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
          final VideoPlayerBinding ret = new VideoPlayerBinding(bindingComponent, view, ((PlayerView) bindings[1]));

          ret.pendingFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((PlayerView) ret.firstView).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 128: {
        if (!"layout/list_item_banner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_banner is invalid. Received: " + tag);
        } else {
          // Index 128 returns BannerItemBinding after its tag check.
          return new BannerItemBinding(bindingComponent, view);
        }
      }

      case 129: {
        if (!"layout/list_item_button_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_button is invalid. Received: " + tag);
        } else {
          // Two slots are mapped, but only the layout at 0 is read and passed.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, ContainerBinding.sViewsWithIds);
          final ContainerBinding ret = new ContainerBinding(bindingComponent, view, ((ConstraintLayout) bindings[0]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.rootLayout.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 130: {
        if (!"layout/list_item_care_practice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_care_practice is invalid. Received: " + tag);
        } else {
          // Index 130 returns CareTeamItemBinding from the root alone.
          return new CareTeamItemBinding(bindingComponent, view);
        }
      }

      case 131: {
        if (!"layout/list_item_centered_image_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_centered_image is invalid. Received: " + tag);
        } else {
          // Same as index 129: two slots, of which only the root is read.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, ConstraintItemBinding.viewIdMap);
          final ConstraintItemBinding ret = new ConstraintItemBinding(bindingComponent, view, ((ConstraintLayout) bindings[0]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.rootLayout.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 132: {
        if (!"layout/list_item_checkbox_choice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_checkbox_choice is invalid. Received: " + tag);
        } else {
          // One slot: the CheckBox is the root itself.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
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
          throw new IllegalArgumentException("The tag for list_item_checkbox_choice_ess is invalid. Received: " + tag);
        } else {
          // The _ess form of index 132: the same single CheckBox root, with pendingFlags as the
          // dirty field.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
          final CheckBoxItemBinding ret = new CheckBoxItemBinding(bindingComponent, view, ((CheckBox) bindings[0]));

          ret.pendingFlags = -1L;
          ret.checkBox.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 134: {
        if (!"layout/list_item_closable_heading_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_closable_heading is invalid. Received: " + tag);
        } else {
          // Three slots are mapped; the layout at 0 and the TextView at 1 are read.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, HeadingOneBinding.viewIdMap);
          final HeadingOneBinding ret = new HeadingOneBinding(bindingComponent, view, ((TextView) bindings[1]));

          ret.pendingFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ret.titleText.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 135: {
        if (!"layout/list_item_connect_remote_article_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_connect_remote_article is invalid. Received: " + tag);
        } else {
          // Index 135 returns VideoThumbnailBindingImpl from the root alone.
          return new VideoThumbnailBindingImpl(bindingComponent, view);
        }
      }

      case 136: {
        if (!"layout/list_item_connect_remote_group_eight_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_connect_remote_group_eight is invalid. Received: " + tag);
        } else {
          // Eight slots. Passed are the Button at 5, the ImageView at 1, the TextViews at 3, 4, 2
          // and 6, and the layout at 0.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, RallaRexBinding4.viewIdMap);
          final RallaRexBinding4 ret = new RallaRexBinding4(bindingComponent, view, ((Button) bindings[5]), ((ImageView) bindings[1]), ((TextView) bindings[3]), ((TextView) bindings[4]), ((TextView) bindings[2]), ((TextView) bindings[6]), ((ConstraintLayout) bindings[0]));

          // Seven tags are cleared, one per passed view, divider and rootLayout among them through
          // casts.
          ret.dirtyFlags = 0xffffffffffffffffL;
          ret.actionButton.setTag(null);
          ret.imageView.setTag(null);
          ret.titleView.setTag(null);
          ret.subtitleView.setTag(null);
          ret.valueView.setTag(null);
          ((TextView) ret.divider).setTag(null);
          ((ConstraintLayout) ret.rootLayout).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 137: {
        if (!"layout/list_item_connect_remote_group_five_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_connect_remote_group_five is invalid. Received: " + tag);
        } else {
          // Eight slots. Passed: the ImageView at 1, the TextViews at 5, 3, 4 and 2, the layout at
          // 0 and the TextView at 6.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, RallaRexBinding5.viewsWithIds);
          final RallaRexBinding5 ret = new RallaRexBinding5(bindingComponent, view, ((ImageView) bindings[1]), ((TextView) bindings[5]), ((TextView) bindings[3]), ((TextView) bindings[4]), ((TextView) bindings[2]), ((ConstraintLayout) bindings[0]), ((TextView) bindings[6]));

          ret.dirtyFlags = 0xffffffffffffffffL;
          ret.iconStart.setTag(null);
          ret.labelFirst.setTag(null);
          ret.labelSecond.setTag(null);
          ret.titleLabel.setTag(null);
          ((TextView) ret.divider).setTag(null);
          ret.rootLayout.setTag(null);
          ((TextView) ret.listView).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 138: {
        if (!"layout/list_item_connect_remote_group_four_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_connect_remote_group_four is invalid. Received: " + tag);
        } else {
          // Nine slots with a NestedScrollView root at 0. Passed are the Button at 6, the
          // ImageViews at 4 and 1 and the TextViews at 7, 3, 5 and 2.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, RallaRexBinding6.sViewsWithIds);
          final RallaRexBinding6 ret = new RallaRexBinding6(bindingComponent, view, ((Button) bindings[6]), ((ImageView) bindings[4]), ((ImageView) bindings[1]), ((TextView) bindings[7]), ((TextView) bindings[3]), ((TextView) bindings[5]), ((TextView) bindings[2]));

          // Eight tags are cleared: the seven passed views through fields, then the
          // NestedScrollView root through slot 0.
          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.actionButton.setTag(null);
          ret.imageView.setTag(null);
          ((ImageView) ret.rootLayout).setTag(null);
          ret.titleView.setTag(null);
          ret.subtitleView.setTag(null);
          ret.valueView.setTag(null);
          ((TextView) ret.divider).setTag(null);
          ((NestedScrollView) bindings[0]).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 139: {
        if (!"layout/list_item_connect_remote_group_one_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_connect_remote_group_one is invalid. Received: " + tag);
        } else {
          // Seven slots without an ids table. The constructor takes the root first and the
          // component last, and receives the Button at 5, the ImageViews at 2 and 1, the TextViews
          // at 4, 3 and 6, and the layout at 0.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null);
          final RallaRexFormBinding ret = new RallaRexFormBinding(view, ((Button) bindings[5]), ((ImageView) bindings[2]), ((ImageView) bindings[1]), ((TextView) bindings[4]), ((TextView) bindings[3]), ((TextView) bindings[6]), ((ConstraintLayout) bindings[0]), bindingComponent);

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ((Button) ret.actionView).setTag(null);
          ret.leftIcon.setTag(null);
          ret.rightIcon.setTag(null);
          ret.titleText.setTag(null);
          ret.subtitleText.setTag(null);
          ret.detailText.setTag(null);
          ((ConstraintLayout) ret.container).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 140: {
        if (!"layout/list_item_connect_remote_group_seven_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_connect_remote_group_seven is invalid. Received: " + tag);
        } else {
          // Six slots. Passed: the LottieAnimationView at 2, the ImageView at 1, the TextViews at
          // 4 and 3, and the layout at 0.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, RallaRexBindingImpl.sViewsWithIds);
          final RallaRexBindingImpl ret = new RallaRexBindingImpl(bindingComponent, view, ((LottieAnimationView) bindings[2]), ((ImageView) bindings[1]), ((TextView) bindings[4]), ((TextView) bindings[3]), ((ConstraintLayout) bindings[0]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ((LottieAnimationView) ret.primaryView).setTag(null);
          ((ImageView) ret.secondaryView).setTag(null);
          ret.titleText.setTag(null);
          ret.bodyText.setTag(null);
          ((ConstraintLayout) ret.container).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 141: {
        if (!"layout/list_item_connect_remote_group_six_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_connect_remote_group_six is invalid. Received: " + tag);
        } else {
          // Seven slots; the constructor takes the root first and receives the Button at 6, the
          // ImageViews at 5 and 1, the TextViews at 4, 3 and 2, and the layout at 0.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null);
          final ListItemConnectRemoteGroupSixBinding ret = new ListItemConnectRemoteGroupSixBinding(view, ((Button) bindings[6]), ((ImageView) bindings[5]), ((ImageView) bindings[1]), ((TextView) bindings[4]), ((TextView) bindings[3]), ((TextView) bindings[2]), ((ConstraintLayout) bindings[0]), bindingComponent);

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ret.actionButton.setTag(null);
          ret.imageView.setTag(null);
          ((ImageView) ret.divider).setTag(null);
          ret.titleView.setTag(null);
          ret.subtitleView.setTag(null);
          ret.valueView.setTag(null);
          ((ConstraintLayout) ret.rootLayout).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 142: {
        if (!"layout/list_item_connect_remote_group_three_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_connect_remote_group_three is invalid. Received: " + tag);
        } else {
          // Seven slots. Passed: the Button at 6, the ImageViews at 2 and 1, the TextViews at 4
          // and 3, the layout at 0 and the EpoxyRecyclerView at 5.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null);
          final ArticleCardBinding ret = new ArticleCardBinding(bindingComponent, view, ((Button) bindings[6]), ((ImageView) bindings[2]), ((ImageView) bindings[1]), ((TextView) bindings[4]), ((TextView) bindings[3]), ((ConstraintLayout) bindings[0]), ((EpoxyRecyclerView) bindings[5]));

          ret.dirtyFlags = 0xffffffffffffffffL;
          ((Button) ret.titleLabel).setTag(null);
          ret.divider.setTag(null);
          ret.iconStart.setTag(null);
          ret.labelFirst.setTag(null);
          ret.labelSecond.setTag(null);
          ret.rootLayout.setTag(null);
          ((EpoxyRecyclerView) ret.listView).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 143: {
        if (!"layout/list_item_connect_remote_group_two_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_connect_remote_group_two is invalid. Received: " + tag);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, RallaRexStatusBinding.viewsWithIds);
          // The caption at index 5 and the step's button at index 6 are what layout 140's binding lacks.
          final RallaRexStatusBinding ret = new RallaRexStatusBinding(bindingComponent, view, ((LottieAnimationView) bindings[2]), ((ImageView) bindings[1]), ((TextView) bindings[4]), ((TextView) bindings[3]), ((ConstraintLayout) bindings[0]), ((TextView) bindings[5]), ((Button) bindings[6]));

          // Seven tags are cleared, one per passed view.
          ret.dirtyFlags = 0xffffffffffffffffL;
          ret.actionButton.setTag(null);
          ((LottieAnimationView) ret.primaryView).setTag(null);
          ((ImageView) ret.secondaryView).setTag(null);
          ret.titleText.setTag(null);
          ret.subtitleText.setTag(null);
          ((ConstraintLayout) ret.mExtraView).setTag(null);
          ret.footerText.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 144: {
        if (!"layout/list_item_current_sleep_date_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_current_sleep_date is invalid. Received: " + tag);
        } else {
          // Index 144 returns SleepGoalBinding3 after its tag check.
          return new SleepGoalBinding3(bindingComponent, view);
        }
      }

      case 145: {
        if (!"layout/list_item_current_week_sleep_dates_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_current_week_sleep_dates is invalid. Received: " + tag);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
          // Two slots. The EpoxyRecyclerView at 1 is passed and later reached through
          // epoxyRecyclerView.
          final EpoxyListBinding ret = new EpoxyListBinding(bindingComponent, view, ((EpoxyRecyclerView) bindings[1]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((EpoxyRecyclerView) ret.epoxyRecyclerView).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 146: {
        if (!"layout/list_item_currently_uploading_data_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_currently_uploading_data is invalid. Received: " + tag);
        } else {
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, TitleBodyBinding.sViewsWithIds);
          // Four slots with a LinearLayoutCompat root; the TextViews at 2 and 1 are passed.
          final TitleBodyBinding ret = new TitleBodyBinding(bindingComponent, view, ((TextView) bindings[2]), ((TextView) bindings[1]));

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          ret.subtitleText.setTag(null);
          ret.titleText.setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }

      case 147: {
        if (!"layout/list_item_demo_simple_choice_ess_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_demo_simple_choice_ess is invalid. Received: " + tag);
        } else {
          // Indices 147 to 149 are tag-check-only cases.
          return new ManualsDetailBinding(bindingComponent, view);
        }
      }

      case 148: {
        if (!"layout/list_item_description_end_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_description_end is invalid. Received: " + tag);
        } else {
          return new ListItemDescriptionEndBinding(bindingComponent, view);
        }
      }

      case 149: {
        if (!"layout/list_item_description_start_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_description_start is invalid. Received: " + tag);
        } else {
          return new ClickableTextBinding(bindingComponent, view);
        }
      }

      case 150: {
        if (!"layout/list_item_dialog_list_choice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_dialog_list_choice is invalid. Received: " + tag);
        } else {
          // One slot: the root TextView, cleared through the array because the binding takes only
          // the root and 0.
          final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
          final PlaceholderBinding2 ret = new PlaceholderBinding2(bindingComponent, view, 0);

          ret.mDirtyFlags = 0xffffffffffffffffL;
          ((TextView) bindings[0]).setTag(null);
          ret.setRootTag(view);
          ret.invalidateAll();
          return ret;
        }
      }
    }
    // Every index from 101 to 150 has a case, so this line is reached only for other values.
    return null;
  }

  // Builds the binding for the list item layouts 151 to 200 after checking the view's tag.
  public static ViewDataBinding createListItemBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // getDataBinder calls this with indices 151 to 200. Each case returns from inside it, and the
    // default returns null.
    switch (layoutId) {
      case 151:
        if (!"layout/list_item_doctor_compact_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_doctor_compact_card is invalid. Received: " + tag);
        }
        // Index 151 returns FindADoctorItemBinding from the root alone.
        return new FindADoctorItemBinding(component, view);
      case 152: {
        if (!"layout/list_item_empty_nearby_or_favourite_doctors_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_empty_nearby_or_favourite_doctors is invalid. Received: " + tag);
        }
        // One slot: the root is a TextView.
        TextView textView = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
        ParagraphTextBindingImpl binding = new ParagraphTextBindingImpl(component, view, textView);
        binding.mDirtyFlags = -1L;
        binding.labelView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 153: {
        if (!"layout/list_item_enter_at_least_five_digits_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_enter_at_least_five_digits is invalid. Received: " + tag);
        }
        // Three slots: the layout at 0, a TextView at 1 and an ImageView at 2.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
            StringTextBinding.sViewsWithIds);
        ImageView icon = (ImageView) bindings[2];
        TextView textView = (TextView) bindings[1];
        StringTextBinding binding = new StringTextBinding(component, view, textView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.labelView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 154: {
        if (!"layout/list_item_faq_article_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_faq_article is invalid. Received: " + tag);
        }
        // Six slots: the layout at 0, a TextView at 1, an ImageView at 2, a NestedScrollView at 3,
        // an EpoxyRecyclerView at 4 and a plain View at 5. Only the layout and the TextView are
        // passed.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            ConstraintHeadingBinding.sViewsWithIds);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        View divider = (View) bindings[5];
        ImageView icon = (ImageView) bindings[2];
        NestedScrollView scrollView = (NestedScrollView) bindings[3];
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[4];
        TextView textView = (TextView) bindings[1];
        ConstraintHeadingBinding binding = new ConstraintHeadingBinding(component, view, layout, textView);
        binding.mDirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.label.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 155: {
        if (!"layout/list_item_find_a_doctor_error_screen_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_find_a_doctor_error_screen is invalid. Received: " + tag);
        }
        // Four slots. The TextViews are passed subtitle first, from slot 2, then title, from slot
        // 1.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
            TitleSubtitleBindingImpl.sViewsWithIds);
        ImageView icon = (ImageView) bindings[3];
        TextView titleView = (TextView) bindings[1];
        TextView subtitleView = (TextView) bindings[2];
        TitleSubtitleBindingImpl binding = new TitleSubtitleBindingImpl(component, view, subtitleView,
            titleView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.titleView.setTag(null);
        binding.subtitleView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 156: {
        if (!"layout/list_item_find_a_doctor_initial_screen_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_find_a_doctor_initial_screen is invalid. Received: " + tag);
        }
        // Four slots. The TextViews from slots 2 and 1 are passed; the ImageView at 3 is not.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
            TextBlockBindingImpl.sViewsWithIds);
        ImageView icon = (ImageView) bindings[3];
        TextView bodyView = (TextView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        TextBlockBindingImpl binding = new TextBlockBindingImpl(component, view, bodyView, titleView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.firstText.setTag(null);
        binding.secondText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 157: {
        if (!"layout/list_item_generator_not_associated_with_your_account_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_generator_not_associated_with_your_account is invalid. Received: " + tag);
        }
        // Five slots, no ids table: a NestedScrollView root at 0, TextViews at 1, 2 and 4, and a
        // Button at 3. All four children are passed.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
        Button button = (Button) bindings[3];
        TextView linkView = (TextView) bindings[4];
        TextView messageView = (TextView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        RallaRexBinding2 binding = new RallaRexBinding2(component, view, button,
            linkView, messageView, titleView);
        binding.mDirtyFlags = -1L;
        ((Button) binding.primaryView).setTag(null);
        binding.secondaryView.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        binding.bodyText.setTag(null);
        binding.titleText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 158:
        if (!"layout/list_item_inspire_documentation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_inspire_documentation is invalid. Received: " + tag);
        }
        // Index 158 returns InspireDocumentationItemBinding after its tag check.
        return new InspireDocumentationItemBinding(component, view);
      case 159: {
        if (!"layout/list_item_month_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_month_view is invalid. Received: " + tag);
        }
        // Nine slots: the root at 0, an inner layout at 1 and TextViews at 2 to 8. The binding
        // takes only the root and 1.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
            ItemListBinding.sViewsWithIds);
        TextView label1 = (TextView) bindings[7];
        TextView label2 = (TextView) bindings[3];
        TextView label3 = (TextView) bindings[8];
        TextView label4 = (TextView) bindings[2];
        TextView label5 = (TextView) bindings[6];
        TextView label6 = (TextView) bindings[4];
        TextView label7 = (TextView) bindings[5];
        ConstraintLayout content = (ConstraintLayout) bindings[1];
        ItemListBinding binding = new ItemListBinding(component, view, 1);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 160:
        if (!"layout/list_item_multiple_choice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_multiple_choice is invalid. Received: " + tag);
        }
        // Indices 160 to 164 are all tag-check-only cases.
        return new VelteNiaReasonBindingImpl(component, view);
      case 161:
        if (!"layout/list_item_multiple_choice_profile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_multiple_choice_profile is invalid. Received: " + tag);
        }
        return new MultipleChoiceSheetBindingImpl(component, view);
      case 162:
        if (!"layout/list_item_my_care_team_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_my_care_team is invalid. Received: " + tag);
        }
        return new FindDoctorCardBindingImpl(component, view);
      case 163:
        if (!"layout/list_item_my_devices_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_my_devices_card is invalid. Received: " + tag);
        }
        return new DeviceCardBinding(component, view);
      case 164:
        if (!"layout/list_item_no_care_team_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_no_care_team is invalid. Received: " + tag);
        }
        return new CareTeamBinding(component, view);
      case 165: {
        if (!"layout/list_item_no_connections_found_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_no_connections_found is invalid. Received: " + tag);
        }
        // Three slots: the layout at 0, the TextView at 1, which is passed, and the ImageView at
        // 2, which is type-checked.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
            ParagraphLabelBinding.sViewsWithIds);
        ImageView icon = (ImageView) bindings[2];
        TextView textView = (TextView) bindings[1];
        ParagraphLabelBinding binding = new ParagraphLabelBinding(component, view, textView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.titleText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 166: {
        if (!"layout/list_item_no_patients_without_ipg_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_no_patients_without_ipg is invalid. Received: " + tag);
        }
        // Three slots without an ids table; the TextViews at 2 and 1 are passed in that order.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
        TextView messageView = (TextView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        TextPairBinding binding = new TextPairBinding(component, view, messageView, titleView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.subtitleText.setTag(null);
        binding.titleText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 167: {
        if (!"layout/list_item_no_sleep_data_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_no_sleep_data is invalid. Received: " + tag);
        }
        // Five slots. The TextViews at 1, 3 and 2 are passed; the ImageView at 4 is not.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            TextTripleBinding.sViewsWithIds);
        ImageView icon = (ImageView) bindings[4];
        TextView titleView = (TextView) bindings[1];
        TextView hintView = (TextView) bindings[3];
        TextView messageView = (TextView) bindings[2];
        TextTripleBinding binding = new TextTripleBinding(component, view, titleView, hintView,
            messageView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) binding.anchorView).setTag(null);
        ((TextView) binding.firstLabel).setTag(null);
        ((TextView) binding.secondLabel).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 168: {
        if (!"layout/list_item_nothing_found_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_nothing_found is invalid. Received: " + tag);
        }
        // Three slots, as at index 165, with the TextView at 1 the only child passed.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
            ParagraphTextBinding.viewIndexMap);
        ImageView icon = (ImageView) bindings[2];
        TextView textView = (TextView) bindings[1];
        ParagraphTextBinding binding = new ParagraphTextBinding(component, view, textView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.titleText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 169:
        if (!"layout/list_item_number_picker_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_number_picker is invalid. Received: " + tag);
        }
        // Indices 169 and 170 build from the root alone.
        return new SpinnerItemBinding(component, view);
      case 170:
        if (!"layout/list_item_personal_best_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_personal_best is invalid. Received: " + tag);
        }
        return new AchievementDashboardBinding2(component, view);
      case 171: {
        if (!"layout/list_item_personal_best_ui_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_personal_best_ui_item is invalid. Received: " + tag);
        }
        // Four slots without an ids table: the layout at 0 and the TextViews at 1, 2 and 3, all
        // passed.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
        TextView titleView = (TextView) bindings[1];
        TextView valueView = (TextView) bindings[2];
        TextView dateView = (TextView) bindings[3];
        PersonalBestItemBinding binding = new PersonalBestItemBinding(component, view, titleView,
            valueView, dateView);
        // setMDirtyFlags is how this class sets its dirty bits.
        binding.setMDirtyFlags(-1L);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.descriptionView.setTag(null);
        binding.streakView.setTag(null);
        binding.endDateView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 172:
        if (!"layout/list_item_practice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_practice is invalid. Received: " + tag);
        }
        // Index 172 returns RadioOptionBinding2 for the practice item.
        return new RadioOptionBinding2(component, view);
      case 173: {
        if (!"layout/list_item_profile_field_edit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_profile_field_edit is invalid. Received: " + tag);
        }
        // Four slots: the layout at 0, a TextView at 1, an EditText at 2 and a TextView at 3. Only
        // the layout is passed.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
            ListRowBinding.viewIdMap);
        EditText input = (EditText) bindings[2];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        TextView errorLabel = (TextView) bindings[3];
        TextView label = (TextView) bindings[1];
        ListRowBinding binding = new ListRowBinding(component, view, layout);
        binding.pendingFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 174: {
        if (!"layout/list_item_profile_field_gender_edit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_profile_field_gender_edit is invalid. Received: " + tag);
        }
        // Six slots: the layout at 0, a TextView at 1, a RadioGroup at 2 and RadioButtons at 3 to
        // 5. Only the layout is passed.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            ListItemBinding.viewIdMap);
        RadioButton secondOption = (RadioButton) bindings[4];
        RadioButton firstOption = (RadioButton) bindings[3];
        RadioButton thirdOption = (RadioButton) bindings[5];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        RadioGroup radioGroup = (RadioGroup) bindings[2];
        TextView label = (TextView) bindings[1];
        ListItemBinding binding = new ListItemBinding(component, view, layout);
        binding.pendingFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 175: {
        if (!"layout/list_item_profile_field_image_preview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_profile_field_image_preview is invalid. Received: " + tag);
        }
        // Five slots: the layout at 0 and ImageViews at 1 to 4. Only the layout is passed.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            ItemContainerBindingImpl.sViewsWithIds);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        ImageView fourthImage = (ImageView) bindings[4];
        ImageView thirdImage = (ImageView) bindings[3];
        ImageView secondImage = (ImageView) bindings[2];
        ImageView firstImage = (ImageView) bindings[1];
        ItemContainerBindingImpl binding = new ItemContainerBindingImpl(component, view, layout);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 176: {
        if (!"layout/list_item_profile_field_preview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_profile_field_preview is invalid. Received: " + tag);
        }
        // Four slots: a LinearLayout root at 0, TextViews at 1 and 2 and a plain View at 3. The
        // root and both TextViews are passed.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
            SimpleTextBinding.sViewsWithIds);
        LinearLayout layout = (LinearLayout) bindings[0];
        TextView valueView = (TextView) bindings[2];
        TextView labelView = (TextView) bindings[1];
        View divider = (View) bindings[3];
        SimpleTextBinding binding = new SimpleTextBinding(component, view, layout, valueView, labelView);
        binding.mDirtyFlags = -1L;
        ((LinearLayout) binding.container).setTag(null);
        ((TextView) binding.iconView).setTag(null);
        ((TextView) binding.labelView).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 177: {
        if (!"layout/list_item_requirement_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_requirement is invalid. Received: " + tag);
        }
        // Two slots: the layout at 0 and a TextView at 1, which is passed and cleared through
        // anchorView.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
        TextView textView = (TextView) bindings[1];
        DrawableTextBinding binding = new DrawableTextBinding(component, view, textView);
        binding.setDirtyFlags(-1L);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) binding.anchorView).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 178: {
        if (!"layout/list_item_search_doctor_error_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_search_doctor_error is invalid. Received: " + tag);
        }
        // Four slots. The TextViews at 1 and 2 are passed; the ImageView at 3 is type-checked.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
            LabelPairBinding.viewIdMap);
        ImageView icon = (ImageView) bindings[3];
        TextView titleView = (TextView) bindings[1];
        TextView subtitleView = (TextView) bindings[2];
        LabelPairBinding binding = new LabelPairBinding(component, view, titleView, subtitleView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.firstLabel.setTag(null);
        binding.secondLabel.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 179: {
        if (!"layout/list_item_search_field_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_search_field is invalid. Received: " + tag);
        }
        // One slot: the root is the EditText.
        EditText editText = (EditText) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
        EditTextBinding binding = new EditTextBinding(component, view, editText);
        binding.setMDirtyFlags(-1L);
        ((EditText) binding.secondView).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 180: {
        if (!"layout/list_item_section_achievement_cards_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_section_achievement_cards is invalid. Received: " + tag);
        }
        // The root view is the EpoxyRecyclerView, so binding.epoxyRecyclerView and view are the same object.
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewDataBinding.mapBindings(component, view, 1,
            null, null)[0];
        AchievementDashboardBinding3 binding = new AchievementDashboardBinding3(component, view,
            recyclerView);
        // setDirtyFlags sets every bit here, as the field assignments do in other cases.
        binding.setDirtyFlags(-1L);
        ((EpoxyRecyclerView) binding.epoxyRecyclerView).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 181: {
        if (!"layout/list_item_section_article_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_section_article is invalid. Received: " + tag);
        }
        // Three slots without an ids table. The layout, the EpoxyRecyclerView at 2 and the
        // TextView at 1 are all passed.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        ArticleListBinding binding = new ArticleListBinding(component, view, layout, recyclerView,
            titleView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) binding.secondaryView).setTag(null);
        ((EpoxyRecyclerView) binding.primaryView).setTag(null);
        ((TextView) binding.titleView).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 182:
        if (!"layout/list_item_section_complete_profile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_section_complete_profile is invalid. Received: " + tag);
        }
        // Indices 182 and 183 build from the root alone.
        return new ConnectionStatusBindingImpl(component, view);
      case 183:
        if (!"layout/list_item_section_connect_remote_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_section_connect_remote is invalid. Received: " + tag);
        }
        return new ButtonPanelBindingImpl(component, view);
      case 184: {
        if (!"layout/list_item_section_create_a_profile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_section_create_a_profile is invalid. Received: " + tag);
        }
        // Five slots: the layout at 0, TextViews at 1 and 2, a Button at 3 and an ImageView at 4.
        // Every child except the ImageView is passed.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            StyledTextBinding.sViewsWithIds);
        Button button = (Button) bindings[3];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        ImageView icon = (ImageView) bindings[4];
        TextView descriptionView = (TextView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        StyledTextBinding binding = new StyledTextBinding(component, view, button, layout,
            descriptionView, titleView);
        binding.mDirtyFlags = -1L;
        binding.button.setTag(null);
        binding.container.setTag(null);
        binding.firstLabel.setTag(null);
        binding.secondLabel.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 185:
        if (!"layout/list_item_section_diagnostic_logs_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_section_diagnostic_logs is invalid. Received: " + tag);
        }
        return new ProfilePreviewBinding2(component, view);
      case 186: {
        if (!"layout/list_item_section_ess_survey_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_section_ess_survey is invalid. Received: " + tag);
        }
        // Same five-slot shape as index 184, with the TextViews passed title first.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            ButtonHeadingBinding.viewIds);
        Button button = (Button) bindings[3];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        ImageView icon = (ImageView) bindings[4];
        TextView titleView = (TextView) bindings[1];
        TextView descriptionView = (TextView) bindings[2];
        ButtonHeadingBinding binding = new ButtonHeadingBinding(component, view, button, layout,
            titleView, descriptionView);
        binding.dirtyFlags = -1L;
        binding.actionButton.setTag(null);
        binding.container.setTag(null);
        binding.primaryText.setTag(null);
        binding.secondaryText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 187: {
        if (!"layout/list_item_section_faq_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_section_faq is invalid. Received: " + tag);
        }
        // Same five-slot shape; the description TextView from slot 2 goes before the title from
        // slot 1.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            ActionButtonBinding.VIEW_ID_MAP);
        Button button = (Button) bindings[3];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        ImageView icon = (ImageView) bindings[4];
        TextView descriptionView = (TextView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        ActionButtonBinding binding = new ActionButtonBinding(component, view, button, layout,
            descriptionView, titleView);
        binding.dirtyFlags = -1L;
        binding.actionButton.setTag(null);
        binding.container.setTag(null);
        binding.primaryText.setTag(null);
        binding.secondaryText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 188: {
        if (!"layout/list_item_section_find_a_doctor_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_section_find_a_doctor is invalid. Received: " + tag);
        }
        // Same five-slot shape and argument order as index 187, under a different ids table and
        // class.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            ActionButtonSecondaryBinding.VIEW_ID_MAP);
        Button button = (Button) bindings[3];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        ImageView icon = (ImageView) bindings[4];
        TextView descriptionView = (TextView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        ActionButtonSecondaryBinding binding = new ActionButtonSecondaryBinding(component, view, button,
            layout, descriptionView, titleView);
        binding.dirtyFlags = -1L;
        binding.actionButton.setTag(null);
        binding.container.setTag(null);
        binding.primaryText.setTag(null);
        binding.secondaryText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 189:
        if (!"layout/list_item_section_my_care_book_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_section_my_care_book is invalid. Received: " + tag);
        }
        // Indices 189 and 190 are tag-check-only cases.
        return new PatientInfoCardBinding(component, view);
      case 190:
        if (!"layout/list_item_section_sleep_goal_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_section_sleep_goal is invalid. Received: " + tag);
        }
        return new CardActionBinding(component, view);
      case 191: {
        if (!"layout/list_item_section_user_journey_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_section_user_journey is invalid. Received: " + tag);
        }
        // Seven slots: the layout at 0, TextViews at 1 and 2, a Button at 3, an ImageView at 4, a
        // StepView at 5 and a Barrier at 6. Only the Button, the layout and the two TextViews are
        // passed.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
            HeadingButtonBinding.sViewsWithIds);
        Button button = (Button) bindings[3];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        Barrier barrier = (Barrier) bindings[6];
        ImageView icon = (ImageView) bindings[4];
        StepView stepView = (StepView) bindings[5];
        TextView descriptionView = (TextView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        HeadingButtonBinding binding = new HeadingButtonBinding(component, view, button, layout,
            descriptionView, titleView);
        binding.mDirtyFlags = -1L;
        binding.button.setTag(null);
        binding.container.setTag(null);
        binding.firstLabel.setTag(null);
        binding.secondLabel.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 192: {
        if (!"layout/list_item_section_virtual_check_in_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_section_virtual_check_in is invalid. Received: " + tag);
        }
        // Five slots, the same shape as index 184, with the title TextView passed before the
        // description.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            HeadingParagraphBinding.sViewsWithIds);
        Button button = (Button) bindings[3];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        ImageView icon = (ImageView) bindings[4];
        TextView titleView = (TextView) bindings[1];
        TextView descriptionView = (TextView) bindings[2];
        HeadingParagraphBinding binding = new HeadingParagraphBinding(component, view, button, layout,
            titleView, descriptionView);
        binding.mDirtyFlags = -1L;
        binding.button.setTag(null);
        binding.container.setTag(null);
        binding.firstLabel.setTag(null);
        binding.secondLabel.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 193:
        if (!"layout/list_item_select_a_practice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_select_a_practice is invalid. Received: " + tag);
        }
        // Index 193 returns SelectPracticeBinding.
        return new SelectPracticeBinding(component, view);
      case 194: {
        if (!"layout/list_item_select_patient_for_association_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_select_patient_for_association is invalid. Received: " + tag);
        }
        // Seven slots: the layout at 0, TextViews at 1, 2, 4 and 5, a RadioButton at 3 and a plain
        // View at 6. Every child except the plain View is passed.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
            RadioTextBinding.sViewsWithIds);
        RadioButton radioButton = (RadioButton) bindings[3];
        View divider = (View) bindings[6];
        TextView secondView = (TextView) bindings[2];
        TextView thirdView = (TextView) bindings[4];
        TextView firstView = (TextView) bindings[1];
        TextView fourthView = (TextView) bindings[5];
        RadioTextBinding binding = new RadioTextBinding(component, view, radioButton, secondView,
            thirdView, firstView, fourthView);
        binding.mDirtyFlags = -1L;
        ((RadioButton) binding.primaryView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) binding.titleView).setTag(null);
        ((TextView) binding.subtitleView).setTag(null);
        ((TextView) binding.secondaryView).setTag(null);
        ((TextView) binding.footerView).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 195: {
        if (!"layout/list_item_signal_check_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_signal_check is invalid. Received: " + tag);
        }
        // Nine slots: layouts at 0 and 6, TextViews at 1 to 3, an ImageView at 4, a
        // NestedScrollView at 5, a Button at 7 and a plain View at 8. The root and the three
        // TextViews are passed.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
            ParagraphBinding.sViewsWithIds);
        Button button = (Button) bindings[7];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        View divider = (View) bindings[8];
        ConstraintLayout content = (ConstraintLayout) bindings[6];
        ImageView icon = (ImageView) bindings[4];
        NestedScrollView scrollView = (NestedScrollView) bindings[5];
        TextView thirdView = (TextView) bindings[3];
        TextView secondView = (TextView) bindings[2];
        TextView firstView = (TextView) bindings[1];
        ParagraphBinding binding = new ParagraphBinding(component, view, layout, thirdView, secondView,
            firstView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) binding.secondView).setTag(null);
        ((TextView) binding.firstView).setTag(null);
        ((TextView) binding.thirdView).setTag(null);
        ((TextView) binding.fourthView).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 196:
        if (!"layout/list_item_simple_choice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_simple_choice is invalid. Received: " + tag);
        }
        // Indices 196 to 198 are tag-check-only cases.
        return new MultiSelectBinding(component, view);
      case 197:
        if (!"layout/list_item_simple_choice_ess_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_simple_choice_ess is invalid. Received: " + tag);
        }
        return new SelsaViaStepFourBindingImpl(component, view);
      case 198:
        if (!"layout/list_item_simple_choice_ess_small_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_simple_choice_ess_small is invalid. Received: " + tag);
        }
        return new SelsaViaStepThreeBindingImpl(component, view);
      case 199: {
        if (!"layout/list_item_simple_description_text_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_simple_description_text is invalid. Received: " + tag);
        }
        // Two slots: the layout at 0 and the TextView at 1, which is passed and cleared through
        // label.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
        TextView textView = (TextView) bindings[1];
        IntTextBinding2 binding = new IntTextBinding2(component, view, textView);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.label.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 200:
        if (!"layout/list_item_sleep_date_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_sleep_date is invalid. Received: " + tag);
        }
        // Index 200 returns DeviceItemBinding for the sleep date item.
        return new DeviceItemBinding(component, view);
      default:
        // Every index from 151 to 200 has a case, so only other values reach this default.
        return null;
    }
  }

  /**
   * Lists the mappers of three libraries, so that layouts and variables those libraries define can
   * be resolved alongside this module's own.
   */
  @Override
  public final List collectDependencies() {
    ArrayList list = new ArrayList<>(3);
    // A new list and three new mapper objects are created on every call.
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    list.add(new com.lanletix.tooltipdialog.DataBinderMapperImpl());
    return list;
  }

  @Override
  public final String convertBrIdToString(int id) {
    // The binding variable id is looked up in BindingVariableNames.variableNames and returned as
    // is.
    return BindingVariableNames.variableNames.get(id);
  }

  /**
   * Turns a root tag back into its layout resource id using the LayoutIdMap the static block
   * ranked. A null tag or a tag missing from the map yields 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    int fallback = 0;
    if (tag == null) {
      return 0;
    }
    // Example: a tag present in LayoutIdMap returns its resource id, the same value layoutIdLookup
    // uses as a key.
    Integer layoutId = LayoutIdMap.layoutIds.get(tag);
    return layoutId != null ? layoutId.intValue() : fallback;
  }
}
