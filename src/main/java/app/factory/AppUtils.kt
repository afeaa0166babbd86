/*
 * Stateless helpers with no shared fields: small arithmetic and string builders, integer-to-code
 * lookups, a Moshi adapter lookup, and thin wrappers over Android view, action-bar and Executor
 * calls. Each function stands alone, so callers may use them in any order.
 */
package app.factory

import app.base.ShowResultRunnable
import app.list.InlineErrorEvent
import app.list.SuccessResult
import app.ui.ActionItem
import app.util3.EventLiveData
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import com.galrario.features.rallaRex.patient.RallaRexViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.util.UUID
import java.util.concurrent.Executor

internal object AppUtils {
    fun equalsConcatenated(a: String, b: String, result: String): Boolean = result == a + b
    fun sumOfFour(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d
    fun concat(a: String, b: String): String = a + b
    /**
     * Maps 1 to 3 to fixed names; any other code yields the literal text "null", not a Kotlin
     * null.
     */
    @JvmStatic fun mfaMethodName(code: Int): String = when (code) {
        1 -> "Credentials"
        2 -> "PhoneAuthentication"
        3 -> "NoMfaRequired"
        else -> "null"
    }
    /**
     * Covers event numbers 1 to 5; any other value throws NullPointerException rather than
     * returning a default.
     */
    fun toAuthCode(event: Int): String = when (event) {
        1 -> "A-E1"
        2 -> "CC-V2"
        3 -> "CC-V1"
        4 -> "A-PN1"
        5 -> "A-S1"
        else -> throw NullPointerException()
    }
    /**
     * Only 1 and 2 are mapped, and 1 gives CC-V2 while 2 gives CC-V1; anything else throws
     * NullPointerException.
     */
    fun toCcVersionCode(v: Int): String = when (v) {
        1 -> "CC-V2"
        2 -> "CC-V1"
        else -> throw NullPointerException()
    }
    /**
     * Maps 1 to 6; values outside that range throw NullPointerException.
     */
    fun toEventCode(e: Int): String = when (e) {
        1 -> "A-E1"
        2 -> "A-P1"
        3 -> "A-EV2"
        4 -> "A-PV2"
        5 -> "A-1"
        6 -> "A-PR1"
        else -> throw NullPointerException()
    }
    /**
     * Example: x=5, y=2, scale=3, offset=1 gives (5-2)*3+1 = 10.
     */
    fun scaleOffset(x: Float, y: Float, scale: Float, offset: Float): Float = (x - y) * scale + offset
    /**
     * Integer division truncates toward zero, e.g. n=10, d=3, offset=2, mod=1 gives 7/2+1 = 4;
     * offset 0 throws ArithmeticException.
     */
    fun divideOffset(n: Int, d: Int, offset: Int, mod: Int): Int = (n - d) / offset + mod
    /**
     * Int arithmetic wraps on overflow, so the result can be negative.
     */
    fun hashWithSeed(list: List<*>, seed: Int, mod: Int): Int = (list.hashCode() + seed) * mod
    /**
     * Asks Moshi for an adapter with no qualifier annotations, passing marker as the field name
     * Moshi uses in its error messages.
     */
    fun adapterFor(moshi: Moshi, key: Class<*>, marker: String, all: String): JsonAdapter<Any> =
        moshi.adapter(key, emptySet(), marker)
    fun parameterizedAdapterFor(moshi: Moshi, type: ParameterizedType, ph: String, all: String): JsonAdapter<Any> =
        moshi.adapter(type, emptySet(), ph)
    /**
     * Counts from the end: x=1 returns the last element and x=size the first; x=0 or x greater
     * than size throws IndexOutOfBoundsException.
     */
    fun getFromEnd(x: Int, list: List<*>): Any? = list[list.size - x]
    @JvmStatic fun appendInt(x: Int, builder: String): String = StringBuilder(builder).append(x).toString()
    fun capacityString(capacity: Int, prefix: String, suffix: String): String = StringBuilder(capacity).append(prefix).toString()
    fun newRandomUuid(dummy: String): String = UUID.randomUUID().toString()
    fun appendException(prefix: String, error: IOException): String = StringBuilder(prefix).append(error).toString()
    @JvmStatic fun concatStrings(a: String, b: String): String = StringBuilder(a).append(b).toString()
    fun concatThree(a: String, b: String, c: String): String = StringBuilder(a).append(b).append(c).toString()
    /**
     * Appends into the caller's builder, so sb is changed as well as read; the other functions
     * here that take a StringBuilder do the same.
     */
    fun appendLongThenString(sb: StringBuilder, l: Long, r: String): String = sb.append(l).append(r).toString()
    @JvmStatic fun appendIntThenString(sb: StringBuilder, l: String, r: Int): String = sb.append(r).append(l).toString()
    fun appendTwoStrings(sb: StringBuilder, l: String, r: String): String = sb.append(l).append(r).toString()
    fun appendBooleanThenString(sb: StringBuilder, b: Boolean, suffix: String): String = sb.append(b).append(suffix).toString()
    fun newBuilderWithIntSuffix(p: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(p).append(suffix)
    fun newBuilderOfTwo(a: String, b: String): StringBuilder = StringBuilder().append(a).append(b)
    fun newBuilderOfThree(a: String, b: String, c: String): StringBuilder = StringBuilder(a).append(b).append(c)
    fun postActionValue(err: ActionItem, handler: () -> Unit, src: EventLiveData<Any>) {
        src.postValue(InlineErrorEvent(err, handler))
    }

    fun setTextFromResource(view: TextView, resId: Int) {
        view.text = view.context.getText(resId)
    }

    fun configureActionBar(bar: ActionBar, up: Boolean, home: Boolean, showTitle: Boolean) {
        bar.setDisplayHomeAsUpEnabled(up)
        bar.setHomeButtonEnabled(home)
        bar.setDisplayShowTitleEnabled(showTitle)
    }

    /**
     * Wraps vm and res in a ShowResultRunnable; when it runs, and on which thread, is decided by
     * exe.
     */
    fun runOnExecutor(vm: RallaRexViewModel, res: SuccessResult, exe: Executor) {
        exe.execute(ShowResultRunnable(vm, res))
    }

}
