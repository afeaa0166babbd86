/*
 * Supplies static data binding adapters that layouts call through custom XML attributes. They
 * style text fields, tabs, check boxes and text, and load pictures with Glide. Most adapters act
 * only on the view they receive and keep no state of their own. The connection-flow adapters all
 * take a RemoteSetupStep and branch on its ordinal, each deciding one view's text, image,
 * visibility or click handler for the current step, so reordering the enum's constants changes
 * which branch each step takes. Several adapters share an attribute name such as
 * "connectionFlowStep", "appearance" or "url" and are told apart by the view type or the set of
 * attributes bound. A branch overwrites only what it touches, so any property a step leaves alone
 * keeps the value an earlier step bound.
 */
package app.ui.binding

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AlignmentSpan
import android.text.style.BulletSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import app.callbacks.StringCallback
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.galrario.R
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel
import app.chart.FeatureFlags
import app.clinician.connection.SetupWizardView
import setup.RemoteSetupStep
import timber.log.Timber
import app.ui.AppUtils
import app.ui.TextAppearance
import app.util3.RetryTimer
import app.util3.Options
import kotlin.math.roundToInt

/**
 * Binding adapters for common views and the patient connection flow.
 *
 * The connection flow adapters select their branch by the step's position in [RemoteSetupStep].
 */
object ConnectionViewBindings {

    /**
     * Edit text
     */

    @JvmStatic
    @BindingAdapter("backgroundFocus")
    fun bindEditTextBackground(
        editText: EditText,
        focus: ObservableField<*>?,
    ) {
        // The observed value must be an Int or null, since any other type fails the cast with a
        // ClassCastException. Null and 0 both give the plain border, while any other number, such
        // as 1 or -1, gives the selected border.
        val focusState = focus?.get() as Int?
        if (focusState != null && focusState != 0) {
            editText.setBackgroundResource(R.drawable.box_border_selected)
        } else {
            editText.setBackgroundResource(R.drawable.box_border)
        }
    }

    /**
     * Null and empty strings both show the field_empty resource instead of the bound value.
     */
    @JvmStatic
    @BindingAdapter("placeholderText")
    fun bindPlaceholderText(
        textView: TextView,
        text: ObservableField<*>?,
    ) {
        // The observable is read twice, once for the empty test and once for the text itself.
        textView.text = if ((text?.get() as String?).isNullOrEmpty()) {
            textView.context.resources.getString(R.string.field_empty)
        } else {
            text?.get() as String?
        }
        // The colour is chosen by comparing the shown text with the placeholder string. A bound
        // value that happens to equal that string is therefore also drawn in the placeholder
        // colour.
        if (textView.text == textView.context.resources.getString(R.string.field_empty)) {
            textView.setTextColor(
                textView.context.resources.getColor(
                    R.color.placeholder_field_text,
                    textView.context.theme,
                ),
            )
        } else {
            textView.setTextColor(
                textView.context.resources.getColor(
                    R.color.field_text,
                    textView.context.theme,
                ),
            )
        }
    }

    /**
     * Tab layout dividers
     */
    @JvmStatic
    @BindingAdapter("dividers")
    fun styleTabDividers(
        tabLayout: TabLayout,
        showDividers: Boolean?,
    ) {
        // Only true draws dividers. False or null leave the strip as it is, so dividers set by an
        // earlier true binding stay.
        @Suppress("SENSELESS_COMPARISON")
        if (showDividers == true) {
            // The tab strip is taken as the TabLayout's first child. If that child is not a
            // LinearLayout, the safe cast yields null and nothing is styled.
            val tabViewGroup = tabLayout.getChildAt(0) as? LinearLayout
            tabViewGroup?.let {
                it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                // Divider padding is given in pixels, not dp.
                it.dividerPadding = 16
                // The drawable's 2 by 1 pixel size sets the divider's thickness.
                // SHOW_DIVIDER_MIDDLE places dividers only between tabs, so 4 tabs get 3 dividers.
                val drawable = GradientDrawable().apply {
                    setColor(tabLayout.resources.getColor(R.color.surface_divider))
                    setSize(2, 1)
                }
                it.dividerDrawable = drawable
            }
        }
    }

    /**
     * Passes text changes of the edit text on to a listener.
     *
     * @param editText the edittext
     * @param listener a listener on text changes
     */
    @JvmStatic
    @BindingAdapter("android:text")
    fun bindTextChanges(editText: EditText, listener: StringCallback?) {
        // addTextChangedListener keeps earlier watchers, so each binding adds one more. The
        // RetryTimer built from Options serves as the TextWatcher, and its callback forwards the
        // text as a String. A null listener makes that callback do nothing.
        editText.addTextChangedListener(
            RetryTimer(
                Options(),
                {
                    listener?.onMessage(it.toString())
                },
            ),
        )
    }

    /**
     * INVISIBLE keeps the view's space in the layout, whereas setVisibleOrGone frees it.
     */
    @JvmStatic
    @BindingAdapter("isVisible")
    fun setVisibleOrInvisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Image view
     */
    @JvmStatic
    @BindingAdapter("imageSrc")
    fun setImageResourceIfValid(imageView: ImageView, imageSrc: Int?) {
        // Null and 0 both leave the current image in place.
        imageSrc?.let {
            if (it != 0) imageView.setImageResource(it)
        }
    }

    /**
     * TextViews
     */
    @JvmStatic
    @BindingAdapter("textResourceWithArgs", "textArgs")
    fun setFormattedText(textView: TextView, formatTextRes: Int, textArgs: Array<String>?) {
        // A 0 resource id leaves the text unchanged, and so do null args, without reading the
        // resource.
        if (formatTextRes == 0) return
        textArgs?.let {
            val textFromId = textView.resources.getString(formatTextRes)
            // Args fill the format specifiers in order, so "%1$s of %2$s" with ["3", "5"] gives "3
            // of 5". Fewer args than specifiers throws MissingFormatArgumentException.
            textView.text = textFromId.format(*textArgs)
        }
    }

    @JvmStatic
    @BindingAdapter("buttonText")
    fun setButtonText(materialButton: MaterialButton, formatTextRes: Int) {
        if (formatTextRes == 0) return
        val textFromId = materialButton.resources.getString(formatTextRes)
        // Formatting with no arguments still resolves escapes, so a string "100%%" shows as
        // "100%". A string holding a real specifier such as %s throws instead.
        materialButton.text = textFromId.format()
    }

    @JvmStatic
    @BindingAdapter("stringResourceWithArgs")
    fun setTextFromResource(textView: TextView, formatTextRes: Int) {
        if (formatTextRes == 0) return

        val textFromId = textView.resources.getString(formatTextRes)
        // As with buttonText, no arguments are passed, so the string may hold only escaped percent
        // signs.
        textView.text = textFromId.format()
    }

    @JvmStatic
    @BindingAdapter("isSelected")
    fun setCheckBoxState(checkBox: CheckBox, isSelected: Boolean) {
        // The flag is set first because the branch below reads it back from the view.
        checkBox.isSelected = isSelected

        if (checkBox.isSelected) {
            // The relative setter takes start, top, end and bottom in that order, so the check
            // icon goes on the end side.
            checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(checkBox.context, R.drawable.ic_checkbox_filled),
                null,
            )
            // The background changes together with the icon, so the two always match the selection
            // state.
            checkBox.background =
                ContextCompat.getDrawable(checkBox.context, R.drawable.button_green_border_background)
        } else {
            checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(checkBox.context, R.drawable.ic_checkbox_empty),
                null,
            )
            checkBox.background =
                ContextCompat.getDrawable(checkBox.context, R.drawable.button_backgound)
        }
    }

    @JvmStatic
    @BindingAdapter("url")
    fun loadImageUrl(view: ImageView, url: String?) {
        // The same small profile drawable serves as the placeholder while loading and as the error
        // image when the load fails.
        Glide.with(view.context)
            .load(url)
            .centerCrop()
            .error(ContextCompat.getDrawable(view.context, R.drawable.ic_profile_small))
            .placeholder(ContextCompat.getDrawable(view.context, R.drawable.ic_profile_small))
            .into(view)
    }

    /**
     * With requireAll, this adapter applies only when a layout sets both "url" and "placeholder".
     * The bound drawable is used solely as Glide's error image.
     */
    @JvmStatic
    @BindingAdapter(value = ["url", "placeholder"], requireAll = true)
    fun loadCircleImage(view: ImageView, url: String?, error: Drawable) {
        // A null or empty url returns before any request, so the view keeps whatever image it
        // already had.
        if (url.isNullOrEmpty()) {
            return
        }

        // In demo mode the url is treated as a drawable resource name, such as "avatar", and
        // resolved in this app's package. getIdentifier returns 0 when no such drawable exists.
        if (FeatureFlags.demoMode) {
            Glide.with(view.context)
                .load(
                    view.context.resources.getIdentifier(
                        url,
                        "drawable",
                        view.context.packageName,
                    ),
                )
                .apply(RequestOptions.circleCropTransform())
                .error(error)
                .into(view)
        } else {
            // Both paths crop to a circle and fall back to the bound drawable on failure.
            Glide.with(view.context)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .error(error)
                .into(view)
        }
    }

    /**
     * Patient connection
     */

    @JvmStatic
    @BindingAdapter("connectionFlowStep")
    fun playConnectionAnimation(
        lottieAnimationView: LottieAnimationView,
        connectionFlowStep: RemoteSetupStep,
    ) {
        // Visibility is set before the branch, so even an unsupported step shows the view.
        lottieAnimationView.visibility = View.VISIBLE

        // Ordinals 3 and 4 share the search animation. Any step not listed keeps the animation
        // already loaded in the view.
        when (connectionFlowStep.ordinal) {
            3, 4 -> lottieAnimationView.setAnimation(R.raw.clinician_search)
            5 -> lottieAnimationView.setAnimation(R.raw.clinician_connected)
            7 -> lottieAnimationView.setAnimation(R.raw.success_check)
            else -> Timber.d("$connectionFlowStep not supported for connect remote animation")
        }
        // Looping and playback are set after every branch, so an unsupported step restarts
        // whatever animation the view already holds.
        lottieAnimationView.repeatCount = LottieDrawable.INFINITE

        lottieAnimationView.playAnimation()
    }

    @JvmStatic
    @BindingAdapter("connectionFlowStep")
    fun setConnectionStepImage(
        imageView: ImageView,
        connectionFlowStep: RemoteSetupStep,
    ) {
        // The cast requires the parent layout to supply margin-capable params; plain params throw
        // ClassCastException.
        val layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
        when (connectionFlowStep.ordinal) {
            // Only the top margin changes here. Left, right and bottom are passed back unchanged.
            2 -> {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(imageView.context, R.drawable.welcome_logo),
                )
                // getDimension returns pixels as a float and toInt truncates it, so 24.75 becomes
                // 24.
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    imageView.context.resources.getDimension(R.dimen.welcome_margin_bottom)
                        .toInt(),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin,
                )
            }

            // Within these ordinals, only RemoteSetupStep.UnassociatedData gets the illustration;
            // every other step gets the logo. Both use the close_margin_bottom top margin.
            6, 8, 10, 13, 15, 16, 17, 20, 23, 24 -> {
                imageView.setImageDrawable(
                    if (connectionFlowStep == RemoteSetupStep.UnassociatedData) {
                        ContextCompat.getDrawable(imageView.context, R.drawable.e3_illustration)
                    } else {
                        ContextCompat.getDrawable(imageView.context, R.drawable.e3_logo)
                    },
                )

                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    imageView.context.resources.getDimension(R.dimen.close_margin_bottom).toInt(),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin,
                )
            }

            // Steps 9, 11 and 14 change only the image, so the top margin set by an earlier step
            // stays.
            9, 11 -> {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(imageView.context, R.drawable.clinician_search),
                )
            }

            14 -> {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(imageView.context, R.drawable.success),
                )
            }

            19, 21, 22, 25 -> {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(imageView.context, R.drawable.user_info),
                )

                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    imageView.context.resources.getDimension(R.dimen.close_margin_bottom).toInt(),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin,
                )
            }

            else -> {
                // Unlisted steps keep both the image and the margin of the previous step.
                Timber.d("$connectionFlowStep not supported for connect remote image view")
            }
        }

        // Assigning the params back is what makes the view apply the new margin, since changing
        // the object alone does not request a layout.
        imageView.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "connectionFlowStep",
            "connectionFlowStepViewModel",
            "connectionFlowStepFragment",
            "connectionFlowStepPreviouslyLinked",
        ],
        requireAll = true,
    )
    /**
     * All four attributes are required. previouslyLinked is tested with != false throughout, so
     * null is handled like true.
     */
    fun setConnectionButton(
        button: Button,
        connectionFlowStep: RemoteSetupStep,
        viewModel: BaseRallaRexViewModel?,
        fragment: SetupWizardView?,
        previouslyLinked: Boolean?,
    ) {
        // Each listed branch replaces the click listener, so an earlier step's handler never
        // survives into a listed step.
        when (connectionFlowStep.ordinal) {
            1 -> {
                // With previouslyLinked null or true, the button reads next and starts the flow.
                // Only false shows close and the error.
                button.text = if (previouslyLinked != false) {
                    button.context.getText(R.string.next)
                } else {
                    button.context.getText(R.string.close)
                }

                if (previouslyLinked != false) {
                    button.setOnClickListener {
                        viewModel?.startFlow()
                    }
                } else {
                    button.setOnClickListener {
                        fragment?.showError()
                    }
                }
            }

            2 -> {
                button.text = button.context.getText(R.string.remote_setup_search)

                // The linked test runs inside the click handler, but on the value captured at
                // binding time.
                button.setOnClickListener {
                    if (previouslyLinked != false) {
                        viewModel?.getStarted()
                    } else {
                        fragment?.goBack()
                    }
                }
            }

            // These steps confirm. Linked patients trigger onTimeout on the view model, while
            // unlinked ones go back in the wizard.
            6, 10, 13, 16, 17, 19, 20, 21, 22, 23, 24, 25 -> {
                button.text = button.context.getText(R.string.demographic_toolbar_confirm)
                if (previouslyLinked != false) {
                    button.setOnClickListener {
                        viewModel?.onTimeout()
                    }
                } else {
                    button.setOnClickListener {
                        fragment?.goBack()
                    }
                }
            }

            // This uses the same text as the confirm group, but the unlinked path uploads data
            // instead of going back.
            8 -> {
                button.text = button.context.getText(R.string.demographic_toolbar_confirm)
                if (previouslyLinked != false) {
                    button.setOnClickListener {
                        viewModel?.onTimeout()
                    }
                } else {
                    button.setOnClickListener {
                        fragment?.uploadData()
                    }
                }
            }

            // Ordinals 9, 11, 14 and 15 ignore previouslyLinked entirely.
            9 -> {
                button.text = button.context.getText(R.string.remote_setup_send_magic_link)
                button.setOnClickListener {
                    viewModel?.onNextStep()
                }
            }

            11 -> {
                button.text = button.context.getText(R.string.try_again)
                button.setOnClickListener {
                    fragment?.showTutorial()
                }
            }

            14 -> {
                button.text = button.context.getText(R.string.done)
                button.setOnClickListener {
                    fragment?.dismiss()
                }
            }

            15 -> {
                button.text = button.context.getText(R.string.close)
                button.setOnClickListener {
                    fragment?.dismiss()
                }
            }

            // Linked or null cancels the flow through the view model; false shows the wizard's
            // error instead.
            18 -> {
                button.text = button.context.getText(R.string.close)
                if (previouslyLinked != false) {
                    button.setOnClickListener {
                        viewModel?.cancelFlow()
                    }
                } else {
                    button.setOnClickListener {
                        fragment?.showError()
                    }
                }
            }

            else -> {
                // Unlisted steps, such as 3, 4, 5, 7 and 12, keep the text and listener of
                // whichever step bound them last.
                Timber.d("$connectionFlowStep not supported for connect remote button")
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "connectionFlowStep",
            "connectionFlowStepViewModel",
            "connectionFlowStepFragment",
            "connectionFlowStepPreviouslyLinked",
        ],
        requireAll = true,
    )
    fun setSecondaryButtonState(
        textView: TextView,
        connectionFlowStep: RemoteSetupStep?,
        viewModel: BaseRallaRexViewModel?,
        fragment: SetupWizardView?,
        previouslyLinked: Boolean?,
    ) {
        // The underline flag is ORed into the existing flags, so binding again leaves them
        // unchanged.
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // A null step gives a null ordinal, which matches no branch and only logs.
        when (connectionFlowStep?.ordinal) {
            // These steps hide the view but leave its text and listener as they were.
            3, 8, 9, 11, 12, 14, 19, 20, 21, 22, 25 -> {
                textView.visibility = View.GONE
            }

            // Text and handler are set, but visibility is not, so the view shows only if an
            // earlier step left it visible.
            6 -> {
                textView.text = textView.context.getText(R.string.decline)
                textView.setOnClickListener {
                    fragment?.showError()
                }
            }

            // Unlike the primary button, only an explicit false shows this link. Null hides it,
            // just as true does.
            1, 10, 13, 15, 16, 17 -> {
                textView.visibility =
                    if (previouslyLinked == false) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                textView.text = textView.context.getText(R.string.skip)

                textView.setOnClickListener {
                    fragment?.skip()
                }
            }

            // This step is always visible. Linked and null reset through the view model, while
            // false shows the error.
            23 -> {
                textView.visibility = View.VISIBLE
                textView.text = textView.context.getText(R.string.skip)
                if (previouslyLinked != false) {
                    textView.setOnClickListener {
                        viewModel?.onReset()
                    }
                } else {
                    textView.setOnClickListener {
                        fragment?.showError()
                    }
                }
            }

            else -> {
                // Unlisted steps, such as 2, 4, 5, 7, 18 and 24, log and keep their previous
                // state.
                Timber.d("$connectionFlowStep not supported for connect remote secondary button")
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "connectionFlowStep",
            "connectionFlowStepViewModel",
            "connectionFlowStepFragment",
            "connectionFlowStepPreviouslyLinked",
        ],
        requireAll = true,
    )
    fun setTertiaryButtonState(
        button: Button,
        connectionFlowStep: RemoteSetupStep?,
        viewModel: BaseRallaRexViewModel?,
        fragment: SetupWizardView?,
        previouslyLinked: Boolean?,
    ) {
        // Demo mode hides the button before any step is read, so no text or listener is set.
        if (FeatureFlags.demoMode) {
            button.visibility = View.GONE
            return
        }

        // Only true takes the skip path; null falls through to the QR branch together with false.
        if (previouslyLinked == true) {
            when (connectionFlowStep?.ordinal) {
                // Hidden steps keep their old text and listener, which have no effect while the
                // view is gone.
                2, 12, 23, 24 -> {
                    button.visibility = View.GONE
                }

                else -> {
                    // For example, a linked patient at step 5 sees a visible skip button that
                    // calls onSkip.
                    button.visibility = View.VISIBLE

                    button.text = button.context.getString(R.string.skip)

                    button.setOnClickListener {
                        viewModel?.onSkip()
                    }
                }
            }
        } else {
            // A null step has a null ordinal, which never equals 16 and so lands in the visible
            // branch.
            when (connectionFlowStep?.ordinal) {
                16 -> {
                    button.visibility = View.GONE
                }

                else -> {
                    button.visibility =
                        if (FeatureFlags.demoMode) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    // Every unlinked step except 16 shows the scan action, which advances the
                    // wizard through next().
                    button.text = button.context.getString(R.string.scan_qr_code)

                    button.setOnClickListener {
                        fragment?.next()
                    }
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "connectionFlowStep",
            "connectionFlowStepViewModel",
            "connectionFlowStepPreviouslyLinked",
        ],
        requireAll = true,
    )
    /**
     * previouslyLinked is a plain Boolean here, unlike the other flow adapters, so the branches
     * test it directly.
     */
    fun setConnectionDescription(
        textView: TextView,
        connectionFlowStep: RemoteSetupStep,
        viewModel: BaseRallaRexViewModel?,
        previouslyLinked: Boolean,
    ) {
        // Visibility is forced on for every step, including unlisted ones.
        textView.visibility = View.VISIBLE

        // clear link handling left from an earlier step
        textView.movementMethod = null

        when (connectionFlowStep.ordinal) {
            1 -> {
                // The text is built as the welcome text, then a lock image span, then a postfix
                // chosen by previouslyLinked.
                val description = SpannableStringBuilder()
                description.append(textView.context.getString(R.string.welcome_description))
                AppUtils.appendImageSpan(
                    description,
                    textView.context,
                    R.drawable.ic_lock_emoji,
                    false,
                    null,
                )
                if (previouslyLinked) {
                    description.append(textView.context.getString(R.string.welcome_description_postfix_1))
                } else {
                    description.append(textView.context.getString(R.string.welcome_description_postfix_2))
                }

                // The alignment span is set after all appends, so its range covers every part of
                // the built text.
                description.setSpan(
                    AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                    0,
                    description.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // valueOf copies the builder into a new SpannableString, so later changes to the
                // builder would not reach the view.
                textView.text = SpannableString.valueOf(description)
            }

            2 -> {
                // This clears the text while leaving the view visible.
                textView.text = ""
            }

            3 -> {
                val description = SpannableStringBuilder()
                description.append(textView.context.getString(R.string.connected_clinician_1))
                AppUtils.appendImageSpan(
                    description,
                    textView.context,
                    R.drawable.icon_shield,
                    true,
                    null,
                )
                description.append(textView.context.getString(R.string.connected_clinician_2))
                description.setSpan(
                    AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                    0,
                    description.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                textView.text = SpannableString.valueOf(description)
            }

            4 -> {
                textView.setText(R.string.remote_setup_find_clinician_description)
            }

            5 -> {
                val description = SpannableStringBuilder()
                description.append(textView.context.getString(R.string.remote_setup_at_questionnaire_description))
                // This follows the same pattern as step 3 but passes 20f as the last argument to
                // appendImageSpan.
                AppUtils.appendImageSpan(
                    description,
                    textView.context,
                    R.drawable.icon_shield,
                    true,
                    20f,
                )
                description.append(textView.context.getString(R.string.remote_setup_at_questionnaire_description_postfix))
                description.setSpan(
                    AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                    0,
                    description.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                textView.text = SpannableString.valueOf(description)
            }

            6 -> {
                textView.setText(R.string.no_clinician_found)
            }

            7 -> {
                val description = SpannableStringBuilder()
                // getText keeps any styling the string resource carries, which getString would
                // drop.
                description.append(textView.context.getText(R.string.remote_setup_questionnaire_desc_list))

                description.setSpan(
                    AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                    0,
                    description.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                textView.text = SpannableString.valueOf(description)
            }

            8 -> {
                // Unlinked patients see the plain demographics text. Linked ones get the welcome
                // text followed by both the first and third postfixes.
                if (!previouslyLinked) {
                    textView.setText(R.string.remote_setup_demographics_description)
                } else {
                    val description = SpannableStringBuilder()
                    description.append(textView.context.getString(R.string.welcome_description))
                    AppUtils.appendImageSpan(
                        description,
                        textView.context,
                        R.drawable.ic_lock_emoji,
                        false,
                        null,
                    )
                    description.append(textView.context.getString(R.string.welcome_description_postfix_1))
                    description.append(textView.context.getString(R.string.welcome_description_postfix_3))
                    description.setSpan(
                        AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                        0,
                        description.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    textView.text = SpannableString.valueOf(description)
                }
            }

            9 -> {
                textView.setText(R.string.remote_setup_clinician_info_description)
            }

            10 -> {
                textView.setText(R.string.remote_setup_email_entered_description)
            }

            11 -> {
                textView.setText(R.string.remote_setup_non_clinician_email_instructions)
            }

            12 -> {
                textView.setText(R.string.remote_setup_otp_verification_description)
            }

            13 -> {
                textView.setText(R.string.remote_setup_demographics_description)
            }

            16 -> {
                textView.setText(R.string.remote_setup_data_transfer_failed_description)
            }

            17 -> {
                textView.setText(R.string.remote_setup_data_transfer_complete_description)
            }

            18 -> {
                // The link text is inserted as the format argument, and its first occurrence marks
                // the span range.
                val linkName = textView.context.getString(R.string.patient_services_phone_number)
                textView.text = textView.context.getString(
                    R.string.demographic_review_2,
                    linkName,
                )
                val spannableString = SpannableString(textView.text)
                // The format must contain the argument. If indexOf returns -1, setSpan receives a
                // negative start and throws.
                val linkStart = textView.text.indexOf(linkName)
                val linkEnd = linkStart + linkName.length
                spannableString.setSpan(
                    ClickableLinkSpan(
                        previouslyLinked,
                        viewModel,
                    ),
                    linkStart,
                    linkEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )

                // LinkMovementMethod lets taps reach the clickable span; the reset at the top
                // removes it again for every other step.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.text = spannableString
            }

            19, 21, 22, 25 -> {
                textView.setText(R.string.remote_setup_submitting_questionnaire_description)
            }

            20, 23, 24 -> {
                textView.setText(R.string.remote_setup_unassociated_data_description)
            }

            else -> {
                // Unlisted steps, namely 0, 14 and 15, keep the previous step's text.
                Timber.d("$connectionFlowStep not supported for connect remote description")
            }
        }
    }

    @JvmStatic
    @BindingAdapter("connectionFlowStep")
    fun setProgressImage(imageView: ImageView, connectionFlowStep: RemoteSetupStep) {
        // This logs at warn level on every binding, even for supported steps.
        Timber.w("Connection flow step: $connectionFlowStep")
        // Steps 0, 14, 15 and 18 are not listed. They only log at error level and keep the
        // previous image and visibility.
        when (connectionFlowStep.ordinal) {
            1 -> {
                imageView.visibility = View.VISIBLE
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(imageView.context, R.drawable.ic_progress_4),
                )
            }

            // Hidden steps set no drawable, so showing the view again relies on a later listed
            // step.
            2, 6, 8, 9, 10, 12, 13, 16, 17, 19, 20, 21, 22, 23, 24, 25 -> {
                imageView.visibility = View.GONE
            }

            3, 4 -> {
                imageView.visibility = View.VISIBLE
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(imageView.context, R.drawable.ic_progress_6),
                )
            }

            5 -> {
                imageView.visibility = View.VISIBLE
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(imageView.context, R.drawable.ic_progress_5),
                )
            }

            7, 11 -> {
                imageView.visibility = View.VISIBLE
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(imageView.context, R.drawable.ic_progress_3),
                )
            }

            else -> Timber.e("$connectionFlowStep not supported for connect remote progress image view")
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "connectionFlowStep",
            "connectionFlowStepPreviouslyLinked",
        ],
        requireAll = true,
    )
    fun setConnectionInstructions(
        textView: TextView,
        connectionFlowStep: RemoteSetupStep,
        previouslyLinked: Boolean?,
    ) {
        // Visibility is forced on first; only step 8 may hide it again.
        textView.visibility = View.VISIBLE

        // Unlisted steps, such as 0 and 15, stay visible with the previous step's text.
        when (connectionFlowStep.ordinal) {
            1 -> {
                textView.text = textView.context.getString(R.string.welcome_instructions)
            }

            2 -> {
                // Null and true both build the bullet list; only false shows the clinician info
                // postfix.
                if (previouslyLinked != false) {
                    val description = textView.context.getString(R.string.group_one_title)
                    val listItems = listOf(
                        textView.context.getString(R.string.email_instruction_1),
                        textView.context.getString(R.string.email_instruction_2),
                    )

                    val formattedString = SpannableStringBuilder()
                    formattedString.append(description)

                    // Each item gets its own bullet span. A newline follows every item but the
                    // last, so two items give "item1\n" then "item2".
                    listItems.forEachIndexed { index, item ->
                        val isLastItem = index == listItems.lastIndex
                        // The dp values are converted to pixels and rounded, giving a 10 dp gap
                        // and a 3 dp white bullet radius.
                        formattedString.append(
                            "$item${if (!isLastItem) "\n" else ""}",
                            BulletSpan(FeatureFlags.Companion.ViewScope.dpToPixels(10).roundToInt(), Color.WHITE, FeatureFlags.Companion.ViewScope.dpToPixels(3).roundToInt()),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }

                    // The alignment span starts after the title, so it covers only the bullet
                    // items.
                    formattedString.setSpan(
                        AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                        description.length,
                        formattedString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )

                    textView.text = SpannableString.valueOf(formattedString)
                } else {
                    textView.text =
                        textView.context.getText(R.string.remote_setup_clinician_info_description_postfix)
                }
            }

            3 -> {
                textView.setText(R.string.connected_clinician_postfix)
            }

            4 -> {
                textView.setText(R.string.remote_setup_find_clinician_description_postfix)
            }

            5 -> {
                textView.setText(R.string.remote_setup_at_questionnaire_instructions)
            }

            6 -> {
                textView.setText(R.string.no_clinician_found_postfix)
            }

            7 -> {
                // Only true shows the list postfix through getString. Null and false get the other
                // postfix through getText, which keeps its styling.
                if (previouslyLinked == true) {
                    textView.text =
                        textView.context.getString(R.string.remote_setup_questionnaire_desc_list_postfix)
                } else {
                    textView.text =
                        textView.context.getText(R.string.remote_setup_questionnaire_description_postfix)
                }
            }

            8 -> {
                // True hides the view. Null keeps it visible but skips setText, so the previous
                // step's text stays.
                textView.visibility = if (previouslyLinked == true) View.GONE else View.VISIBLE
                if (previouslyLinked == false) {
                    textView.setText(R.string.demographic_review_if_contract)
                }
            }

            9 -> {
                textView.setText(R.string.remote_setup_clinician_info_instructions)
            }

            10 -> {
                textView.setText(R.string.remote_setup_check_email)
            }

            11 -> {
                textView.setText(R.string.remote_setup_non_clinician_email_instructions_postfix)
            }

            12 -> {
                textView.setText(R.string.remote_setup_otp_verification_description_postfix)
            }

            13 -> {
                textView.setText(R.string.demographic_review_if_contract)
            }

            14 -> {
                textView.setText(R.string.remote_setup_linking_clinician_description_postfix)
            }

            16 -> {
                textView.setText(R.string.remote_setup_data_transfer_failed_postfix)
            }

            17 -> {
                textView.setText(R.string.remote_setup_data_transfer_complete_postfix)
            }

            18 -> {
                textView.text = textView.context.getString(R.string.demographic_review_typically_1)
            }

            19, 21, 22, 25 -> {
                textView.setText(R.string.remote_setup_submitting_questionnaire_description_postfix)
            }

            20, 23, 24 -> {
                textView.setText(R.string.remote_setup_unassociated_data_postfix)
            }

            else -> {}
        }
    }

    @JvmStatic
    @BindingAdapter("imageResourceId")
    fun setImageResourceId(imageView: ImageView, resourceId: Int) {
        // A 0 id is skipped, keeping the current image.
        if (resourceId != 0) {
            imageView.setImageResource(resourceId)
        }
    }

    @JvmStatic
    @BindingAdapter("imageDrawable")
    fun setImageDrawableFromId(imageView: ImageView, resourceId: Int?) {
        // Only null is skipped. Any non-null value must be a valid drawable id, since getDrawable
        // throws for unknown ids such as 0.
        resourceId?.let {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, resourceId))
        }
    }

    @JvmStatic
    @BindingAdapter("textColor")
    fun setTextColorFromResource(textView: TextView, resId: Int) {
        // A 0 id is skipped, so the current colour stays.
        if (resId != 0) {
            textView.setTextColor(ContextCompat.getColor(textView.context, resId))
        }
    }

    @JvmStatic
    @BindingAdapter("htmlText")
    fun setHtmlText(textView: TextView, htmlText: String?) {
        // COMPACT mode separates block elements with single line breaks.
        textView.text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
    }

    @JvmStatic
    @BindingAdapter("startDrawable")
    fun setStartDrawable(textView: TextView, drawableRes: Int) {
        // This uses the absolute left slot rather than the relative start. The zeros clear any
        // top, right and bottom drawables.
        if (drawableRes != 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
        }
    }

    @JvmStatic
    @BindingAdapter("appearance")
    fun applyTextAppearanceToChildren(viewGroup: ViewGroup, appearance: TextAppearance) {
        // Only direct children are styled, so TextViews nested in inner groups keep their
        // appearance.
        viewGroup.children.forEach { child ->
            if (child is TextView) {
                child.setTextAppearance(appearance.styleResId)
            }
        }
    }

    /** The keyboard's search action hands the field's text to the handler. */
    @JvmStatic
    @BindingAdapter("searchHandler")
    fun setSearchHandler(editText: EditText, handler: StringCallback?) {
        // A TextView holds one editor action listener, so this replaces any earlier one.
        editText.setOnEditorActionListener(EditTextActionListener(editText, handler))
    }

    @JvmStatic
    @BindingAdapter("appearance")
    fun applyTextAppearance(textView: TextView, appearance: TextAppearance?) {
        // Null leaves the current appearance unchanged.
        appearance?.let { app ->
            textView.setTextAppearance(app.styleResId)
        }
    }

    @JvmStatic
    @BindingAdapter("textStyle")
    fun applyTabTextStyle(tabLayout: TabLayout, style: TextAppearance) {
        // isAllCaps follows the bound style. Every tab gets
        // TabTextStyle no matter which appearance is bound.

        for (i in 0 until tabLayout.tabCount) {
            // Only tabs present at binding time are styled; tabs added later are not.
            val tab = tabLayout.getTabAt(i)
            val tabView = tab?.view

            // The label is the first TextView among the tab view's direct children. A tab without
            // one is skipped.
            val textView = tabView?.children?.firstOrNull { it is TextView } as? TextView
            textView?.setTextAppearance(R.style.TabTextStyle)
            // Label1 to Label3 turn caps on and any other style turns it off, so Label2 gives true
            // and every other appearance gives false.
            textView?.isAllCaps = style in listOf(
                TextAppearance.Label1,
                TextAppearance.Label2,
                TextAppearance.Label3,
            )
        }
    }

    @JvmStatic
    @BindingAdapter("visibility")
    fun setVisibleOrGone(view: View, visible: Boolean) {
        // GONE removes the view from the layout entirely, unlike INVISIBLE.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
