/*
 * Stand-in for MSAL's com.microsoft.identity.client.PublicClientApplication (MSAL is not rebuilt and
 * its dependency com.microsoft.identity:common is not served). A plain single-account client: sign-in
 * asks the backend stand-in's token endpoint (system property "backend.url", default
 * http://localhost:8089) for the user named by the system properties "msal.username" and
 * "msal.password", keeps the account and its refresh token in SharedPreferences, and hands back the
 * JWT access token the endpoint issues. No sign-in screen is shown. With "msal.resetPassword" set, the
 * user takes the hosted page's forgot-password path instead and sets that new password; the token then
 * carries the isForgotPassword claim. Silent token requests are serialised (each redeems the refresh
 * token the previous one stored).
 */
package com.microsoft.identity.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import com.microsoft.identity.client.exception.MsalException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both factory methods ignore the configuration resource id, which MSAL reads for its client id
 * and authorities. Each client keeps its state in one preferences file. requestToken, used by both
 * sign-in and silent refresh, overwrites the stored id, username and refresh token on every
 * success.
 */
public class PublicClientApplication {
    static final String DEFAULT_BACKEND = "http://localhost:8089";

    public static void createSingleAccountPublicClientApplication(
            Context context, int configFileResourceId,
            IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        SingleAccount application = new SingleAccount(context);
        new Handler(Looper.getMainLooper()).post(() -> listener.onCreated(application));
    }

    public static ISingleAccountPublicClientApplication createSingleAccountPublicClientApplication(
            Context context, int configFileResourceId) {
        return new SingleAccount(context);
    }

    static String backendUrl() {
        return System.getProperty("backend.url", DEFAULT_BACKEND);
    }

    static final class Account implements IAccount {
        private final String id;
        private final String username;

        Account(String id, String username) {
            this.id = id;
            this.username = username;
        }

        @Override public String getId() { return id; }
        @Override public String getUsername() { return username; }
        @Override public String getAuthority() { return backendUrl() + "/stub-identity/"; }
    }

    static final class SingleAccount implements ISingleAccountPublicClientApplication {
        private final SharedPreferences store;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        SingleAccount(Context context) {
            store = context.getApplicationContext().getSharedPreferences("msal_stand_in", Context.MODE_PRIVATE);
        }

        @Override
        public PublicClientApplicationConfiguration getConfiguration() {
            return new PublicClientApplicationConfiguration(backendUrl() + "/stub-identity/");
        }

        @Override
        public void signIn(SignInParameters parameters) {
            // Only the callback is taken from the parameters, whereas MSAL also uses their
            // activity, scopes and login hint.
            AuthenticationCallback callback = parameters.callback;
            if (store.contains("username")) {
                mainHandler.post(() -> callback.onError(new MsalException("invalid_parameter", "An account is already signed in.")));
                return;
            }
            new Thread(() -> {
                try {
                    String username = encode(System.getProperty("msal.username", "patient@example.com"));
                    String newPassword = System.getProperty("msal.resetPassword");
                    IAuthenticationResult result = requestToken(newPassword == null
                            ? "grant_type=password&username=" + username
                                    + "&password=" + encode(System.getProperty("msal.password", "Sleep-Well-1"))
                            : "grant_type=password_reset&username=" + username + "&new_password=" + encode(newPassword));
                    mainHandler.post(() -> callback.onSuccess(result));
                } catch (MsalException e) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }, "msal-sign-in").start();
        }

        @Override
        public void signOut(SignOutCallback callback) {
            boolean signedIn = store.contains("username");
            store.edit().clear().apply();
            mainHandler.post(() -> {
                if (signedIn) callback.onSignOut();
                else callback.onError(new MsalException("no_current_account", "There is no signed-in account."));
            });
        }

        @Override
        public boolean signOut() {
            store.edit().clear().apply();
            return true;
        }

        @Override
        public ICurrentAccountResult getCurrentAccount() {
            IAccount account = store.contains("username")
                    ? new Account(store.getString("id", null), store.getString("username", null)) : null;
            return () -> account;
        }

        @Override
        public IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters) throws MsalException {
            // One refresh at a time across clients, as MSAL's token cache does: the endpoint's refresh
            // tokens are single-use, so parallel requests must not redeem the same one.
            synchronized (PublicClientApplication.class) {
                // The requested scopes and authority are ignored. Only the presence of an account
                // is checked, not whether it matches the stored one.
                if (parameters.account == null || !store.contains("refresh_token")) {
                    throw new MsalException("no_current_account", "There is no signed-in account.");
                }
                return requestToken("grant_type=refresh_token&refresh_token=" + encode(store.getString("refresh_token", "")));
            }
        }

        private IAuthenticationResult requestToken(String form) throws MsalException {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(backendUrl() + "/stub-identity/token").openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                JSONObject body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (code >= 400) {
                    throw new MsalException(body.optString("error", "server_error"), body.optString("error_description"));
                }
                Account account = new Account(body.getString("id"), body.getString("username"));
                String accessToken = body.getString("access_token");
                store.edit().putString("id", account.getId()).putString("username", account.getUsername())
                        .putString("refresh_token", body.getString("refresh_token")).apply();
                return new IAuthenticationResult() {
                    @Override public String getAccessToken() { return accessToken; }
                    @Override public IAccount getAccount() { return account; }
                };
            } catch (IOException e) {
                throw new MsalException("device_network_not_available", e.getMessage());
            } catch (JSONException e) {
                throw new MsalException("server_error", e.getMessage());
            }
        }

        private static String encode(String value) {
            return URLEncoder.encode(value, StandardCharsets.UTF_8);
        }
    }
}
