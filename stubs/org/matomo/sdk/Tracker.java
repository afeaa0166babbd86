// Plain stand-in for the Matomo analytics SDK (org.matomo.sdk, not served): a tracker that keeps
// the user id and drops every event.
package org.matomo.sdk;

public class Tracker {
    private String mUserId;

    Tracker() {
    }

    public String getUserId() {
        return mUserId;
    }

    public Tracker setUserId(String userId) {
        mUserId = userId;
        return this;
    }

    public void dispatch() {
    }
}
