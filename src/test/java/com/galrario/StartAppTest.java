package com.galrario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import com.galrario.features.landing.LandingActivity;
import com.galrario.features.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J01: the app starts from the launcher and a new user is routed to the landing screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
public class StartAppTest {

  @Test
  public void newUserIsRoutedFromSplashToLanding() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof InspireApp);
    StartRoute start = new StartRoute();
    start.run(SplashActivity.class, 20_000);
    assertEquals(SplashActivity.class, start.route.get(0));
    assertEquals(LandingActivity.class, start.current.getClass());
  }
}
