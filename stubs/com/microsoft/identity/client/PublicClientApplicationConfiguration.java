/*
 * Stand-in for MSAL (com.microsoft.identity.client, whose dependency com.microsoft.identity:common is
 * not served): the client configuration (only its authorities are read).
 */
package com.microsoft.identity.client;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;

/**
 * Keeps a single authority built from one URL string, unlike MSAL, whose configuration is read
 * from a JSON file with many more settings.
 */
public class PublicClientApplicationConfiguration {
    private final List<Authority> authorities;

    PublicClientApplicationConfiguration(String authorityUrl) {
        authorities = Collections.singletonList(new Authority(authorityUrl));
    }

    public List<Authority> getAuthorities() {
        return authorities;
    }

    public static class Authority {
        private final String url;

        Authority(String url) { this.url = url; }

        public URL getAuthorityURL() {
            try {
                return new URL(url);
            } catch (MalformedURLException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
