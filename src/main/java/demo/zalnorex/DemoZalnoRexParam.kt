/*
 * Carries a consent id, its new status, an optional removal time, and a doctor id.
 */
package demo.zalnorex

import app.zalnorex.usecase.RequestStatus
import java.time.LocalDateTime

data class DemoZalnoRexParam(val zalnoRexId: String, val newStatus: RequestStatus, val deletedOn: LocalDateTime? = null, val doctorId: String = "")
