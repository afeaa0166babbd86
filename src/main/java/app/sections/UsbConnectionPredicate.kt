/*
 * Returns true when the constructor flag says a remote is paired; otherwise true only if the local
 * user loads with a Usb remote type, so a failed load gives false.
 */
package app.sections

import app.account.coroutine.DataSourceType
import app.screen.SectionRecordUiItem
import com.github.michaelbull.result.get
import com.galrario.data.remote.models.user.ActiveIpgRemoteType

class UsbConnectionPredicate(
    private val hasPairedRemote: Boolean,
    private val owner: SectionRecordCleaner,
) : (SectionRecordUiItem) -> Boolean {
    override fun invoke(record: SectionRecordUiItem): Boolean {
        if (hasPairedRemote) {
            return true
        }
        val user = owner.loadUserAction.loadUserForSource(DataSourceType.Local).get()
        return user?.activeIpgRemoteType == ActiveIpgRemoteType.Usb
    }
}
