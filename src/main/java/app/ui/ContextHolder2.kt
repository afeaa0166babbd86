/*
 * Holds a Context in a public read-only property, with no behaviour.
 */
package app.ui

import android.content.Context

class ContextHolder2(val context: Context) {


}
