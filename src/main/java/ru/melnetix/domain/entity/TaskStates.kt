/*
 * Mutable task state record: an integer key plus a nullable desc defaulting empty.
 */
package ru.melnetix.domain.entity

data class TaskStates(var ID: Int = 0, var desc: String? = "")
