/*
 * Connects a web page to Bluetooth actions. Messages posted from JavaScript are parsed into an
 * action path, a callback id and a data object, resolved on the IO dispatcher through a job queue,
 * and answered by calling window.receiveMessageResponse in the page. Outgoing notifications such
 * as scan results, characteristic values, status and device info are built as script strings and
 * usually run through the same queue on the main thread. The queue is shared mutable state:
 * cancelAll swaps it for a fresh one, while destroy closes it, cancels the scope and clears the
 * device repository.
 */
package com.cyroren.library.webble

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.cyroren.library.webble.helper.JobQueue
import com.cyroren.library.webble.helper.createJobQueue
import com.cyroren.library.webble.model.WebBluetoothActions
import com.cyroren.library.webble.model.WebBluetoothActionsResolver
import com.cyroren.library.webble.model.WebBluetoothDeviceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.CoroutineContext

public class WebBluetoothJavascriptInterface(
  private val context: Context,
  internal val javascriptExecutor: JavascriptExecutor,
) : CoroutineScope, JavascriptExecutor.Listener {

  /**
   * A SupervisorJob keeps one failed child coroutine from cancelling the whole scope, and Main is
   * the default dispatcher for launch.
   */
  override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
  /**
   * This is a var because cancelAll replaces the queue after closing it.
   */
  private var jobQueue: JobQueue = createJobQueue(this)
  private val webBluetoothDeviceRepository = WebBluetoothDeviceRepository()
  internal val webBluetoothActionsResolver = WebBluetoothActionsResolver(
    WebBluetoothActions(context, webBluetoothDeviceRepository, this)
  )
  private val bluetoothStatusListener = BluetoothStatusListener(this)

  init {
    javascriptExecutor.setListener(this)
    bluetoothStatusListener.start(context)
  }

  private fun handleMessage(incomingString: String) {
    // The message must be a JSON object with a colon-separated "type", an integer "callbackID" and
    // an object "data". For example, "a:b" splits to ["a","b"]. A missing or mistyped field throws
    // here, before any job is queued.
    val request = JsonParser.parseString(incomingString).asJsonObject
    val actions = request.get("type").asString.split(":")
    val callbackId = request.get("callbackID").asInt
    val data = request.get("data").asJsonObject
    // A "cancel" type only drops queued work. It is never resolved and sends no response.
    if (actions[0] == "cancel") {
      cancelAll()
    } else {
      handleMessage(actions, callbackId, data)
    }
  }

  private fun handleMessage(actions: List<String>, callbackId: Int, data: JsonObject) {
    jobQueue.post {
      // runCatching keeps resolver failures inside the job, so the page still gets a response.
      val result = runCatching {
        withContext(Dispatchers.IO) {
          webBluetoothActionsResolver.resolve(actions, data)
        }
      }
      result.exceptionOrNull()?.let {
        WebBluetooth.logger?.error(
          this@WebBluetoothJavascriptInterface::class.java.simpleName,
          "Failed actions ${actions.joinToString(":")}",
          it
        )
      }
      withContext(Dispatchers.Main) {
        // On failure this sends success false with an empty JsonObject as data.
        sendResponse(
          callbackId,
          result.isSuccess,
          result.getOrDefault(JsonObject())
        )
      }
    }
  }

  private fun executeScript(script: String) {
    jobQueue.post {
      withContext(Dispatchers.Main) {
        javascriptExecutor.execute(script)
      }
    }
  }

  internal fun sendResponse(
    callbackId: Int,
    success: Boolean,
    data: JsonElement
  ) {
    // Interpolating the JsonElement uses Gson's toString, which yields JSON text that the script
    // reads as a JavaScript literal.
    val scriptPart1 = "window.receiveMessageResponse($success, $data, "
    val scriptPart2 = ");"
    executeScript(scriptPart1 + callbackId + scriptPart2)
  }

  /**
   * Cancels all jobs handled by the [WebBluetoothJavascriptInterface].
   */
  public fun cancelAll() {
    // Closing and then recreating the queue lets later messages still be queued after a cancel.
    jobQueue.close()
    jobQueue = createJobQueue(this)
  }

  /**
   * Cancels all jobs handled by the [WebBluetoothJavascriptInterface] and stops
   * listening for Bluetooth state changes.
   */
  public fun destroy() {
    bluetoothStatusListener.stop(context)
    jobQueue.close()
    // This cancels the SupervisorJob, which also stops coroutines started with launch, such as
    // scan notifications.
    coroutineContext.cancel()
    webBluetoothDeviceRepository.clearAll()
  }

  override fun onMessagePosted(message: String) {
    WebBluetooth.logger?.debug(this@WebBluetoothJavascriptInterface::class.java.simpleName, message)
    handleMessage(message)
  }

  public fun sendBleDeviceScanned(bleDevice: String) {
    // This bypasses jobQueue, so scan notifications are not ordered with queued scripts and are
    // not dropped by cancelAll.
    launch {
      val script = "window.discoveredNewDeviceNotification($bleDevice);"
      javascriptExecutor.execute(script)
    }
  }

  public fun sendBleEvent(deviceId: String, uuid: String, value: String) {
    // The values are placed inside double quotes exactly as given.
    executeScript("""window.receiveCharacteristicValueNotification("$deviceId", "$uuid", "$value");""")
  }

  public fun sendBluetoothEvent(deviceId: String, value: String) {
    executeScript("""window.receiveBluetoothData("$deviceId", "$value");""")
  }

  public fun sendBluetoothStatus(status: BluetoothStatus) {
    // status.value is inserted without quotes.
    executeScript("window.bluetoothStatusHasChanged(${status.value});")
  }

  public fun sendClockMode(clockMode: String) {
    executeScript("""window.setClockMode("$clockMode");""")
  }

  public fun sendDisconnectEvent(deviceId: String) {
    executeScript("""window.receiveDeviceDisconnectEvent("$deviceId");""")
  }

  public fun sendLocale(locale: Locale) {
    executeScript("""window.setOsLanguage("$locale");""")
  }

  public fun sendPhoneModel(model: String) {
    executeScript("""window.setPhoneModel("$model")""")
  }

  public fun sendSdkVersion(version: String) {
    executeScript("""window.setSdkVersion("$version");""")
  }

}
