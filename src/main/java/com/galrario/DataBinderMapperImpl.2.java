package com.galrario;

import app.databinding.AccountDetailsBinding;
import app.databinding.AccountFieldEditTextBinding;
import app.databinding.AccountFormBinding4;
import app.databinding.AchievementDashboardBindingImpl;
import app.databinding.AchievementDetailsBinding2;
import app.databinding.AssociateUploadBinding;
import app.databinding.CareTeamDetailsActivityBinding;
import app.databinding.CareTeamFragmentBindingImpl;
import app.databinding.CheckBoxItemBinding2;
import app.databinding.ConfirmationBindingImpl;
import app.databinding.ConnectionSummaryBinding;
import app.databinding.ContentScreenBinding;
import app.databinding.CountryOfResidenceBinding2;
import app.databinding.DemoLandingBinding;
import app.databinding.DeviceDetailsBinding;
import app.databinding.DiagnosticLogsBindingImpl;
import app.databinding.DiagnosticOptionsBinding;
import app.databinding.DoctorDetailsBinding2;
import bindings.DoctorsContentBinding;
import app.databinding.EditProfileBindingImpl;
import app.databinding.EmptyStateBinding;
import app.databinding.FindADoctorBinding;
import app.databinding.FrameBindingImpl;
import app.databinding.FullscreenAssetVideoActivityBinding;
import app.databinding.HeartRateDetailBinding;
import app.databinding.HomeActivityBinding;
import app.databinding.InlineErrorContainerBinding;
import app.databinding.InspireDocumentationBinding2;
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
import bindings.RequirementsContentBinding;
import app.databinding.ScreenTextBinding;
import app.databinding.SearchFormBinding;
import bindings.SharedContentBinding;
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
import bindings.TourCareTeamPreviewBinding;
import bindings.TourDashboardPreviewBinding;
import bindings.TourDevicePreviewBinding;
import bindings.TourDoctorsPreviewBinding;
import bindings.TourIntroBinding;
import bindings.TourNavigationBinding;
import bindings.TourProfilePreviewBinding;
import bindings.TourSleepPreviewBinding;
import bindings.TourTherapyPreviewBinding;
import app.databinding.WebViewBindingImpl;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.concurrent.futures.a;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.EpoxyRecyclerView;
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
import com.galrario.uiComponents.cyroren.section.SectionView;

/**
 * Maps layout indices to their generated bindings. Each index is tied to one layout tag, and the
 * tag is checked before any binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout indices 1 to 50 after checking the root view's tag.
  public static ViewDataBinding createAccountAndActivityBinding(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Any index outside 1 to 50 falls through to the default branch and gets null rather than an
    // exception, so callers must handle a null result.
    switch (layoutIndex) {
      case 1: {
        // The tag is compared with the constant on the left, so a null tag fails the check and
        // throws instead of raising a NullPointerException. Only the "_0" variant of each layout
        // is accepted.
        if (!"layout/account_field_checkbox_0".equals(tag)) {
          // The error message includes the tag that was actually received, so a mismatch between
          // the layout and its index shows up in the message.
          String s = a.h(tag, "The tag for account_field_checkbox is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        // This local is never read. The call below passes the same static field directly.
        Object viewIds = CheckBoxItemBinding2.viewsWithIds;
        // The count passed here (3) must be at least one more than the highest index read below
        // (2). A smaller count would make the views[2] read go out of bounds.
        Object[] views = ViewDataBinding.mapBindings(component, view, 3, null, CheckBoxItemBinding2.viewsWithIds);
        AppCompatCheckBox box = (AppCompatCheckBox) views[1];
        ConstraintLayout layout = (ConstraintLayout) views[0];
        TextView view1 = (TextView) views[2];
        CheckBoxItemBinding2 binding = new CheckBoxItemBinding2(component, view, box, layout, view1);
        // Setting the dirty flags to -1 marks every flag bit dirty, so the first bind refreshes
        // every expression in the layout.
        binding.dirtyFlags = -1L;
        // Clearing the tag on a bound view removes the layout marker, so a later lookup of the
        // same view is not taken for a binding root.
        binding.container.setTag(null);
        // The root tag is set before invalidateAll, so the root view is already tied to this
        // binding when the first rebind is scheduled.
        binding.setRootTag(view);
        // This call is the last step, after all fields and tags are in place, so the pending bind
        // sees a fully built binding.
        binding.invalidateAll();
        return binding;
      }
      case 2: {
        if (!"layout/account_field_edit_image_0".equals(tag)) {
          String s = a.h(tag, "The tag for account_field_edit_image is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = ItemHeaderBindingImpl.viewsWithIds;
        // Six slots are mapped, indices 0 to 5. Only the root layout reaches the constructor; the
        // five image views are read but not kept.
        Object[] views = ViewDataBinding.mapBindings(component, view, 6, null, ItemHeaderBindingImpl.viewsWithIds);
        ImageView view1 = (ImageView) views[5];
        ConstraintLayout layout = (ConstraintLayout) views[0];
        ImageView view2 = (ImageView) views[4];
        ImageView view3 = (ImageView) views[3];
        ImageView view4 = (ImageView) views[2];
        ImageView view5 = (ImageView) views[1];
        // Only the container is handed over, so the image views cast above are checked for type
        // but not stored on this binding.
        ItemHeaderBindingImpl binding = new ItemHeaderBindingImpl(component, view, layout);
        binding.dirtyFlags = -1L;
        binding.container.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 3:
        if (!"layout/account_field_edit_text_0".equals(tag)) {
          String s = a.h(tag, "The tag for account_field_edit_text is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        // For this layout the binding's constructor does the view mapping and setup itself, so the
        // tag check is the only work done here.
        return new AccountFieldEditTextBinding(component, view);
      case 4: {
        if (!"layout/account_field_gender_0".equals(tag)) {
          String s = a.h(tag, "The tag for account_field_gender is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = DiagnosticOptionsBinding.viewsWithIds;
        // Seven slots are mapped, indices 0 to 6. The views at 1, 2 and 6 are cast but not passed
        // on.
        Object[] views = ViewDataBinding.mapBindings(component, view, 7, null, DiagnosticOptionsBinding.viewsWithIds);
        RadioButton button = (RadioButton) views[4];
        RadioButton button1 = (RadioButton) views[3];
        RadioButton button2 = (RadioButton) views[5];
        ConstraintLayout layout = (ConstraintLayout) views[0];
        LinearLayout layout1 = (LinearLayout) views[2];
        TextView view1 = (TextView) views[6];
        TextView view2 = (TextView) views[1];
        // The argument order must match the constructor's parameter order. Here the button from
        // slot 4 is passed before the one from slot 3, and the one from slot 5 comes last.
        DiagnosticOptionsBinding binding = new DiagnosticOptionsBinding(component, view, button, button1, button2, layout);
        binding.dirtyFlags = -1L;
        binding.container.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 5: {
        if (!"layout/account_verification_code_0".equals(tag)) {
          String s = a.h(tag, "The tag for account_verification_code is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = ContentScreenBinding.viewsWithIds;
        // Ten slots are mapped, indices 0 to 9. The six code fields at slots 3 to 8 are cast but
        // none of them is passed to the constructor.
        Object[] views = ViewDataBinding.mapBindings(component, view, 10, null, ContentScreenBinding.viewsWithIds);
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
        ContentScreenBinding binding = new ContentScreenBinding(component, view, layout, layout1, view1);
        binding.dirtyFlags = -1L;
        binding.container.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 6:
        if (!"layout/activity_achievement_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_achievement is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new AchievementDetailsBinding2(component, view);
      case 7: {
        if (!"layout/activity_achievement_dashboard_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_achievement_dashboard is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = AchievementDashboardBindingImpl.viewsWithIds;
        // Five slots are mapped. The divider at slot 3 is cast but not kept.
        Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, AchievementDashboardBindingImpl.viewsWithIds);
        EpoxyRecyclerView view1 = (EpoxyRecyclerView) views[4];
        Toolbar toolbar = (Toolbar) views[2];
        View view2 = (View) views[3];
        TextView view3 = (TextView) views[1];
        AchievementDashboardBindingImpl binding = new AchievementDashboardBindingImpl(component, view, view1, toolbar, view3);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.title.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 8:
        if (!"layout/activity_article_details_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_article_details is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new ToolbarListBinding(component, view);
      case 9:
        if (!"layout/activity_associate_upload_data_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_associate_upload_data is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new AssociateUploadBinding(component, view);
      case 10: {
        if (!"layout/activity_base_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_base is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        // This local is never read. The includes table is passed directly to mapBindings below.
        Object includes = InlineErrorContainerBinding.includes;
        // Passing an includes table makes mapBindings create the nested binding for an included
        // layout. That is why slot 3 can be cast to a binding type and not a View.
        Object[] views = ViewDataBinding.mapBindings(component, view, 7, InlineErrorContainerBinding.includes, InlineErrorContainerBinding.viewsWithIds);
        ConstraintLayout layout = (ConstraintLayout) views[5];
        ConstraintLayout layout1 = (ConstraintLayout) views[4];
        TextView view1 = (TextView) views[1];
        TextView view2 = (TextView) views[2];
        ConstraintLayout layout2 = (ConstraintLayout) views[0];
        // Slot 3 holds the binding of the included layout, not a View, so this cast depends on
        // that entry being present in the includes table.
        SharedContentBinding sharedContent = (SharedContentBinding) views[3];
        WebView view3 = (WebView) views[6];
        InlineErrorContainerBinding binding = new InlineErrorContainerBinding(component, view, layout, layout1, view1, view2, layout2, sharedContent);
        binding.dirtyFlags = -1L;
        binding.primaryText.setTag(null);
        binding.secondaryText.setTag(null);
        binding.container.setTag(null);
        // The included binding is registered as a child, so it is bound and invalidated together
        // with this one.
        binding.setContainedBinding(binding.includedContent);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 11: {
        if (!"layout/activity_care_team_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_care_team is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = CareTeamFragmentBindingImpl.viewsWithIds;
        // Eleven slots are mapped, indices 0 to 10. Slots 7, 9 and 10 are cast but not passed on.
        Object[] views = ViewDataBinding.mapBindings(component, view, 11, null, CareTeamFragmentBindingImpl.viewsWithIds);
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
        // The two groups go in slot order 5 then 4, which matches the constructor's primaryGroup
        // then secondaryGroup order used below.
        CareTeamFragmentBindingImpl binding = new CareTeamFragmentBindingImpl(component, view, group, group1, layout, view1, view2, layout1, toolbar, view4);
        binding.dirtyFlags = -1L;
        binding.primaryGroup.setTag(null);
        binding.secondaryGroup.setTag(null);
        binding.container.setTag(null);
        binding.subtitle.setTag(null);
        binding.tabs.setTag(null);
        binding.title.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 12:
        if (!"layout/activity_care_team_details_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_care_team_details is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new CareTeamDetailsActivityBinding(component, view);
      case 13:
        if (!"layout/activity_change_password_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_change_password is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new AccountFormBinding4(component, view);
      case 14:
        if (!"layout/activity_clinical_trial_registration_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_clinical_trial_registration is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new ProfileSettingsBinding(component, view);
      case 15: {
        if (!"layout/activity_clinician_connection_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_clinician_connection is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = TherapyStatusBinding.viewsWithIds;
        Object[] views = ViewDataBinding.mapBindings(component, view, 6, null, TherapyStatusBinding.viewsWithIds);
        ImageView view1 = (ImageView) views[1];
        Button button = (Button) views[3];
        EpoxyRecyclerView view2 = (EpoxyRecyclerView) views[5];
        Toolbar toolbar = (Toolbar) views[4];
        TextView view3 = (TextView) views[2];
        TherapyStatusBinding binding = new TherapyStatusBinding(component, view, view1, button, view2, toolbar, view3);
        binding.dirtyFlags = -1L;
        binding.icon.setTag(null);
        binding.button.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.title.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 16: {
        if (!"layout/activity_clinician_login_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_clinician_login is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = WebViewBindingImpl.viewsWithIds;
        Object[] views = ViewDataBinding.mapBindings(component, view, 3, null, WebViewBindingImpl.viewsWithIds);
        Toolbar toolbar = (Toolbar) views[2];
        WebView view1 = (WebView) views[1];
        // The constructor gets the toolbar from slot 2 and then the web view from slot 1, so its
        // parameter order differs from the slot order.
        WebViewBindingImpl binding = new WebViewBindingImpl(component, view, toolbar, view1);
        binding.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        binding.webView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 17: {
        if (!"layout/activity_clinician_requirements_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_clinician_requirements is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object includes = TosDialogBindingImpl.includes;
        // Slot 2 is an included layout and comes back as its binding. The progress bar at 3 and
        // the view at 4 are not kept.
        Object[] views = ViewDataBinding.mapBindings(component, view, 5, TosDialogBindingImpl.includes, TosDialogBindingImpl.viewsWithIds);
        Group group = (Group) views[1];
        RequirementsContentBinding requirements = (RequirementsContentBinding) views[2];
        ProgressBar bar = (ProgressBar) views[3];
        View view1 = (View) views[4];
        TosDialogBindingImpl binding = new TosDialogBindingImpl(component, view, group, requirements);
        binding.dirtyFlags = -1L;
        binding.contentGroup.setTag(null);
        // The requirements content is registered as a child binding before the root's tag is
        // cleared. The order does not matter for correctness, since invalidateAll runs last.
        binding.setContainedBinding(binding.requirementsContent);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 18: {
        if (!"layout/activity_complete_account_set_up_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_complete_account_set_up is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = AccountDetailsBinding.viewsWithIds;
        // Nineteen slots are mapped, indices 0 to 18. The layout at 13, the progress bar at 16 and
        // the views at 14 and 17 are read, but only some of them reach the constructor.
        Object[] views = ViewDataBinding.mapBindings(component, view, 19, null, AccountDetailsBinding.viewsWithIds);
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
        // The seven edit-text fields are passed in the order of their local names, so slots go in
        // as 7, 4, 9, 6, 5, 10, 8. A change to this order has to match the constructor exactly.
        AccountDetailsBinding binding = new AccountDetailsBinding(component, view, button, text, text1, text2, text3, text4, text5, text6, group,
            gender, view2, view3, view4, view5);
        binding.dirtyFlags = -1L;
        binding.submitButton.setTag(null);
        binding.fourthField.setTag(null);
        binding.firstField.setTag(null);
        binding.sixthField.setTag(null);
        binding.thirdField.setTag(null);
        binding.secondField.setTag(null);
        binding.seventhField.setTag(null);
        binding.fifthField.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.genderField.setTag(null);
        binding.thirdLabel.setTag(null);
        binding.secondLabel.setTag(null);
        binding.firstLabel.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 19:
        if (!"layout/activity_confirmation_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_confirmation is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new ConfirmationBindingImpl(component, view);
      case 20:
        if (!"layout/activity_country_of_residence_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_country_of_residence is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new CountryOfResidenceBinding2(component, view);
      case 21:
        if (!"layout/activity_demo_landing_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_demo_landing is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new DemoLandingBinding(component, view);
      case 22:
        if (!"layout/activity_device_details_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_device_details is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new DeviceDetailsBinding(component, view);
      case 23:
        if (!"layout/activity_diagnostic_logs_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_diagnostic_logs is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new DiagnosticLogsBindingImpl(component, view);
      case 24:
        if (!"layout/activity_doctor_details_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_doctor_details is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new DoctorDetailsBinding2(component, view);
      case 25:
        if (!"layout/activity_edit_profile_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_edit_profile is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new EditProfileBindingImpl(component, view);
      case 26: {
        if (!"layout/activity_faq_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_faq is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = ItemsListBinding.viewsWithIds;
        // Six slots are mapped. Only the list and the root have their tags cleared; the other
        // views keep theirs.
        Object[] views = ViewDataBinding.mapBindings(component, view, 6, null, ItemsListBinding.viewsWithIds);
        ImageView view1 = (ImageView) views[5];
        EditText text = (EditText) views[4];
        EpoxyRecyclerView view2 = (EpoxyRecyclerView) views[1];
        Toolbar toolbar = (Toolbar) views[2];
        TextView view3 = (TextView) views[3];
        ItemsListBinding binding = new ItemsListBinding(component, view, view1, text, view2, toolbar, view3);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.list.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 27:
        if (!"layout/activity_find_a_doctor_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_find_a_doctor is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new FindADoctorBinding(component, view);
      case 28: {
        if (!"layout/activity_fullscreen_asset_video_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_fullscreen_asset_video is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = FullscreenAssetVideoActivityBinding.viewsWithIds;
        // Two slots are mapped: slot 0 is the root and slot 1 is the player view.
        Object[] views = ViewDataBinding.mapBindings(component, view, 2, null, FullscreenAssetVideoActivityBinding.viewsWithIds);
        PlayerView view1 = (PlayerView) views[1];
        FullscreenAssetVideoActivityBinding binding = new FullscreenAssetVideoActivityBinding(component, view, view1);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 29: {
        if (!"layout/activity_guided_tour_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_guided_tour is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object includes = SleepTrackerBinding.includes;
        // Nineteen slots are mapped, indices 0 to 18. Nine of them are included layouts and come
        // back as bindings.
        Object[] views = ViewDataBinding.mapBindings(component, view, 19, SleepTrackerBinding.includes, SleepTrackerBinding.viewsWithIds);
        TourIntroBinding intro = (TourIntroBinding) views[15];
        BottomNavigationView view1 = (BottomNavigationView) views[7];
        ImageButton button = (ImageButton) views[2];
        ImageButton button1 = (ImageButton) views[3];
        ImageButton button2 = (ImageButton) views[4];
        TourDashboardPreviewBinding dashboardPreview = (TourDashboardPreviewBinding) views[8];
        TourTherapyPreviewBinding therapyPreview = (TourTherapyPreviewBinding) views[9];
        TourCareTeamPreviewBinding careTeamPreview = (TourCareTeamPreviewBinding) views[13];
        TourDoctorsPreviewBinding doctorsPreview = (TourDoctorsPreviewBinding) views[14];
        ScrollView view2 = (ScrollView) views[5];
        TourDevicePreviewBinding devicePreview = (TourDevicePreviewBinding) views[11];
        TourNavigationBinding navigation = (TourNavigationBinding) views[16];
        TourSleepPreviewBinding sleepPreview = (TourSleepPreviewBinding) views[10];
        ConstraintLayout layout = (ConstraintLayout) views[17];
        View view3 = (View) views[18];
        TextView view4 = (TextView) views[1];
        TourProfilePreviewBinding profilePreview = (TourProfilePreviewBinding) views[12];
        // Eighteen arguments are passed. The slot numbers of the preview bindings are not in
        // order, so each argument has to stay in step with the constructor's parameter order.
        SleepTrackerBinding binding = new SleepTrackerBinding(component, view, intro, view1, button, button1, button2, dashboardPreview, therapyPreview, careTeamPreview, doctorsPreview, view2,
            devicePreview, navigation, sleepPreview, layout, view4, profilePreview);
        binding.dirtyFlags = -1L;
        // Each included binding is registered as a child so that invalidateAll below reaches it
        // too. If a registration is left out, that child is never bound by this parent.
        binding.setContainedBinding(binding.introContent);
        binding.bottomNavigation.setTag(null);
        binding.firstButton.setTag(null);
        binding.secondButton.setTag(null);
        binding.thirdButton.setTag(null);
        binding.setContainedBinding(binding.dashboardPreview);
        binding.setContainedBinding(binding.therapyPreview);
        binding.setContainedBinding(binding.careTeamPreview);
        ((ConstraintLayout) views[0]).setTag(null);
        ((LinearLayout) views[6]).setTag(null);
        binding.setContainedBinding(binding.doctorsPreview);
        binding.scrollView.setTag(null);
        binding.setContainedBinding(binding.devicePreview);
        binding.setContainedBinding(binding.navigationContent);
        binding.setContainedBinding(binding.sleepPreview);
        binding.title.setTag(null);
        binding.setContainedBinding(binding.profilePreview);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 30: {
        if (!"layout/activity_heart_rate_details_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_heart_rate_details is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = HeartRateDetailBinding.viewsWithIds;
        // Sixteen slots are mapped, indices 0 to 15. Slots 12 to 15 and 11 are cast but not passed
        // to the constructor.
        Object[] views = ViewDataBinding.mapBindings(component, view, 16, null, HeartRateDetailBinding.viewsWithIds);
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
        HeartRateDetailBinding binding = new HeartRateDetailBinding(component, view, view1, view2, chart, bar, bar1, view4, view5, toolbar, view9,
            view11);
        binding.dirtyFlags = -1L;
        binding.badge.setTag(null);
        binding.scrollView.setTag(null);
        binding.chart.setTag(null);
        binding.evaluationBar.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.progressBar.setTag(null);
        binding.firstSection.setTag(null);
        binding.secondSection.setTag(null);
        binding.detailText.setTag(null);
        binding.headerText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 31: {
        if (!"layout/activity_initial_question_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_initial_question is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = ScreenTextBinding.viewsWithIds;
        // Sixteen slots are mapped. The radio group at 11, the groups at 14 and 15, and the
        // progress bar at 12 are read but dropped.
        Object[] views = ViewDataBinding.mapBindings(component, view, 16, null, ScreenTextBinding.viewsWithIds);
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
        ScreenTextBinding binding = new ScreenTextBinding(component, view, button, button1, button2, toolbar, view2, view3, view4, view5,
            view6);
        binding.dirtyFlags = -1L;
        binding.firstOption.setTag(null);
        binding.continueButton.setTag(null);
        binding.secondOption.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.footerText.setTag(null);
        binding.questionText.setTag(null);
        binding.descriptionText.setTag(null);
        binding.subtitleText.setTag(null);
        binding.titleText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 32:
        if (!"layout/activity_inspire_documentation_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_inspire_documentation is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new InspireDocumentationBinding2(component, view);
      case 33:
        if (!"layout/activity_landing_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_landing is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new LandingBindingImpl(component, view);
      case 34: {
        if (!"layout/activity_login_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_login is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = EmptyStateBinding.viewsWithIds;
        Object[] views = ViewDataBinding.mapBindings(component, view, 3, null, EmptyStateBinding.viewsWithIds);
        Button button = (Button) views[1];
        ProgressBar bar = (ProgressBar) views[2];
        // Only the component, the root and a literal 0 are passed. The button and progress bar
        // cast above are not stored.
        EmptyStateBinding binding = new EmptyStateBinding(component, view, 0);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 35: {
        if (!"layout/activity_main_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_main is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object includes = HomeActivityBinding.includes;
        // Slot 1 is the included shared-content layout, so it is cast to its binding type.
        Object[] views = ViewDataBinding.mapBindings(component, view, 9, HomeActivityBinding.includes, HomeActivityBinding.viewsWithIds);
        BottomNavigationView view1 = (BottomNavigationView) views[5];
        Group group = (Group) views[8];
        FrameLayout layout = (FrameLayout) views[4];
        SharedContentBinding sharedContent = (SharedContentBinding) views[1];
        ProgressBar bar = (ProgressBar) views[6];
        Toolbar toolbar = (Toolbar) views[2];
        TextView view2 = (TextView) views[3];
        View view3 = (View) views[7];
        HomeActivityBinding binding = new HomeActivityBinding(component, view, view1, group, sharedContent, toolbar, view2);
        binding.dirtyFlags = -1L;
        // The shared content is registered as a child so that it rebinds along with the home
        // layout.
        binding.setContainedBinding(binding.sharedContent);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 36: {
        if (!"layout/activity_my_care_book_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_my_care_book is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = SearchFormBinding.viewsWithIds;
        // Nine slots are mapped. The progress bar at 6 and the text at 7 are not passed on.
        Object[] views = ViewDataBinding.mapBindings(component, view, 9, null, SearchFormBinding.viewsWithIds);
        ImageView view1 = (ImageView) views[5];
        EditText text = (EditText) views[4];
        Group group = (Group) views[8];
        ConstraintLayout layout = (ConstraintLayout) views[0];
        ProgressBar bar = (ProgressBar) views[6];
        EpoxyRecyclerView view2 = (EpoxyRecyclerView) views[1];
        Toolbar toolbar = (Toolbar) views[2];
        TextView view3 = (TextView) views[3];
        TextView view4 = (TextView) views[7];
        SearchFormBinding binding = new SearchFormBinding(component, view, view1, text, group, layout, view2, toolbar, view3);
        binding.dirtyFlags = -1L;
        binding.container.setTag(null);
        binding.list.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 37:
        if (!"layout/activity_my_devices_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_my_devices is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new MyDevicesBinding2(component, view);
      case 38: {
        if (!"layout/activity_my_doctors_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_my_doctors is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object includes = NoSavedDoctorsFragmentBinding.includes;
        // Six slots are mapped, and slot 1 is the included doctors-content layout.
        Object[] views = ViewDataBinding.mapBindings(component, view, 6, NoSavedDoctorsFragmentBinding.includes, NoSavedDoctorsFragmentBinding.viewsWithIds);
        DoctorsContentBinding doctorsContent = (DoctorsContentBinding) views[1];
        EpoxyRecyclerView view1 = (EpoxyRecyclerView) views[5];
        Toolbar toolbar = (Toolbar) views[2];
        View view2 = (View) views[4];
        TextView view3 = (TextView) views[3];
        // The constructor gets only the literal 1, so the included binding is assigned to the
        // field afterwards and must be set before it is registered as a child.
        NoSavedDoctorsFragmentBinding binding = new NoSavedDoctorsFragmentBinding(component, view, 1);
        binding.doctorsContent = doctorsContent;
        binding.dirtyFlags = -1L;
        // The field is cast back to its binding type here because it is registered as the
        // contained child.
        binding.setContainedBinding((DoctorsContentBinding) binding.doctorsContent);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 39:
        if (!"layout/activity_notifications_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_notifications is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new NotificationsSettingsBinding(component, view);
      case 40: {
        if (!"layout/activity_patient_connection_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_patient_connection is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = ConnectionSummaryBinding.viewsWithIds;
        // Seven slots are mapped. The progress bar at 6 goes to the constructor, but its tag is
        // not cleared here.
        Object[] views = ViewDataBinding.mapBindings(component, view, 7, null, ConnectionSummaryBinding.viewsWithIds);
        Button button = (Button) views[2];
        ProgressBar bar = (ProgressBar) views[6];
        EpoxyRecyclerView view1 = (EpoxyRecyclerView) views[5];
        Toolbar toolbar = (Toolbar) views[3];
        View view2 = (View) views[4];
        TextView view3 = (TextView) views[1];
        ConnectionSummaryBinding binding = new ConnectionSummaryBinding(component, view, button, bar, view1, toolbar, view3);
        binding.dirtyFlags = -1L;
        binding.button.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.title.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 41: {
        if (!"layout/activity_permissions_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_permissions is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = TabsLinkBinding.viewsWithIds;
        // Nine slots are mapped. The progress bar at 6 and the view at 7 are read but not kept.
        Object[] views = ViewDataBinding.mapBindings(component, view, 9, null, TabsLinkBinding.viewsWithIds);
        Button button = (Button) views[1];
        ImageView view1 = (ImageView) views[5];
        TextView view2 = (TextView) views[2];
        Group group = (Group) views[8];
        ProgressBar bar = (ProgressBar) views[6];
        TabLayout layout = (TabLayout) views[4];
        View view3 = (View) views[7];
        ViewPager pager = (ViewPager) views[3];
        // The view pager from slot 3 is the last argument, after the tab layout from slot 4.
        TabsLinkBinding binding = new TabsLinkBinding(component, view, button, view1, view2, group, layout, pager);
        binding.dirtyFlags = -1L;
        binding.button.setTag(null);
        binding.label.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 42:
        if (!"layout/activity_profile_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_profile is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new ProfilePreviewBinding(component, view);
      case 43: {
        if (!"layout/activity_registration_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_registration is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = FrameBindingImpl.viewsWithIds;
        // Two slots are mapped. The frame at slot 1 is cast but not given to the binding; the
        // constructor gets the literal 0.
        Object[] views = ViewDataBinding.mapBindings(component, view, 2, null, FrameBindingImpl.viewsWithIds);
        FrameLayout layout = (FrameLayout) views[1];
        FrameBindingImpl binding = new FrameBindingImpl(component, view, 0);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 44:
        if (!"layout/activity_remove_care_team_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_remove_care_team is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new RemoveCareTeamFragmentBindingImpl(component, view);
      case 45:
        if (!"layout/activity_select_remote_type_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_select_remote_type is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new RemoteSelectionBinding(component, view);
      case 46: {
        if (!"layout/activity_service_agreement_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_service_agreement is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = ToolbarButtonsBinding.viewsWithIds;
        // Eleven slots are mapped, indices 0 to 10. The progress bar at 7, the text at 8 and the
        // view at 6 are not passed on.
        Object[] views = ViewDataBinding.mapBindings(component, view, 11, null, ToolbarButtonsBinding.viewsWithIds);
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
        // The groups are passed in slot order 10 then 9. The root from slot 0 is also passed as
        // the container.
        ToolbarButtonsBinding binding = new ToolbarButtonsBinding(component, view, button, button1, layout, group, group1, view1, toolbar, view2);
        binding.dirtyFlags = -1L;
        binding.primaryButton.setTag(null);
        binding.secondaryButton.setTag(null);
        binding.container.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 47:
        if (!"layout/activity_share_consent_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_share_consent is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new ZalnoRexBinding2(component, view);
      case 48: {
        if (!"layout/activity_sign_in_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_sign_in is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = SimpleContainerBinding.viewsWithIds;
        // This is the same two-slot pattern as the registration layout: the frame at slot 1 is
        // cast but not stored.
        Object[] views = ViewDataBinding.mapBindings(component, view, 2, null, SimpleContainerBinding.viewsWithIds);
        FrameLayout layout = (FrameLayout) views[1];
        SimpleContainerBinding binding = new SimpleContainerBinding(component, view, 0);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 49:
        if (!"layout/activity_signal_check_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_signal_check is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        return new SoltaVioBindingImpl(component, view);
      case 50: {
        if (!"layout/activity_sleep_consistency_0".equals(tag)) {
          String s = a.h(tag, "The tag for activity_sleep_consistency is invalid. Received: ");
          throw new IllegalArgumentException(s);
        }
        Object viewIds = SleepConsistencyBinding.viewsWithIds;
        // Fourteen slots are mapped, indices 0 to 13. Only the view at 13 is read but left out of
        // the constructor.
        Object[] views = ViewDataBinding.mapBindings(component, view, 14, null, SleepConsistencyBinding.viewsWithIds);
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
        // The two drawers go in as slot 11 and then slot 10. Below, these become secondDrawer and
        // firstDrawer, so swapping the arguments would swap the fields.
        SleepConsistencyBinding binding = new SleepConsistencyBinding(component, view, view1, view2, view3, view4, bar, view5, bar1, toolbar, view7, view8,
            view9, view10);
        binding.dirtyFlags = -1L;
        binding.badge.setTag(null);
        binding.scrollView.setTag(null);
        binding.drawerLabel.setTag(null);
        binding.secondDrawer.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.progressBar.setTag(null);
        binding.firstDrawer.setTag(null);
        binding.evaluationBar.setTag(null);
        binding.valueText.setTag(null);
        binding.evaluationText.setTag(null);
        binding.summaryText.setTag(null);
        binding.headerText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      // An unknown index returns null without checking the tag.
      default:
        return null;
    }
  }
}
