package account.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.agreement.ConsentType;
import app.model.UserState;
import app.sync2.ClosedState;
import com.galrario.R;
import com.galrario.features.SignedInPatient;
import com.galrario.features.landing.LandingActivity;
import com.galrario.features.main.MainActivity;
import com.galrario.features.main.StartToMain;
import com.galrario.features.serviceAgreement.ServiceAgreementActivity;
import com.galrario.features.signInFlow.SignInActivity;
import com.galrario.features.splash.SplashActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A patient signed in from the landing screen opens the Menu tab of the main screen and taps
 * Logout: the session and the user's state are gone, and splash follows; the next user to sign in there
 * is asked for the terms.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    SignedInPatient.INSTANCE.startBackend();
    SignedInPatient.server.publish("service-agreements", new JSONObject("{\"id\":\"tos-1\",\"version\":1.0,\"type\":0}"));
    SignedInPatient.server.publish("service-agreements", new JSONObject("{\"id\":\"pp-1\",\"version\":1.0,\"type\":1}"));
    SignedInPatient.server.createAccount("logout@example.com", "Sleep-Well-1",
        new JSONObject().put("firstName", "Pat").put("lastName", "Lee"));
  }

  @AfterClass
  public static void stopBackend() {
    SignedInPatient.INSTANCE.stopBackend();
  }

  /** The screens a test opened are closed as it ends (left open, their loads ran into the next test). */
  @After
  public void closeScreens() {
    StartToMain.INSTANCE.close();
  }

  @Test
  public void logoutFromTheMenuEndsTheSessionAndReturnsToSplash() throws Exception {
    System.setProperty("msal.username", "logout@example.com");
    System.setProperty("msal.password", "Sleep-Well-1");
    MainActivity main = StartToMain.INSTANCE.open(true);
    StartToMain.INSTANCE.tapTab(main, 3);

    // The user scrolls the menu down to its last row, Logout (the row reads its title as its description).
    RecyclerView menu = ((AccountFragment) main.findFragmentByPosition(3)).binding.rvAccountActions;
    ArrayList<View> rows = new ArrayList<>();
    SignedInPatient.INSTANCE.idleUntil(30_000, () -> "the Logout row, "
        + (menu.getAdapter() == null ? 0 : menu.getAdapter().getItemCount()) + " rows loaded, shown: " + SignedInPatient.INSTANCE.texts(main), () -> {
      if (menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0) {
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
      }
      main.getWindow().getDecorView().findViewsWithText(rows, main.getString(R.string.logout), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
      return !rows.isEmpty();
    });
    rows.get(0).performClick();

    // With uploads still pending the app asks first; the user confirms.
    Intent[] next = new Intent[1];
    StartToMain.INSTANCE.idleUntil("splash after logout", 20_000, () -> {
      if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      }
      next[0] = shadowOf(main).getNextStartedActivity();
      return next[0] != null;
    });
    assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
    assertEquals(UserState.NoUser, main.miscPrefs.getUserState());
    assertTrue(main.getViewModel().authPrefs.getAccessToken().isEmpty());

    // From that splash a second user signs in on the same phone and is asked for the terms, as the first was.
    SignedInPatient.server.createAccount("next@example.com", "Sleep-Well-1",
        new JSONObject().put("firstName", "Sam").put("lastName", "Roe"));
    System.setProperty("msal.username", "next@example.com");
    List<ConsentType> asked = new ArrayList<>();
    StartToMain.INSTANCE.openUntil(true, null, next[0], screen -> {
      if (screen instanceof ServiceAgreementActivity) asked.add(((ServiceAgreementActivity) screen).getScreenContent());
      return screen instanceof MainActivity;
    });
    assertEquals(List.of(ConsentType.TosPrivacyPolicy), asked);
  }

  /** The session ends (the token is revoked: the app emits ClosedState, as on a 401) and the landing screen follows, signed out. */
  @Test
  public void endedSessionSignsOutAndReturnsToSplash() {
    System.setProperty("msal.username", "logout@example.com");
    System.setProperty("msal.password", "Sleep-Well-1");
    MainActivity main = StartToMain.INSTANCE.open(true);

    main.getViewModel().globalEventTracker.emitEvent(ClosedState.TRUE_INSTANCE);

    Intent[] next = new Intent[1];
    StartToMain.INSTANCE.idleUntil("landing after the session ended", 20_000, () -> {
      next[0] = shadowOf(main).getNextStartedActivity();
      return next[0] != null;
    });
    assertEquals(LandingActivity.class.getName(), next[0].getComponent().getClassName());
    assertEquals(UserState.NoUser, main.miscPrefs.getUserState());
  }

  /**
   * Starting the app again keeps a session whose token still comes silently (main, no sign-in);
   * once the sign-in is revoked and the cached token is gone, splash ends the session and opens sign-in.
   */
  @Test
  public void startingAgainKeepsALiveSessionAndEndsARevokedOne() throws Exception {
    System.setProperty("msal.username", "logout@example.com");
    System.setProperty("msal.password", "Sleep-Well-1");
    MainActivity main = StartToMain.INSTANCE.open(true);
    assertEquals(MainActivity.class.getName(), nextFromSplash().getComponent().getClassName());
    assertEquals(UserState.Logged, main.miscPrefs.getUserState());

    // As on a phone, the screens of the first start are no longer in front (the host keeps them resumed).
    StartToMain.INSTANCE.close();
    String token = main.getViewModel().authPrefs.getAccessToken();
    HttpURLConnection revoke = (HttpURLConnection) new URL(System.getProperty("backend.url")
        + "/v3.4.0/api/patientapp/v1/Accounts/revoke-refresh-token").openConnection();
    revoke.setRequestMethod("POST");
    revoke.setRequestProperty("Authorization", "Bearer " + token);
    assertEquals(200, revoke.getResponseCode());
    main.getViewModel().authPrefs.setAccessToken("");

    assertEquals(SignInActivity.class.getName(), nextFromSplash().getComponent().getClassName());
    assertTrue(main.getViewModel().authPrefs.getAccessToken().isEmpty());
  }

  private static Intent nextFromSplash() {
    ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    Intent[] next = new Intent[1];
    StartToMain.INSTANCE.idleUntil("splash routes", 20_000, () -> {
      next[0] = shadowOf(controller.get()).getNextStartedActivity();
      return next[0] != null;
    });
    controller.pause().stop().destroy();
    return next[0];
  }
}
