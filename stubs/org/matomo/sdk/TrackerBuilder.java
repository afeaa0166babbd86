// Plain stand-in for the Matomo analytics SDK (org.matomo.sdk, not served): builds a Tracker that
// sends nothing.
package org.matomo.sdk;

public class TrackerBuilder {
    private TrackerBuilder() {
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder();
    }

    public Tracker build(Matomo matomo) {
        return new Tracker();
    }
}
