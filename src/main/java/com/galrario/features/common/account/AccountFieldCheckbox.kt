/*
 * Checkbox row for the account form that shows the consent text for one AccountField and sends
 * clicks to the view model. setFieldType chooses the title string. setInteraction stores the
 * AccountViewModel and attaches the click listeners again. onContentClicked uses the stored type
 * to open the ToS, data-use or analytics consent. setIsValid swaps the checkbox drawable, while
 * setFieldEnabled only stores a flag.
 */
package com.galrario.features.common.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import account.input.AccountField
import account.input.AccountFieldCheckboxClickListener
import app.agreement.ConsentType
import app.chart.FeatureFlags
import app.createaccount.AccountViewModel
import app.databinding.CheckboxRowBinding
import androidx.databinding.DataBindingUtil
import com.galrario.R
import com.galrario.features.registration.createAnAccount.CreateAnAccountViewModel
import timber.log.Timber

class AccountFieldCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, DEFAULT_FLAG) {

    lateinit var binding: CheckboxRowBinding
    var interaction: AccountViewModel? = null
    var isRequiredFlag: Boolean = false
    /**
     * This stays TosPrivacyPolicy until setFieldType runs, and only setFieldType can change it.
     */
    var accountFieldType: AccountField = AccountField.TosPrivacyPolicy
        private set
    var fieldIsEnabled = true

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.account_field_checkbox, this, true)
        binding.rootLayout.setOnClickListener(AccountFieldCheckboxClickListener(this, 0))
        binding.titleText.setOnClickListener(AccountFieldCheckboxClickListener(this, 1))
    }

    fun onContentClicked() {
        when (accountFieldType) {
            AccountField.TosPrivacyPolicy -> {
                interaction?.let {
                    // Any AccountViewModel given to setInteraction must be a
                    // CreateAnAccountViewModel for this cast to succeed.
                    val viewModel = it as CreateAnAccountViewModel
                    viewModel.logEvent("Interaction", "Button Press", "ToS view", null)
                    // In demo mode the event is still logged, but the content type is left
                    // unchanged, so no ToS content is shown.
                    if (!FeatureFlags.demoMode) {
                        viewModel.uiState.contentType.set(ConsentType.TosPrivacyPolicy)
                        // The explicit notifyChange reaches observers even when the value was
                        // already TosPrivacyPolicy, so a repeat click shows the content again.
                        viewModel.uiState.contentType.notifyChange()
                    }
                }
            }
            AccountField.ConsentForDataUse -> {
                interaction?.let {
                    (it as CreateAnAccountViewModel).showDataUseConsent()
                }
            }
            AccountField.ConsentForAnalytics -> {
                interaction?.let {
                    (it as CreateAnAccountViewModel).showAnalyticsConsent()
                }
            }
            else -> Timber.d("$accountFieldType onContentClicked() not supported for AccountFieldCheckbox")
        }
    }

    fun setFieldEnabled(enabled: Boolean) {
        fieldIsEnabled = enabled
    }

    /**
     * Set the text in the TextView
     *
     * @param fieldType    the type for the field
     */
    fun setFieldType(fieldType: AccountField) {
        accountFieldType = fieldType
        val text = binding.titleText
        when (accountFieldType) {
            AccountField.TosPrivacyPolicy -> text.text = context.getString(R.string.agree_to_tos_pp)
            AccountField.ConsentForDataUse -> text.text = context.getString(R.string.agree_to_data_use_consent)
            AccountField.ConsentForAnalytics -> text.text = context.getString(R.string.agree_to_analytics_consent)
            else -> {
                Timber.d("$accountFieldType setContent() not supported for AccountFieldCheckbox")
                // Unsupported types get a blank title, so text from an earlier type does not stay
                // on screen.
                text.text = ""
            }
        }
    }

    /**
     * Java and binding callers use the name bindInteraction instead of the generated property
     * setter name.
     */
    @JvmName("bindInteraction")
    fun setInteraction(createAnAccountUiInteraction: AccountViewModel?) {
        // A null argument is ignored, so the previous interaction and listeners stay in place.
        if (createAnAccountUiInteraction != null) {
            interaction = createAnAccountUiInteraction
            binding.rootLayout.setOnClickListener(AccountFieldCheckboxClickListener(this, 0))
            binding.titleText.setOnClickListener(AccountFieldCheckboxClickListener(this, 1))
        }
    }

    fun setIsRequired(isRequired: Boolean) {
    }

    fun setIsValid(isValid: Boolean) {
        val backgroundId: Int
        // A valid field shows the selected drawable, and an invalid one shows the unselected
        // drawable.
        if (!isValid) {
            backgroundId = R.drawable.ic_checkbox_unselected
        }
        else {
            backgroundId = R.drawable.ic_checkbox_selcted
        }
        binding.checkBox.background = AppCompatResources.getDrawable(context, backgroundId)
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
