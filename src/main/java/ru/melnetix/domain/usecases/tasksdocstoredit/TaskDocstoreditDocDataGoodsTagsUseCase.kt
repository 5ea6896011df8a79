/*
 * Passes two document tag queries straight to the docstoredit repository, each keyed by document
 * id, document type and task id. One returns the DocDataGoodsTags for the task and the other the
 * TaskDocDataGoodsTags already scanned; either list may be null.
 */
package ru.melnetix.domain.usecases.tasksdocstoredit

import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.TaskDocDataGoodsTags
import ru.melnetix.domain.repository.TaskDocstoreditRepository

class TaskDocstoreditDocDataGoodsTagsUseCase(private val repository: TaskDocstoreditRepository) {

    fun getDocDataGoodsTagsTask(idDoc: Int, glDocType: Int, idTask: Int): List<DocDataGoodsTags>? {
        return repository.getDocDataGoodsTagsTask(idDoc, glDocType, idTask)
    }

    fun getDocDataGoodsTagsAlreadyScan(idDoc: Int, glDocType: Int, idTask: Int): List<TaskDocDataGoodsTags>? {
        return repository.getDocDataGoodsTagsAlreadyScan(idDoc, glDocType, idTask)
    }
}
