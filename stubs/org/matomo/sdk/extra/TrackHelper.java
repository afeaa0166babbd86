// Plain stand-in for the Matomo analytics SDK (org.matomo.sdk.extra, not served): the builders the
// app calls; handing one to a tracker sends nothing.
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

/**
 * Every builder method here ignores its arguments and with() drops the event, unlike Matomo, whose
 * with() builds the event and hands it to the tracker to send.
 */
public class TrackHelper {
    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder();
    }

    public Screen screen(String path) {
        return new Screen();
    }

    public Search search(String keyword) {
        return new Search();
    }

    public static class BaseEvent {
        public void with(Tracker tracker) {
        }
    }

    public static class EventBuilder extends BaseEvent {
        public EventBuilder name(String name) {
            return this;
        }

        public EventBuilder value(Float value) {
            return this;
        }
    }

    public static class Screen extends BaseEvent {
        public Screen title(String title) {
            return this;
        }
    }

    public static class Search extends BaseEvent {
        public Search category(String category) {
            return this;
        }

        public Search count(Integer count) {
            return this;
        }
    }
}
