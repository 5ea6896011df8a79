/*
 * One menu row: an id handed back on click, plus its title.
 */
package ru.melnetix.mobilelogistic.ui.tasks

data class ListMenuTasks (var id :Int, var title:String)
