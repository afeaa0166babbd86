package app.base

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.galrario.domain.sync.workers.UploadBleDataWorker

/**
 * Syncs the paired remote now: the upload runs as background work (UploadBleDataWorker), which
 * starts the remote's sync through RemoteBleController when Bluetooth is ready and no upload is
 * under way.
 */
object SyncRemoteAction : () -> Unit {
    override fun invoke() {
        WorkManager.getInstance().enqueue(OneTimeWorkRequest.from(UploadBleDataWorker::class.java))
    }
}
