/*
 * Parcelable value holding a group name, an image string and two Uris, so it can be put into an
 * Intent or Bundle.
 */
package com.ixnetro.signaturemakerpros.DocumentScanner

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class GroupDocument(val groupName: String, val groupImage: String, val originalUri: Uri, val croppedUri: Uri) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them; a null string becomes an empty
     * string and a null Uri becomes Uri.EMPTY.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable<Uri>(Uri::class.java.classLoader) ?: Uri.EMPTY,
        parcel.readParcelable<Uri>(Uri::class.java.classLoader) ?: Uri.EMPTY
    )

    override fun toString(): String {
        return "GroupDocument(groupName='$groupName', groupImage='$groupImage', originalUri=$originalUri, croppedUri=$croppedUri)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupName)
        parcel.writeString(groupImage)
        parcel.writeParcelable(originalUri, flags)
        parcel.writeParcelable(croppedUri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so it compiles to the static CREATOR field Android looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<GroupDocument> {
        override fun createFromParcel(parcel: Parcel): GroupDocument {
            return GroupDocument(parcel)
        }

        override fun newArray(size: Int): Array<GroupDocument?> {
            return arrayOfNulls(size)
        }
    }
}
