/*
 * Builds objects from a Parcel for the single supported kind, 3; both methods throw
 * IllegalArgumentException for any other kind.
 */
package app.profile

import android.os.Parcel
import android.os.Parcelable
import app.careteam.details.CareTeamParcel
import app.zalnorex.usecase.InitiationSource

/**
 * Shared Parcelable.Creator; kind picks the parcel class to read. Kind 3 reads a CareTeamParcel,
 * in the order its writeToParcel writes the fields.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // Reads must follow the write order exactly. Each !! read throws on a null string, each
        // int becomes true when nonzero, and valueOf throws on an unknown name.
        3 -> CareTeamParcel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
            InitiationSource.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
        )
        else -> throw IllegalArgumentException("Unknown parcel kind: $kind")
    } as T

    /**
     * For kind 3 this returns a CareTeamParcel array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        3 -> arrayOfNulls<CareTeamParcel>(size)
        else -> throw IllegalArgumentException("Unknown parcel kind: $kind")
    } as Array<T?>
}
