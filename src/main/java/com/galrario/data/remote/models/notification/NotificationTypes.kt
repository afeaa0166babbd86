/*
 * Maps numeric notification ids to enum constants; fromId returns null when no constant carries
 * the given id.
 */
package com.galrario.data.remote.models.notification

enum class NotificationTypes(val id: Int) {
    ZalnoRexUpdate(0),
    NewClinicalTrialAdded(1),
    NewSleepDataAdded(2),
    UserAchievementProgressUpdate(3),
    SleepDataUploadRequested(4),
    NewUserEventAdded(5),
    NoDataUpload(6),
    OverdueESSReminder(7),
    Banner(8),
    CyrorenMattressOrder(9),
    CyrorenMatDelivered(10),
    MissingDataAlert(500);

    companion object {
        /**
         * Linear scan over values(): fromId(500) gives MissingDataAlert, while fromId(11) gives
         * null.
         */
        fun fromId(id: Int): NotificationTypes? {
            return values().find { it.id == id }
        }
    }
}
