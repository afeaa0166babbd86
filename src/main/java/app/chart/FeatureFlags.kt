/*
 * Shared helpers that turn sign-up, consent, device and connection data into UI items, validate
 * form fields, convert HTML lists into spans, and build intents and fragments. The abstract
 * FeatureFlags class gives subclasses a mapping and background-handling frame: mapAll calls the
 * overridable map for each element, and the background variants run handle or handleAll on
 * Dispatchers.Default. All other helpers live in the companion object and are stateless, except
 * for demoMode. demoMode is a mutable flag read when bindFieldValidation and
 * addConnectionStepModel run, so changing it only affects calls made afterwards.
 */
package app.chart

import android.content.SharedPreferences
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.net.ConnectivityManager
import android.text.Html
import android.text.Spanned
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData

import com.airbnb.epoxy.EpoxyController
import com.galrario.R
import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType
import com.galrario.domain.sync.workers.notifications.NotificationsReceiver
import com.galrario.features.common.account.AccountFieldCheckbox
import com.galrario.features.common.account.AccountFieldEditText
import com.galrario.features.myDevices.CyrorenMatStatus
import com.galrario.features.rallaRex.clinician.ClinicianConnectionActivity
import com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionActivity
import com.galrario.features.rallaRex.demoPatient.DemoRallaRexActivity
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel
import com.galrario.features.rallaRex.patient.RallaRexActivity
import com.galrario.features.serviceAgreement.ServiceAgreementActivity

import app.permissions.PermissionType
import app.permissions.PermissionsLayoutFragment
import app.ui.StringResolver
import app.ui.BarChartUiItem
import app.agreement.ServiceAgreementUiItem
import app.agreement.ConsentForDataUseUiItem
import app.agreement.ConsentForDataAnalyticsUiItem
import app.agreement.TosPrivacyPolicyUiItem
import app.agreement.FlowType
import app.agreement.ConsentType
import app.ui.AxisBarChart
import app.ui.binding.ForwardingWatcher
import app.util.ScriptingWebViewClient
import app.util.StringUtils
import app.util.ObservableBindings
import app.util.OutdatedAppAlertAction
import app.form.model.FieldUiModel
import app.functions.TitledEditTextUiItem
import app.soltavio.SoltaVioUiItem
import app.soltavio.SignalItem
import app.connection.PermissionStep
import app.signup2.SignUpError
import app.serviceagreement.ServiceAgreementRecord
import app.base.BaseActivity
import app.upload.DeviceStatusViewModel
import app.upload.UploadState
import app.remote.demo.SelectRemoteTypeUiItem
import app.ui.checkbox.CheckBoxRadioButtonsUiItem
import app.fieldpreview.ui.FieldPreviewUiItem
import app.clinician.connection.ConnectionUiItem
import app.clinician.connection.SetupWizardView
import app.rallarex.RallaRexState
import app.profile.Profile
import app.device.MatDevice
import app.device.status.DeviceStatusUiItem
import sleep2.SleepEventDescriptionUiItem
import html.spans.BulletTagHandler
import account.input.AcceptanceState
import account.input.AccountField
import app.epoxy.ConnectRemoteGroupOneItemModel
import app.epoxy.ConnectRemoteGroupSevenItemModel
import app.epoxy.TherapyOffListItemBindingModel
import app.epoxy.ConnectRemoteGroupSixListItemBindingModel
import app.epoxy.ListItemConnectRemoteGroupThreeBindingModel
import app.epoxy.ListItemConnectRemoteGroupTwoBindingModel
import app.epoxy.ListItemSelectAPracticeBindingModel
import app.epoxy.ConnectRemoteGroupEightListItemModel
import app.epoxy.ListItemConnectRemoteGroupFiveBindingModel
import app.epoxy.ConnectRemoteGroupFourModel
import app.epoxy.GeneratorNotAssociatedModel

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Month
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Subclasses override only the map or handle variants they need; any variant left as is throws
 * UnsupportedOperationException, so calling mapAll or a background method whose matching variant
 * was not overridden fails at call time.
 */
abstract class FeatureFlags {

	/**
	 * Moves the work of handle onto Dispatchers.Default and suspends the caller until it returns;
	 * whatever handle returns or throws reaches the caller unchanged.
	 */
	open suspend fun handleInBackground(item: Any?): Any? = withContext(Dispatchers.Default) {
		handle(item)
	}

	open suspend fun handleAllInBackground(): Any? = withContext(Dispatchers.Default) {
		handleAll()
	}

	/**
	 * Preallocates the result to the input size and keeps iteration order, so output index i comes
	 * from input element i; null elements are passed to map as well, and an empty input gives an
	 * empty list.
	 */
	open fun mapAll(input: Collection<Any?>): ArrayList<Any?> {
		val result = ArrayList<Any?>(input.size)
		for (item in input) {
			result.add(map(item))
		}
		return result
	}

	/**
	 * Same as the single-argument mapAll, except that the same parentId is passed as the second
	 * argument of every map call.
	 */
	open fun mapAll(parentId: String, input: List<Any?>): ArrayList<Any?> {
		val result = ArrayList<Any?>(input.size)
		for (item in input) {
			result.add(map(item, parentId))
		}
		return result
	}

	open fun map(item: Any?): Any? = throw UnsupportedOperationException()

	open fun map(item: Any?, parentId: String): Any? = throw UnsupportedOperationException()

	open suspend fun handle(item: Any?): Any? = throw UnsupportedOperationException()

	open suspend fun handleAll(): Any? = throw UnsupportedOperationException()

	companion object {
		var demoMode = false

		/** True when the list cannot scroll further up, i.e. its top is showing. */
		@JvmStatic
		fun isScrolledToTop(view: androidx.recyclerview.widget.RecyclerView): Boolean = !view.canScrollVertically(-1)

		// Records whose type ordinal is 2 or 3 become consent items in their original order; every
		// other record maps to null and is dropped by the final filterNotNull. Terms of service
		// and privacy policy are looked up separately with firstOrNull, so a later duplicate of
		// either type is ignored. The combined item is appended after all consent items, and only
		// when both records exist. Null content becomes an empty paragraph list rather than an
		// error.
		fun List<ServiceAgreementRecord>.toServiceAgreementUiItems(): List<ServiceAgreementUiItem> {
			val termsOfService = firstOrNull { it.type == ServiceAgreementType.TermsOfService }
			val privacyPolicy = firstOrNull { it.type == ServiceAgreementType.PrivacyPolicy }
			val items = map<ServiceAgreementRecord, ServiceAgreementUiItem?> { record ->
				when (record.type.ordinal) {
					2 -> ConsentForDataUseUiItem(
						id = record.id,
						version = record.version.toString(),
						consentForDataUse = record.content?.let { StringUtils.toParagraphs(it) } ?: emptyList(),
					)

					3 -> ConsentForDataAnalyticsUiItem(
						id = record.id,
						version = record.version.toString(),
						consentForAnalytics = record.content?.let { StringUtils.toParagraphs(it) } ?: emptyList(),
					)

					else -> null
				}
			}.toMutableList()

			// Terms of service and privacy policy are shown together as a single item
			if (termsOfService != null && privacyPolicy != null) {
				items.add(
					TosPrivacyPolicyUiItem(
						termsOfService.id,
						termsOfService.version.toString(),
						termsOfService.content?.let { StringUtils.toParagraphs(it) } ?: emptyList(),
						privacyPolicy.content?.let { StringUtils.toParagraphs(it) } ?: emptyList(),
						R.string.feature_flags_4,
						privacyPolicy.id,
						privacyPolicy.version.toString(),
					),
				)
			}
			return items.filterNotNull()
		}

		fun DeviceStatusViewModel.setUploadState(
			remoteSerialNumber: String,
			lastDataUpload: String,
			dataState: UploadState,
		) {
			// Every call overwrites all four observable fields, including the tertiary button
			// text.
			uploadState.set(dataState)
			serialNumber.set(
				when {
					// The prefix is added only to a non-empty serial: "1234" becomes "REM1234",
					// while "" stays "" so no bare prefix is shown.
					remoteSerialNumber.isNotEmpty() -> "REM$remoteSerialNumber"
					else                            -> remoteSerialNumber
				}
			)
			this.lastDataUpload.set(lastDataUpload)
			tertiaryButtonTextRes.set(R.string.feature_flags_set)
		}

		// The when covers every Month constant, so it needs no else branch, and a resolver string
		// is always returned.
		fun monthName(textResolver: StringResolver, month: Month) =
			when (month) {
				Month.JANUARY   -> textResolver.getString(R.string.feature_flags_january)
				Month.FEBRUARY  -> textResolver.getString(R.string.feature_flags_february)
				Month.MARCH     -> textResolver.getString(R.string.feature_flags_march)
				Month.APRIL     -> textResolver.getString(R.string.feature_flags_april)
				Month.MAY       -> textResolver.getString(R.string.feature_flags_may)
				Month.JUNE      -> textResolver.getString(R.string.feature_flags_june)
				Month.JULY      -> textResolver.getString(R.string.feature_flags_july)
				Month.AUGUST    -> textResolver.getString(R.string.feature_flags_august)
				Month.SEPTEMBER -> textResolver.getString(R.string.feature_flags_september)
				Month.OCTOBER   -> textResolver.getString(R.string.feature_flags_october)
				Month.NOVEMBER  -> textResolver.getString(R.string.feature_flags_november)
				Month.DECEMBER  -> textResolver.getString(R.string.feature_flags_december)
			}

		/**
		 * Converts HTML lists into custom tags so that nested list items can be told apart
		 * by the bullet tag handler.
		 */
		fun String.toBulletedSpanned(): Spanned {
			// Renaming ul first lets the loop tell list boundaries apart by line. Lines are
			// trimmed and later joined with "", so the original newlines never reach the HTML
			// parser.
			val splitHtml = replace("<ul>", "<unordered-list>")
				.replace("</ul>", "</unordered-list>")
				.split("\n")
				.toMutableList()
			var isNestedList = false
			var isInList = false
			// Tags are renamed using the state left by earlier lines, before this line's own list
			// tags update it. A list tag that must change nesting therefore has to be on its own
			// line. Traced on "<ul>", "<li>a</li>", "<ul>", "<li>b</li>", "</ul>", "</ul>": a
			// becomes list-item, the second opening list sets isNestedList, b becomes
			// nested-list-item, and the first closing list resets the nesting.
			for (index in 0 until splitHtml.size) {
				splitHtml[index] = splitHtml[index].trim()
				if (splitHtml[index].contains("<li>")) {
					splitHtml[index] = splitHtml[index].replace("<li>", if (isNestedList) "<nested-list-item>" else "<list-item>")
				}
				if (splitHtml[index].contains("</li>")) {
					splitHtml[index] = splitHtml[index].replace("</li>", if (isNestedList) "</nested-list-item>" else "</list-item>")
				}
				if (splitHtml[index].contains("<unordered-list>")) {
					if (isInList) {
						isNestedList = true
					}
					isInList = true
				}
				if (splitHtml[index].contains("</unordered-list>") && isInList) {
					isNestedList = false
				}
			}
			// Legacy mode with no image getter; the custom list-item, nested-list-item and
			// unordered-list tags are unknown to Html, so they are passed to BulletTagHandler.
			return Html.fromHtml(splitHtml.joinToString(""), Html.FROM_HTML_MODE_LEGACY, null, BulletTagHandler())
		}

		// Accepts only String, Int, Boolean, Long and Float. Any other value, including null or a
		// Double, throws IllegalStateException before apply runs, so the open editor is dropped
		// and nothing is written.
		fun SharedPreferences.putPair(pair: Pair<String, Any?>) {
			val (key, value) = pair
			with(this.edit()) {
				when (value) {
					is String  -> putString(key, value)
					is Int     -> putInt(key, value)
					is Boolean -> putBoolean(key, value)
					is Long    -> putLong(key, value)
					is Float   -> putFloat(key, value)
					else       -> throw IllegalStateException("Only primitive types can be stored in SharedPreferences")
				}

				// apply commits the single key in memory at once and writes it to disk
				// asynchronously.
				apply()
			}
		}

		// Building the BigDecimal from the Double's decimal string rounds the value as it prints,
		// not its binary expansion. For example, roundTo(2.675, 2) reads "2.675" and HALF_UP gives
		// 2.68, whereas BigDecimal(2.675) would start from 2.67499… and give 2.67.
		fun roundTo(
			number: Double,
			scale: Int,
		): Double = BigDecimal(number.toString()).setScale(scale, RoundingMode.HALF_UP).toDouble()

		object ViewScope {

			// Forwards text changes of the inner input field to the inverse binding listener, so a
			// two-way binding can read the new value back from the view.
			fun bindEmailWatcher(editText: AccountFieldEditText, listener: InverseBindingListener) =
				editText.binding.input.addTextChangedListener(ForwardingWatcher(listener, 0))

			/**
			 * Only updates the content when it differs from the current one
			 */
			fun setContentIfChanged(editText: AccountFieldEditText, value: String) {
				// Skipping equal values keeps a two-way binding from setting again the same text
				// that the view has just reported.
				if (value != editText.content) editText.content = value
			}

			fun applyCheckboxState(
				checkbox: AccountFieldCheckbox,
				errorTextView: TextView,
				checkBoxState: AcceptanceState,
			) {
				// Chooses by AcceptanceState ordinal. Ordinal 1 marks the box valid and checked
				// and hides the error. Ordinal 2 marks it invalid and unchecked and shows an
				// error. Any other ordinal marks it valid but unchecked and hides the error. In
				// each branch the visible check mark is copied from isRequiredFlag after that flag
				// is set.
				when (checkBoxState.ordinal) {
					1 -> {
						checkbox.setIsValid(true)
						checkbox.isRequiredFlag = true
						checkbox.binding.checkBox.isChecked = checkbox.isRequiredFlag
						errorTextView.text = ""
						errorTextView.visibility = View.GONE
					}

					2 -> {
						checkbox.setIsValid(false)
						checkbox.isRequiredFlag = false
						checkbox.binding.checkBox.isChecked = checkbox.isRequiredFlag
						errorTextView.visibility = View.VISIBLE
						// The current error text is read before it is overwritten, so both consent
						// fields can add their message to one shared TextView. Ordinal 14 puts its
						// message before the existing text and ordinal 15 after it. With existing
						// text "B" and message "A", ordinal 14 gives "A B"; with no existing text
						// the trim removes the extra space and leaves "A".
						val errorStr = errorTextView.text.toString()
						when (checkbox.accountFieldType.ordinal) {
							14 -> {
								val text = errorTextView.context.getText(R.string.error_tos_privacy_policy)
								// Formatting with a lone "%s" returns the argument unchanged; the
								// visible result comes entirely from the trimmed concatenation.
								errorTextView.text = String.format(
									"%s",
									"$text $errorStr".trimEnd().toString(),
								)
							}

							15 -> {
								val text = errorTextView.context.getText(R.string.error_consent_data_use)
								errorTextView.text = String.format(
									"%s",
									"$errorStr $text".trimStart().toString(),
								)
							}

							else -> {}
						}
					}

					else -> {
						checkbox.setIsValid(true)
						checkbox.isRequiredFlag = false
						checkbox.binding.checkBox.isChecked = checkbox.isRequiredFlag
						errorTextView.text = ""
						errorTextView.visibility = View.GONE
					}
				}
			}

			fun FieldPreviewUiItem.setContentText(text: String?) = content.set(text)

			// A null content value is read as "", so callers never receive null.
			fun FieldPreviewUiItem.getContentText(): String = content.get() ?: ""

			// applyDimension scales by the display density, and toInt truncates toward zero: 1.3dp
			// at density 1.5 gives 1.95 and returns 1.
			fun Context.dpToPx(dp: Float): Int {
				val displayMetrics = resources.displayMetrics
				val py = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
				return py.toInt()
			}

			// Uses the system-wide Resources density rather than a Context, so configuration
			// overrides of a particular Context are not seen; the Float is not rounded (8dp at
			// density 2.75 gives 22.0).
			fun dpToPixels(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

			// Passing true follows attribute references to the final value. If the attribute is
			// not in the theme, value.data keeps its default of 0.
			fun Context.resolveThemeAttribute(attr: Int): Int {
				val value = TypedValue()
				theme.resolveAttribute(attr, value, true)
				return value.data
			}

			fun Context.connectivityManager(): ConnectivityManager =
				getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

			fun Context.inputMethodManager(): InputMethodManager =
				getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

			// Does nothing when no view has focus, because hiding needs the focused view's window
			// token.
			fun Activity.hideKeyboard() {
				currentFocus?.let { view ->
					inputMethodManager().hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
				}
			}

			// getGlobalVisibleRect returns false when no part is on screen; otherwise the view
			// counts only if the visible rectangle has its full width and height, so any clipping
			// by a parent or the screen edge gives false.
			fun View.isFullyVisible(): Boolean {
				val rect = Rect()
				return getGlobalVisibleRect(rect) && height == rect.height() && width == rect.width()
			}

			// Each item's description resource is formatted with its duration and followed by a
			// line break, so the text ends with a trailing newline; an empty list sets empty text.
			fun setDescriptionLines(textView: TextView, descriptions: List<SleepEventDescriptionUiItem>) {
				val descriptionBuilder = StringBuilder()
				descriptions.forEach { item ->
					descriptionBuilder.append(
						textView.context.getString(item.sleepEventDurationType.descriptionRes).format(item.duration),
					)
					descriptionBuilder.appendLine()
				}
				textView.text = descriptionBuilder
			}

			// A null or empty list leaves the chart unchanged. Otherwise only the first element is
			// used, and it must be a BarChartUiItem or the cast throws ClassCastException.
			fun setChartFromList(roundedBarChart: AxisBarChart, list: ObservableList<Any?>?) {
				if (!list.isNullOrEmpty()) {
					val data = if (list.isEmpty()) null else list[0] as BarChartUiItem
					roundedBarChart.setChartData(data)
				}
			}
		}

		// Null text leaves error as it was. Text longer than 200 characters gets the formatted
		// limit message, and text of up to 200 characters clears error to null: 201 characters
		// fails, 200 passes.
		fun FieldUiModel.validateMaxLength(textResolver: StringResolver) {
			text?.let {
				val message = if (it.length > 200) {
					textResolver.getFormattedString(R.string.feature_flags_get_formatted_string, 200)
				} else {
					null
				}

				error = message
			}
		}

		// Non-empty text goes through the length check. Null or empty text gets the required
		// message only when isRequired is set; otherwise error is left untouched.
		fun FieldUiModel.validateFieldLength(textResolver: StringResolver) {
			if (!text.isNullOrEmpty()) {
				validateMaxLength(textResolver)
			} else if (isRequired) {
				error = textResolver.getString(R.string.feature_flags_2)
			}
		}

		// Surrounding whitespace is trimmed before counting, so " a " fails and "ab" passes; null
		// text also fails. The return inside let leaves the whole function, so the failure lines
		// below run only when the check did not pass.
		fun TitledEditTextUiItem.validateMinTwoChars(): Boolean {
			text.get()
				?.trim()
				?.takeIf { it.length >= 2 }
				?.let {
					errorTextRes.set(0)
					isErrorVisible.set(false)
					return true
				}

			errorTextRes.set(R.string.feature_flags_set_2)
			isErrorVisible.set(true)
			return false
		}

		// Fails for null, empty or whitespace-only text. Unlike the two-character check, a single
		// visible character passes.
		fun TitledEditTextUiItem.validateNotBlank(): Boolean {
			text
				.get()
				?.takeIf { !it.isBlank() }
				?.let {
					errorTextRes.set(0)
					isErrorVisible.set(false)
					return true
				}

			errorTextRes.set(R.string.feature_flags_set_3)
			isErrorVisible.set(true)
			return false
		}

		// errorTextRes is always updated, but the error is shown only when the address is invalid
		// and isSignUp is true. When isSignUp is false the message is set yet stays hidden, while
		// the return value still reports validity.
		fun TitledEditTextUiItem.validateEmail(isSignUp: Boolean): Boolean {
			val valid =
				!text.get().isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text.get()?.toString() ?: "").matches()

			errorTextRes.set(if (valid) 0 else R.string.account_field_edit_text_text_4)
			isErrorVisible.set(!(valid || !isSignUp))
			return valid
		}

		// demoMode is read once at bind time, so fields bound while it is true never get an
		// observer. On each text change the change callback runs before the validation; by default
		// the validation is validateNotBlank.
		fun TitledEditTextUiItem.bindFieldValidation(
			fieldValidationMatched: () -> Unit = { validateNotBlank() },
			onFieldChangeCallBack: () -> Unit = {},
		) {
			if (!demoMode) {
				ObservableBindings.observeField(text) {
					onFieldChangeCallBack()
					fieldValidationMatched()
				}
			}
		}

		/**
		 * Returns the event name of the first unavailable signal, or "No Issues" when all signals are available
		 */
		fun firstUnavailableEventName(signals: List<SignalItem>) =
			if (allSignalsAvailable(signals)) "No Issues" else signals.first { !it.signalAvailable }.eventName

		// all returns true for an empty list, which is why firstUnavailableEventName returns "No
		// Issues" for no signals instead of reaching first.
		fun allSignalsAvailable(signals: List<SignalItem>) = signals.all { it.signalAvailable }

		// Three cases. With no signals, the fallback title is used, noSignalDetected is set and
		// every other flag is off. With every signal available, the given title is used, there is
		// no subtitle, and both showYoureAllSet and showCallSupport are true. With any signal
		// missing, the subtitle appears and showYoureAllSet is off; showCallSupport stays on only
		// if every missing signal is of type RemoteConnection.
		fun buildSoltaVio(
			signals: List<SignalItem>,
			resources: Resources,
			headerTitle: String,
		) =
			SoltaVioUiItem(
				headerTitle =
					if (signals.isEmpty())
						resources.getString(R.string.feature_flags_5)
					else
						headerTitle,
				headerSubtitle =
					if (signals.isNotEmpty() and signals.all { it.signalAvailable }.not() && signals.isNotEmpty())
						resources.getString(R.string.feature_flags_3)
					else null,
				noSignalDetected = signals.isEmpty(),
				showYoureAllSet = signals.isNotEmpty() && signals.all { it.signalAvailable },
				showCallSupport = signals.isNotEmpty()
					&& signals.all { it.signalAvailable || it.type == PermissionStep.RemoteConnection },
				signals = signals,
			)

		// The patient flow reads the step from patientState and the clinician flow reads
		// currentScreen from clinicianState; a null state yields ordinal -1, which falls to the
		// empty else branch, so no model is added. Most branches give the model a fresh random
		// UUID on each call, so an ID never matches the model from the previous build.
		fun EpoxyController.addConnectionStepModel(
			patientState: RallaRexState?,
			clinicianState: ConnectionUiItem?,
			viewModel: BaseRallaRexViewModel?,
			callback: SetupWizardView?,
			patientActivity: RallaRexActivity?,
			clinicianActivity: ClinicianConnectionActivity?,
			demoPatientActivity: DemoRallaRexActivity?,
			demoClinicianActivity: DemoClinicianConnectionActivity?,
			isPatient: Boolean,
		) {
			val step = if (isPatient) patientState?.step else clinicianState?.currentScreen
			val stepIndex = step?.ordinal ?: -1
			// Each connection step has its own list item model
			when (stepIndex) {
				0 -> {
					// This branch passes the clinician state itself as the item, not the step, and
					// sets only the clinician callback.
					val model = ListItemSelectAPracticeBindingModel()
					model.id(UUID.randomUUID().toString())
					model.item = clinicianState
					model.clinicianInteraction = callback
					add(model)
				}

				1 -> {
					val model = ConnectRemoteGroupOneItemModel()
					model.id(UUID.randomUUID().toString())
					model.item = step
					model.patientInteraction = viewModel
					model.clinicianInteraction = callback
					model.isPatient = isPatient
					add(model)
				}

				2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
					val model = ListItemConnectRemoteGroupTwoBindingModel()
					model.id(UUID.randomUUID().toString())
					model.item = step
					model.patientInteraction = viewModel
					model.clinicianInteraction = callback
					model.isPatient = isPatient
					add(model)
				}

				15 -> {
					val model = ListItemConnectRemoteGroupThreeBindingModel()
					model.id(UUID.randomUUID().toString())
					model.item = step
					model.patientInteraction = viewModel
					model.clinicianInteraction = callback
					model.isPatient = isPatient
					add(model)
				}

				16, 17, 18 -> {
					val model = ConnectRemoteGroupFourModel()
					model.id(UUID.randomUUID().toString())
					model.item = step
					model.patientInteraction = viewModel
					model.clinicianInteraction = callback
					model.isPatient = isPatient
					add(model)
				}

				// Both branches fill in the same fields; demoMode only decides which pair of
				// activities becomes the navigator. serialNumber is null whenever patientState is
				// null.
				19 -> {
					if (demoMode) {
						val model = ListItemConnectRemoteGroupFiveBindingModel()
						model.id(UUID.randomUUID().toString())
						model.item = step
						model.patientInteraction = viewModel
						model.clinicianInteraction = callback
						model.serialNumber = patientState?.remote
						model.navigator = if (!isPatient) demoClinicianActivity else demoPatientActivity
						model.isPatient = isPatient
						add(model)
					} else {
						val model = ListItemConnectRemoteGroupFiveBindingModel()
						model.id(UUID.randomUUID().toString())
						model.item = step
						model.patientInteraction = viewModel
						model.clinicianInteraction = callback
						model.serialNumber = patientState?.remote
						model.navigator = if (!isPatient) clinicianActivity else patientActivity
						model.isPatient = isPatient
						add(model)
					}
				}

				20 -> {
					val model = ConnectRemoteGroupSixListItemBindingModel()
					model.id()
					model.item = step
					model.patientInteraction = viewModel
					model.clinicianInteraction = callback
					model.isPatient = isPatient
					add(model)
				}

				21 -> {
					val model = ConnectRemoteGroupSevenItemModel()
					model.id()
					model.item = step
					model.patientInteraction = viewModel
					model.clinicianInteraction = callback
					model.isPatient = isPatient
					add(model)
				}

				22 -> {
					val model = ConnectRemoteGroupEightListItemModel()
					model.id(UUID.randomUUID().toString())
					model.item = step
					model.patientInteraction = viewModel
					model.clinicianInteraction = callback
					model.isPatient = isPatient
					add(model)
				}

				23 -> {
					val model = GeneratorNotAssociatedModel()
					model.id(UUID.randomUUID().toString())
					model.item = step
					model.patientInteraction = viewModel
					model.clinicianInteraction = callback
					model.isPatient = isPatient
					add(model)
				}

				// The same ordinal is shown with the group-one model in the patient flow and with
				// the group-two model in the clinician flow.
				24 -> {
					if (isPatient) {
						val model = ConnectRemoteGroupOneItemModel()
						model.id(UUID.randomUUID().toString())
						model.item = step
						model.patientInteraction = viewModel
						model.clinicianInteraction = callback
						model.isPatient = isPatient
						add(model)
					} else {
						val model = ListItemConnectRemoteGroupTwoBindingModel()
						model.id(UUID.randomUUID().toString())
						model.item = step
						model.patientInteraction = viewModel
						model.clinicianInteraction = callback
						model.isPatient = isPatient
						add(model)
					}
				}

				25 -> {
					val model = TherapyOffListItemBindingModel()
					model.id(UUID.randomUUID().toString())
					model.item = step
					model.patientInteraction = viewModel
					model.clinicianInteraction = callback
					model.isPatient = isPatient
					add(model)
				}

				else -> {}
			}
		}

		// The returned LiveData starts as false and is handed to ScriptingWebViewClient, which is
		// the only other holder, so callers observe it to learn what the client reports.
		// JavaScript is enabled before the client is attached and the app's store listing page is
		// loaded.
		fun BaseActivity.openStoreOnWebView(webView: WebView): MutableLiveData<Boolean> {
			val alertAction = OutdatedAppAlertAction.Instance
			val result = MutableLiveData(false)
			with(webView.settings) {
				javaScriptEnabled = true
			}
			webView.webViewClient = ScriptingWebViewClient(this, alertAction, result)
			webView.loadUrl("https://play.google.com/store/apps/details?id=com.galrario")

			return result
		}

		fun serviceAgreementIntent(
			context: Context,
			config: FlowType,
			content: ConsentType,
		): Intent {
			// ServiceAgreementActivity reads the flow and content from these two extra keys, so
			// the key strings must match on both sides.
			val intent = Intent(context, ServiceAgreementActivity::class.java)
			intent.putExtra("service_agreement_preview_config", config)
			intent.putExtra("service_agreement_content", content)
			// With CLEAR_TOP and SINGLE_TOP, an instance already in the task has the activities
			// above it removed and receives this intent through onNewIntent instead of being
			// recreated.
			intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
			return intent
		}

		fun appLaunchNotificationIntent(context: Context): PendingIntent {
			// The request code is parsed from a string resource, so toInt throws
			// NumberFormatException if that resource is not an integer.
			val requestCode = context.getString(R.string.feature_flags_request_code).toInt()
			val intent = Intent(context, NotificationsReceiver::class.java)
			intent.putExtra(context.getString(R.string.feature_flags), context.getString(R.string.feature_flags_request_code))
			// A fixed request code with FLAG_UPDATE_CURRENT means repeated calls return the same
			// PendingIntent with its extras replaced. FLAG_IMMUTABLE prevents the receiving side
			// from changing those extras.
			return PendingIntent.getBroadcast(
				context,
				requestCode,
				intent,
				PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
			)
		}

		// Ordinals 0, 1 and 2 pick distinct layouts; a null type or any other ordinal falls back
		// to the read/write layout. PermissionsLayoutFragment gets the layout through the
		// "key_layout_id" argument.
		fun newPermissionsFragment(type: PermissionType?): PermissionsLayoutFragment =
			when (type?.ordinal) {
				0    -> PermissionsLayoutFragment().apply { arguments = bundleOf("key_layout_id" to R.layout.fragment_permission_read_write) }
				1    -> PermissionsLayoutFragment().apply { arguments = bundleOf("key_layout_id" to R.layout.fragment_permission_bluetooth_location) }
				2    -> PermissionsLayoutFragment().apply { arguments = bundleOf("key_layout_id" to R.layout.fragment_permission_location) }
				else -> PermissionsLayoutFragment().apply { arguments = bundleOf("key_layout_id" to R.layout.fragment_permission_read_write) }
			}

		// Only null is skipped: an empty preferredName is returned as "" even when fullName is
		// set.
		fun Profile.preferredOrFullName(): String = preferredName ?: fullName ?: ""

		// Any list that does not contain SignUpError.None is handled field by field, and that
		// includes an empty list, where no error matches and each handled field is marked valid.
		// Each field type reacts only to its own errors, showing the first match. ConfirmPassword
		// uses lastOrNull, so the most recently added of its errors wins. Field types not listed
		// are left untouched.
		fun showValidationErrors(editText: AccountFieldEditText, validationError: ObservableArrayList<SignUpError>) {
			if (!validationError.contains(SignUpError.None)) {
				when (editText.accountFieldType) {
					AccountField.EmailAddress -> {
						validationError.firstOrNull {
							it == SignUpError.EmptyEmailInput || it == SignUpError.InvalidEmailFormat || it == SignUpError.EmailTaken
						}?.let { editText.showFieldError(it, false) } ?: editText.setIsValid(true)
					}

					AccountField.Password -> {
						validationError.firstOrNull {
							it == SignUpError.EmptyPasswordInput || it == SignUpError.FailedToValidatePassword ||
								it == SignUpError.InvalidPasswordFormat
						}?.let { editText.showFieldError(it, false) } ?: editText.setIsValid(true)
					}

					AccountField.ConfirmPassword -> {
						validationError.lastOrNull {
							it == SignUpError.EmptyConfirmPasswordInput || it == SignUpError.PasswordInputsMismatch
						}?.let { editText.showFieldError(it, false) } ?: editText.setIsValid(true)
					}

					AccountField.CountryOfResidence -> {
						validationError.firstOrNull { it == SignUpError.EmptyCountryOfResidence }
							?.let { editText.showFieldError(it, false) } ?: editText.setIsValid(true)
					}

					else -> {}
				}
			} else if (validationError.isEmpty()) {
				editText.setIsValid(true)
			}
		}

		/**
		 * The second check box (onToggled(true)) shows optionGroup, the first (onToggled(false))
		 * optionLabel; the screens read the choice from these two.
		 */
		fun CheckBoxRadioButtonsUiItem.updateSelection(isSelected: Boolean) {
			checked.set(isSelected)
			optionGroup.set(isSelected)
			optionLabel.set(!isSelected)
			errorTextRes.set(0)
			isErrorVisible.set(false)
		}

		fun MatDevice.toStatusUiItem(): DeviceStatusUiItem {
			// A null status is replaced with Unknown before the label is built, so the UI item
			// never holds a null status.
			val currentStatus = status ?: CyrorenMatStatus.Unknown
			// The cast throws if status holds a type other than CyrorenMatStatus.
			val statusLabel = (currentStatus as CyrorenMatStatus).getStatusLabel()
			return DeviceStatusUiItem(statusLabel, status = currentStatus)
		}

		// A null pending value counts as not processing.
		fun SelectRemoteTypeUiItem.isProcessing() = isSelectionPending.get() == true
	}

}
