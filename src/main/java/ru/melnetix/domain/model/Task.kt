package ru.melnetix.domain.model

/**
 * Задание на оформление документа.
 */
data class Task(
    var ID: Int = 0, // уникальный идентификтор задания
    var contractorID: Int? = null, // поставщик
    var contractorsDesc: String? = null, // наименование контрагента
    var sourceLocID: Int? = null, // идентификатор местоположения-источника
    var sourceWarehouse: String? = null, // наименоваение склада-источника
    var destLocID: Int? = null, // идентификатор местоположения-назначения
    var timestamp: Long? = null, // дата время создания задания
    var isReady: Int,   // признак готовности задания
    var taskStateID: Int, // состояние задания
    var docID: Int, // уникальный идентиикатор создаваемого документа
    var color: Int, // цвет задания на оформление документа
    var currID: Int // валюта документа
)
