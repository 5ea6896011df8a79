/*
 * Gson model carrying the RegInfo and RegKey strings plus a FirstDay value read as a Long.
 */
package ru.melnetix.domain.netmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RetrieveLicenseKey(

    @SerializedName("RegInfo")
    @Expose
    var regInfo: String,

    @SerializedName("RegKey")
    @Expose
    var regKey: String,

    @SerializedName("FirstDay")
    @Expose
    var firstDay: Long
)
