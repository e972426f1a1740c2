package com.ixnetro.signaturemakerpros.stamp.SaveTemplate

import com.google.gson.annotations.SerializedName

// Classes for Gson parsing
data class StampCollection(
    @SerializedName("stamps")
    val stamps: List<StampWrapper>
)
