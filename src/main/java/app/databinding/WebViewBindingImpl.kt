/*
 * Loads the authenticationUrl of a ClinicianLoginUiItem into the WebView whenever the item is set
 * or changes, or a full rebind is requested. The setter and the observed item OR bits into
 * dirtyFlags, and executeBindings clears them under the lock and reloads the page.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import app.clinician.ClinicianLoginUiItem
import com.galrario.R

class WebViewBindingImpl(
    component: Any?,
    view: View,
    toolbar: Toolbar,
    webView: WebView
) : WebViewBindingBase(component, view, toolbar, webView) {

  /**
   * Bits are 0x1 content set or changed and 0x2 full rebind; the value starts at 0 and this
   * constructor calls no invalidateAll, so nothing loads until setWebContent or invalidateAll
   * runs.
   */
  var dirtyFlags: Long = 0

  public override fun setWebContent(webContent: ClinicianLoginUiItem?) {
    // Slot 0 observes the item, so its changes set bit 0x1 through onChangeWebContent.
    updateRegistration(0, webContent)
    this.webContent = webContent
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1
    }
    notifyPropertyChanged(41)
    super.requestRebind()
  }

  override fun executeBindings() {
    var tmpWebContentAuthenticationUrl0 = 0L
    var webContent: ClinicianLoginUiItem? = null
    var webContentAuthenticationUrl1: String? = null
    synchronized(this) {
      tmpWebContentAuthenticationUrl0 = dirtyFlags
      dirtyFlags = 0
    }
    webContent = this.webContent
    tmpWebContentAuthenticationUrl0 = tmpWebContentAuthenticationUrl0 and 0x3L
    if (tmpWebContentAuthenticationUrl0 != 0L) {
      if (webContent != null) {
        webContentAuthenticationUrl1 = webContent.authenticationUrl
      }
    }

    // A null item or null URL passes an empty string to loadUrl, and every content change reloads
    // the page even when the URL is the same.
    if (tmpWebContentAuthenticationUrl0 != 0L) {
      (webView
          .loadUrl(webContentAuthenticationUrl1 ?: ""))
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return if (dirtyFlags != 0L) {
        true
      } else {
        false
      }
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2

    }

    requestRebind()
  }

  override fun onFieldChange(
      mLocalFieldId: Int,
      `object`: Any?,
      fieldId: Int
  ): Boolean {
    return when(mLocalFieldId) {
      0 -> onChangeWebContent(`object` as ClinicianLoginUiItem?, fieldId)
      else -> false
    }
  }

  private fun onChangeWebContent(
      WebContent: ClinicianLoginUiItem?,
      fieldId: Int
  ): Boolean {
    return when(fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 1
        }
        true
      }
      else -> false
    }
  }

  override fun setVariable(
      variableId: Int,
      value: Any?
  ): Boolean {
    var variableSet = true
    when (variableId) {
      41 -> {
        setWebContent(value as ClinicianLoginUiItem?)
      }
      else -> variableSet = false
    }
    return variableSet
  }

  companion object {

    @JvmField
    val sViewsWithIds: SparseIntArray

    init {
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.main_toolbar, 2)
    }
  }
}
