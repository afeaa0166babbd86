/*
 * Sleep complaints, each holding a distinct one-bit flag: 1, 2, 4 or 8.
 */
package app.amplitude;

public enum SleepIssue
{
    CannotFallAsleep(1), 
    CannotStayAsleep(2), 
    InspireWakesMeUp(4), 
    Other(8);
    
    public final int flag;
    
    private SleepIssue(final int flag) {
        this.flag = flag;
    }
}
