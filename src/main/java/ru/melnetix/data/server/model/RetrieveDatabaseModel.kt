package ru.melnetix.data.server.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// RETRIEVE_DATABASE
data class RetrieveDatabaseModel(
    @SerializedName("module") @Expose var module : String
)
