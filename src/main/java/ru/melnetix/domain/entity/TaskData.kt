/*
 * Mutable task record: summa is a Float, while count and price are Ints.
 */
package ru.melnetix.domain.entity

data class TaskData(var ID: Int = 0, var taskID: Int = 0, var GUID: Int = 0, var count: Int = 0, var price: Int = 0, var summa: Float = 0f)
