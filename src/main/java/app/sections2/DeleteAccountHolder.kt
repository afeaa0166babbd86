/*
 * Keeps the two text views of an inflated delete-account section, tvDeleteAccountEmail and
 * tvDeleteAccountPPLink, found by id once in bindView.
 */
package app.sections2

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder

class DeleteAccountHolder : EpoxyHolder() {
  lateinit var tvDeleteAccountEmail: TextView
  lateinit var tvDeleteAccountPPLink: TextView

  override fun bindView(itemView: View) {
    tvDeleteAccountEmail = itemView.findViewById(R.id.tv_delete_account_email)
    tvDeleteAccountPPLink = itemView.findViewById(R.id.tv_delete_account_pp_link)
  }
}
