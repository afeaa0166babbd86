package com.galrario;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import androidx.work.impl.WorkManagerImpl;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import remote.standin.StandInKeyStore;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import standin.backend.BackendServer;

/**
 * InspireApp with the stand-ins it needs under Robolectric set up before it starts: the Android key
 * store (for the encrypted "auth" preferences) and the backend server, which "backend.url" points
 * the app's services at.
 */
public class StartTestApp extends InspireApp {
  public static BackendServer backend;

  @Override
  public void onCreate() {
    StandInKeyStore.INSTANCE.install();
    forgetWorkManager();
    forgetRemoteSdk();
    goOnline();
    if (System.getProperty("backend.url") == null) {
      try {
        backend = BackendServer.start(0);
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
      System.setProperty("backend.url", backend.url());
    }
    beforeAppStarts();
    super.onCreate();
  }

  /** What a test's own application sets up on the phone before the app starts (nothing here). */
  protected void beforeAppStarts() {}

  /**
   * Robolectric's default network is connected but not validated, which WorkManager's "network
   * connected" constraint asks for (API 26+); the machine the tests run on is online.
   */
  private void goOnline() {
    ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
    NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
    Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
  }

  /**
   * The remote SDK keeps its singletons, built for the first application that asks, in static
   * fields, which outlive the application Robolectric makes for each test; they are dropped before
   * the app starts and after a test that started it (the SDK's own tests build them afresh).
   */
  static void forgetRemoteSdk() {
    String sdk = "com.welvetor.remoteblesdkandroid.";
    try {
      staticField(sdk + "RemoteSdk", "instance").set(null, null);
      ((AtomicBoolean) staticField(sdk + "RemoteSdk", "isInitialized").get(null)).set(false);
      staticField(sdk + "ConnectionManager", "instance").set(null, null);
      staticField(sdk + "internal.util.Preferences", "instance").set(null, null);
      staticField(sdk + "internal.util.ContextHolder", "applicationContext").set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** A Kotlin companion's field: on the class, or on its Companion when the class is an interface. */
  private static Field staticField(String className, String name) throws ReflectiveOperationException {
    Field field;
    try {
      field = Class.forName(className).getDeclaredField(name);
    } catch (NoSuchFieldException e) {
      field = Class.forName(className + "$Companion").getDeclaredField(name);
    }
    field.setAccessible(true);
    return field;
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
