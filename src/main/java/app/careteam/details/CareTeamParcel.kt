package app.careteam.details

import android.os.Parcel
import android.os.Parcelable
import app.zalnorex.usecase.InitiationSource

public data class CareTeamParcel(public val careTeamName: String, public val zalnoRexId: String, val initialSharingClinicName: String, val isOnlyZalnoRex: Boolean, val statusUpdatedDate: String?, val zalnoRexType: InitiationSource, val hasPhoneNumber: Boolean, val phoneNumber :String, val doctorName:String) : android.os.Parcelable {
    override fun toString(): String {
        return "ParcelableCareTeam(careTeamName=$careTeamName, zalnoRexId=$zalnoRexId, initialSharingClinicName=$initialSharingClinicName, isOnlyZalnoRex=$isOnlyZalnoRex, statusUpdatedDate=$statusUpdatedDate, zalnoRexType=$zalnoRexType, hasPhoneNumber=$hasPhoneNumber, phoneNumber=$phoneNumber, doctorName=$doctorName)"
    }

    override fun describeContents(): Int =0

    /**
     * Fields are written in a fixed order that the reader must match exactly; inserting or
     * reordering a write shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(careTeamName)
        out.writeString(zalnoRexId)
        out.writeString(initialSharingClinicName)
        out.writeInt(if(isOnlyZalnoRex) 1 else 0) // 0 for false, 1 for true.
        // May be null; Parcel.writeString accepts null and it reads back as null.
        out.writeString(statusUpdatedDate)
        // Stored by enum name, so renaming an InitiationSource constant breaks reading it back.
        out.writeString(zalnoRexType.name)
        out.writeInt(if(hasPhoneNumber) 1 else 0) // 0 for false, 1 for true.
        out.writeString(phoneNumber)
        out.writeString(doctorName)
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CareTeamParcel> = ParcelCreator(3)
    }
}
