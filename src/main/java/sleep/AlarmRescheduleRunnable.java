package sleep;

public final class AlarmRescheduleRunnable implements Runnable {

     public final int kind;

     public AlarmRescheduleRunnable(int kind) {
          this.kind = kind;
     }

     private final void noOp() {}

     @Override
     public final void run() {
          // Kind 0 does nothing; it is the only kind the app creates.
          switch(this.kind) {
          case 0:
               break;
          }

     }
}
