/*
 * Data holder for one document goods line with its tag codes and counts.
 */
package ru.melnetix.domain.model

data class DocDataGoodsTags (
    var GUID: Int = 0,
    var desc: String? = "",
    var count: Int = 0,
    var BC: String? = "",
    var tagID: String? = "",
    var EPC: String? = "",
    var extCode: String? = "",
    var price: Float? = 0F,
) {
     /**
      * Declared outside the constructor, so data-class equals, hashCode and copy ignore it.
      */
     var countRead: Int = 0
}
