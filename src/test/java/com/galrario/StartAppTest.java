/*
 * Drives a first start through StartRoute: the backend is given two sign-up countries, the
 * launcher is followed to the country screen, "Germany" is chosen there, and the route is followed
 * on to the landing screen. The test checks the full order of screens and the stored country code.
 */
package com.galrario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galrario.features.SignedInPatient;
import com.galrario.features.countryOfResidence.CountryOfResidenceActivity;
import com.galrario.features.main.StartToMain;
import java.util.Arrays;
import kotlin.Pair;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app starts from the launcher; a new user first gives the country of residence and is
 * then routed to the landing screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class StartAppTest {
  private final StartRoute start = new StartRoute();

  @After
  public void closeScreens() {
    // Destroys the route's screens last first and idles the main looper, so their posted work does
    // not run in the next test.
    start.close();
  }

  @Test
  public void newUserGivesTheCountryThenIsRoutedToLanding() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof InspireApp);
    SignedInPatient.INSTANCE.publishSignUpConfiguration(StartTestApp.backend,
        new Pair<>("US", "United States"), new Pair<>("DE", "Germany"));
    // StartRoute.run throws, naming the route so far, if the country screen is not on top within
    // 20 s.
    start.run(StartRoute.SPLASH, StartRoute.COUNTRY, 20_000);

    StartToMain.INSTANCE.chooseCountry((CountryOfResidenceActivity) start.current, "Germany");
    start.then(StartRoute.LANDING, 20_000);
    // The splash shows twice because the country screen starts it again, and it then routes on to
    // landing.
    assertEquals(Arrays.asList(StartRoute.SPLASH, StartRoute.COUNTRY, StartRoute.SPLASH, StartRoute.LANDING), start.route);
    assertEquals("DE", ((InspireApp) RuntimeEnvironment.getApplication()).getAppComponent().miscPrefsProvider.get().getCountryOfResidence());
  }
}
