/*
 * Callback that receives either a chosen LocalDateTime or a cancellation notice.
 */
package app.ui;

import java.time.LocalDateTime;

public interface DateTimeCallback {
    void onDateTimeSelected(LocalDateTime deletedAt);
    void onCancelled();
}
