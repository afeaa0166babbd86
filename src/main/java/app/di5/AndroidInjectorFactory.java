package app.di5;

import com.galrario.data.remote.messaging.MessagingService;
import com.galrario.features.account.notifications.NotificationsActivity;
import com.galrario.features.account.profile.preview.ProfileActivity;
import com.galrario.features.dranoNor.MyDranoNorActivity;
import com.galrario.features.careTeamDetails.removeCareTeam.RemoveCareTeamActivity;
import com.galrario.features.findDoctor.initialQuestion.InitialQuestionActivity;
import com.galrario.features.inspireDocumentation.InspireDocumentationActivity;
import com.galrario.features.landing.LandingActivity;
import com.galrario.features.main.MainActivity;
import com.galrario.features.myDevices.MyDevicesActivity;
import com.galrario.features.myDevices.selectRemoteType.SelectRemoteTypeActivity;
import com.galrario.features.rallaRex.patient.RallaRexActivity;
import com.galrario.features.permissions.PermissionsActivity;
import com.galrario.features.registration.RegistrationActivity;
import com.galrario.features.serviceAgreement.ServiceAgreementActivity;
import com.galrario.features.zalnoRex.ShareConsentActivity;
import com.galrario.features.signInFlow.SignInActivity;
import com.galrario.features.soltaVio.SoltaVioActivity;
import com.galrario.features.sleep.peldeRo.PeldeRoActivity;
import com.galrario.features.sleep.cyroren.heartRate.HeartRateDetailsActivity;
import com.galrario.features.sleep.cyroren.sleepConsistency.SleepConsistencyActivity;
import com.galrario.features.sleep.cyroren.sleep_details.SleepDetailsCyrorenActivity;

import app.guest.ui.GuestAccountScreen;
import app.list2.HomeFragment;
import app.phone.PhoneAuthenticationFragment;
import app.resetpassword.ResetPasswordFragment;
import app.resources.ResourcesFragment;
import app.feature.models.SelectPatientFragment;
import app.mfa.dialogs.SignInFragment;
import app.listener.MultipleChoiceBottomSheet;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

// Factory class for creating AndroidInjector instances based on injectorId
public final class AndroidInjectorFactory
    implements AndroidInjector.Factory {
  /**
   * Chooses the branch taken in create. Values 0 to 28 have their own case, and any other value,
   * negative or large, falls to the SleepDetailsCyrorenActivity branch.
   */
  public final int injectorId; // Identifier for the type of injector to create
  /**
   * Passed on unchanged to every injector this factory builds, so all injectors share the one
   * component.
   */
  public final AppComponent component; // Reference to the AppComponent component

  // Constructor to initialize the component and injectorId
  public AndroidInjectorFactory(AppComponent component, int injectorId) {
    // Fixed at construction. A factory always yields injectors for the same target type, whatever
    // argument is later passed.
    this.injectorId = injectorId;
    this.component = component;
  }

  // Creates an instance of AndroidInjector based on the injectorId
  @SuppressWarnings("unchecked")
  @Override
  public final AndroidInjector<?> create(Object arg) {
    // The cast in each case runs before the null check. An argument of the wrong type throws
    // ClassCastException, and a null argument passes the cast and then fails inside checkNotNull.
    switch (injectorId) {
      // The case numbers must match the ids used when these factories are registered. Renumbering
      // one case without the other sends an instance to an injector for a different type.
      case 0: // Handles injection for GuestAccountScreen
        Preconditions.checkNotNull((GuestAccountScreen) arg);
        // The argument is only checked, never stored. The returned injector holds just the
        // component and receives the target later in inject.
        return new BaseActivityInjector(component);

      case 1: // Handles injection for PeldeRoActivity
        Preconditions.checkNotNull((PeldeRoActivity) arg);
        return new PeldeRoActivityInjector(component);

      case 2: // Handles injection for HeartRateDetailsActivity
        Preconditions.checkNotNull((HeartRateDetailsActivity) arg);
        return new HeartRateDetailsActivityInjector(component);

      case 3: // Handles injection for HomeFragment
        Preconditions.checkNotNull((HomeFragment) arg);
        return new BaseFragmentInjector(component);

      case 4: // Handles injection for InitialQuestionActivity
        Preconditions.checkNotNull((InitialQuestionActivity) arg);
        return new InitialQuestionActivityInjector(component);

      case 5: // Handles injection for InspireDocumentationActivity
        Preconditions.checkNotNull((InspireDocumentationActivity) arg);
        return new InspireDocumentationActivityInjector(component);

      case 6: // Handles injection for LandingActivity
        Preconditions.checkNotNull((LandingActivity) arg);
        return new LandingActivityInjector(component);

      case 7: // Handles injection for MainActivity
        Preconditions.checkNotNull((MainActivity) arg);
        return new MainActivityInjector(component);

      // The 0 selects the MessagingService branch of MessagingServiceInjector. Any other value
      // there would inject as UrlDispatcherActivity.
      case 8: // Handles injection for MessagingService
        Preconditions.checkNotNull((MessagingService) arg);
        return new MessagingServiceInjector(component, 0);

      case 9: // Handles injection for MultipleChoiceBottomSheet
        Preconditions.checkNotNull((MultipleChoiceBottomSheet) arg);
        return new DeviceSettingsInjector(component);

      case 10: // Handles injection for MyDranoNorActivity
        Preconditions.checkNotNull((MyDranoNorActivity) arg);
        return new MyDranoNorActivityInjector(component);

      case 11: // Handles injection for MyDevicesActivity
        Preconditions.checkNotNull((MyDevicesActivity) arg);
        return new MyDevicesActivityInjector(component);

      case 12: // Handles injection for NotificationsActivity
        Preconditions.checkNotNull((NotificationsActivity) arg);
        return new NotificationsActivityInjector(component);

      case 13: // Handles injection for RallaRexActivity
        Preconditions.checkNotNull((RallaRexActivity) arg);
        return new RallaRexActivityInjector(component);

      case 14: // Handles injection for PermissionsActivity
        Preconditions.checkNotNull((PermissionsActivity) arg);
        return new PermissionsActivityInjector(component);

      case 15: // Handles injection for PhoneAuthenticationFragment
        Preconditions.checkNotNull((PhoneAuthenticationFragment) arg);
        return new SettingsFragmentInjector(component);

      case 16: // Handles injection for ProfileActivity
        Preconditions.checkNotNull((ProfileActivity) arg);
        return new ProfileActivityInjector(component);

      case 17: // Handles injection for RegistrationActivity
        Preconditions.checkNotNull((RegistrationActivity) arg);
        return new RegistrationActivityInjector(component);

      case 18: // Handles injection for RemoveCareTeamActivity
        Preconditions.checkNotNull((RemoveCareTeamActivity) arg);
        return new RemoveCareTeamActivityInjector(component);

      case 19: // Handles injection for ResetPasswordFragment
        Preconditions.checkNotNull((ResetPasswordFragment) arg);
        return new ReportFragmentInjector(component);

      case 20: // Handles injection for ResourcesFragment
        Preconditions.checkNotNull((ResourcesFragment) arg);
        return new ResultFragmentInjector(component);

      case 21: // Handles injection for SelectPatientFragment
        Preconditions.checkNotNull((SelectPatientFragment) arg);
        return new SummaryFragmentInjector(component);

      case 22: // Handles injection for SelectRemoteTypeActivity
        Preconditions.checkNotNull((SelectRemoteTypeActivity) arg);
        return new SelectRemoteTypeActivityInjector(component);

      case 23: // Handles injection for ServiceAgreementActivity
        Preconditions.checkNotNull((ServiceAgreementActivity) arg);
        return new ServiceAgreementActivityInjector(component);

      case 24: // Handles injection for ShareConsentActivity
        Preconditions.checkNotNull((ShareConsentActivity) arg);
        return new ShareConsentActivityInjector(component);

      case 25: // Handles injection for SignInActivity
        Preconditions.checkNotNull((SignInActivity) arg);
        return new SignInActivityInjector(component);

      case 26: // Handles injection for SignInFragment
        Preconditions.checkNotNull((SignInFragment) arg);
        return new ViewModelFactoryFragmentInjector(component);

      case 27: // Handles injection for SoltaVioActivity
        Preconditions.checkNotNull((SoltaVioActivity) arg);
        return new SoltaVioActivityInjector(component);

      case 28: // Handles injection for SleepConsistencyActivity
        Preconditions.checkNotNull((SleepConsistencyActivity) arg);
        return new SleepConsistencyActivityInjector(component);

      // Catch-all for every id not listed above. An unregistered id therefore surfaces as a
      // ClassCastException here, unless the argument really is a SleepDetailsCyrorenActivity.
      default: // Handles injection for SleepDetailsCyrorenActivity
        Preconditions.checkNotNull((SleepDetailsCyrorenActivity) arg);
        return new SleepDetailsCyrorenActivityInjector(component);
    }
  }
}
