/*
 * Lists three kinds of consent as plain constants carrying no data.
 */
package app.agreement;

public enum ConsentType {
    TosPrivacyPolicy,
    ConsentForDataUse,
    ConsentForAnalytics
}
