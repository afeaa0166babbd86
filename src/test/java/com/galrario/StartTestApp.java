package com.galrario;

import androidx.work.impl.WorkManagerImpl;
import java.lang.reflect.Field;
import remote.standin.StandInKeyStore;
import standin.backend.BackendServer;

/**
 * InspireApp with the stand-ins it needs under Robolectric set up before it starts: the Android key
 * store (for the encrypted "auth" preferences) and the backend server, which "backend.url" points
 * the app's services at.
 */
public class StartTestApp extends InspireApp {
  static BackendServer backend;

  @Override
  public void onCreate() {
    StandInKeyStore.INSTANCE.install();
    forgetWorkManager();
    if (System.getProperty("backend.url") == null) {
      try {
        backend = BackendServer.start(0);
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
      System.setProperty("backend.url", backend.url());
    }
    super.onCreate();
  }

  /**
   * WorkManager keeps its instance in static fields, which outlive the application Robolectric
   * makes for each test; the app initialises WorkManager itself (app.di6.WorkManagerFactory), which
   * throws when an instance is left from an earlier test, so each start begins without one.
   */
  private static void forgetWorkManager() {
    try {
      for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
        Field field = WorkManagerImpl.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
