/*
 * Gson model of one saved stamp: a type tag with its stamp data as text.
 */
package com.ixnetro.signaturemakerpros.stamp.SaveTemplate

import com.google.gson.annotations.SerializedName

data class StampWrapper(
    @SerializedName("type")
    val type: String,
    @SerializedName("stampData")
    val stampData: String
)
