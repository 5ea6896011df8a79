package ru.melnetix.data.server.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// DISCONNECT (удаленный сервер у пользователя отключился)
data class DisconnectModel(
    @SerializedName("module") @Expose var module : String,
    @SerializedName("termCode") @Expose var termCode : String
)
