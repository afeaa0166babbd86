/*
 * Binds the remove-care-team screen. A RemoveCareTeamUiItem in mCardContent decides the text,
 * colours and visibility of the subtitle, action button, footer, caption and value views, and a
 * RemoveCareTeamViewModel in mCardState receives the three click actions. Setters and the observed
 * card content OR bits into dirtyFlags and request a rebind; executeBindings takes and clears the
 * bits under the lock and refreshes only the views those bits cover. The action-button click
 * branches on the view model's careTeam into a confirmation dialog, a phone-call navigation or
 * closing. Only the card content is watched for internal changes, through registration slot 0.
 */
package app.databinding

import android.util.SparseIntArray
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.chart.Config
import com.google.android.material.button.MaterialButton
import com.galrario.R
import com.galrario.features.careTeamDetails.removeCareTeam.RemoveCareTeamViewModel
import app.binding.component.ClickTracker
import app.factory.AppUtils
import app.list.MessageDialogUiModel
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.navigation.NavigationAction2
import careteam.remove.CardState
import careteam.remove.RemoveCareTeamDialogClickHandler
import careteam.remove.RemoveCareTeamUiItem

class RemoveCareTeamFragmentBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    `object`: Array<Any?>
) : CardBinding(
    component,
    view,
    `object`[4] as ImageView,
    `object`[6] as TextView,
    `object`[5] as MaterialButton,
    `object`[3] as TextView,
    `object`[2] as TextView,
    `object`[1] as TextView
), ItemClickCallback {

  /**
   * Bits are 0x1 card content set or changed, 0x2 card state set and 0x4 full rebind;
   * invalidateAll in init replaces the -1 start with 0x4.
   */
  var dirtyFlags: Long = -1

  val closeCallback: ClickListener

  val firstCallback: ClickListener

  val secondCallback: ClickListener

  /**
   * Slots 0 to 6 hold the bound views and slots 7 to 14 the views listed in sViewsWithIds, which
   * makes 15.
   */
  constructor(component: DataBindingComponent?, view: View) : this(
      component,
      view,
      ViewDataBinding.mapBindings(component, view, 15, null, sViewsWithIds)
  )

  init {
    super.ensureBindingComponentIsNotNull(ClickTracker::class.java)
    icon.tag = null
    subtitle.tag = null
    actionButton.tag = null
    (`object`[0] as ScrollView).tag = null
    footerText.tag = null
    captionText.tag = null
    valueText.tag = null
    setRootTag(view)
    // Id 1 is the close icon, id 2 the action button and id 3 the subtitle; executeBindings
    // attaches the listeners to those views and onItemClick switches on the same ids.
    secondCallback = ClickListener(this, 3)
    closeCallback = ClickListener(this, 1)
    firstCallback = ClickListener(this, 2)
    invalidateAll()
  }

  override fun onItemClick(
      index: Int,
      view: View
  ) {
    // The view model is reached through mCardState, so every branch does nothing until
    // setCardState has been called with a non-null value.
    val cardState = this.mCardState
    when(index) {
      // The close icon passes false to onCancelOrCloseClicked, while the subtitle (index 3) passes
      // true.
      1 -> if (cardState != null) {
        (cardState as RemoveCareTeamViewModel).onCancelOrCloseClicked(false)
      }
      2 -> if (cardState != null) {
        val viewModel = cardState as RemoveCareTeamViewModel
        // The decision reads viewModel.careTeam, not the bound mCardContent, and careTeam must be
        // non-null here.
        if (viewModel.careTeam!!.isOnlyZalnoRex) {
          viewModel.trackEvent("Interaction", "Button Press", "Remove", null)
          viewModel.trackScreen("Alert - Remove care team connection", "unlink")
          // The dialog is built with an empty second text and two handlers carrying ids 2 and 3,
          // then posted on dialogEvents.
          val messageDialogModel: MessageDialogUiModel =
              MessageDialogUiModel(
                  viewModel.stringProvider().getString(R.string.remove_care_team_fragment_binding_impl_10),
                  "",
                  viewModel.stringProvider().getString(R.string.remove_care_team_fragment_binding_impl_14),
                  RemoveCareTeamDialogClickHandler(viewModel, 2),
                  viewModel.stringProvider().getString(R.string.delayed_dialog_coroutine_negative_text),
                  RemoveCareTeamDialogClickHandler(viewModel, 3)
              )
          viewModel.dialogEvents.setValue(messageDialogModel)
        } else {
          val careTeam = viewModel.careTeam!!
          if (careTeam.hasPhoneNumber) {
            val phoneNumber = careTeam.phoneNumber
            // For example, hasPhoneNumber true with an empty phoneNumber falls through to a close,
            // the same as having no phone number at all.
            if (phoneNumber.length > 0) {
              viewModel.trackEvent("Interaction", "Button Press", "Call", null)
              viewModel.navigate(NavigationAction2(phoneNumber, 3))
            } else {
              viewModel.onCancelOrCloseClicked(false)
            }
          } else {
            viewModel.onCancelOrCloseClicked(false)
          }
        }
      }
      3 -> if (cardState != null) {
        (cardState as RemoveCareTeamViewModel).onCancelOrCloseClicked(true)
      }
    }
  }

  override fun setCardState(cardState: CardState?) {
    this.mCardState = cardState
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x2
    }
    // Bit 0x2 drives no view update, because the state is read only on clicks; 34 is the id that
    // setVariable routes to this setter.
    notifyPropertyChanged(34)
    super.requestRebind()
  }

  override fun setCardContent(cardContent: RemoveCareTeamUiItem?) {
    // Slot 0 observes the content, so its field changes reach onChangeCardContent and set bit 0x1.
    updateRegistration(0, cardContent)
    this.mCardContent = cardContent
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1
    }
    notifyPropertyChanged(41)
    super.requestRebind()
  }

  override fun executeBindings() {
    var tmpCardContentCardContentHasPhoneNumberIsOnlyZalnoRexDirtyFlags0 = 0L
    synchronized(this) {
      tmpCardContentCardContentHasPhoneNumberIsOnlyZalnoRexDirtyFlags0 = dirtyFlags
      dirtyFlags = 0
    }
    val cardContent = this.mCardContent
    // 0x5 covers a content change and a full rebind; a state-only change (0x2) leaves the flags
    // below false and skips every content view.
    val cardContentDirty = tmpCardContentCardContentHasPhoneNumberIsOnlyZalnoRexDirtyFlags0 and 0x5L
    var cardContentHasPhoneNumber1 = false
    var cardContentIsOnlyZalnoRex2 = false
    // Null content leaves both flags false, so each choice below takes its last branch and
    // captionText gets its fallback resource.
    if (cardContentDirty != 0L && cardContent != null) {
      cardContentHasPhoneNumber1 = cardContent.hasPhoneNumber
      cardContentIsOnlyZalnoRex2 = cardContent.isOnlyZalnoRex
    }

    // 0x4 is only set by invalidateAll, so this setup runs on a full rebind
    if (tmpCardContentCardContentHasPhoneNumberIsOnlyZalnoRexDirtyFlags0 and 0x4L != 0L) {
      mBindingComponent.analyticsAdapter.track(icon, null, closeCallback)
      ConnectionViewBindings.applyTextAppearance(subtitle, TextAppearance.Link)
      mBindingComponent.analyticsAdapter.track(subtitle, null, secondCallback)
      ConnectionViewBindings.applyTextAppearance(actionButton, TextAppearance.ButtonNormal)
      mBindingComponent.analyticsAdapter.track(actionButton, null, firstCallback)
      val paragraph = TextAppearance.Paragraph
      ConnectionViewBindings.applyTextAppearance(footerText, paragraph)
      ConnectionViewBindings.applyTextAppearance(captionText, paragraph)
      ConnectionViewBindings.applyTextAppearance(valueText, TextAppearance.Heading1)
    }

    if (cardContentDirty != 0L) {
      // INVISIBLE rather than GONE keeps the subtitle's space in the layout when neither
      // isOnlyZalnoRex nor hasPhoneNumber is true.
      if (!cardContentIsOnlyZalnoRex2 && !cardContentHasPhoneNumber1) {
        subtitle.setVisibility(View.INVISIBLE)
      } else {
        subtitle.setVisibility(View.VISIBLE)
      }

      // isOnlyZalnoRex takes priority over hasPhoneNumber here and in the footer and value texts:
      // with both true, the button gets the _14 text, the footer gets _9 and the value gets _13.
      if (cardContentIsOnlyZalnoRex2) {
        actionButton.setBackgroundTintList(
            actionButton.context.resources
                .getColorStateList(R.color.remove_care_team_fragment_binding_impl, actionButton.context.theme)
        )
        actionButton.setTextColor(actionButton.context.getColor(R.color.remove_care_team_fragment_binding_impl_3))
        actionButton.setText(actionButton.context.getText(R.string.remove_care_team_fragment_binding_impl_14))
      } else {
        actionButton.setBackgroundTintList(
            actionButton.context.resources
                .getColorStateList(R.color.device_card_ui_item, actionButton.context.theme)
        )
        actionButton.setTextColor(actionButton.context.getColor(R.color.remove_care_team_fragment_binding_impl_2))
        actionButton.setText(
            if (cardContentHasPhoneNumber1) actionButton.context.getText(R.string.remove_care_team_fragment_binding_impl)
            else actionButton.context.getText(R.string.remove_care_team_fragment_binding_impl_6)
        )
      }

      if (cardContentIsOnlyZalnoRex2) {
        AppUtils.setTextFromResource(footerText, R.string.remove_care_team_fragment_binding_impl_9)
      } else if (cardContentHasPhoneNumber1) {
        AppUtils.setTextFromResource(footerText, R.string.remove_care_team_fragment_binding_impl_7)
      } else {
        AppUtils.setTextFromResource(footerText, R.string.remove_care_team_fragment_binding_impl_8)
      }

      if (cardContent != null) {
        // The text is chosen by enum ordinal, so reordering zalnoRexType changes which
        // string is shown. Ordinals outside 0 to 3 leave captionText unchanged.
        val zalnoRexTypeOrdinal = cardContent.zalnoRexType.ordinal
        // Shown instead of the status date when the config flag is set
        val fixedDate = "18 Mar 2022"
        val statusUpdatedDate = cardContent.statusUpdatedDate
        val careTeamName = cardContent.careTeamName
        // With Config.demoMode set, cases 0 and 2-3 show the fixed text; case 1 always shows
        // statusUpdatedDate.
        when (zalnoRexTypeOrdinal) {
          0 -> captionText.setText(
              captionText.context.getString(
                  R.string.remove_care_team_fragment_binding_impl_2,
                  careTeamName,
                  if (!Config.demoMode) statusUpdatedDate else fixedDate
              )
          )
          // Only this case passes initialSharingClinicName as an extra format argument between the
          // name and the date.
          1 -> captionText.setText(
              captionText.context.getString(
                  R.string.remove_care_team_fragment_binding_impl_4,
                  careTeamName,
                  cardContent.initialSharingClinicName,
                  statusUpdatedDate
              )
          )
          2, 3 -> captionText.setText(
              captionText.context.getString(
                  R.string.remove_care_team_fragment_binding_impl_3,
                  careTeamName,
                  if (!Config.demoMode) statusUpdatedDate else fixedDate
              )
          )
        }
      } else {
        // Null content uses a fixed resource instead of formatted text.
        AppUtils.setTextFromResource(captionText, R.string.remove_care_team_fragment_binding_impl_5)
      }

      if (cardContentIsOnlyZalnoRex2) {
        AppUtils.setTextFromResource(valueText, R.string.remove_care_team_fragment_binding_impl_13)
      } else if (cardContentHasPhoneNumber1) {
        AppUtils.setTextFromResource(valueText, R.string.remove_care_team_fragment_binding_impl_11)
      } else {
        AppUtils.setTextFromResource(valueText, R.string.remove_care_team_fragment_binding_impl_12)
      }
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
      // 0x4 also matches the 0x5 content mask, so a full rebind refreshes the content views as
      // well as the one-time styling.
      dirtyFlags = 0x4L

    }

    requestRebind()
  }

  override fun onFieldChange(
      mLocalFieldId: Int,
      `object`: Any?,
      fieldId: Int
  ): Boolean {
    // Only slot 0 is ever registered, so any other local id is reported as unhandled.
    return when(mLocalFieldId) {
      0 -> onChangeCardContent(`object` as RemoveCareTeamUiItem?, fieldId)
      else -> false
    }
  }

  private fun onChangeCardContent(
      CardContent: RemoveCareTeamUiItem?,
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
    // Both ids go through the public setters, so registration and dirty bits match those of a
    // direct setter call.
    when (variableId) {
      41 -> {
        setCardContent(value as RemoveCareTeamUiItem?)
      }
      34 -> {
        setCardState(value as CardState?)
      }
      else -> variableSet = false
    }
    return variableSet
  }

  companion object {

    @JvmField
    val sViewsWithIds: SparseIntArray

    init {
      // Values 7 to 14 are the array slots after the seven bound views, and mapBindings fills them
      // for these ids.
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.main_toolbar, 7)
      sViewsWithIds.put(R.id.careRecipientCard, 8)
      sViewsWithIds.put(R.id.textView11, 9)
      sViewsWithIds.put(R.id.careRecipientPin, 10)
      sViewsWithIds.put(R.id.view1, 11)
      sViewsWithIds.put(R.id.viewProgress, 12)
      sViewsWithIds.put(R.id.viewFilter, 13)
      sViewsWithIds.put(R.id.group15, 14)
    }
  }
}
