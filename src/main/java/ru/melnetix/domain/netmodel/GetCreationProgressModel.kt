/*
 * Gson model of a creation status: a Created flag and an integer Progress value.
 */
package ru.melnetix.domain.netmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetCreationProgressModel(

    @SerializedName("Created")
    @Expose
    var created: Boolean,

    @SerializedName("Progress")
    @Expose
    var progress: Int
)
