/*
 * Groups thin static wrappers over Android platform builders and callbacks for content info,
 * notifications, job scheduling, playback metrics and outcome receivers. Each method forwards its
 * arguments unchanged to one platform constructor or method and returns its result, if any. The
 * class is abstract and declares only static methods, so it is used without instances.
 */
package app.notifications;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.ClipData;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;

public abstract class ApiCompat {
  public static void setFlags(ContentInfo.Builder builder_, int int_) {
    builder_.setFlags(int_);
  }

  public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int int_) {
    return new ContentInfo.Builder(clipData, int_);
  }

  public static ContentInfo.Builder copyContentInfoBuilder(ContentInfo contentInfo_) {
    return new ContentInfo.Builder(contentInfo_);
  }

  /**
   * Empty body, so calling it has no effect.
   */
  public static void noop() {
  }

  public static void setAuthenticationRequired(Notification.Action.Builder builder_, boolean boolean_) {
    builder_.setAuthenticationRequired(boolean_);
  }

  public static void setForegroundServiceBehavior(Notification.Builder builder_, int int_) {
    builder_.setForegroundServiceBehavior(int_);
  }

  /**
   * Always passes true; this class offers no way to clear the expedited flag.
   */
  public static void setExpedited(JobInfo.Builder builder_) {
    builder_.setExpedited(true);
  }

  public static void setStreamSource(PlaybackMetrics.Builder builder_, int int_) {
    builder_.setStreamSource(int_);
  }

  public static void setNetworkBytesRead(PlaybackMetrics.Builder builder_, long long_) {
    builder_.setNetworkBytesRead(long_);
  }

  /**
   * The receiver is raw, so any Object is accepted and its type goes unchecked at compile time.
   * onError below is raw in the same way.
   */
  public static void onResult(OutcomeReceiver outcomeReceiver_, Object object_) {
    outcomeReceiver_.onResult(object_);
  }

  public static void onError(OutcomeReceiver outcomeReceiver_, Throwable throwable_) {
    outcomeReceiver_.onError(throwable_);
  }

  public static void setSource(ContentInfo.Builder builder_, int int_) {
    builder_.setSource(int_);
  }

  public static void setClip(ContentInfo.Builder builder_, ClipData clipData_) {
    builder_.setClip(clipData_);
  }

  public static void setLinkUri(ContentInfo.Builder builder_, Uri uri_) {
    builder_.setLinkUri(uri_);
  }

  public static void setExtras(ContentInfo.Builder builder_, Bundle bundle_) {
    builder_.setExtras(bundle_);
  }
}
