/*
 * Holds one key/value pair that Gson maps from the JSON names Key and Value.
 */
package ru.melnetix.domain.netmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DataCallbackConfigModel (

    @SerializedName("Key")
    @Expose
    var key: String,

    @SerializedName("Value")
    @Expose
    var value: String
)
