package com.galrario.features.signInFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.auth2.ForgotPasswordEntity;
import app.di5.AppComponent;
import app.mfa.dialogs.SignInFragment;
import app.model.UserState;
import app.navigation.SignInNavigation;
import com.galrario.InspireApp;
import com.galrario.R;
import com.galrario.features.SignedInPatient;
import com.galrario.data.remote.models.user.signIn.ForgotPasswordEmailValidationRequest;
import com.galrario.features.account.userJourney.UserJourneyActivity;
import com.galrario.features.main.StartToMain;
import com.galrario.features.signInFlow.signIn.SignInFragmentViewModel;
import com.galrario.features.splash.SplashActivity;
import com.github.michaelbull.result.Ok;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sign-in screen as the landing screen opens it (SignInNavigation(true)), with a
 * patient account on the backend stand-in; the MSAL stand-in signs that patient in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
  private String email;
  private String userId;

  /**
   * The class's own backend stand-in: the one the app start may leave in StartTestApp.backend
   * belongs to the sandbox that started it, while "backend.url" is process-wide.
   */
  @BeforeClass
  public static void startBackend() throws Exception {
    SignedInPatient.INSTANCE.startBackend();
  }

  @AfterClass
  public static void stopBackend() {
    SignedInPatient.INSTANCE.stopBackend();
  }

  @Before
  public void patientAccount() throws Exception {
    email = "patient-" + UUID.randomUUID() + "@example.com";
    userId = SignedInPatient.server.createAccount(email, "Sleep-Well-1", new JSONObject().put("firstName", "Pat"));
    System.setProperty("msal.username", email);
    System.setProperty("msal.password", "Sleep-Well-1");
  }

  @After
  public void clearUser() {
    StartToMain.INSTANCE.close();
    for (String name : new String[] {"msal.username", "msal.password", "msal.resetPassword"}) {
      System.clearProperty(name);
    }
  }

  /** "Sign in" hands the patient to MSAL; its token is stored, the user is Logged, splash follows. */
  @Test
  public void patientSignsInAndReturnsToSplash() throws Exception {
    SignInActivity activity = openFromLanding();
    SignInFragment fragment = (SignInFragment) activity.activeFragment;

    fragment.binding.resendButton.performClick();

    assertEquals(SplashActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    SignInFragmentViewModel viewModel = fragment.createViewModel();
    String token = viewModel.authPrefs.getAccessToken();
    JSONObject claims = new JSONObject(new String(Base64.getDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8));
    assertEquals(userId, claims.getString("oid"));
    assertEquals(UserState.Logged, viewModel.miscPrefs.getUserState());
  }

  /**
   * From the launcher, the sign-in screen shows its buttons, not the unused form's fields; a refused sign-in
   * (wrong password) hides the spinner and opens the shared error dialog.
   */
  @Test
  public void refusedSignInFromTheLauncherShowsTheErrorDialog() throws Exception {
    SignInActivity activity = (SignInActivity) StartToMain.INSTANCE.openUntil(true, null, null, screen -> screen instanceof SignInActivity);
    SignInFragment fragment = (SignInFragment) activity.activeFragment;
    for (View field : new View[] {fragment.binding.firstField, fragment.binding.secondField, fragment.binding.codeInput}) {
      assertFalse(field.isShown());
    }
    System.setProperty("msal.password", "Not-My-Password-1");

    fragment.binding.resendButton.performClick();

    TextView message = awaitDialog().findViewById(android.R.id.message);
    assertEquals(activity.getString(R.string.error_occurred_message), message.getText().toString());
    assertFalse(fragment.binding.spinner.isShown());
  }

  /** The guest link makes the user a guest and opens the journey choice. */
  @Test
  public void guestLinkMakesAGuestAndOpensTheJourneyChoice() throws Exception {
    SignInActivity activity = openFromLanding();
    SignInFragment fragment = (SignInFragment) activity.activeFragment;
    assertEquals(View.VISIBLE, fragment.binding.accountText.getVisibility());

    fragment.binding.accountText.performClick();

    Intent next = awaitStarted(activity);
    assertEquals(UserJourneyActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getBooleanExtra("is_new_user", false));
    assertEquals(UserState.GuestUser, fragment.createViewModel().miscPrefs.getUserState());
  }

  /** Turning the phone keeps one sign-in screen, still with the guest link the landing screen asked for. */
  @Test
  public void turningThePhoneKeepsOneSignInScreenWithTheGuestLink() {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    new SignInNavigation(true).attachTo(host);
    ActivityController<SignInActivity> controller =
        Robolectric.buildActivity(SignInActivity.class, shadowOf(host).getNextStartedActivity()).setup();

    controller.recreate();
    shadowOf(Looper.getMainLooper()).idle();

    SignInActivity activity = controller.get();
    List<Fragment> screens = new ArrayList<>();
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof SignInFragment) {
        screens.add(fragment);
      }
    }
    assertEquals(1, screens.size());
    assertSame(screens.get(0), activity.activeFragment);
    assertEquals(View.VISIBLE, ((SignInFragment) activity.activeFragment).binding.accountText.getVisibility());
  }

  /**
   * The patient resets the password on MSAL's hosted page; the app asks to log in with the new
   * password, and OK logs in. The backend then takes the new password.
   */
  @Test
  public void afterAPasswordResetOkLogsInWithTheNewPassword() throws Exception {
    System.setProperty("msal.resetPassword", "New-Sleep-2");
    SignInActivity activity = openFromLanding();
    SignInFragment fragment = (SignInFragment) activity.activeFragment;

    fragment.binding.resendButton.performClick();

    AlertDialog dialog = awaitDialog();
    TextView message = dialog.findViewById(android.R.id.message);
    assertEquals(activity.getString(R.string.login_with_new_password), message.getText().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals(SplashActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    assertEquals(UserState.Logged, fragment.createViewModel().miscPrefs.getUserState());
    assertEquals(200, signInStatus(email, "New-Sleep-2"));

    // The in-app reset (e-mail code step, then the new password, sent base64-encoded): the user signs in with it.
    AppComponent component = ((InspireApp) activity.getApplication()).getAppComponent();
    ForgotPasswordEntity reset = new ForgotPasswordEntity();
    reset.setEmail(email);
    component.jsonApiHelperProvider.get().validate(reset);
    assertTrue(component.accountApiProvider.get().submitForgotPasswordEmailValidation(reset.getEmailValidationId(),
        new ForgotPasswordEmailValidationRequest(email, SignedInPatient.server.lastCodeSentTo(email))).execute().isSuccessful());
    reset.setNewPassword("Third-Sleep-3");
    reset.setConfirmPassword("Third-Sleep-3");
    assertTrue(component.validateResetPasswordActionProvider.get().execute(reset) instanceof Ok);
    assertEquals(200, signInStatus(email, "Third-Sleep-3"));
  }

  /** The sign-in screen with the extras the landing screen's "sign in" passes. */
  private static SignInActivity openFromLanding() {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    new SignInNavigation(true).attachTo(host);
    Intent intent = shadowOf(host).getNextStartedActivity();
    return Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
  }

  /** Runs the main looper until the activity starts another one (background work posts back). */
  private static Intent awaitStarted(SignInActivity activity) throws InterruptedException {
    long end = System.currentTimeMillis() + 20_000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent started = shadowOf(activity).getNextStartedActivity();
      if (started != null) {
        return started;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("No activity was started");
  }

  private static AlertDialog awaitDialog() throws InterruptedException {
    long end = System.currentTimeMillis() + 20_000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
        return (AlertDialog) ShadowDialog.getLatestDialog();
      }
      Thread.sleep(50);
    }
    throw new AssertionError("No dialog was shown");
  }

  /** The status the sign-in service answers for this e-mail and password. */
  private static int signInStatus(String email, String password) throws Exception {
    HttpURLConnection connection = (HttpURLConnection)
        new URL(System.getProperty("backend.url") + "/stub-identity/token").openConnection();
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    try (OutputStream out = connection.getOutputStream()) {
      out.write(("grant_type=password&username=" + email + "&password=" + password).getBytes(StandardCharsets.UTF_8));
    }
    return connection.getResponseCode();
  }
}
