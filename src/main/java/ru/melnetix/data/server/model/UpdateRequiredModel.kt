package ru.melnetix.data.server.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// UPDATE_REQUIRED
data class UpdateRequiredModel(
    @SerializedName("module") @Expose var module : String,
    @SerializedName("updateDate") @Expose var updateDate : String,
    @SerializedName("releaseVersion") @Expose var releaseVersion : Int
)
