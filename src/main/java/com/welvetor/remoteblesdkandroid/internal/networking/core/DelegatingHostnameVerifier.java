/*
 * Answers each TLS hostname check by passing the host and session to
 * InspireApi$client$2.isAllowedHost and returning that result unchanged.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class DelegatingHostnameVerifier
implements HostnameVerifier {
    @Override
    public final boolean verify(String host, SSLSession session) {
        return InspireApi$client$2.isAllowedHost(host, session);
    }
}
