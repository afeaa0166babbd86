/*
 * Dispatches a click to one of several behaviours chosen by the integer action given at
 * construction, casting the two untyped constructor arguments to whatever that branch expects.
 * Callers must pair each action with matching argument types, because a mismatch throws
 * ClassCastException when the click happens, not when the listener is built. Depending on the
 * action, a branch drives the email verification view model, forwards the press to another
 * listener, opens FullscreenVideoActivity with a "video_uri" extra, reports a survey choice, or
 * routes a delete-account request through the profile view model.
 */
package app.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.callbacks2.CheckboxInteraction
import app.callbacks2.SimpleChoiceClick
import app.chart.Config
import app.databinding.AccountFormBindingBase2
import app.list.ViewModelHolder
import app.list.LoadingType
import app.list.SingleButtonDialogUiModel
import app.navigation.NavigationAction2
import app.sections2.DeleteAccountHolder
import app.sections2.DeleteAccountSectionModel
import app.sync.scheduling.DispatchRunnable
import app.ui.item.SurveyChoiceUiItem
import app.asset2.AssetVideoModel
import com.galrario.R
import com.galrario.features.account.profile.preview.ProfileViewModel
import com.galrario.features.base.BaseViewModel
import com.galrario.features.common.account.AccountFieldEditText
import com.galrario.features.fullscreenVideo.FullscreenVideoActivity
import com.galrario.features.registration.emailVerification.EmailVerificationViewModel

// action: 0 = resend code to the entered email, 1 = forward switch press, 2 = open video,
// 3 = survey choice, 4 = edit text click, 5 = delete account, any other = open asset video
class ActionClickListener(
    val view: Any?,
    val secondView: Any?,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val fragment: EmailVerificationFragment =
                    view as EmailVerificationFragment
                val binding = secondView as AccountFormBindingBase2
                fragment.createViewModel()
                    .trackScreen("resend_email_code")
                fragment.createViewModel()
                    .trackEvent(
                        "Interaction",
                        "Button Press",
                        "Resend code",
                        null
                    )
                // The fragment's inputs and progress bars are reset before the new loading state
                // is posted.
                fragment.resetViewState()
                val model: EmailVerificationViewModel = fragment.createViewModel()
                val content = binding.inputFieldEmail.content
                val state = SignInState()
                // Marks the secondary button as the loading source. postValue queues the value for
                // the main thread instead of setting it synchronously.
                state.verification = LoadingType.SecondaryButton
                model.resultData.postValue(ViewModelHolder(state))
                // The email typed into the form replaces the stored sign-up email, and errors from
                // an earlier attempt are cleared so they do not carry over.
                model.signUpEntity.email = content
                model.signUpEntity.errors.clear()
                // The work goes to the view model's background executor, so onClick returns
                // without blocking the UI thread.
                model.executors().background.execute(DispatchRunnable(model, 7))
            }

            1 -> {
                val compoundButton: CompoundButton =
                    view as CompoundButton
                val onCheckedChanged = secondView as CompoundButton.OnCheckedChangeListener
                // The press is forwarded only while the button reports itself pressed, so a click
                // that happens without a press is ignored; the listener receives the button's
                // checked state after the click.
                if (compoundButton.isPressed) {
                    onCheckedChanged.onCheckedChanged(
                        compoundButton,
                        compoundButton.isChecked
                    )
                }
            }

            2 -> {
                val context = view as Context
                val url: String = secondView as String
                val intent = Intent(context, FullscreenVideoActivity::class.java)
                // This uses the same "video_uri" extra key as the final branch.
                intent.putExtra("video_uri", url)

                // Start a new activity
                ContextCompat.startActivity(context, intent, Bundle.EMPTY)
            }

            3 -> {
                val checkboxInteraction = view as CheckboxInteraction
                val choiceUiItem: SurveyChoiceUiItem =
                    secondView as SurveyChoiceUiItem
                checkboxInteraction.onChoiceClicked(
                    SimpleChoiceClick(
                        choiceUiItem.id,
                        java.lang.Boolean.TRUE == choiceUiItem.selected.get()
                    )
                )
            }

            4 -> {
                val editText = secondView as AccountFieldEditText
                // A null listener means the click is dropped; otherwise the listener receives the
                // edit text rather than the clicked view v.
                val listener = view as View.OnClickListener?
                listener?.onClick(editText)
            }

            5 -> {
                // profileInteraction is cast down to ProfileViewModel and then used only through
                // its BaseViewModel members.
                val interaction: BaseViewModel = (view as DeleteAccountSectionModel)
                    .profileInteraction as ProfileViewModel
                val emailView: TextView =
                    (secondView as DeleteAccountHolder).tvDeleteAccountEmail
                // The email navigated with is read from the holder's text view, not from a model.
                val email: String = emailView.text.toString()
                // In demo mode a single-button dialog is shown and no navigation or tracking
                // happens; the button callback does nothing itself.
                if (Config.demoMode) {
                    val model = SingleButtonDialogUiModel(
                        interaction.stringProvider().getString(R.string.find_a_doctor_item_binding_message),
                        interaction.stringProvider().getString(R.string.find_a_doctor_item_binding_title),
                        interaction.stringProvider().getString(R.string.connection_task_button)
                    ) { /* the dialog closes itself on the button */ }
                    interaction.dialogEvents.setValue(model)
                } else {
                    interaction.trackEvent(
                        "Interaction",
                        "Button Press",
                        "Delete account - Email",
                        null
                    )
                    interaction.navigate(NavigationAction2(email, 5))
                }
            }

            else -> {
                // This works like action 2, except that the context comes from the asset video
                // model rather than from the view argument.
                val simpleVideoModel: AssetVideoModel =
                    view as AssetVideoModel
                val videoUrl: String = secondView as String
                val fullScreenIntent =
                    Intent(simpleVideoModel.context, FullscreenVideoActivity::class.java)
                fullScreenIntent.putExtra("video_uri", videoUrl)
                ContextCompat.startActivity(
                    simpleVideoModel.context, fullScreenIntent, Bundle.EMPTY
                )
            }
        }
    }
}
