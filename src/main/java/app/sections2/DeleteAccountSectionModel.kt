/*
 * On each bind, gives both text views new click listeners; the email view's comes from the signin
 * package and also receives the holder, the other from the chart package, aliased because both
 * classes share a name.
 */
package app.sections2

import app.chart.data.ActionClickListener as ChartActionClickListener
import app.profile.DeviceLink
import app.signin.ActionClickListener
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.section_delete_account)
abstract class DeleteAccountSectionModel(val profileInteraction: DeviceLink) :
  EpoxyModelWithHolder<DeleteAccountHolder>() {

  override fun bind(holder: DeleteAccountHolder) {
    holder.tvDeleteAccountEmail.setOnClickListener(ActionClickListener(this, holder, 5))
    holder.tvDeleteAccountPPLink.setOnClickListener(ChartActionClickListener(this, 14))
  }
}
