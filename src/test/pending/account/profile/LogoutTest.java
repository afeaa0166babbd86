package account.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import app.databinding.BottomNavBinding;
import app.mfa.dialogs.SignInFragment;
import app.model.UserState;
import app.navigation.MainOrDevicesNavigation;
import app.navigation.SignInNavigation;
import app.ui.FocusTarget;
import com.galrario.R;
import com.galrario.StartTestApp;
import com.galrario.features.main.MainActivity;
import com.galrario.features.signInFlow.SignInActivity;
import com.galrario.features.splash.SplashActivity;
import java.util.ArrayList;
import java.util.UUID;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * J10: a patient signed in on the sign-in screen opens the Menu tab of the main screen and taps
 * Logout: the session and the user's data are gone, the user is NoUser and splash follows.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

  @After
  public void clearUser() {
    System.clearProperty("msal.username");
    System.clearProperty("msal.password");
  }

  @Test
  public void logoutFromTheMenuEndsTheSessionAndReturnsToSplash() throws Exception {
    String email = "patient-" + UUID.randomUUID() + "@example.com";
    StartTestApp.backend.createAccount(email, "Sleep-Well-1", new JSONObject().put("firstName", "Pat").put("lastName", "Lee"));
    System.setProperty("msal.username", email);
    System.setProperty("msal.password", "Sleep-Well-1");
    goOnline();

    // Sign in as the landing screen's "sign in" leads there; splash then opens the main screen.
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    new SignInNavigation(true).attachTo(host);
    SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    ((SignInFragment) signIn.activeFragment).binding.resendButton.performClick();
    assertEquals(SplashActivity.class.getName(), awaitStarted(signIn).getComponent().getClassName());
    new MainOrDevicesNavigation(FocusTarget.BRING_TO_FRONT, false, Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT).attachTo(host);
    MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

    // The Menu tab (taken once the tab in front has loaded), then its Logout row.
    String logout = main.getString(R.string.logout);
    View logoutRow = await(() -> {
      View menuTab = ((BottomNavBinding) main.binding).bottomNavigation.findViewById(3);
      if (menuTab != null) {
        menuTab.performClick();
      }
      ArrayList<View> found = new ArrayList<>();
      main.getWindow().getDecorView().findViewsWithText(found, logout, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
      return found.isEmpty() ? null : found.get(0);
    });
    logoutRow.performClick();

    // With uploads still pending the app asks first; the user confirms.
    await(() -> {
      Intent started = shadowOf(main).getNextStartedActivity();
      if (started != null && SplashActivity.class.getName().equals(started.getComponent().getClassName())) {
        return started;
      }
      if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      }
      return null;
    });
    assertEquals(UserState.NoUser, main.miscPrefs.getUserState());
    assertTrue(main.getViewModel().authPrefs.getAccessToken().isEmpty());
  }

  private static void goOnline() {
    ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
  }

  private interface Probe<T> {
    T get();
  }

  /** Runs the main looper (background work posts back) until the probe finds something. */
  private static <T> T await(Probe<T> probe) throws InterruptedException {
    long end = System.currentTimeMillis() + 20_000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      T found = probe.get();
      if (found != null) {
        return found;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("Not found in time");
  }

  private static Intent awaitStarted(Activity activity) throws InterruptedException {
    return await(() -> shadowOf(activity).getNextStartedActivity());
  }
}
