/*
 * Receives SMS retrieval broadcasts and passes the outcome to a listener set by the caller. A
 * successful status yields a verification code taken from the message text, and a timeout status
 * calls onComplete. Intents with other actions, no extras or other status codes are ignored.
 */
package app.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.galrario.InspireApp
import timber.log.Timber

/**
 * Receiver for SMS retrieval by Google Play APIs
 */
class SmsRetrieverReceiver : BroadcastReceiver() {

    /**
     * The listener is set by the caller; while it is null, extracted codes and timeouts are
     * dropped.
     */
    var smsListener: ResultListener? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // Requires the application to be an InspireApp
        (context?.applicationContext as InspireApp).appComponent

        if (intent == null || intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras: Bundle = intent.extras ?: return
        // The status extra is cast without a check, so a bundle whose status is missing or of
        // another type throws here.
        val status: Status = extras[SmsRetriever.EXTRA_STATUS] as Status

        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message: String = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                Timber.d("Received SMS verification message")
                // The code is taken by removing the fixed verification prefix, splitting on
                // newlines, dropping trailing empty lines and keeping the first line; for example,
                // the prefix followed by "123456" and then a newline and another line gives
                // "123456".
                val verificationCode =
                    message.replace("<#> Acme: Your verification code is ", "")
                        .split(Regex("\n"))
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0]
                Timber.d("The verification code was extracted")
                smsListener?.onError(verificationCode)
            }

            // A timeout reaches the listener as completion, with no code.
            CommonStatusCodes.TIMEOUT -> {
                Timber.w("Connection Timeout!")
                smsListener?.onComplete()
            }
        }
    }
}
