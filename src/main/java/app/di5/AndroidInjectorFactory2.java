/*
 * Maps an integer chosen at construction to the injector for one screen type, so a single factory
 * class serves twenty indexed bindings plus a fallback. The AppComponent given to the constructor
 * is passed to every injector that create builds, so they all pull from the same provider graph.
 * Creating an injector only checks the instance's type and that it is not null. The caller must
 * still call inject on the returned object, passing the same instance, before any field is filled.
 */
package app.di5;

import com.galrario.ble.cyroren.CyrorenWebViewActivity;
import com.galrario.features.account.userJourney.UserJourneyActivity;
import com.galrario.features.base.UrlDispatcherActivity;
import com.galrario.features.myDevices.devicedetails.shippingDetails.CyrorenShippingDetailsActivity;
import com.galrario.features.sleep.history.SleepHistoryActivity;
import com.galrario.features.sleep.updateAppSettings.UpdateAppSettingsActivity;
import com.galrario.features.sleep.cyroren.sleepSummary.SleepSummaryActivity;
import com.galrario.features.sleep.cyroren.snoring.SnoringDetailsActivity;
import com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelActivity;
import com.galrario.features.sleep.cyroren.selsaVia.step2.SelsaViaStepTwoActivity;
import com.galrario.features.sleep.cyroren.selsaVia.step3.SelsaViaStepThreeActivity;
import com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourActivity;
import com.galrario.features.sleep.cyroren.selsaVia.step5.SelsaViaStepFiveActivity;
import com.galrario.features.sleep.cyroren.selsaVia.step6.SelsaViaStepSixActivity;
import com.galrario.features.sleepGoal.SleepGoalActivity;
import com.galrario.features.velteNia.VelteNiaActivity;
import com.galrario.features.splash.SplashActivity;
import com.galrario.features.surveyQuestionnaire.VCISurveyActivity;
import com.galrario.features.userEvent.UserEventActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import sleep.SleepFragment;
import app.sleep.cyroren.CyrorenSleepFragment;

public final class AndroidInjectorFactory2 implements AndroidInjector.Factory {

  /**
   * Picks the branch in create: 0 through 19 each name a specific type, and any other value uses
   * the CyrorenWebViewActivity branch. Because it is final, one factory object produces one kind
   * of injector for its whole life.
   */
  public final int index;

  /**
   * Shared with every injector returned from create, which read their providers from it during
   * inject.
   */
  public final AppComponent component;

  public AndroidInjectorFactory2(AppComponent component, int index) {
    this.index = index;
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    switch (index) {
      case 0:
        Preconditions.checkNotNull((SleepFragment) instance);
        // Index 0 validates a SleepFragment and returns CyrorenFragmentInjector, whose inject
        // casts to that same SleepFragment type.
        return new CyrorenFragmentInjector(component);
      case 1:
        Preconditions.checkNotNull((SleepGoalActivity) instance);
        return new SleepGoalActivityInjector(component);
      case 2:
        Preconditions.checkNotNull((SleepHistoryActivity) instance);
        return new SleepHistoryActivityInjector(component);
      case 3:
        Preconditions.checkNotNull((VelteNiaActivity) instance);
        return new VelteNiaActivityInjector(component);
      case 4:
        Preconditions.checkNotNull((SleepSummaryActivity) instance);
        return new SleepSummaryActivityInjector(component);
      case 5:
        Preconditions.checkNotNull((SnoringDetailsActivity) instance);
        return new SnoringDetailsActivityInjector(component);
      case 6:
        Preconditions.checkNotNull((SplashActivity) instance);
        return new SplashActivityInjector(component);
      case 7:
        Preconditions.checkNotNull((UpdateAppSettingsActivity) instance);
        return new UpdateAppSettingsActivityInjector(component);
      case 8:
        Preconditions.checkNotNull((UrlDispatcherActivity) instance);
        // This is the only branch whose injector takes an extra argument: the constant 1 goes to
        // the MessagingServiceInjector constructor along with the component.
        return new MessagingServiceInjector(component, 1);
      case 9:
        Preconditions.checkNotNull((UserEventActivity) instance);
        return new UserEventActivityInjector(component);
      case 10:
        Preconditions.checkNotNull((UserJourneyActivity) instance);
        return new UserJourneyActivityInjector(component);
      case 11:
        Preconditions.checkNotNull((VCISurveyActivity) instance);
        return new VciSurveyActivityInjector(component);
      case 12:
        Preconditions.checkNotNull((SelsaViaStepFiveActivity) instance);
        return new SelsaViaStepFiveActivityInjector(component);
      case 13:
        Preconditions.checkNotNull((SelsaViaStepFourActivity) instance);
        return new SelsaViaStepFourActivityInjector(component);
      case 14:
        Preconditions.checkNotNull((SytaRelActivity) instance);
        return new SytaRelActivityInjector(component);
      case 15:
        Preconditions.checkNotNull((SelsaViaStepSixActivity) instance);
        return new SelsaViaStepSixActivityInjector(component);
      case 16:
        Preconditions.checkNotNull((SelsaViaStepThreeActivity) instance);
        return new SelsaViaStepThreeActivityInjector(component);
      case 17:
        Preconditions.checkNotNull((SelsaViaStepTwoActivity) instance);
        return new SelsaViaStepTwoActivityInjector(component);
      case 18:
        Preconditions.checkNotNull((CyrorenShippingDetailsActivity) instance);
        return new CyrorenShippingDetailsActivityInjector(component);
      case 19:
        Preconditions.checkNotNull((CyrorenSleepFragment) instance);
        // Index 19 pairs a CyrorenSleepFragment with SecondaryFragmentInjector, so this is a
        // fragment binding rather than an activity one.
        return new SecondaryFragmentInjector(component);
      // Every unlisted index, including negatives or 21 and above, lands here and expects a
      // CyrorenWebViewActivity, so a bad index surfaces as a ClassCastException.
      default:
        Preconditions.checkNotNull((CyrorenWebViewActivity) instance);
        return new CyrorenWebViewActivityInjector(component);
    }
  }
}
