package com.galrario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J01: the app starts from the launcher and a new user is routed to the landing screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class StartAppTest {
  private final StartRoute start = new StartRoute();

  @After
  public void closeScreens() {
    start.close();
  }

  @Test
  public void newUserIsRoutedFromSplashToLanding() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof InspireApp);
    start.run(StartRoute.SPLASH, StartRoute.LANDING, 20_000);
    assertEquals(StartRoute.SPLASH, start.route.get(0));
    assertEquals(StartRoute.LANDING, start.current.getClass().getName());
  }
}
