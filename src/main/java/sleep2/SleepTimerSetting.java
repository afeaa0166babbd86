/*
 * Lists the sleep timer settings, each with the string resource id of its label from the generated
 * R class. Declaration order sets ordinal(), so inserting a constant shifts the ordinals of every
 * constant after it.
 */
package sleep2;

import com.galrario.R;

public enum SleepTimerSetting {
    StartDelay(R.string.sleep_timer_setting_start_delay_res),
    RampDuration(R.string.sleep_timer_setting_ramp_duration_res),
    PauseTimer(R.string.sleep_timer_setting_pause_timer_res),
    TimeToFallAsleep(R.string.sleep_timer_setting_time_to_fall_asleep_res),
    ExternalInterruption(R.string.sleep_timer_setting_external_interruption_res),
    SleepDuration(R.string.sleep_timer_setting_sleep_duration_res),
    TimeToGetUp(R.string.sleep_timer_setting_time_to_get_up_res);
    
    // String resource id of the setting's label.
    public final int resId;

    SleepTimerSetting(int resId) {
        this.resId = resId;
    }
}
