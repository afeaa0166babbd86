/*
 * Turns a list of SettingsItem values into one Epoxy row each for the account settings screen.
 * buildModels walks the list in order. For every option it asks fetchActionTitle, fetchOptionIcon
 * and fetchHideActionArrow for the row's text, drawable and arrow flag, then adds an
 * AccountActionViewModel keyed by the option's index. Titles and drawables are read from the given
 * Context, so they follow its locale and theme. Every row shares the one SelectionCallback passed
 * in, and the second data value is not read.
 */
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
 * Builds the account settings list. The two badge flags only swap the icon of MyDetails and
 * Notifications; they are fixed for the life of the controller, so a badge change needs a new
 * controller.
 */
internal class AccountOptionController(
    private val context: Context, private val onAccountOptionClickListener: SelectionCallback,
    private val addNotificationGreenDotBadge: Boolean = false,
    private val addMyDetailsGreenDotBadge: Boolean = false
) :
    Typed2EpoxyController<ArrayList<SettingsItem>, Boolean>() {

    /**
     * accountOptions!! throws if the data given is a null list, while an empty list simply builds
     * no rows. Ids come from the index, so the same option moved from index 2 to index 3 is
     * treated as a different row.
     */
    override fun buildModels(accountOptions: ArrayList<SettingsItem>?, data2: Boolean?) {
        accountOptions!!.forEachIndexed { position, accountOption ->
            // The model is created with its position id and configured before it is added
            val model = AccountActionViewModel().withIds(arrayOf<Number>(position))
            // Every property is set on that model, which is then added once, so each option yields
            // a single model for its position.
            model.apply {
                this.accountOption = accountOption
                title = fetchActionTitle(accountOption)
                icon = fetchOptionIcon(accountOption)
                hideActionArrow = fetchHideActionArrow(accountOption)
                // The label is needed because inside apply the bare name resolves to the model's
                // own property. Without it the model's property would be assigned to itself and
                // the controller's callback would never reach the row.
                onAccountOptionClickListener = this@AccountOptionController.onAccountOptionClickListener
            }
            add(model)
        }
    }

    /**
     * Logout, UpdateContent and PeldeRo hide the arrow; every other option shows it.
     */
    private fun fetchHideActionArrow(option: SettingsItem): Boolean {
        return (option == SettingsItem.Logout ||
                option == SettingsItem.UpdateContent ||
                option == SettingsItem.PeldeRo)
    }

    /**
     * The when has no else, so a new SettingsItem value will not compile until it gets a title
     * here. ESS and VCI are literal labels not taken from resources, and context.getString and
     * context.resources.getString return the same string.
     */
    private fun fetchActionTitle(accountOption: SettingsItem): String = when (accountOption) {
        SettingsItem.ESS -> "ESS"
        SettingsItem.VCI -> "VCI"
        SettingsItem.MyDevices -> context.resources.getString(R.string.my_devices)
        SettingsItem.MyDetails -> context.resources.getString(R.string.my_details)
        SettingsItem.Notifications -> context.resources.getString(R.string.notifications)
        SettingsItem.SleepGoal -> context.getString(R.string.sleep_goal_menu_item)
        SettingsItem.FindADoctor -> context.resources.getString(R.string.find_a_doctor)
        SettingsItem.MyCareTeam -> context.resources.getString(R.string.my_care_team)
        SettingsItem.ChangePassword -> context.resources.getString(R.string.change_password)
        SettingsItem.Logout -> context.resources.getString(R.string.logout)
        // Any line break in the resource text becomes a space, so a value "A\nB" is shown as "A B"
        // on a single-line title.
        SettingsItem.InspireDocumentation -> context.getString(R.string.inspire_documentation).replace("\n" , " ")
        SettingsItem.UpdateContent -> context.getString(R.string.update_contents)
        SettingsItem.Achievements -> context.getString(R.string.achievements)
        SettingsItem.PeldeRo -> context.resources.getString(R.string.guided_tour)
    }

    /**
     * ResourcesCompat.getDrawable resolves each drawable against the context's theme and may yield
     * null. Unlike fetchActionTitle, this when has an else branch, so an option not listed here
     * still compiles and gets a null icon.
     */
    private fun fetchOptionIcon(accountOption: SettingsItem): Drawable? = when (accountOption) {
        // ESS and VCI share one drawable and both show the arrow, so their rows differ only in
        // title.
        SettingsItem.ESS -> ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_account_option_controller,
            context.theme
        )
        SettingsItem.VCI -> ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_account_option_controller,
            context.theme
        )
        SettingsItem.MyDevices -> ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_account_option_controller_7,
            context.theme
        )
        SettingsItem.MyDetails -> ResourcesCompat.getDrawable(
            context.resources, if (addMyDetailsGreenDotBadge) R.drawable.ic_account_option_controller_11 else R.drawable.ic_account_option_controller_10, context.theme)
        SettingsItem.Notifications -> ResourcesCompat.getDrawable(
            context.resources, if (addNotificationGreenDotBadge) R.drawable.ic_account_option_controller_9 else R.drawable.ic_account_option_controller_13, context.theme
        )
        // SleepGoal is the only option whose drawable comes from outside the
        // ic_account_option_controller set.
        SettingsItem.SleepGoal -> ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_pelde_ro_step_factory_3_image,
            context.theme
        )
        SettingsItem.FindADoctor -> ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_account_option_controller_4,
            context.theme
        )
        SettingsItem.MyCareTeam -> ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_account_option_controller_8,
            context.theme
        )
        SettingsItem.ChangePassword -> ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_account_option_controller_3,
            context.theme
        )
        SettingsItem.Logout -> ResourcesCompat.getDrawable(context.resources,
            R.drawable.ic_account_option_controller_6,
            context.theme
        )
        SettingsItem.InspireDocumentation -> ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_account_option_controller_14,
            context.theme
        )
        SettingsItem.UpdateContent -> ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_account_option_controller_12,
            context.theme
        )
        SettingsItem.Achievements -> ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_account_option_controller_2,
            context.theme
        )
        SettingsItem.PeldeRo -> ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_account_option_controller_5,
            context.theme
        )
        else -> null
    }
}
