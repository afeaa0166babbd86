/*
 * Shows the confirmation card for removing a care team, using the view model both as the card's
 * state and as the source of its content. onContentBound reads the care team parcel from the
 * intent and passes it to the view model's init. The view model then publishes a success result,
 * which onResult binds as the card content.
 */
package com.galrario.features.careTeamDetails.removeCareTeam

import android.os.Parcelable
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import app.careteam.details.CareTeamParcel
import app.launch.IntentExtras
import app.databinding.CardBinding
import app.list.ObservableModel
import app.ui.AppUtils
import careteam.remove.CardState
import careteam.remove.RemoveCareTeamUiItem
import com.galrario.R
import kotlin.reflect.KClass

class RemoveCareTeamActivity : BaseActivity() {
    override fun onContentBound() {
        window.statusBarColor = resources.getColor(R.color.background_header, theme)
        (binding as CardBinding).setCardState(viewModel as CardState)

        if (intent.hasExtra("PARCELABLE_CARE_TEAM")) {
            // On Android 14 or later the parcel is read through IntentExtras.getCareTeam, and
            // earlier versions use the untyped getParcelableExtra. In both cases the safe cast
            // gives null for a wrong type.
            val careTeam = if (AppUtils.isAndroid14OrLater())
                IntentExtras.getCareTeam(intent) as? CareTeamParcel
            else
                intent.getParcelableExtra<Parcelable>("PARCELABLE_CARE_TEAM") as? CareTeamParcel
            // If the extra is missing or has the wrong type, init is skipped and no card content
            // is ever bound.
            if (careTeam != null) (viewModel as RemoveCareTeamViewModel).init(careTeam)
        }
    }

    override fun onResult(result: ObservableModel) {
        (binding as CardBinding).setCardContent(result as RemoveCareTeamUiItem)
    }

    override val layoutResId: Int get() = R.layout.activity_remove_care_team

    override val viewModelClass: KClass<out BaseViewModel> get() = RemoveCareTeamViewModel::class

    override val screenName: String? get() = "unlink"

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
