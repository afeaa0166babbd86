package com.galrario;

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
}
