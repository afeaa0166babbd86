/*
 * Supplies an int code through its single getter.
 */
package app.listener;

public interface CodeSource {
  int getCode();
}
