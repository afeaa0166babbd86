/*
 * Plain holder for one notification's id, title, message and timestamp text.
 */
package notification

class Notification2(
        val id: Long,
        val title : String,
        val message : String,
        val timestamp : String
)
