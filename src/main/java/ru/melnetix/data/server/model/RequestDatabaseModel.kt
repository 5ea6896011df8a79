package ru.melnetix.data.server.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// REQUEST_DATABASE
data class RequestDatabaseModel(
    @SerializedName("module") @Expose var module : String
)
