package ru.melnetix.domain.model

/**
 * Задание на оформление документа.
 */
data class Task(
    var ID: Int = 0, // уникальный идентификтор задания
    var ContractorID: Int? = null, // поставщик
    var ContractorsDesc: String? = null, // наименование контрагента
    var SourceLocID: Int? = null, // идентификатор местоположения-источника
    var SourceWarehouse: String? = null, // наименоваение склада-источника
    var DestLocID: Int? = null, // идентификатор местоположения-назначения
    var Timestamp: Long? = null, // дата время создания задания
    var IsReady: Int,   // признак готовности задания
    var TaskStateID: Int, // состояние задания
    var DocID: Int, // уникальный идентиикатор создаваемого документа
    var Color: Int, // цвет задания на оформление документа
    var CurrID: Int // валюта документа
)
