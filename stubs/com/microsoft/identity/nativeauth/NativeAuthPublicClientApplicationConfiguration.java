/*
 * Stand-in for MSAL's native-auth configuration (com.microsoft.identity.client:msal is not served):
 * IntentExtras reads it back from a Parcel as a Serializable, which is all the app needs of it.
 */
package com.microsoft.identity.nativeauth;

import java.io.Serializable;

public class NativeAuthPublicClientApplicationConfiguration implements Serializable {
}
