/*
 * Binds one account-settings row of an Epoxy list. Callers set the properties before binding, and
 * bind copies them onto the views of an ActionHolder. The row's click reports the chosen option
 * through the selection callback.
 */
package account.action

import android.graphics.drawable.Drawable
import android.view.View

import app.callbacks2.AccountOptionClick
import app.callbacks2.SelectionCallback
import account.profile.SettingsItem

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class AccountActionModel: EpoxyModelWithHolder<ActionHolder>() {
    var accountOption: SettingsItem? = null

    var title: String = ""

    var icon: Drawable? = null

    var onAccountOptionClickListener: SelectionCallback? = null

    var hideActionArrow: Boolean = false

    final override fun bind(holder: ActionHolder) {
        holder.title.text = title
        // A missing icon uses GONE rather than INVISIBLE, so the row keeps no empty space for it.
        if(icon != null){
            holder.icon.setImageDrawable(icon)
            holder.icon.visibility = View.VISIBLE
        }
        else holder.icon.visibility = View.GONE

        holder.grpContent.setOnClickListener{
            // The click does nothing without a listener. With a listener, accountOption must be
            // non-null by click time or the !! throws.
            onAccountOptionClickListener?.onSelected(AccountOptionClick(accountOption!!))
        }

        holder.arrowIcon.visibility = if(hideActionArrow) View.GONE else View.VISIBLE

        holder.title.setTextAppearance(R.style.TextAppearance_Inspire_Heading3)

        holder.grpContent.contentDescription = title
    }
}
