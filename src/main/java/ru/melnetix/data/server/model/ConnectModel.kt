package ru.melnetix.data.server.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// CONNECT (удаленный сервер у пользователя подключился)
data class ConnectModel(
    @SerializedName("module") @Expose var module : String,
    @SerializedName("termCode") @Expose var termCode : String,
    @SerializedName("login") @Expose var login : String
)
