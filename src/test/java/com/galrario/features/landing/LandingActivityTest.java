/*
 * Each test starts from the same point: @Before builds a plain FragmentActivity host, attaches
 * SimpleNavigation(18) to it, and takes the intent it starts. It checks that the intent targets
 * LandingActivity and builds the landing screen from it. A test then clicks one button, idles the
 * main looper, and checks the next started intent, whether the landing screen is finishing, or the
 * stored user state. The two proceed tests first set whether the active network has internet
 * through setInternet.
 */
package com.galrario.features.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galrario.features.registration.RegistrationActivity;
import com.galrario.features.signInFlow.SignInActivity;
import com.galrario.features.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.databinding.LandingBinding;
import app.model.UserState;
import app.navigation.SimpleNavigation;

/**
 * The landing screen opened the way the app opens it (SimpleNavigation(18)), and where its
 * three buttons lead.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    private LandingActivity landing;
    private LandingBinding binding;

    @Before
    public void openLanding() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new SimpleNavigation(18).attachTo(host);
        // This removes the intent from the host's queue; the assert that follows fails if
        // navigation started some other screen.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), intent.getComponent().getClassName());

        landing = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        binding = (LandingBinding) landing.binding;
    }

    @Test
    public void landingShowsItsThreeChoices() {
        assertEquals(View.VISIBLE, binding.submitButton.getVisibility());
        assertEquals(View.VISIBLE, binding.titleText.getVisibility());
        assertEquals(View.VISIBLE, binding.subtitleText.getVisibility());
        // A non-empty label shows the create-account button has its text.
        assertTrue(binding.submitButton.getText().length() > 0);
    }

    @Test
    public void createAccountOpensRegistrationFromLanding() {
        binding.submitButton.performClick();
        // Runs the tasks the click posted, so any navigation has happened before the checks.
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        // The default is false, so a missing extra fails as well.
        assertTrue(next.getBooleanExtra("IS_FROM_LANDING", false));
        assertTrue(landing.isFinishing());
    }

    @Test
    public void signInOpensSignInForANewUser() {
        binding.subtitleText.performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_NO_USER", false));
        assertTrue(landing.isFinishing());
    }

    @Test
    public void proceedMakesAGuestAndRestartsAtSplash() {
        setInternet(true);
        binding.titleText.performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The mask keeps only these two flags, so any other flags on the intent do not change the
        // result.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, next.getFlags() & newTask);
        assertEquals(UserState.GuestUser, landing.miscPrefs.getUserState());
    }

    @Test
    public void proceedWithoutNetworkStaysOnLandingAndOffersRetry() {
        setInternet(false);
        // Kept so the check can show that the failed attempt left the user state unchanged.
        UserState before = landing.miscPrefs.getUserState();

        binding.titleText.performClick();
        ShadowLooper.idleMainLooper();

        // null means no screen was started at all.
        assertNull(shadowOf(landing).getNextStartedActivity());
        assertEquals(before, landing.miscPrefs.getUserState());
        // The retry dialog field must be set and showing.
        assertNotNull(landing.alertDialog);
        assertTrue(landing.alertDialog.isShowing());
    }

    /**
     * The new capabilities start empty, and INTERNET is added only when available is true;
     * attaching them to the active network makes the connection look online or offline.
     */
    private static void setInternet(boolean available) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (available) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }
}
