/*
 * Holds the title, body text and create-account button of an inflated create-account section,
 * looked up by id once in bindView; reading them earlier throws.
 */
package app.sections2

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder

/** Holder for the create-an-account section. */
class CreateAnAccountHolder : EpoxyHolder() {
  lateinit var title: TextView
  lateinit var content: TextView
  lateinit var btnCreateAnAccount: Button

  override fun bindView(itemView: View) {
    title = itemView.findViewById(R.id.tv_create_an_account_title)
    content = itemView.findViewById(R.id.tv_create_an_account_content)
    btnCreateAnAccount = itemView.findViewById(R.id.btn_create_account)
  }
}
