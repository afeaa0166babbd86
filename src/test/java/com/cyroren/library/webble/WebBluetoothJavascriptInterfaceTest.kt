/*
 * Runs the Web Bluetooth bridge against a recording executor in place of a WebView. The test feeds
 * a page message through the listener the bridge installs, then polls for the response script the
 * bridge writes back.
 */
package com.cyroren.library.webble

import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebBluetoothJavascriptInterfaceTest {

    /** Stands where the WebView runs the bridge's scripts; keeps them. */
    private class RecordingExecutor : JavascriptExecutor {
        override var listener: JavascriptExecutor.Listener? = null
        /**
         * A copy-on-write list lets the polling loop scan it while scripts are being added.
         */
        val scripts = CopyOnWriteArrayList<String>()
        override fun execute(script: String) {
            scripts.add(script)
        }
    }

    /**
     * Alternates between running the main looper and sleeping 10 ms, for up to 10 s of real time.
     * This gives both work the bridge posts to the looper and work it finishes on other threads a
     * chance to produce the script.
     */
    private fun awaitScript(executor: RecordingExecutor, prefix: String): String {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            executor.scripts.firstOrNull { it.startsWith(prefix) }?.let { return it }
            Thread.sleep(10)
        }
        fail("no script starting with $prefix, got ${executor.scripts}")
        // Never reached, since fail throws, but Kotlin needs it for the String return type.
        throw AssertionError()
    }

    @Test
    fun pageActionOnADeviceItNeverChoseIsAnsweredAsFailedUnderItsCallbackId() {
        val executor = RecordingExecutor()
        val bridge = WebBluetoothJavascriptInterface(RuntimeEnvironment.getApplication(), executor)

        // The page's polyfill posts {type, callbackID, data}; "device:connectGATT" walks from the
        // device lookup to the GATT connect, and the lookup fails for an address never scanned.
        executor.listener!!.onMessagePosted(
            """{"type":"device:connectGATT","callbackID":7,"data":{"deviceId":"AA:BB:CC:DD:EE:FF"}}"""
        )

        assertEquals(
            "window.receiveMessageResponse(false, {}, 7);",
            awaitScript(executor, "window.receiveMessageResponse")
        )
        bridge.destroy()
    }
}
