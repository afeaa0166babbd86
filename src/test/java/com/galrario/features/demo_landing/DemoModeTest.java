package com.galrario.features.demo_landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import app.databinding.ActivitySelectRemoteTypeBinding;
import app.databinding.FourButtonsBinding;
import app.databinding.ToolbarListBindingBase;
import app.model.UserRecord;
import app.mfa.dialogs.SignInFragment;
import app.navigation.SignInNavigation;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import com.galrario.features.signInFlow.SignInActivity;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import com.galrario.StartTestApp;
import com.galrario.InspireApp;
import com.galrario.R;
import com.galrario.features.SignedInPatient;
import com.galrario.features.myDevices.selectRemoteType.SelectRemoteTypeActivity;
import com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionActivity;
import com.galrario.features.rallaRex.demoPatient.DemoRallaRexActivity;
import com.galrario.features.sleep.SleepTab;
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
import remote.standin.StandInDemoRemote;
import setup.RemoteSetupStep;

/**
 * Demo mode is chosen in the sign-in screen's hidden options (five taps on the logo), the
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
    // The buttons come on once the demo data is in.
    SignedInPatient.INSTANCE.idleUntil(20_000, () -> "demo buttons enabled",
        () -> ((FourButtonsBinding) landing.binding).firstButton.isEnabled());
    assertNotNull(viewModel.getDemoGalraRioDb().userDao().getUser());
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

  /**
   * The demo landing's clinician button opens the demo clinician connection at its practice step;
   * with a practice and the demo Bluetooth remote chosen, Continue searches for the demo remote,
   * whose pairing request asks to Pair, then for the remote's button, whose press connects it.
   */
  @Test
  public void demoClinicianConnectsToTheDemoRemote() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    // A phone with Bluetooth on and its permissions granted.
    shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
    shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS);
    shadowOf(((BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
    DemoLandingActivity landing = openDemoLanding();
    ((FourButtonsBinding) landing.binding).thirdButton.performClick();
    idle();
    Intent connection = shadowOf(landing).getNextStartedActivity();
    assertEquals(DemoClinicianConnectionActivity.class.getName(), connection.getComponent().getClassName());
    DemoClinicianConnectionActivity screen = Robolectric.buildActivity(DemoClinicianConnectionActivity.class, connection).setup().get();
    ToolbarListBindingBase binding = (ToolbarListBindingBase) screen.binding;
    // The demo's practices (the mocked portal's list) show under the step's title; the clinician
    // taps one, then Next.
    String title = screen.getString(R.string.clinician_connection_view_model_11);
    SleepTab.INSTANCE.frameUntil(() -> SignedInPatient.INSTANCE.texts(screen).toString(), () ->
        SignedInPatient.INSTANCE.texts(screen).contains(title)
            && SleepTab.INSTANCE.tapText(binding.recyclerView, text -> text.equals("Northgate Sleep Center")));
    binding.actionButton.performClick();
    idle();

    // The demo Bluetooth remote, Next: back on the connection screen at therapy off, whose
    // Continue searches for the demo remote.
    ShadowActivity.IntentForResult select = shadowOf(screen).getNextStartedActivityForResult();
    SelectRemoteTypeActivity remoteType = Robolectric.buildActivity(SelectRemoteTypeActivity.class, select.intent).setup().get();
    ActivitySelectRemoteTypeBinding remoteTypeBinding = (ActivitySelectRemoteTypeBinding) remoteType.binding;
    remoteTypeBinding.remoteTypeOptions.getBinding().secondCheckBox.performClick();
    remoteTypeBinding.nextButton.performClick();
    SignedInPatient.INSTANCE.idleUntil(30_000, () -> "remote type chosen", remoteType::isFinishing);
    shadowOf(screen).receiveResult(select.intent, shadowOf(remoteType).getResultCode(), shadowOf(remoteType).getResultIntent());
    SleepTab.INSTANCE.frameUntil(() -> binding.actionButton.getText().toString(),
        () -> binding.actionButton.getText().toString().equals(screen.getString(R.string.common_continue)));
    binding.actionButton.performClick();
    SleepTab.INSTANCE.frameUntil(() -> String.valueOf(binding.connectionStatus),
        () -> binding.connectionStatus == RemoteSetupStep.ConnectToInspireRemote);

    // The demo remote asks to pair; Pair, then the step asking for the remote's button.
    StandInDemoRemote remote = new StandInDemoRemote();
    remote.advertise(application, 3);
    String pair = screen.getString(R.string.remote_pairing_positive);
    SleepTab.INSTANCE.frameUntil(() -> "no Pair dialog", () -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().isShowing()
        && SleepTab.INSTANCE.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pair::equals));
    String confirm = screen.getString(R.string.remote_setup_at_questionnaire_instructions);
    SleepTab.INSTANCE.frameUntil(() -> SignedInPatient.INSTANCE.texts(screen).toString(), () ->
        binding.connectionStatus == RemoteSetupStep.ConfirmRemote && SignedInPatient.INSTANCE.texts(screen).contains(confirm));

    // The remote's button is pressed: connected.
    remote.advertise(application, 2);
    String connected = screen.getString(R.string.remote_setup_non_clinician_email_instructions);
    SleepTab.INSTANCE.frameUntil(() -> SignedInPatient.INSTANCE.texts(screen).toString(),
        () -> SignedInPatient.INSTANCE.texts(screen).contains(connected));
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }
}
