package ru.melnetix.domain.entity

/**
 * Generated equals and hashCode compare all three Ints, and each defaults to 0.
 */
data class DeleteDocuments(
    var DocID:Int = 0,
    var TypeID:Int = 0,
    var TaskID:Int = 0
)
