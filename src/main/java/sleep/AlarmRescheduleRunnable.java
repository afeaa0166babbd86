package sleep;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmRescheduleRunnable implements Runnable {

     public final int kind;

     public AlarmRescheduleRunnable(int kind) {
          this.kind = kind;
     }

     private final void noOp() {}

     @Override
     public final void run() {
          // Kind 0 does nothing; any other value calls the scheduler receiver's static a.
          switch(this.kind) {
          case 0:
               break;
          default:
               AlarmManagerSchedulerBroadcastReceiver.a();
               break;
          }

     }
}
