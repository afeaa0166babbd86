package com.galrario;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: starts the launcher Activity under Robolectric and follows the activities it
 * starts, as the system would, until one stays on screen.
 */
final class StartRoute {
  final List<Class<?>> route = new ArrayList<>();
  Activity current;

  /** Opens {@code launcher} and follows started activities for at most {@code timeoutMs}. */
  Activity run(Class<? extends Activity> launcher, long timeoutMs) throws InterruptedException {
    Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    Class<?> nextClass = launcher;
    long end = System.currentTimeMillis() + timeoutMs;
    while (nextClass != null) {
      ActivityController<? extends Activity> controller =
          Robolectric.buildActivity((Class<? extends Activity>) nextClass, next).setup();
      current = controller.get();
      route.add(nextClass);
      nextClass = null;
      // Background work (network and disk executors) posts back to the main looper.
      while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(current.getApplication()).getNextStartedActivity();
        if (started == null) {
          started = shadowOf(current).getNextStartedActivity();
        }
        if (started != null && started.getComponent() != null) {
          next = started;
          try {
            nextClass = Class.forName(started.getComponent().getClassName());
          } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
          }
          break;
        }
        Thread.sleep(50);
      }
    }
    return current;
  }
}
