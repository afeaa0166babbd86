package com.galrario.features.common.modelControllers

import account.profile.SettingsItem
import account.action.AccountActionViewModel
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.callbacks2.SelectionCallback
import com.airbnb.epoxy.Typed2EpoxyController
import com.galrario.R

/**
 * Builds the account settings list. The two badge flags only swap the icon of MY_DETAILS and
 * NOTIFICATION; they are fixed for the life of the controller, so a badge change needs a new
 * controller.
 */
internal class AccountOptionController(
    private val context: Context, private val onAccountOptionClickListener: SelectionCallback,
    private val addNotificationGreenDotBadge: Boolean = false,
    private val addMyDetailsGreenDotBadge: Boolean = false
) :
    Typed2EpoxyController<ArrayList<SettingsItem>, Boolean>() {

    /**
     * The second data value is never read, so only the option list drives the models. A null
     * option list throws through the !! below.
     */
    override fun buildModels(accountOptions: ArrayList<SettingsItem>?, data2: Boolean?) {
        // The list position is the model id, so reordering options changes ids and Epoxy treats
        // the rows as new rather than moved.
        accountOptions!!.forEachIndexed { position, accountOption ->
            // The id-only model is added after the fully configured one
            val model = AccountActionViewModel().withIds(position)
            // This model is built with every property and added through addTo; the bare model from
            // the line before is then added as well, so each option yields two models sharing the
            // position.
            AccountActionViewModel().setIds(position)
                .accountOption(accountOption)
                .title(fetchActionTitle(accountOption))
                .icon(fetchOptionIcon(accountOption))
                .hideActionArrow(fetchHideActionArrow(accountOption))
                .onAccountOptionClickListener(onAccountOptionClickListener)
                .addTo(this)
            add(model)
        }
    }

    /**
     * SIGN_OUT, UPDATE_CONTENTS and GUIDED_TOUR hide the arrow; every other option shows it.
     */
    private fun fetchHideActionArrow(option: SettingsItem): Boolean {
        return (option == SettingsItem.SIGN_OUT ||
                option == SettingsItem.UPDATE_CONTENTS ||
                option == SettingsItem.GUIDED_TOUR)
    }

    /**
     * The when is exhaustive with no else, so a new SettingsItem value will not compile until it
     * gets a title here.
     */
    private fun fetchActionTitle(accountOption: SettingsItem): String = when (accountOption) {
        SettingsItem.ESS -> "ESS"
        SettingsItem.VCI -> "VCI"
        SettingsItem.MY_DEVICES -> context.resources.getString(R.string.my_devices)
        SettingsItem.MY_DETAILS -> context.resources.getString(R.string.my_details)
        SettingsItem.NOTIFICATION -> context.resources.getString(R.string.notifications)
        SettingsItem.SLEEP_GOAL -> context.getString(R.string.sleep_goal_menu_item)
        SettingsItem.FIND_A_DOCTOR -> context.resources.getString(R.string.find_a_doctor)
        SettingsItem.MY_CARE_TEAM -> context.resources.getString(R.string.my_care_team)
        SettingsItem.CHANGE_PASSWORD -> context.resources.getString(R.string.change_password)
        SettingsItem.SIGN_OUT -> context.resources.getString(R.string.logout)
        // Line breaks in this string become spaces so the title stays on one line.
        SettingsItem.DOCUMENTATION -> context.getString(R.string.inspire_documentation).replace("\n" , " ")
        SettingsItem.UPDATE_CONTENTS -> context.getString(R.string.update_contents)
        SettingsItem.ACHIEVEMENTS -> context.getString(R.string.achievements)
        SettingsItem.GUIDED_TOUR -> context.resources.getString(R.string.guided_tour)
    }

    /**
     * ESS and VCI share the same drawable. The else branch returns null, which leaves the row
     * without an icon.
     */
    private fun fetchOptionIcon(accountOption: SettingsItem): Drawable? = when (accountOption) {
        SettingsItem.ESS -> ResourcesCompat.getDrawable(
            context.resources,
            2131231004,
            context.theme
        )
        SettingsItem.VCI -> ResourcesCompat.getDrawable(
            context.resources,
            2131231004,
            context.theme
        )
        SettingsItem.MY_DEVICES -> ResourcesCompat.getDrawable(
            context.resources,
            2131231144,
            context.theme
        )
        // The badged drawable is chosen only when addMyDetailsGreenDotBadge is true.
        SettingsItem.MY_DETAILS -> ResourcesCompat.getDrawable(
            context.resources, if (addMyDetailsGreenDotBadge) 2131231168 else 2131231166, context.theme)
        // The badged drawable is chosen only when addNotificationGreenDotBadge is true.
        SettingsItem.NOTIFICATION -> ResourcesCompat.getDrawable(
            context.resources, if (addNotificationGreenDotBadge) 2131231150 else 2131231174, context.theme
        )
        SettingsItem.SLEEP_GOAL -> ResourcesCompat.getDrawable(
            context.resources,
            2131231193,
            context.theme
        )
        SettingsItem.FIND_A_DOCTOR -> ResourcesCompat.getDrawable(
            context.resources,
            2131231108,
            context.theme
        )
        SettingsItem.MY_CARE_TEAM -> ResourcesCompat.getDrawable(
            context.resources,
            2131231145,
            context.theme
        )
        SettingsItem.CHANGE_PASSWORD -> ResourcesCompat.getDrawable(
            context.resources,
            2131231071,
            context.theme
        )
        SettingsItem.SIGN_OUT -> ResourcesCompat.getDrawable(context.resources,
            2131231129,
            context.theme
        )
        SettingsItem.DOCUMENTATION -> ResourcesCompat.getDrawable(
            context.resources,
            2131231189,
            context.theme
        )
        SettingsItem.UPDATE_CONTENTS -> ResourcesCompat.getDrawable(
            context.resources,
            2131231173,
            context.theme
        )
        SettingsItem.ACHIEVEMENTS -> ResourcesCompat.getDrawable(
            context.resources,
            2131231049,
            context.theme
        )
        SettingsItem.GUIDED_TOUR -> ResourcesCompat.getDrawable(
            context.resources,
            2131231112,
            context.theme
        )
        else -> null
    }
}
