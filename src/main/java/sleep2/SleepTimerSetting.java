package sleep2;

public enum SleepTimerSetting {
    /**
     * Each constant carries its label's string resource id.
     */
    StartDelay(2131886713),
    RampDuration(2131886711),
    PauseTimer(2131886710),
    TimeToFallAsleep(2131886708),
    ExternalInterruption(2131886707),
    SleepDuration(2131886712),
    TimeToGetUp(2131886709);
    
    // String resource id of the setting's label.
    public final int resId;

    SleepTimerSetting(int resId) {
        this.resId = resId;
    }
}
