/*
 * Empty interface with no methods, usable only as a type tag.
 */
package app.list;

public interface Marker {
}
