/*
 * Builds the per-screen injector that matches a screen index fixed at construction. The owner
 * passes a component and an index. create is then called with the screen instance, checks it
 * against the type tied to that index, and returns a new injector that holds only the component.
 * That injector's own inject method must still be called with the same instance to fill its
 * fields. The provider classes in this package create these factories, each with the index of one
 * screen.
 */
package app.di5;

import account.profile.AccountFragment;
import app.banners.BannersDialogFragment;
import app.createaccount.CreateAnAccountFragment;
import app.createpatient.CreateNewPatientFragment;
import app.signin.EmailVerificationFragment;
import app.signin.dialogs.ForgotPasswordFragment;

import com.galrario.features.account.changePassword.ChangePasswordActivity;
import com.galrario.features.account.createAccount.CompleteAccountSetUpActivity;
import com.galrario.features.account.profile.editProfile.EditProfileActivity;
import com.galrario.features.achievements.AchievementDashboardActivity;
import com.galrario.features.achievements.details.AchievementActivity;
import com.galrario.features.articleDetails.ArticleDetailsActivity;
import com.galrario.features.careTeam.CareTeamActivity;
import com.galrario.features.careTeamDetails.CareTeamDetailsActivity;
import com.galrario.features.clinician.login.ClinicianLoginActivity;
import com.galrario.features.clinician.requirements.ClinicianRequirementsActivity;
import com.galrario.features.clinician.uploads.AssociateUploadDataActivity;
import com.galrario.features.confirmation.ConfirmationActivity;
import com.galrario.features.countryOfResidence.CountryOfResidenceActivity;
import com.galrario.features.demo_landing.DemoLandingActivity;
import com.galrario.features.diagnostic_logs.DiagnosticLogsActivity;
import com.galrario.features.doctorDetails.DoctorDetailsActivity;
import com.galrario.features.faq.FaqActivity;
import com.galrario.features.findDoctor.FindADoctorActivity;
import com.galrario.features.fullscreenVideo.FullscreenVideoActivity;
import com.galrario.features.myDevices.devicedetails.DeviceDetailsActivity;
import com.galrario.features.rallaRex.clinician.ClinicianConnectionActivity;
import com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionActivity;
import com.galrario.features.rallaRex.demoPatient.DemoRallaRexActivity;
import com.galrario.features.surveyQuestionnaire.ESSSurveyActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class ActivityInjectorFactory implements AndroidInjector.Factory {
   /**
    * Selects the switch branch in create. Values 0 to 28 name specific screens, and every other
    * value, 29 included, falls to the default branch.
    */
   public final int caseIndex;
   /**
    * Passed unchanged to every injector this factory creates, so all of them read the same
    * component's providers.
    */
   public final app.di5.AppComponent component;

   public ActivityInjectorFactory(app.di5.AppComponent component, int caseIndex) {
      this.caseIndex = caseIndex;
      this.component = component;
   }

   @Override
   public final AndroidInjector create(Object t) {
      // Each branch first casts t, so an object of another type throws ClassCastException. A null
      // t passes the cast, and Preconditions.checkNotNull then throws NullPointerException. t
      // itself is not kept: the returned injector receives the instance again through its inject
      // method.
      switch (this.caseIndex) {
         case 0:
            // With caseIndex 0, an AchievementActivity passes both checks and a new
            // AchievementActivityInjector wrapping the component is returned. A second call
            // returns a second, separate injector.
            Preconditions.checkNotNull((AchievementActivity) t);
            return new AchievementActivityInjector(this.component);

         case 1:
            Preconditions.checkNotNull((AchievementDashboardActivity) t);
            return new AchievementDashboardActivityInjector(this.component);

         case 2:
            Preconditions.checkNotNull((ArticleDetailsActivity) t);
            return new ArticleDetailsActivityInjector(this.component);

         case 3:
            Preconditions.checkNotNull((AssociateUploadDataActivity) t);
            return new AssociateUploadDataActivityInjector(this.component);

         case 4:
            Preconditions.checkNotNull((AccountFragment) t);
            // Fragment screens share this switch with activities. Here the check is for
            // AccountFragment, and DetailFragmentInjector's inject casts to the same type.
            return new app.di5.DetailFragmentInjector(this.component);

         case 5:
            Preconditions.checkNotNull((BannersDialogFragment) t);
            return new app.di5.ViewModelFactoryInjector(this.component);

         case 6:
            Preconditions.checkNotNull((CareTeamActivity) t);
            return new CareTeamActivityInjector(this.component);

         case 7:
            Preconditions.checkNotNull((CareTeamDetailsActivity) t);
            return new CareTeamDetailsActivityInjector(this.component);

         case 8:
            // Some branches return injector classes whose code is not part of this package
            // listing. Their type check here is the only rule the factory applies before returning
            // them.
            Preconditions.checkNotNull((ChangePasswordActivity) t);
            return new ChangePasswordActivityInjector(this.component);

         case 9:
            Preconditions.checkNotNull((ClinicianConnectionActivity) t);
            return new ClinicianConnectionActivityInjector(this.component);

         case 10:
            Preconditions.checkNotNull((ClinicianLoginActivity) t);
            return new ClinicianLoginActivityInjector(this.component);

         case 11:
            Preconditions.checkNotNull((ClinicianRequirementsActivity) t);
            return new ClinicianRequirementsActivityInjector(this.component);

         case 12:
            Preconditions.checkNotNull((CompleteAccountSetUpActivity) t);
            return new CompleteAccountSetUpActivityInjector(this.component);

         case 13:
            Preconditions.checkNotNull((ConfirmationActivity) t);
            return new ConfirmationActivityInjector(this.component);

         case 14:
            Preconditions.checkNotNull((CountryOfResidenceActivity) t);
            return new CountryOfResidenceActivityInjector(this.component);

         case 15:
            Preconditions.checkNotNull((CreateAnAccountFragment) t);
            // The injector class returned for a fragment branch need not carry the fragment's
            // name. Only the checked type decides which screen a given index serves.
            return new QuestionnaireFragmentInjector(this.component);

         case 16:
            Preconditions.checkNotNull((CreateNewPatientFragment) t);
            return new BaseActivityInjector2(this.component);

         case 17:
            Preconditions.checkNotNull((DemoClinicianConnectionActivity) t);
            return new DemoClinicianConnectionActivityInjector(this.component);

         case 18:
            Preconditions.checkNotNull((DemoLandingActivity) t);
            return new DemoLandingActivityInjector(this.component);

         case 19:
            Preconditions.checkNotNull((DemoRallaRexActivity) t);
            return new DemoRallaRexActivityInjector(this.component);

         case 20:
            Preconditions.checkNotNull((DeviceDetailsActivity) t);
            return new DeviceDetailsActivityInjector(this.component);

         case 21:
            Preconditions.checkNotNull((DiagnosticLogsActivity) t);
            return new DiagnosticLogsActivityInjector(this.component);

         case 22:
            Preconditions.checkNotNull((DoctorDetailsActivity) t);
            return new DoctorDetailsActivityInjector(this.component);

         case 23:
            Preconditions.checkNotNull((ESSSurveyActivity) t);
            return new EssSurveyActivityInjector(this.component);

         case 24:
            Preconditions.checkNotNull((EditProfileActivity) t);
            return new EditProfileActivityInjector(this.component);

         case 25:
            Preconditions.checkNotNull((EmailVerificationFragment) t);
            // EmailVerificationFragment, index 25, is one of the fragment branches, as are indices
            // 4, 5, 15, 16 and 28.
            return new PrimaryFragmentInjector(this.component);

         case 26:
            Preconditions.checkNotNull((FaqActivity) t);
            return new FaqActivityInjector(this.component);

         case 27:
            Preconditions.checkNotNull((FindADoctorActivity) t);
            return new FindADoctorActivityInjector(this.component);

         case 28:
            Preconditions.checkNotNull((ForgotPasswordFragment) t);
            // Index 28 is the last explicitly listed value. Adding a screen means adding a case
            // here and passing its number from a provider class.
            return new DialogFragmentInjector(this.component);

         // Reached for 29 and for any index not listed above, including negative ones. An index
         // outside 0 to 28 is therefore treated as the FullscreenVideoActivity screen, and a
         // different object type then fails the cast.
         default:
            Preconditions.checkNotNull((FullscreenVideoActivity) t);
            return new FullscreenVideoActivityInjector(this.component);
      }
   }
}
