/*
 * Builds one labelled account-form input from a bound layout, reading its field kind and flags
 * from XML style attributes once, at construction. The field kind picks the caption text, the
 * input type, the length and character filters, and whether typing goes to a text watcher or taps
 * go to a click listener; each listener gets this view and a small index. Validation results come
 * in through setIsValid or showFieldError, which set isValid and redraw the border and message
 * label through updateFieldStyle. The content property reads and writes the text, and strips phone
 * numbers to digits on read.
 */
package com.galrario.features.common.account

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.DigitOnlyFilter
import app.callbacks2.ActionCallback
import app.databinding.ExerciseSummaryBinding
import androidx.databinding.DataBindingUtil
import app.epoxy.StyleAttributeIds
import app.password.ProfileViewModel2
import app.signin.ActionClickListener
import app.signup2.SignUpError
import account.input.AccountField
import account.input.AccountFieldEditTextClickListener
import account.input.AccountFieldEditTextTextWatcher
import account.input.PhoneNumberWatcher
import com.galrario.R
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.time.LocalDateTime
import timber.log.Timber

/**
 * defStyleAttr is always 0, so only the XML attributes and the attribute array shape the field,
 * and init configures it just once.
 */
class AccountFieldEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {

    /**
     * Assigned first in init, before any other member touches it; the hasFocus setter,
     * configureInput and updateFieldStyle all depend on it.
     */
    lateinit var binding: ExerciseSummaryBinding

    /**
     * Starts true, so the first updateFieldStyle draws the ok border; setIsValid redraws after
     * changing it, while setValid does not.
     */
    var isValid = true

    /**
     * Read from attribute index 3; at init it decides, with hideLabel, whether unitLabel shows.
     */
    private var required: Boolean = false
    private val hideLabel: Boolean
    /**
     * Null when the attribute integer matches no AccountField value; then the caption is empty and
     * configureInput only sets the base input type.
     */
    val accountFieldType: AccountField?
    var heightWeight = 0.0
    var dateOfBirth: LocalDateTime? = null

    /**
     * Masks the text in configureInput and, for Password fields, picks between the two caption
     * strings.
     */
    private val isPassword: Boolean

    var onProfileFieldClickListener: ActionCallback? = null

    /**
     * Given to the layout as its presenter; the hasFocus setter drives its loading flag for
     * password fields.
     */
    val focusState: ProfileViewModel2 = ProfileViewModel2()

    /**
     * Only Password fields react: focus is mirrored into focusState.loading, and gaining focus
     * also hides the message label, while losing focus leaves the label as it is until
     * updateFieldStyle runs.
     */
    var hasFocus = false
        set(value) {
            field = value
                if (accountFieldType == AccountField.Password) {
                    focusState.loading.set(value)
                    if(value){
                        binding.valueLabel.visibility = View.GONE
                    }
                }
        }

    /**
     * One array shared by Password and ConfirmPassword, capping both at 16 characters.
     */
    private val lengthFilters: Array<InputFilter.LengthFilter> = arrayOf(InputFilter.LengthFilter(16))

    /**
     * Read from attribute index 5; only updateFieldStyle uses it, to give a valid Password field
     * its own border.
     */
    private var highlighted: Boolean? = false

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.account_field_edit_text, this, true)
        binding.setPresenter(focusState)

        // Attribute reads go by index within StyleAttributeIds.attrIdsGroupA, so reordering that
        // array changes which flag lands in which property.
        val array = context.obtainStyledAttributes(attrs, StyleAttributeIds.attrIdsGroupA, 0, 0)
        required = array.getBoolean(3, false)
        hideLabel = array.getBoolean(2, false)
        isPassword = array.getBoolean(1, false)
        // A missing attribute reads as 0, so the field resolves to whichever AccountField has
        // value 0, if any.
        accountFieldType = AccountField.values().firstOrNull { it.value == array.getInteger(0, 0) }
        highlighted = array.getBoolean(5, false)
        // Recycled only after the last read; no get call may follow.
        array.recycle()

        // The else branch covers null and every unlisted AccountField, logging and leaving the
        // caption empty.
        binding.captionLabel.text =  when (accountFieldType) {
            AccountField.FirstName -> context.getString(R.string.signup_sign_in_enter_name)
            AccountField.LastName -> context.getString(R.string.signup_sign_in_setup_nickname)
            AccountField.EmailAddress -> context.getString(R.string.profile_label_email)
            AccountField.PhoneNumber -> context.getString(R.string.profile_label_phone)
            AccountField.ZipCode -> context.getString(R.string.profile_label_postcode)
            AccountField.CountryOfResidence -> context.getString(R.string.country_of_residence)
            AccountField.Password -> context.getString(if (isPassword) R.string.change_password_title_password else R.string.account_field_edit_text_password)
            AccountField.PreferredName -> context.getString(R.string.enter_password)
            AccountField.ConfirmPassword -> context.getString(R.string.enter_password_again)
            AccountField.CountryCode -> context.getString(R.string.profile_label_registration_code)
            AccountField.DateOfBirth -> context.getString(R.string.profile_label_date_of_birth)
            AccountField.Height -> context.getString(R.string.profile_height)
            AccountField.Weight -> context.getString(R.string.profile_label_weight)
            AccountField.HoursPerNight -> context.getString(R.string.Input_Title_HoursPerNight)
            AccountField.Warning -> context.getString(R.string.account_field_edit_text_warning)
            else ->{
                Timber.d("$accountFieldType initTitle() not supported for AccountFieldEditText")
                ""
            } // means don't apply
        }

        // Example: required true and hideLabel false shows unitLabel; either flag the other way
        // hides it with GONE, so it takes no space.
        binding.unitLabel.visibility = if (required && !hideLabel) View.VISIBLE else View.GONE

        // Each call to configureInput adds another text watcher, so it runs once here.
        configureInput()
    }


    /**
     * Marks the field invalid, then either draws the error state directly when justAmBrowsing is
     * true (label shown, red border) or goes through updateFieldStyle, whose label handling covers
     * only five field types; the message text is set either way.
     */
    fun showFieldError(fieldValidationError: SignUpError, justAmBrowsing: Boolean) {
        this.isValid = false
        if (justAmBrowsing) {
                this.isValid = false
                binding.valueLabel.visibility = View.VISIBLE

                binding.input.setBackgroundResource(R.drawable.input_error_red_border)
            }else {
            updateFieldStyle()
        }
        // Messages are picked by the ordinal of the validation error
        when (fieldValidationError.ordinal) {
            4 ->
                binding.valueLabel.text = context.getString(R.string.account_field_edit_text_text_9)
            5 ->
                binding.valueLabel.text = context.getString(R.string.account_field_edit_text_text_4)
            6 ->
                binding.valueLabel.text = context.getString(R.string.account_field_edit_text_text)
            8, 9, 10, 16 ->
                binding.valueLabel.text = context.getString(R.string.account_field_edit_text_text_9)
            11 ->
                binding.valueLabel.text = context.getString(R.string.account_field_edit_text_text_8)
            12, 13 ->
                binding.valueLabel.text = context.getString(R.string.account_field_edit_text_text_5)
            17, 18 ->
                binding.valueLabel.text = context.getString(R.string.account_field_edit_text_text_6)
            30 ->
                binding.valueLabel.text = context.getString(R.string.account_field_edit_text_text_2)
            31 ->
                binding.valueLabel.text = context.getString(R.string.account_field_edit_text_text_3)
            32 ->
                binding.valueLabel.text = context.getString(R.string.account_field_edit_text_text_7)
            38, 39, 40 ->
                binding.valueLabel.text = context.getString(R.string.account_field_edit_text_text_9)

            else -> {
                Timber.e("There is no need to handle error for these fields")
            }
        }
    }


    /**
     * The base input type is set first, so the password flag masks any field unless its branch
     * below overwrites inputType; filters are replaced on assignment, but watchers are added to
     * those already present.
     */
    fun configureInput() {
        if (isPassword) {
            binding.input.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            binding.input.inputType = InputType.TYPE_CLASS_TEXT
        }

        when (accountFieldType) {
            AccountField.FirstName -> {
                binding.input.isFocusable = true
                binding.input.filters = arrayOf(InputFilter.LengthFilter(64))
                binding.input.addTextChangedListener(AccountFieldEditTextTextWatcher(this, 0))
            }

            AccountField.LastName -> {
                binding.input.isFocusable = true
                binding.input.filters = arrayOf(InputFilter.LengthFilter(64))
                binding.input.addTextChangedListener(AccountFieldEditTextTextWatcher(this, 1))
            }

            // With no focus and no long press the keyboard never opens and taps reach the click
            // listener with index 0; the inputType here replaces the base type set above.
            AccountField.DateOfBirth -> { // Date of birth, handled on click
                binding.input.isFocusable = false
                binding.input.isLongClickable = false
                binding.input.setOnClickListener(
                        AccountFieldEditTextClickListener(this, 0)
                )
                binding.input.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }

            AccountField.PhoneNumber -> { // Phone number, numeric only
                binding.input.isFocusable = true
                // setRawInputType asks for a numeric keyboard without changing how the view treats
                // its text.
                binding.input.setRawInputType(InputType.TYPE_CLASS_NUMBER)
                binding.input.addTextChangedListener(
                        PhoneNumberWatcher(
                                this
                        )
                )
            }

            AccountField.ZipCode -> {
                // ZIP code, reported to the form as it is typed (watcher mode 2)
                binding.input.isFocusable = true
                // Assigning filters replaces any earlier ones; the 5-character cap fits a ZIP code.
                binding.input.filters =
                        arrayOf(
                                InputFilter.LengthFilter(5),
                                InputFilter.AllCaps(),
                                DigitOnlyFilter()
                        )
                // Raw input type only picks the keyboard; it does not limit what gets into the
                // text.
                binding.input.setRawInputType(InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL)

                binding.input.addTextChangedListener(AccountFieldEditTextTextWatcher(this, 2))
            }

            // Height and Weight both block focus and long press, so only taps reach their click
            // listeners, with indices 1 and 2.
            AccountField.Height -> {
                binding.input.isFocusable = false
                binding.input.isLongClickable = false
                binding.input.setOnClickListener(
                        AccountFieldEditTextClickListener(this, 1)
                )
            }

            AccountField.Weight -> {
                binding.input.isFocusable = false
                binding.input.isLongClickable = false
                binding.input.setOnClickListener(
                        AccountFieldEditTextClickListener(this, 2)
                )
            }

            AccountField.CountryCode -> { // Registration code, handled on click
                binding.input.isFocusable = false
                binding.input.setOnClickListener(
                        AccountFieldEditTextClickListener(this, 3)
                )
            }

            AccountField.Warning -> {
            }

            // inputType is set again here, so a Password field is masked even when the isPassword
            // attribute is false.
            AccountField.Password -> { // Password
                binding.input.filters = lengthFilters

                binding.input.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD

                binding.input.addTextChangedListener(AccountFieldEditTextTextWatcher(this, 3))
            }

            // The label gets its message now but stays INVISIBLE, keeping its space, until
            // updateFieldStyle shows it; no text watcher is attached.
            AccountField.ConfirmPassword -> { // Retype password
                binding.input.filters = lengthFilters
                binding.valueLabel.text = context.getString(R.string.hint_notice_password_is_correct)
                binding.valueLabel.visibility = View.INVISIBLE
            }

            AccountField.EmailAddress -> { // Email address
                // INVISIBLE rather than GONE, so the label holds its space for a later error and
                // the layout does not shift.
                binding.valueLabel.visibility = View.INVISIBLE


                binding.input.setRawInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            }

            AccountField.PreferredName -> {
                binding.input.isFocusable = true
                binding.input.filters = arrayOf(InputFilter.LengthFilter(64))
                binding.input.addTextChangedListener(AccountFieldEditTextTextWatcher(this, 4))
            }

            AccountField.CountryOfResidence -> { // Country
                binding.input.isFocusable = false
                binding.input.setOnClickListener(
                        AccountFieldEditTextClickListener(this, 4)
                )
            }

            else -> {
                // Nothing to do if set to none
            }
        }
    }

    /**
     * Example: a highlighted, valid Password field gets input_redo_ok_blue_border, a plain valid
     * one input_ok_blue_border, and an invalid field of any type the red border.
     */
    fun updateFieldStyle() {

        val background = when (accountFieldType) {
            AccountField.Password -> {
                if (highlighted == true) {
                    if (isValid) {
                        R.drawable.input_redo_ok_blue_border
                    } else {
                        R.drawable.input_error_red_border
                    }
                } else if (isValid) {
                    R.drawable.input_ok_blue_border
                } else {
                    R.drawable.input_error_red_border
                }
            }
            else -> {
                if (isValid) {
                    R.drawable.input_ok_blue_border
                } else {
                    R.drawable.input_error_red_border
                }
            }
        }

        binding.input.setBackgroundResource(background)

        // Only these five types touch valueLabel here: Password hides it with GONE while focused
        // or valid, and the others use INVISIBLE.
        if (accountFieldType == AccountField.Password ||
            accountFieldType == AccountField.ConfirmPassword ||
            accountFieldType == AccountField.EmailAddress ||
            accountFieldType == AccountField.PhoneNumber ||
            accountFieldType == AccountField.CountryOfResidence) {
            val labelVisibility = when (accountFieldType) {
                AccountField.Password -> {
                    if (binding.input.isFocused || isValid) View.GONE else View.VISIBLE
                }
                else -> {
                    if (isValid) View.INVISIBLE else View.VISIBLE
                }
            }
            binding.valueLabel.visibility = labelVisibility
            if (isValid) {
                binding.valueLabel.setTextAppearance(R.style.TextAppearance_InspireTemplate_Body4)
            } else {
                binding.valueLabel.setTextAppearance(R.style.TextAppearance_InspireTemplate_Body4)
            }
        }
    }

    /**
     * The listener is wrapped with this view and index 4 and set on the inner input, so a listener
     * set on the whole view fires on the text field; it replaces any click listener configureInput
     * attached.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?){
        this.binding.input.setOnClickListener( ActionClickListener(onClickListener, this, 4))
    }

    /**
     * Focus changes come from the inner input, not from this layout.
     */
    override fun setOnFocusChangeListener(focusChangeListener:OnFocusChangeListener){
        binding.input.onFocusChangeListener = focusChangeListener
    }

    /**
     * Example: a phone field showing "+44 (20) 7" reads back as "44207", because
     * normalizeDigitsOnly keeps only digits.
     */
    var content : String
    get() =
        if (accountFieldType == AccountField.PhoneNumber) {
            val number = binding.input.text.toString()

            PhoneNumberUtil.normalizeDigitsOnly(number)
        } else {
            binding.input.text.toString()
        }
    set(content) {
        // setText applies the input filters, so the stored text can come out shorter than content;
        // a 70-character first name is cut to 64, and setSelection(70) would then throw, which the
        // catch only logs.
        binding.input.setText(content)
        try {
            binding.input.setSelection(content.length)
        } catch (e: IndexOutOfBoundsException) {
            Timber.d("Failed to set selection")
        }

        // Clearing focus after writing runs the hasFocus-related focus listeners, so a
        // programmatic write ends with the field unfocused.
        binding.input.clearFocus()
    }

    fun setHeightWeightValue(heightWeight: Double) {
        this.heightWeight = heightWeight
    }

    fun setDateOfBirthValue(dateOfBirth: LocalDateTime?) {
        this.dateOfBirth = dateOfBirth
    }

    /**
     * Only the flag changes; the unitLabel visibility chosen in init is not recomputed.
     */
    fun setRequired(required: Boolean) {
        this.required = required
    }

    fun setTitle(title: String) {
        binding.captionLabel.text = title
    }

    /**
     * Stores the flag and redraws the border and label at once.
     */
    fun setIsValid(isValid: Boolean) {
        this.isValid = isValid
        updateFieldStyle()
    }

    /**
     * Stores the flag without redrawing; the JvmName avoids a JVM clash with the setter Kotlin
     * makes for isValid, which is also named setValid.
     */
    @JvmName("applyValid")
    fun setValid(valid: Boolean) {
        this.isValid = valid
    }

    /**
     * Only changes focusability; any click listener configureInput attached stays in place.
     */
    public fun setFocusOnContent(isFocusable: Boolean) {
        this.binding.input.isFocusable = isFocusable
    }

    fun setImeOptions(imeOption: Int) {
        binding.input.imeOptions = imeOption
    }

    fun setEnabledEditText(enable: Boolean) {
        this.binding.input.isEnabled = enable
    }


    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
