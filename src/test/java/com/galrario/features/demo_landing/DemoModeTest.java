package com.galrario.features.demo_landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.databinding.FourButtonsBinding;
import app.model.UserRecord;
import app.mfa.dialogs.SignInFragment;
import app.navigation.SignInNavigation;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import com.galrario.features.signInFlow.SignInActivity;
import org.robolectric.shadows.ShadowDialog;
import com.galrario.StartTestApp;
import com.galrario.InspireApp;
import com.galrario.R;
import com.galrario.features.SignedInPatient;
import com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionActivity;
import com.galrario.features.rallaRex.demoPatient.DemoRallaRexActivity;
import com.galrario.features.splash.SplashActivity;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J52: demo mode is chosen in the sign-in screen's hidden options (five taps on the logo), the
 * splash then opens the demo landing, which copies the demo assets and loads the demo user into
 * the in-memory demo database through the mocked API; its Sleep button opens the main screen, its
 * pairing button the scripted remote pairing, its clinician button the demo clinician connection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class DemoModeTest {

  private final String activityContexts = System.getProperty("robolectric.createActivityContexts");

  @After
  public void leaveDemoMode() {
    app.chart.Config.INSTANCE.setDemoMode(false);
    // The property is process-wide: later test classes get the setting they had before.
    if (activityContexts == null) {
      System.clearProperty("robolectric.createActivityContexts");
    } else {
      System.setProperty("robolectric.createActivityContexts", activityContexts);
    }
  }

  /**
   * Demo mode chosen on the sign-in screen, the next start's splash opens the demo landing, which
   * loads the demo user.
   */
  private static DemoLandingActivity openDemoLanding() throws Exception {
    // Each Activity gets its own activity context, as the system gives it.
    System.setProperty("robolectric.createActivityContexts", "true");
    Application application = RuntimeEnvironment.getApplication();
    // The sign-in screen (as the landing screen opens it): five taps on the logo open the hidden
    // options, whose first item is "Demo mode".
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    new SignInNavigation(true).attachTo(host);
    SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    for (int tap = 0; tap < 5; tap++) {
      ((SignInFragment) signIn.activeFragment).binding.logo.performClick();
    }
    idle();
    AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
    options.getListView().performItemClick(null, 0, 0);
    idle();
    assertTrue(app.chart.Config.INSTANCE.getDemoMode());
    assertTrue(signIn.isFinishing());

    // The next start: splash waits 1500 ms and opens the demo landing.
    while (shadowOf(application).getNextStartedActivity() != null) {}
    Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    Intent demoLanding = shadowOf(application).getNextStartedActivity();
    assertEquals(DemoLandingActivity.class.getName(), demoLanding.getComponent().getClassName());

    DemoLandingActivity landing = Robolectric.buildActivity(DemoLandingActivity.class, demoLanding).setup().get();
    DemoLandingViewModel viewModel = (DemoLandingViewModel) landing.getViewModel();
    SignedInPatient.INSTANCE.idleUntil(20_000, () -> "demo user stored",
        () -> viewModel.getDemoGalraRioDb().userDao().getUser() != null);
    // The buttons' listeners were posted to the main looper before the user was stored.
    idle();
    return landing;
  }

  @Test
  public void demoModeFromSignInOpensDemoLandingWithDemoData() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    DemoLandingActivity landing = openDemoLanding();
    UserRecord user = ((DemoLandingViewModel) landing.getViewModel()).getDemoGalraRioDb().userDao().getUser();
    assertEquals("Alex", user.getFirstName());
    assertTrue(new File(application.getExternalFilesDir("Acme/demo_assets"), "GET_API_PATIENTAPP_V1_SECTIONS.json").exists());

    FourButtonsBinding buttons = (FourButtonsBinding) landing.binding;
    assertTrue(buttons.firstButton.isEnabled());
    while (shadowOf(application).getNextStartedActivity() != null) {}
    buttons.firstButton.performClick(); // main screen focused on Sleep
    idle();
    Intent main = shadowOf(landing).getNextStartedActivity();
    if (main == null) {
      main = shadowOf(application).getNextStartedActivity();
    }
    assertEquals("com.galrario.features.main.MainActivity", main.getComponent().getClassName());
  }

  /** The demo landing's pairing button opens the scripted pairing at its first step. */
  @Test
  public void demoPairingButtonOpensTheScriptedPairing() throws Exception {
    DemoLandingActivity landing = openDemoLanding();
    ((FourButtonsBinding) landing.binding).secondButton.performClick();
    idle();
    Intent pairing = shadowOf(landing).getNextStartedActivity();
    assertEquals(DemoRallaRexActivity.class.getName(), pairing.getComponent().getClassName());
    DemoRallaRexActivity screen = Robolectric.buildActivity(DemoRallaRexActivity.class, pairing).setup().get();
    idle();
    String welcome = screen.getString(R.string.welcome_instructions);
    assertTrue(SignedInPatient.INSTANCE.texts(screen).toString(), SignedInPatient.INSTANCE.texts(screen).contains(welcome));
  }

  /** The demo landing's clinician button opens the demo clinician connection at its practice step. */
  @Test
  public void demoClinicianButtonOpensTheDemoClinicianConnection() throws Exception {
    DemoLandingActivity landing = openDemoLanding();
    ((FourButtonsBinding) landing.binding).thirdButton.performClick();
    idle();
    Intent connection = shadowOf(landing).getNextStartedActivity();
    assertEquals(DemoClinicianConnectionActivity.class.getName(), connection.getComponent().getClassName());
    DemoClinicianConnectionActivity screen = Robolectric.buildActivity(DemoClinicianConnectionActivity.class, connection).setup().get();
    // The demo's practices (the mocked portal's list) show under the step's title.
    String title = screen.getString(R.string.clinician_connection_view_model_11);
    SignedInPatient.INSTANCE.idleUntil(20_000, () -> SignedInPatient.INSTANCE.texts(screen).toString(), () -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
      return SignedInPatient.INSTANCE.texts(screen).containsAll(java.util.List.of(title, "Northgate Sleep Center"));
    });
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }
}
