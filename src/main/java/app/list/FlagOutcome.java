package app.list;

public class FlagOutcome extends Outcome {
    public final boolean enabled;

    public FlagOutcome(boolean flag, int defaults) {
        // Bit 2 of the defaults mask forces the flag to true.
        super((defaults & 2) != 0 ? true : flag);
        // Always true, whatever the arguments.
        this.enabled = true;
    }
}
