/*
 * Pairs a table name with a record count, defaulting to empty and zero.
 */
package ru.melnetix.domain.entity

data class _CountData(
    var tableName: String? = "",
    var recordCount: Int = 0
)
