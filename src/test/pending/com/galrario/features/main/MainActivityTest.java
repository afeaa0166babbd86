package com.galrario.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;
import app.databinding.FormBindingBase;
import app.databinding.GuestAccountBinding;
import androidx.fragment.app.Fragment;
import app.databinding.AccountVerificationBinding;
import app.guest.ui.GuestAccountScreen;
import app.list2.HomeFragment;
import app.mfa.dialogs.SignInFragment;
import app.resources.ResourcesFragment;
import app.sleep.cyroren.CyrorenSleepFragment;
import com.galrario.features.signInFlow.SignInActivity;
import app.databinding.BottomNavBinding;
import app.databinding.LandingBinding;
import app.databinding.ServiceAgreementBinding;
import com.galrario.features.landing.LandingActivity;
import com.galrario.features.serviceAgreement.ServiceAgreementActivity;
import com.galrario.features.splash.SplashActivity;
import java.util.ArrayDeque;
import java.util.Deque;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import standin.backend.BackendServer;

/**
 * J11-J15: the main screen reached as the app reaches it (launcher, landing, consents), its bottom
 * navigation and its tabs, with the backend stand-in serving the content.
 *
 * <p>Held here until the splash flow gets past the consent step: the guest and the signed-in user
 * both reach the second splash screen, which (before SplashTask queued the missing consents) stayed
 * there; after an accepted consent SplashViewModel.handleConsentResult still only opens a next
 * agreement for a guest or signed-in user, never the main screen, when none is left.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  static BackendServer backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    // Each Activity gets its own activity context, as the system gives it (Robolectric otherwise
    // hands it the application's context, which has no display).
    System.setProperty("robolectric.createActivityContexts", "true");
    backend = BackendServer.start(0);
    System.setProperty("backend.url", backend.url());
    backend.publish("service-agreements", new JSONObject(
        "{\"id\":\"tos-1\",\"version\":1.0,\"type\":0,\"language\":0,\"text\":\"Terms\",\"date\":\"2026-01-01\"}"));
    backend.publish("service-agreements", new JSONObject(
        "{\"id\":\"pp-1\",\"version\":1.0,\"type\":1,\"language\":0,\"text\":\"Privacy\",\"date\":\"2026-01-01\"}"));
    backend.createAccount("patient@example.com", "Sleep-Well-1",
        new JSONObject("{\"firstName\":\"Pat\",\"lastName\":\"Lee\",\"userJourney\":4}"));
    backend.publish("sections", new JSONObject(
        "{\"id\":\"s-1\",\"title\":\"Therapy basics\",\"priority\":1,\"sectionType\":0,\"sectionGroup\":5}"));
    backend.publish("articles", new JSONObject(
        "{\"id\":\"a-1\",\"title\":\"Living with your therapy\",\"sectionId\":\"s-1\",\"summary\":\"First steps\","
            + "\"priority\":1,\"createdDate\":\"2026-01-01T00:00:00\",\"articleContent\":[],\"keyWords\":[]}"));
  }

  @AfterClass
  public static void stopBackend() {
    backend.stop();
    System.clearProperty("backend.url");
    System.clearProperty("robolectric.createActivityContexts");
  }

  /** The test machine is online: the active network offers validated internet access. */
  @Before
  public void goOnline() {
    ShadowLog.stream = System.out;
    timber.log.Timber.plant(new timber.log.Timber.DebugTree());
    ConnectivityManager connectivity =
        RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
  }

  /** Activities on the back stack, the top one last, as the test follows the app. */
  private final Deque<Activity> stack = new ArrayDeque<>();

  private Activity top() {
    return stack.peekLast();
  }

  /** Idles the main looper until the top activity starts another one or the time is up. */
  private Intent idleUntilStarted(long timeoutMs) throws InterruptedException {
    long end = System.currentTimeMillis() + timeoutMs;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      for (Activity a : stack) {
        Intent started = shadowOf(a).getNextStartedActivity();
        if (started == null) started = shadowOf(a.getApplication()).getNextStartedActivity();
        if (started != null && started.getComponent() != null) return started;
      }
      Thread.sleep(50);
    }
    return null;
  }

  private void open(Intent intent) throws Exception {
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    stack.addLast(Robolectric.buildActivity(type, intent).setup().get());
  }

  private void idle(long ms) throws InterruptedException {
    long end = System.currentTimeMillis() + ms;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
  }

  /**
   * Opens the launcher and follows the app as the user does: on the landing screen "proceed" (as a
   * guest) or "sign in" (then the sign-in button, signing in through the MSAL stand-in), accepts
   * the service agreements the splash flow asks for, and returns the main screen.
   */
  private MainActivity openMain(boolean signIn) throws Exception {
    open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
    long end = System.currentTimeMillis() + 60_000;
    while (!(top() instanceof MainActivity) && System.currentTimeMillis() < end) {
      Activity current = top();
      if (current instanceof LandingActivity) {
        LandingBinding b = (LandingBinding) ((LandingActivity) current).binding;
        (signIn ? b.subtitleText : b.titleText).performClick();
      } else if (current instanceof SignInActivity) {
        for (Fragment f : ((SignInActivity) current).getSupportFragmentManager().getFragments()) {
          if (f instanceof SignInFragment) {
            ((AccountVerificationBinding) ((SignInFragment) f).binding).resendButton.performClick();
          }
        }
      } else if (current instanceof ServiceAgreementActivity) {
        ServiceAgreementBinding b =
            (ServiceAgreementBinding) ((ServiceAgreementActivity) current).binding;
        b.primaryButton.performClick();
        idle(1_000);
        assertTrue("consent screen closes once accepted", current.isFinishing());
        stack.removeLast();
        shadowOf(top()).receiveResult(current.getIntent(), shadowOf(current).getResultCode(),
            shadowOf(current).getResultIntent());
      }
      Intent next = idleUntilStarted(15_000);
      assertNotNull("stuck on " + top().getClass().getSimpleName() + ": " + texts(top().getWindow().getDecorView()), next);
      if (top().isFinishing()) stack.removeLast();
      open(next);
    }
    idle(2_000);
    return (MainActivity) top();
  }

  /** Clicks the bottom-bar item with this id, as the user taps it, and lets the tab load. */
  private static void tapTab(MainActivity main, int id) throws InterruptedException {
    BottomNavBinding binding = (BottomNavBinding) main.binding;
    binding.bottomNavigation.findViewById(id).performClick();
    long end = System.currentTimeMillis() + 2_000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
  }

  private static String shown(Activity activity) {
    return texts(activity.getWindow().getDecorView());
  }

  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('|');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.append(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out.toString();
  }

  /** J11: a guest gets the main screen with Home, Resources and the guest menu in the bottom bar. */
  @Test
  public void guestGetsMainScreenWithItsThreeTabs() throws Exception {
    MainActivity main = openMain(false);
    BottomNavBinding binding = (BottomNavBinding) main.binding;
    Menu menu = binding.bottomNavigation.getMenu();
    assertEquals(3, menu.size());
    assertEquals(0, menu.getItem(0).getItemId());
    assertEquals(2, menu.getItem(1).getItemId());
    assertEquals(4, menu.getItem(2).getItemId());
    assertEquals(0, binding.bottomNavigation.getSelectedItemId());
    assertEquals(View.VISIBLE, binding.bottomNavigation.getVisibility());
  }

  /** J12: the Home tab lists the sections the backend publishes. */
  @Test
  public void homeTabShowsPublishedSections() throws Exception {
    MainActivity main = openMain(false);
    assertTrue(main.findFragmentByPosition(0) instanceof HomeFragment);
    assertTrue(shown(main), shown(main).contains("Therapy basics"));
  }

  /** J13: the Resources tab shows the sections with their articles. */
  @Test
  public void resourcesTabShowsArticles() throws Exception {
    MainActivity main = openMain(false);
    tapTab(main, 2);
    assertTrue(main.findFragmentByPosition(2) instanceof ResourcesFragment);
    assertTrue(shown(main), shown(main).contains("Living with your therapy"));

    // The user searches: types a word of the title and presses the keyboard's search action.
    EditText search = ((FormBindingBase) ((ResourcesFragment) main.findFragmentByPosition(2)).binding).inputField;
    search.setText("living");
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    idle(1_000);
    String results = shown(main);
    assertTrue(results, results.contains("Living with your therapy"));
    assertFalse(results, results.contains("Therapy basics"));
  }

  /** J14: a signed-in user connected to a device starts on the Sleep tab. */
  @Test
  public void connectedUserStartsOnSleepTab() throws Exception {
    MainActivity main = openMain(true);
    BottomNavBinding binding = (BottomNavBinding) main.binding;
    assertEquals(1, binding.bottomNavigation.getSelectedItemId());
    assertTrue(main.findFragmentByPosition(1) instanceof CyrorenSleepFragment);
    System.out.println("SLEEP " + shown(main));
  }

  /** J15: the guest's menu tab shows the accepted agreements and the way to sign up. */
  @Test
  public void guestMenuTabShowsAcceptedAgreements() throws Exception {
    MainActivity main = openMain(false);
    tapTab(main, 4);
    assertTrue(main.findFragmentByPosition(4) instanceof GuestAccountScreen);
    System.out.println("MENU " + shown(main));
    GuestAccountBinding menu = (GuestAccountBinding) ((GuestAccountScreen) main.findFragmentByPosition(4)).binding;
    assertTrue(shown(main), menu.itemList.getAdapter().getItemCount() > 0);
  }
}
