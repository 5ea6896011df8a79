package ru.melnetix.domain.entity

/**
 * Summa is Float while Count and Price are Int, so no field-level rule ties them together.
 */
data class TaskData(var ID: Int = 0, var TaskID: Int = 0, var GUID: Int = 0, var Count: Int = 0, var Price: Int = 0, var Summa: Float = 0f)
