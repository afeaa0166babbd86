package com.galrario.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import app.databinding.BottomNavBinding;
import app.databinding.FormBindingBase;
import app.guest.ui.GuestAccountScreen;
import app.list2.HomeFragment;
import app.resources.ResourcesFragment;
import app.resources.ResourcesUiItem;
import app.sleep.cyroren.CyrorenSleepFragment;
import com.google.android.material.badge.BadgeDrawable;
import com.galrario.features.SignedInPatient;
import com.galrario.features.sleep.SleepTab;
import com.galrario.features.surveyQuestionnaire.ESSSurveyActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendServer;

/**
 * The main screen reached from the launcher as the user reaches it (landing, sign-in or
 * guest, the agreements splash asks for), its bottom navigation and its tabs, with the backend
 * stand-in serving the agreements and the content.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  static BackendServer backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    SignedInPatient.INSTANCE.startBackend();
    backend = SignedInPatient.server;
    backend.publish("service-agreements", new JSONObject("{\"id\":\"tos-1\",\"version\":1.0,\"type\":0,\"text\":\"Terms\"}"));
    backend.publish("service-agreements", new JSONObject("{\"id\":\"pp-1\",\"version\":1.0,\"type\":1,\"text\":\"Privacy\"}"));
    backend.publish("sections", new JSONObject(
        "{\"id\":\"s-1\",\"title\":\"Therapy basics\",\"priority\":1,\"sectionType\":0,\"sectionGroup\":5}"));
    backend.publish("articles", new JSONObject(
        "{\"id\":\"a-1\",\"title\":\"Living with your therapy\",\"sectionId\":\"s-1\",\"summary\":\"First steps\",\"iconType\":1,"
            + "\"priority\":1,\"createdDate\":\"2026-01-01T00:00:00Z\",\"keyWords\":[],\"articleContent\":[{\"order\":1,"
            + "\"asset\":{\"id\":\"as-1\",\"mimeType\":\"text/plain\",\"valueEncodingType\":0,\"value\":\"Wear it nightly.\"}}]}"));
    SignedInPatient.INSTANCE.publishTextArticle(new JSONObject().put("id", "s-2").put("title", "Sleep well"), 0, 5,
        new JSONObject().put("id", "a-2").put("title", "Why deep sleep matters").put("summary", "Deep sleep")
            .put("createdDate", "2026-01-02T00:00:00Z"), "as-2", "Deep sleep restores the body.");
  }

  @AfterClass
  public static void stopBackend() {
    SignedInPatient.INSTANCE.stopBackend();
  }

  @After
  public void signOut() {
    StartToMain.INSTANCE.close();
    System.clearProperty("msal.username");
    System.clearProperty("msal.password");
  }

  /** A patient account on the backend whose sign-in the MSAL stand-in accepts; journey 4 is "connected to a device". */
  private static void patient(int journey) throws Exception {
    String email = "patient-" + UUID.randomUUID() + "@example.com";
    backend.createAccount(email, "Sleep-Well-1",
        new JSONObject().put("firstName", "Pat").put("lastName", "Lee").put("userJourney", journey));
    System.setProperty("msal.username", email);
    System.setProperty("msal.password", "Sleep-Well-1");
  }

  private static String shown(MainActivity main) {
    return String.join("|", SignedInPatient.INSTANCE.texts(main));
  }

  /** A guest gets the main screen with Home (selected), Resources and the guest menu in the bottom bar. */
  @Test
  public void guestGetsMainScreenWithItsThreeTabs() {
    MainActivity main = StartToMain.INSTANCE.open(false);

    BottomNavBinding binding = (BottomNavBinding) main.binding;
    Menu menu = binding.bottomNavigation.getMenu();
    assertEquals(3, menu.size());
    assertEquals(0, menu.getItem(0).getItemId());
    assertEquals(2, menu.getItem(1).getItemId());
    assertEquals(4, menu.getItem(2).getItemId());
    assertEquals(0, binding.bottomNavigation.getSelectedItemId());
    assertTrue(main.findFragmentByPosition(0) instanceof HomeFragment);
    assertEquals(Arrays.asList("Home", "Resources", "Menu"), titles(menu));
  }

  private static List<String> titles(Menu menu) {
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
    return titles;
  }

  /**
   * A patient connected to a device gets Sleep, Resources and Menu; a new resource for that journey (a
   * Resources section asking to update the sleep goal) puts a badge on the Resources tab.
   */
  @Test
  public void newResourcesBadgeTheResourcesTab() throws Exception {
    backend.publish("sections", new JSONObject(
        "{\"id\":\"s-goal\",\"title\":\"Your sleep goal\",\"priority\":2,\"sectionType\":8,\"sectionGroup\":4}"));
    patient(4);
    MainActivity main = StartToMain.INSTANCE.open(true);

    BottomNavBinding binding = (BottomNavBinding) main.binding;
    assertEquals(Arrays.asList("Sleep", "Resources", "Menu"), titles(binding.bottomNavigation.getMenu()));
    StartToMain.INSTANCE.idleUntil("badge on Resources", 20_000, () -> {
      BadgeDrawable badge = binding.bottomNavigation.getBadge(2);
      return badge != null && badge.isVisible();
    });
  }

  /** The Home tab shows the sections the backend publishes, more than one article card on its first screen. */
  @Test
  public void homeTabShowsPublishedSections() {
    MainActivity main = StartToMain.INSTANCE.open(false);

    StartToMain.INSTANCE.idleUntil("home sections", 20_000, () -> shown(main).contains("Therapy basics"));
    twoCardsOnFirstScreen(main);
  }

  /** Waits until two article cards, each title and picture, show on the screen without scrolling. */
  private static void twoCardsOnFirstScreen(MainActivity main) {
    SleepTab.INSTANCE.frameUntil(() -> "article cards on the first screen: " + shown(main), () -> cardsOnScreen(main.getWindow().getDecorView()) >= 2);
  }

  private static int cardsOnScreen(View view) {
    View title = view.findViewById(com.galrario.R.id.txt_article_title);
    if (view.getId() == com.galrario.R.id.grp_content_base && title != null) {
      return onScreen(title) && onScreen(view.findViewById(com.galrario.R.id.iv_article_thumbnail)) ? 1 : 0;
    }
    int cards = 0;
    if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) cards += cardsOnScreen(((ViewGroup) view).getChildAt(i));
    return cards;
  }

  private static boolean onScreen(View view) {
    return view.isShown() && view.getGlobalVisibleRect(new Rect());
  }

  /**
   * The Resources tab lists the articles, more than one article card on its first screen; a search for a
   * word of a title shows that article only, its title on the first screen.
   */
  @Test
  public void resourcesTabFindsAnArticle() {
    MainActivity main = StartToMain.INSTANCE.open(false);
    StartToMain.INSTANCE.tapTab(main, 2);
    assertTrue(main.findFragmentByPosition(2) instanceof ResourcesFragment);
    StartToMain.INSTANCE.idleUntil("resources", 20_000, () -> shown(main).contains("Living with your therapy"));
    twoCardsOnFirstScreen(main);

    // Back on the tab the sections reload, the loading view up (not the empty one) while they load.
    ResourcesUiItem state = ((FormBindingBase) ((ResourcesFragment) main.findFragmentByPosition(2)).binding).formActions;
    List<String> flags = new ArrayList<>();
    Observable.OnPropertyChangedCallback record = new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable field, int id) {
        flags.add((field == state.isLoading() ? "loading " : "empty ") + ((ObservableField<?>) field).get());
      }
    };
    state.isLoading().addOnPropertyChangedCallback(record);
    state.isEmpty().addOnPropertyChangedCallback(record);
    StartToMain.INSTANCE.tapTab(main, 0);
    StartToMain.INSTANCE.tapTab(main, 2);
    StartToMain.INSTANCE.idleUntil("sections reloaded", 20_000, () -> flags.size() == 2);
    assertEquals(Arrays.asList("loading true", "loading false"), flags);

    EditText search = ((FormBindingBase) ((ResourcesFragment) main.findFragmentByPosition(2)).binding).inputField;
    search.setText("living");
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

    StartToMain.INSTANCE.idleUntil("search results", 20_000, () -> !shown(main).contains("Therapy basics"));
    assertTrue(shown(main), shown(main).contains("Living with your therapy"));
    ImageView picture = main.findViewById(com.galrario.R.id.iv_article_result_thumbnail);
    SleepTab.INSTANCE.frameUntil(() -> "result picture", () -> picture.getDrawable() != null && !picture.isLayoutRequested());
    assertTrue("result title on the first screen", onScreen(main.findViewById(com.galrario.R.id.txt_article_result_title)));
  }

  /** A signed-in patient connected to a device starts on the Sleep tab. */
  @Test
  public void connectedPatientStartsOnSleepTab() throws Exception {
    patient(4);
    MainActivity main = StartToMain.INSTANCE.open(true);

    BottomNavBinding binding = (BottomNavBinding) main.binding;
    assertEquals(1, binding.bottomNavigation.getSelectedItemId());
    assertTrue(main.findFragmentByPosition(1) instanceof CyrorenSleepFragment);
    assertTrue(main.findFragmentByPosition(1).isVisible());
  }

  /** The sleepiness survey's intent, delivered to the main screen already open, opens that survey. */
  @Test
  public void surveyIntentToOpenMainScreenOpensTheSurvey() {
    MainActivity main = StartToMain.INSTANCE.open(false);
    StartToMain.INSTANCE.controller(main).pause().newIntent(new Intent(main, MainActivity.class)
        .setAction(main.getString(com.galrario.R.string.intent_filter_epworth_sleepiness))).resume();
    StartToMain.INSTANCE.idleUntil("survey opens", 5_000, () -> {
      Intent next = shadowOf(main).getNextStartedActivity();
      return next != null && ESSSurveyActivity.class.getName().equals(next.getComponent().getClassName());
    });
  }

  /** The signed-in patient's Menu tab shows the name and the account options. */
  @Test
  public void menuTabShowsNameAndOptions() throws Exception {
    patient(1);
    MainActivity main = StartToMain.INSTANCE.open(true);
    StartToMain.INSTANCE.tapTab(main, 3);

    StartToMain.INSTANCE.idleUntil("menu", 20_000, () -> shown(main).contains("Pat Lee"));
    String menu = shown(main);
    assertTrue(menu, menu.contains(main.getString(com.galrario.R.string.my_details)));
    assertTrue(menu, menu.contains(main.getString(com.galrario.R.string.find_a_doctor)));
  }

  /** The guest's menu tab lists the agreements the guest accepted, and the app's version. */
  @Test
  public void guestMenuTabShowsAcceptedAgreements() {
    MainActivity main = StartToMain.INSTANCE.open(false);
    StartToMain.INSTANCE.tapTab(main, 4);

    GuestAccountScreen menu = (GuestAccountScreen) main.findFragmentByPosition(4);
    StartToMain.INSTANCE.idleUntil("accepted agreements shown", 20_000,
        () -> menu.binding.itemList.getChildCount() > 0 && menu.binding.itemList.getChildAt(0).isShown());
    String version = main.getString(com.galrario.R.string.sign_up_prompt_binding, menu.binding.mAccountState.getVersion());
    assertTrue(shown(main), shown(main).contains(version));
  }
}
