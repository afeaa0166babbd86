/*
 * Roles a user can sign in as; MsalSignInListener passes its role on to MsalAuthCallback.
 */
package app.auth3;

public enum UserRole {
    User,

    Clinician,

    InspirePersonnel
}
