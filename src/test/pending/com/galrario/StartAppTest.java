package com.galrario;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J01: the app starts from the launcher and a new user is routed to the landing screen. */
@RunWith(RobolectricTestRunner.class)

public class StartAppTest {

  @Test
  public void newUserIsRoutedFromSplashToLanding() throws Exception {
    assertEquals("com.galrario.InspireApp", RuntimeEnvironment.getApplication().getClass().getName());
    StartRoute start = new StartRoute();
    start.run(StartRoute.SPLASH, 20_000);
    assertEquals(StartRoute.SPLASH, start.route.get(0));
    assertEquals(StartRoute.LANDING, start.current.getClass().getName());
  }
}
