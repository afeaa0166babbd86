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
  /** The backend stand-in of this sandbox; null when -Dbackend.url names a server of one's own. */
  public static BackendServer backend;

  @Override
  public void onCreate() {
    StandInKeyStore.INSTANCE.install();
    dropWorkManager();
    // Each Robolectric sandbox holds its own copy of this class, so each starts its own server
    // and points the process-wide "backend.url" at it while its tests run.
    if (System.getProperty("backend.url") == null || Boolean.getBoolean("backend.standin")) {
      try {
        if (backend == null) {
          backend = BackendServer.start(0);
        }
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
      System.setProperty("backend.url", backend.url());
      System.setProperty("backend.standin", "true");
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
