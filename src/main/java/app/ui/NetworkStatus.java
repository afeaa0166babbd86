/*
 * Three network states: validated, behind a captive portal, or without signal.
 */
package app.ui;

public enum NetworkStatus {
    VALIDATED,
    CAPTIVE_PORTAL,
    NO_SIGNAL
}
