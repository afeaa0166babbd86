/*
 * Runs one deferred action chosen by an integer flag, using two untyped fields (target and
 * payload) and one boolean whose meaning changes from branch to branch. Flag 0 posts a
 * high-priority notification whose tap opens the survey intent over a MainActivity back stack.
 * Flag 1 reacts to a permission outcome for a PermissionsViewModel. Flag 2 turns a sharing-consent
 * row into a MenuItem2. Any other flag, including the 3 set by the second constructor, checks a
 * forgot-password email or phone code with a blocking network call. Each ViewModel branch ends by
 * publishing a SuccessResult to resultLiveData, on the main thread, or by calling showError.
 */
package app.notifications

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.base.ShowResultRunnable
import com.galrario.data.remote.models.user.signIn.ForgotPasswordEmailValidationRequest
import com.galrario.data.remote.models.user.signUp.ValidateSignUpResponse
import com.galrario.features.main.MainActivity
import com.galrario.features.permissions.PermissionsViewModel
import com.galrario.features.zalnoRex.ZalnoRexViewModel
import com.galrario.features.signInFlow.forgotPassword.ForgotPasswordViewModel
import app.ble.vciSurveyIntent
import app.list.SuccessResult
import app.menu.MenuItem2
import app.permissions.PermissionType
import app.permissions.PermissionsException
import app.permissions.PermissionsPageItem
import app.permissions.PermissionsViewModelTask
import app.settings.SettingsState
import app.signin.dialogs.ForgotPasswordStep
import signup.EmailCodeErrorType
import signup.PhoneCodeErrorType
import app.signup2.SignUpError
import app.signup2.ValidationException

// Runs one of several deferred actions, chosen by [flag]: posting the survey
// notification, handling a permission result, building a sharing consent item
// or validating a forgot-password code.
class BackgroundTask : Runnable {

    /**
     * Dispatches on flag. The casts of target and payload in each branch throw ClassCastException
     * if they do not match the flag, and the casts to non-null types also throw on null, so
     * callers must pair the flag with the argument types described on the fields.
     */
    override fun run() {

        when (flag) {
            0 -> {

                // Flag 0 needs a Context in target. Payload is not read in this branch.
                val context = target as Context

                // The channel id comes from a string resource. On API 26 and above, a notification
                // posted to a channel that was never created is not shown.
                val channelId =
                    context.getString(R.string.background_task_10)

                // paramArgumentID picks one of two message strings, used both as the collapsed
                // content text and as the expanded BigTextStyle text, so the two views always
                // match. setAutoCancel removes the notification once it is tapped.
                val builder = NotificationCompat.Builder(context, channelId)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.mipmap.ic_launcher
                        )
                    )
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(
                                context.getString(
                                    if (paramArgumentID) R.string.background_task_8 else R.string.background_task_7
                                )
                            )
                    )
                    .setContentTitle(context.getString(R.string.background_task_9))
                    .setContentText(context.getString(if (paramArgumentID) R.string.background_task_8 else R.string.background_task_7))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)

                // The MainActivity parent stack goes in first, so pressing Back from the survey
                // screen returns into the app instead of leaving it.
                val stackBuilder = TaskStackBuilder.create(context)
                stackBuilder.addParentStack(MainActivity::class.java)

                val surveyIntent = vciSurveyIntent(context)

                // addNextIntentWithParentStack also adds any parent activities declared for the
                // survey intent's target before the intent itself.
                stackBuilder.addNextIntentWithParentStack(surveyIntent)

                // The request code is stored as a string resource
                val resultPendingIntent = stackBuilder.getPendingIntent(
                    context.getString(R.string.background_task_6).toInt(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code
                // take this intent's extras. FLAG_IMMUTABLE is required for PendingIntents on
                // Android 12 and above. The request-code resource must parse as an Int, or toInt
                // throws NumberFormatException before this line is reached.
                val notification = builder.setContentIntent(resultPendingIntent).build()

                // Every run of this branch passes the same fixed id, 629, to NotificationHelper.
                NotificationHelper.showNotification(context, 629, notification)
            }

            // Flag 1 swaps the usual roles: payload holds the PermissionsViewModel and target
            // holds the PermissionType. The type may be null, and a null type falls into the else
            // branch of the when below.
            1 -> {

                val permissionsCallback =
                    payload as PermissionsViewModel

                when (target as PermissionType?) {

                    // BluetoothLocation marks read/write as accepted in two places, the prompt
                    // action and miscPrefs, before it decides on any follow-up work.
                    PermissionType.BluetoothLocation -> {

                        // The pair reports ReadWrite as granted whatever the value of
                        // paramArgumentID.
                        permissionsCallback.updatePromptPermissionsAction.onPermissionResult(
                            Pair(PermissionType.ReadWrite, true)
                        )

                        permissionsCallback.miscPrefs.setAcceptedReadWritePermissions(true)

                        // Here paramArgumentID only decides whether PermissionsViewModelTask in
                        // mode 0 is queued on the disk IO executor. That task runs asynchronously,
                        // so the page result below can be published before the task finishes.
                        if (paramArgumentID) {

                            permissionsCallback.appExecutors().diskIO.execute(
                                PermissionsViewModelTask(
                                    permissionsCallback,
                                    0
                                )
                            )

                        }

                        // A new, empty PermissionsPageItem is wrapped for the observer. It carries
                        // nothing produced by the queued task.
                        val result = SuccessResult(PermissionsPageItem())

                        // Execute on main thread
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            // LiveData.value may only be set on the main thread and throws on any
                            // other thread, so the else path posts a ShowResultRunnable to the
                            // main-thread executor instead.
                            permissionsCallback.resultLiveData.value = result
                        } else {
                            permissionsCallback.appExecutors().mainThread.execute(
                                ShowResultRunnable(
                                    permissionsCallback,
                                    result
                                )
                            )
                        }
                    }

                    // Location only publishes the page result. It neither records read/write
                    // acceptance nor queues a task, and it ignores paramArgumentID.
                    PermissionType.Location -> {

                        val result = SuccessResult(PermissionsPageItem())

                        // Execute on main thread
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            permissionsCallback.resultLiveData.value = result
                        } else {
                            permissionsCallback.appExecutors().mainThread.execute(
                                ShowResultRunnable(
                                    permissionsCallback,
                                    result
                                )
                            )
                        }

                    }

                    PermissionType.ReadWrite -> {
                        // For ReadWrite, paramArgumentID means the permission was granted.
                        // Otherwise an error is shown instead of a page result.
                        if (paramArgumentID) {

                            val result = SuccessResult(PermissionsPageItem())

                            // Execute on main thread
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                permissionsCallback.resultLiveData.value = result
                            } else {
                                permissionsCallback.appExecutors().mainThread.execute(
                                    ShowResultRunnable(
                                        permissionsCallback,
                                        result
                                    )
                                )
                            }

                        } else {
                            // An empty string is passed as the first argument, and no page result
                            // is published on this path.
                            permissionsCallback.showError(
                                "",
                                PermissionsException()
                            )

                        }
                    }

                    else -> {

                        // Any other type, including null, repeats the BluetoothLocation steps. The
                        // only difference is mode 1 for the queued PermissionsViewModelTask.
                        permissionsCallback.updatePromptPermissionsAction.onPermissionResult(
                            Pair(PermissionType.ReadWrite, true)
                        )

                        permissionsCallback.miscPrefs.setAcceptedReadWritePermissions(true)

                        if (paramArgumentID) {

                            permissionsCallback.appExecutors().diskIO.execute(
                                PermissionsViewModelTask(
                                    permissionsCallback,
                                    1
                                )
                            )
                        }

                        val result = SuccessResult(PermissionsPageItem())

                        // Execute on main thread
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            permissionsCallback.resultLiveData.value = result
                        } else {
                            permissionsCallback.appExecutors().mainThread.execute(
                                ShowResultRunnable(
                                    permissionsCallback,
                                    result
                                )
                            )
                        }
                    }
                }
            }

            2 -> {
                // Flag 2 takes the ZalnoRexViewModel from target and an id String from payload.
                // paramArgumentID says whether consent has already been given.
                val emitter = target as ZalnoRexViewModel

                val zalnoRexEntity =
                    payload as String

                val useCase = emitter.getZalnoRexAsUiItemAction

                // The Pair is destructured straight back into its parts, so id is the payload
                // string and isConsented is paramArgumentID.
                val (id, isConsented) = Pair(
                    zalnoRexEntity,
                    paramArgumentID
                )

                val userId = id

                // with puts the repository's sharingConsentsDao and toEntityMapper in scope by
                // bare name. The block's value, either the built MenuItem2 or null, becomes
                // itemUi.
                val itemUi = with(useCase.zalnoRexRepository) {

                    // The DAO lookup runs on the calling thread. A missing row gives a null item,
                    // and then the plain showError() is used.
                    val raw = sharingConsentsDao.findById(userId)

                    // The single row is wrapped in a list so that the list mapper can be reused,
                    // and first() takes its only result. This inner zalnoRexEntity shadows the
                    // outer payload string of the same name.
                    val zalnoRexEntity =
                        raw?.let { toEntityMapper.mapList(listOf(it)).first() }

                    zalnoRexEntity?.let { entity ->

                        MenuItem2().apply {
                            // The first apply sets all four string fields to empty, and the second
                            // apply overwrites all four, so none keeps a value from MenuItem2's
                            // own initialisation.
                            title = ""
                            subtitle = ""
                            route = ""
                            badge = ""
                        }.apply {

                            // badge carries the doctor name and route carries the consent entity's
                            // id.
                            badge = entity.doctorName
                            route = entity.id
                            // The title comes from one of two string resources, chosen by whether
                            // consent was given.
                            title = if (isConsented)
                                useCase.textResolver.getString(R.string.background_task_5)
                            else
                                useCase.textResolver.getString(R.string.background_task_3)

                            subtitle = if (isConsented) {

                                useCase.textResolver.getString(R.string.background_task_4)

                            } else {

                                // A doctor name that is empty or whitespace only falls back to the
                                // clinic-only format. For example, doctorName " " with clinicName
                                // "North" formats only "North", while a real doctor name fills the
                                // two-argument format with both names.
                                if (entity.doctorName.isNotBlank()) {

                                    useCase.textResolver.getFormattedStringArgs(
                                        R.string.background_task,
                                        entity.doctorName,
                                        entity.clinicName
                                    )

                                } else {

                                    useCase.textResolver.getFormattedStringArgs(
                                        R.string.background_task_2,
                                        entity.clinicName
                                    )
                                }
                            }

                            // Consented items are disabled. Only items without consent stay
                            // enabled.
                            enabled = !isConsented

                            icon = if (isConsented)

                                // The icon is loaded through the drawable resolver's context, and
                                // isConsented picks one of two drawables, just as it picks the
                                // texts.
                                ContextCompat.getDrawable(
                                    useCase.drawableResolver.context,
                                    R.drawable.ic_background_task
                                )

                            else

                                ContextCompat.getDrawable(
                                    useCase.drawableResolver.context,
                                    R.drawable.ic_background_task_2
                                )

                        }
                    }
                }

                // itemUi is null when the DAO found no row for the id or the mapper produced no
                // entity.
                if (itemUi != null) {

                    // The item, whose badge carries the doctor name, is recorded in
                    // zalnoRexItems before it is published.
                    emitter.zalnoRexItems.add(itemUi)

                    // The same SuccessResult that is posted is built around the item just added to
                    // zalnoRexItems, so the list and the observer see one object.
                    val result = SuccessResult(itemUi)

                    // Execute on main thread
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        emitter.resultLiveData.value = result
                    } else {
                        emitter.appExecutors().mainThread.execute(
                            ShowResultRunnable(
                                emitter,
                                result
                            )
                        )
                    }

                } else {

                    // This branch uses the no-argument showError. The permission and password
                    // branches pass a message or an exception instead.
                    emitter.showError()

                }
            }

            else -> {

                // Flag 3 from the second constructor, or any flag other than 0 to 2, lands here.
                // paramArgumentID true means the email-code step; false means the phone-code step.
                val forgotPasswordViewModel =
                    target as ForgotPasswordViewModel

                val typedInput =
                    payload as String

                val data =
                    paramArgumentID

                // Errors from any earlier attempt are cleared first. After this, the list holds
                // only this attempt's errors, and an empty list means success.
                forgotPasswordViewModel.forgotPasswordEntity.errors.clear()

                // Both errors are single values reused by the email and phone steps below.
                val incorrectCodeError =
                    SignUpError.CodeIncorrectOrExpired

                val emptyCodeInputError =
                    SignUpError.EmptyCodeInput

                if (data) {

                    // The typed code is stored on the entity before validation, so it stays in the
                    // published state whether or not it passes.
                    forgotPasswordViewModel.forgotPasswordEntity.emailCode = typedInput

                    val entity = forgotPasswordViewModel.forgotPasswordEntity

                    val emailCodeAction = forgotPasswordViewModel.forgotPasswordSendEmailCodeAction

                    with(entity.errors) {
                        when {
                            // The checks run in order. Empty input gives EmptyCodeInput. Fewer
                            // than 6 characters gives CodeIncorrectOrExpired with no network call;
                            // for example, "123" fails locally, while "123456" or anything longer
                            // goes to the server.
                            entity.emailCode.isEmpty() ->
                                add(emptyCodeInputError)

                            entity.emailCode.length < 6 ->
                                add(incorrectCodeError)

                            else -> {

                                try {
                                    // execute() is a synchronous Retrofit call, so this branch
                                    // must run off the main thread. On the main thread Android
                                    // throws NetworkOnMainThreadException, and the catch below
                                    // would record that as an incorrect code.
                                    val result = emailCodeAction.
                                    nonProtectedApiService.submitForgotPasswordEmailValidation(
                                        entity.emailValidationId,
                                        ForgotPasswordEmailValidationRequest(
                                            entity.email,
                                            entity.emailCode
                                        )
                                    ).execute()

                                    // Status 200 advances to the phone step. Status 404 counts as
                                    // an incorrect code. Any other status is classified by the
                                    // error code in the error body.
                                    when (result.code()) {
                                        200 -> {

                                            // Moshi parses the success body into
                                            // ValidateSignUpResponse, and its id becomes the phone
                                            // validation id. A null at any link of this chain
                                            // throws, and the catch then records an incorrect
                                            // code.
                                            val validationId =
                                                emailCodeAction.
                                                moshi.adapter(
                                                    ValidateSignUpResponse::class.java
                                                ).fromJson(
                                                    result.body()!!.string()
                                                )!!.id!!

                                            entity.phoneValidationId = validationId

                                            // The step only advances after the phone validation id
                                            // is stored, because the phone step sends that id to
                                            // the server.
                                            entity.step = ForgotPasswordStep.EnterPhoneCode
                                        }

                                        404 -> {

                                            add(incorrectCodeError)

                                        }

                                        else -> {

                                            // The error field is matched against
                                            // EmailCodeErrorType codes. Only CodeExpired maps to
                                            // CodeHasExpired; any other match, and a code with no
                                            // match (firstOrNull gives null), fall to the
                                            // incorrect-code error.
                                            val error =
                                                emailCodeAction.
                                                moshi.adapter(
                                                    ValidateSignUpResponse::class.java
                                                ).fromJson(
                                                    result.errorBody()!!.string()
                                                )!!.error

                                            when (
                                                EmailCodeErrorType.values().firstOrNull {
                                                    it.code == error
                                                }
                                            ) {
                                                EmailCodeErrorType.CodeExpired ->
                                                    add(SignUpError.CodeHasExpired)

                                                else ->
                                                    add(incorrectCodeError)
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // In the email step, any exception, from the network or from
                                    // parsing, is reported as an incorrect code, never as a
                                    // connectivity error.
                                    add(incorrectCodeError)
                                }
                            }
                        }
                    }

                    // The validated entity is assigned back to the ViewModel before its error list
                    // is examined.
                    forgotPasswordViewModel.forgotPasswordEntity = entity

                    // An empty error list publishes the whole entity as the preferences of a
                    // SettingsState. Otherwise the collected errors travel to showError inside a
                    // ValidationException.
                    when (forgotPasswordViewModel.forgotPasswordEntity.errors.isEmpty()) {
                        true -> {
                            val itemData = SettingsState()

                            itemData.preferences =
                                forgotPasswordViewModel.forgotPasswordEntity

                            val result = SuccessResult(itemData)

                            // Execute on main thread
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                forgotPasswordViewModel.resultLiveData.value = result
                            } else {
                                forgotPasswordViewModel.appExecutors().mainThread.execute(
                                    ShowResultRunnable(
                                        forgotPasswordViewModel,
                                        result
                                    )
                                )
                            }
                        }

                        else -> {

                            forgotPasswordViewModel.showError(
                                e = ValidationException(
                                    forgotPasswordViewModel.forgotPasswordEntity.errors
                                )
                            )

                        }
                    }


                } else {
                    // The phone step has the same shape as the email step but different outcomes.
                    // Success moves to ProceedToResetPassword, and failures not recognised as a
                    // wrong code count as connectivity errors.
                    forgotPasswordViewModel.forgotPasswordEntity.phoneCode = typedInput

                    val entity = forgotPasswordViewModel.forgotPasswordEntity

                    val phoneCodeAction = forgotPasswordViewModel.forgotPasswordSendPhoneCodeAction

                    with(entity.errors) {
                        when {
                            entity.phoneCode.isEmpty() ->
                                add(emptyCodeInputError)

                            entity.phoneCode.length < 6 ->
                                add(incorrectCodeError)

                            else -> {

                                try {
                                    // The phone code is sent together with phoneValidationId,
                                    // which the email step stored when it succeeded.
                                    val result = phoneCodeAction.
                                    nonProtectedApiService.submitForgotPasswordPhoneValidation(
                                        entity.phoneValidationId,
                                        entity.phoneCode
                                    ).execute()

                                    // Every status other than 200, including 404, is classified by
                                    // the error body; there is no separate 404 case here.
                                    if (result.code() != 200) {

                                        val error =
                                            phoneCodeAction.
                                            moshi.adapter(
                                                ValidateSignUpResponse::class.java
                                            ).fromJson(
                                                result.errorBody()!!.string()
                                            )!!.error

                                        when (
                                            PhoneCodeErrorType.values().firstOrNull {
                                                it.code == error
                                            }
                                        ) {
                                            // OtherError and CodeIncorrect both give
                                            // CodeIncorrectOrExpired. Any other matched type, and
                                            // a code that matches nothing, give ConnectivityError.
                                            PhoneCodeErrorType.OtherError, PhoneCodeErrorType.CodeIncorrect ->

                                                add(incorrectCodeError)

                                            else ->
                                                add(SignUpError.ConnectivityError)
                                        }
                                    } else {

                                        entity.step =
                                            ForgotPasswordStep.ProceedToResetPassword
                                    }
                                } catch (e: Exception) {
                                    // In this step any exception, including a missing or
                                    // unparseable error body, becomes ConnectivityError.
                                    add(SignUpError.ConnectivityError)
                                }
                            }
                        }
                    }

                    // As in the email step, the entity is written back before its errors decide
                    // between the result and showError.
                    forgotPasswordViewModel.forgotPasswordEntity = entity

                    // Success and failure are published exactly as in the email step, so observers
                    // tell the two steps apart only by entity.step.
                    when (forgotPasswordViewModel.forgotPasswordEntity.errors.isEmpty()) {
                        true -> {
                            val itemData = SettingsState()

                            itemData.preferences =
                                forgotPasswordViewModel.forgotPasswordEntity

                            val result = SuccessResult(itemData)

                            // Execute on main thread
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                forgotPasswordViewModel.resultLiveData.value = result
                            } else {
                                forgotPasswordViewModel.appExecutors().mainThread.execute(
                                    ShowResultRunnable(
                                        forgotPasswordViewModel,
                                        result
                                    )
                                )
                            }
                        }

                        else -> {

                            forgotPasswordViewModel.showError(
                                e = ValidationException(
                                    forgotPasswordViewModel.forgotPasswordEntity.errors
                                )
                            )

                        }
                    }

                }
            }
        }
    }

    /**
     * Holds a Context, a PermissionType, a ZalnoRexViewModel or a ForgotPasswordViewModel,
     * depending on flag.
     */
    val target: Any?
    val flag: Int
    /**
     * Holds the PermissionsViewModel for flag 1, the consent id String for flag 2 and the typed
     * code String for the default branch. Flag 0 never reads it.
     */
    val payload: Any?
    val paramArgumentID: Boolean

    /**
     * General constructor. The caller chooses the flag and must pass target and payload of the
     * types that flag's branch casts them to.
     */
    constructor(
        target: Any?,
        flag: Int,
        payload: Any?,
        paramArgumentID: Boolean
    ) {
        this.payload = payload
        this.flag = flag
        this.target = target
        this.paramArgumentID = paramArgumentID
    }

    /**
     * Forgot-password constructor. It sets flag 3, which run handles in its default branch, and
     * stores the typed code as payload.
     */
    constructor(
        target: ForgotPasswordViewModel, paramArgumentID: Boolean, code: String
    ) {
        this.flag = 3
        payload = code
        this.target = target
        this.paramArgumentID = paramArgumentID
    }

}
