/*
 * Turns a CareTeamDetailsResponse into the observable CareTeamDetailsUiItem that the details
 * screen reads. Doctors are sorted, then added both as favorites and as the full member list.
 * Nullable response fields are flattened into a parcel and a CareTeamUiItem, with "" or false used
 * where a value is missing. Visibility and status flags are set from the same fields.
 */
package com.galrario.data.remote.models.doctor

import app.careteam.CareTeamUiItem
import com.galrario.data.remote.models.user.ZalnoRexForClinicResponse
import com.squareup.moshi.JsonClass
import app.util.formatDisplayDateTime
import app.careteam.details.CareTeamDetailsUiItem
import app.careteam.details.CareTeamParcel
import app.zalnorex.usecase.InitiationSource

// region Utils
@Suppress("ComplexMethod", "ReturnCount")
fun CareTeamDetailsResponse.mapToUiItem(): CareTeamDetailsUiItem {
  val careTeamDetailsUiItem = CareTeamDetailsUiItem()

  // Doctors sorted case-insensitively by full name
  with(doctors.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.firstName + it.lastName })
      .map { it.mapToUiItem() }) {

    // Favorites are filtered from the already sorted list, so both lists keep the same order, and
    // a favorite doctor appears in both.
    careTeamDetailsUiItem.favoriteDoctorsObservable.addAll(this.filter { it.isFavorite })
    careTeamDetailsUiItem.careTeamMembersObservable.addAll(this)
  }

  // Passes null, not false, when phoneNumber is absent; only an empty string gives false. The
  // email flag below follows the same rule.
  careTeamDetailsUiItem.shouldMakeCallBtnBeVisible.set(phoneNumber?.isNotEmpty())

  careTeamDetailsUiItem.shouldSendEmailBtnBeVisible.set(emailAddress?.isNotEmpty())

  // Must run after the favorites are added above; run earlier, it would always see an empty list.
  careTeamDetailsUiItem.shouldNoSavedDoctorsBeVisible
      .set(careTeamDetailsUiItem.favoriteDoctorsObservable.isEmpty())

  val couldZalnoRexBeDeleted = zalnoRex?.isOnlyZalnoRex ?: false
  careTeamDetailsUiItem.couldZalnoRexBeDeleted.set(couldZalnoRexBeDeleted)

  // A missing flag in the response is treated as false.
  careTeamDetailsUiItem.isLoadingC.set(hasTelemedicine ?: false)
  careTeamDetailsUiItem.isLoadingD.set(hasTrackableNumber ?: false)
  // Absent text fields become "", and an absent zalnoRex falls back to UserInitiated and false.
  // statusUpdatedDate alone stays null when missing.
  careTeamDetailsUiItem.parcelableCareTeam = CareTeamParcel(
      careTeamName = name ?: "",
      zalnoRexId = zalnoRex?.userZalnoRexId ?: "",
      initialSharingClinicName = zalnoRex?.initialSharingClinicName ?: "",
      isOnlyZalnoRex = zalnoRex?.isOnlyZalnoRex ?: false,
      statusUpdatedDate = zalnoRex?.statusUpdatedDate?.formatDisplayDateTime(),
      zalnoRexType = zalnoRex?.zalnoRexType ?: InitiationSource.UserInitiated,
      hasPhoneNumber = phoneNumber?.isNotEmpty() ?: false,
      phoneNumber = phoneNumber ?: "",
      doctorName = zalnoRex?.doctorName ?: ""
  )

  careTeamDetailsUiItem.careTeamInfo.set(
      CareTeamUiItem(
          id = id ?: "",
          name = name ?: "",
          city = city ?: "",
          state = state ?: "",
          zip = zip ?: "",
          emailAddress = emailAddress ?: "",
          phoneNumber = phoneNumber ?: ""
      )
  )

  careTeamDetailsUiItem.zalnoRexInitiator.set(zalnoRex?.zalnoRexType)

  careTeamDetailsUiItem.zalnoRexStatus.set(zalnoRex?.zalnoRexStatus)

  careTeamDetailsUiItem.zalnoRexState.set(zalnoRex?.deletedOn)

  careTeamDetailsUiItem.errorMessage.set(zalnoRex)
  // Placed last so isNotCompleted is evaluated on the item after every field above has been set.
  careTeamDetailsUiItem.isLoadingB.set(careTeamDetailsUiItem.isNotCompleted())
  // For example, address1 "12 Oak St" with address2 null gives "12 Oak St " with a trailing space,
  // and both null give a single space.
  careTeamDetailsUiItem.address.set("${address1.orEmpty()} ${address2.orEmpty()}")
  return careTeamDetailsUiItem
}
// endregion
