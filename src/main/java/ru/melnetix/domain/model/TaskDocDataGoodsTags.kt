package ru.melnetix.domain.model

/**
 * Задание на сканирование КМ
 */
data class TaskDocDataGoodsTags(
    var GUID: Int = 0, // уникальный идентификтор
    var desc: String? = "", // наименование товара
    var count: Int = 0, // количество строк с тегами у товара
    var BC: String? = "", // штрихкод
    var tagID: String? = "", // код маркировки
    var EPC: String? = "", // код маркировки
    var extCode: String? = "", // внешний код
    var priceBuy: Float? = 0f, // цена закупки
    var priceSell: Float? = 0f, // цена розничная
    var countRead: Int = 0 // количество прочитанного
)
