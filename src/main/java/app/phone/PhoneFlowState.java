/*
 * Observable model holding the phone flow step and verification loading type; both start null.
 */
package app.phone;

import app.list.LoadingType;
import app.list.ObservableModel;

public final class PhoneFlowState extends ObservableModel {
    public PhoneFlowStep step;
    public LoadingType verification;
}
