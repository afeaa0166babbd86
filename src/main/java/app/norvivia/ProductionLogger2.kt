package app.norvivia

import app.downloads.AssetFileProvider
import java.io.File
import java.io.IOException
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Queues log entries and appends them, one per line, to a daily log file on a background coroutine.
 */
class ProductionLogger2(private val externalFilesOperator: AssetFileProvider) {

  private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  /**
   * Unlimited capacity means trySend never fails for a full buffer, so log never blocks or drops
   * for space.
   */
  private val channel = Channel<LogEntry>(Channel.UNLIMITED)

  fun log(message: String, category: LogCategory = LogCategory.Core) {
    val time = ZonedDateTime.now()
    val entry = LogEntry(time, category, message)
    channel.trySend(entry)
  }

  /** Today's log file, which appendToFile puts in the files dir two levels above assetsDir. */
  fun getProdLogPath(): String = File(externalFilesOperator.assetsDir.parentFile?.parentFile,
    "MobileAppLogFile_${dateFormatter.format(ZonedDateTime.now())}.txt").path

  init {
    scope.launch {
      while (!channel.isClosedForReceive) {
        val entry = channel.receive()
        // The file name uses the write time, not the entry time, so an entry queued just before
        // midnight can land in the next day's file.
        val date = dateFormatter.format(ZonedDateTime.now())
        val fileName = "MobileAppLogFile_$date.txt"
        var entryToWrite = entry.timestamp.truncatedTo(ChronoUnit.SECONDS).let {
          entry.isoFormatter.format(it)
        }.run {
          // The message is inserted unescaped, so quotes or newlines in it break the JSON-like
          // line.
          val info = "\", \"category\": \"${entry.category.label}\", \"logValue\": \""
          "{\"dateTime\": " + "\"$this" + "" + info
        }
        entryToWrite += entry.message
        // Each line ends with a comma, so the file is a sequence of objects, not one JSON array.
        entryToWrite += "\"},\n"
        try {
          externalFilesOperator.appendToFile(fileName, entryToWrite)
        } catch (e: IOException) {
          // The entry is dropped; the consumer keeps running for later entries.
        }
      }
    }
  }
}
