/*
 * Flattens five nullable strings into an Android Parcel and rebuilds the object from it.
 */
package com.draroria.module_main.model.param

import android.os.Parcel
import android.os.Parcelable

data class IntentParam(
    var project: String? = null,
    var projectName: String? = null,
    var lbs: String? = null,
    var regionCode: String? = null,
    var regionName: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IntentParam> {
            override fun createFromParcel(parcel: Parcel): IntentParam {
                // Reads strings in the order writeToParcel writes them, which matches the
                // constructor's parameter order; adding or reordering a field requires changing
                // both.
                return IntentParam(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<IntentParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(project)
        out.writeString(projectName)
        out.writeString(lbs)
        out.writeString(regionCode)
        out.writeString(regionName)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
