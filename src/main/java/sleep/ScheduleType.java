/*
 * Lists three schedule kinds, Regular, Current and Monthly, with no data beyond name and ordinal.
 */
package sleep;

public enum ScheduleType {
    Regular,
    Current,
    Monthly;

}
