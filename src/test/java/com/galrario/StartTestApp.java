package com.galrario;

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
    dropWorkManager();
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
   * Robolectric creates the application anew for each test in one JVM, but WorkManager keeps its
   * instance in static fields; the app initialises WorkManager once per process, so the previous
   * test's instance is dropped, as a new process starts without one.
   */
  private static void dropWorkManager() {
    try {
      for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
        Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
