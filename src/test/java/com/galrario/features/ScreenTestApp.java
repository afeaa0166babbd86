package com.galrario.features;

import com.galrario.InspireApp;
import java.lang.reflect.Field;
import remote.standin.StandInKeyStore;
import standin.backend.BackendServer;

/**
 * The manifest's application (InspireApp) with what it needs under Robolectric set up first: the
 * Android key store stand-in (the encrypted preferences) and the backend stand-in, which
 * "backend.url" points the app's services at. WorkManager keeps its instance in static fields
 * across Robolectric's per-test applications, so the previous test's instance is dropped, as a new
 * process starts without one.
 */
public class ScreenTestApp extends InspireApp {
  private static BackendServer backend;

  @Override
  public void onCreate() {
    StandInKeyStore.INSTANCE.install();
    try {
      for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
        Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
      }
      if (System.getProperty("backend.url") == null) {
        backend = BackendServer.start(0);
        System.setProperty("backend.url", backend.url());
      }
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    super.onCreate();
  }
}
