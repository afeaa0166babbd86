package app.careteam.details

import android.os.Parcel
import android.os.Parcelable
import app.zalnorex.usecase.InitiationSource

/**
 * Parcel creator shared by kind; kind 3 reads a [CareTeamParcel] in the order its writeToParcel
 * writes it.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        3 -> CareTeamParcel(
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readInt() != 0,
            source.readString(),
            InitiationSource.valueOf(source.readString().orEmpty()),
            source.readInt() != 0,
            source.readString().orEmpty(),
            source.readString().orEmpty()
        )
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        3 -> arrayOfNulls<CareTeamParcel>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<T?>
}
