/*
 * Handles clicks on the sign-in screen's controls; the fragment picks the branch by the index it
 * passes at setup. Most branches record an interaction and then call the view model. The logo
 * branch counts taps in fields kept on the fragment and opens a hidden debug dialog built from
 * ButtonAction entries. Branches 0 to 4 act only while fragment.isAttached is true.
 */
package app.mfa.dialogs

import android.content.Intent
import android.view.View
import app.list.DialogData
import app.navigation.CloseFragmentNavigation
import app.navigation.SimpleNavigation
import com.galrario.R
import com.galrario.features.registration.RegistrationActivity
import com.galrario.features.signInFlow.SignInActivity
import com.galrario.features.signInFlow.signIn.SignInFragmentViewModel

class SignInClickListener(private val fragment: SignInFragment, private val actionIndex: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionIndex) {
            0 -> {
                if (fragment.isAttached) {
                    val time = System.currentTimeMillis()

                    // A tap series starts on the very first tap (lastTapTime still 0), or on any
                    // tap more than 5000 ms after the series' first tap, because lastTapTime is
                    // set only on reset. Taps at 0, 1, 2, 3 and 4 s reach a count of 5, while taps
                    // at 0 s and 6 s start over at 1.
                    if (fragment.lastTapTime == 0L || time - fragment.lastTapTime > 5000) {
                        fragment.lastTapTime = time
                        fragment.tapCount = 1
                    } else {
                        fragment.tapCount++
                    }

                    // Only the exact count 5 opens the dialog, so a sixth tap in the same series
                    // shows nothing.
                    if (fragment.tapCount == 5) {
                        (fragment.createViewModel() as SignInFragmentViewModel).run {
                            trackAlert("Alert - Hidden options", "sign_in")
                            // Indexes 2, 3 and 4 select ButtonAction's demo mode, clinician and
                            // cancel branches.
                            val data = DialogData(
                                stringProvider.getString(R.string.sign_in_debug_options),
                                listOf(
                                    stringProvider.getString(R.string.sign_in_demo_mode) to ButtonAction(this, 2),
                                    stringProvider.getString(R.string.sign_in_mfa) to ButtonAction(this, 3),
                                    stringProvider.getString(R.string.button_cancel) to ButtonAction(this, 4)
                                )
                            )
                            dialogLiveData.postValue(data)
                        }
                    }
                }
            }

            1 -> {
                if (fragment.isAttached) {
                    (fragment.createViewModel() as SignInFragmentViewModel)
                        .trackInteraction(category = "Interaction", action = "Button Press", label = "Cancel", null)
                    // When isNoUser is set, the fragment is closed; otherwise SimpleNavigation(2)
                    // is posted.
                    if (fragment.isNoUser) {
                        fragment.createViewModel().navigate(CloseFragmentNavigation())
                    } else {
                        fragment.createViewModel().navigate(SimpleNavigation(2))
                    }
                }
            }

            2 -> {
                if (fragment.isAttached) {
                    (fragment.createViewModel() as SignInFragmentViewModel)
                        .trackInteraction(category = "Interaction", action = "Button Press", label = "Create an account", null)
                    val activity = fragment.requireActivity() as SignInActivity
                    // The flag is copied to the activity first and then read back from it into the
                    // extras, so both hold the fragment's value.
                    activity.isNoUser = fragment.isNoUser
                    val intent = Intent(activity, RegistrationActivity::class.java)
                    intent.putExtra("IS_NO_USER", activity.isNoUser)
                    intent.putExtra("IS_FROM_LANDING", false)
                    activity.startActivity(intent)
                }
            }

            3 -> {
                if (fragment.isAttached) {
                    (fragment.createViewModel() as SignInFragmentViewModel)
                        .trackInteraction(category = "Interaction", action = "Button Press", label = "Clinician sign in", null)
                    (fragment.createViewModel() as SignInFragmentViewModel).signInAsClinician(false)
                }
            }

            4 -> {
                if (fragment.isAttached) {
                    (fragment.createViewModel() as SignInFragmentViewModel)
                        .trackInteraction(category = "Interaction", action = "Button Press", label = "Sign in", null)
                    (fragment.createViewModel() as SignInFragmentViewModel).signInAsUser()
                }
            }

            // Unlike branches 0 to 4, this branch and the last one run whether or not isAttached
            // is set.
            5 -> {
                (fragment.createViewModel() as SignInFragmentViewModel)
                    .trackInteraction(category = "Interaction", action = "Button Press", label = "Proceed as guest", null)
                (fragment.createViewModel() as SignInFragmentViewModel).signInAsGuest()
            }

            else -> {
                (fragment.createViewModel() as SignInFragmentViewModel)
                    .trackInteraction(category = "Interaction", action = "Button Press", label = "Diagnostic logs", null)
                (fragment.createViewModel() as SignInFragmentViewModel).navigate(SimpleNavigation(13))
            }
        }
    }
}
