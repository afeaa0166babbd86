/*
 * Lists the sleep states. Each one pairs an icon drawable id with a label string id from the app's
 * generated R class, so a view can show both for a state. Default holds 0 for both ids, the value
 * Android uses for no resource. Declaration order sets each constant's ordinal().
 */
package sleep2;

import com.galrario.R;

public enum SleepState {
    Default(0, 0),
    InspireOn(R.drawable.ic_sleep_state_inspire_on_icon, R.string.sleep_state_inspire_on_label),
    InspireOff(R.drawable.ic_sleep_state_inspire_off_icon, R.string.sleep_state_inspire_off_label),
    Pause(R.drawable.ic_sleep_state_pause_icon, R.string.sleep_state_pause_label),
    InBed(R.drawable.ic_sleep_state_in_bed_icon, R.string.sleep_state_in_bed_label),
    OutOfBed(R.drawable.ic_sleep_state_out_of_bed_icon, R.string.sleep_state_out_of_bed_label),
    FellAsleep(R.drawable.ic_sleep_state_fell_asleep_icon, R.string.sleep_state_fell_asleep_label),
    WokeUp(R.drawable.ic_sleep_state_woke_up_icon, R.string.sleep_state_woke_up_label);
    
    // Drawable resource id of the state's icon.
    public final int iconRes;
    // String resource id of the state's label.
    public final int labelRes;

    SleepState(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }
}
