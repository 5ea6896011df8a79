package ru.melnetix.mobilelogistic.ui.inventorycreate

/**
 * Загружает товары склада, выбранного в [view].
 */
internal fun loadGoodsWarehouseForView(
    presenter: InventorycreatePresenter,
    view: InventorycreateView
) {
    // Reads the selected warehouse when called, not when the presenter was created.
    presenter.loadGoodsWarehouse(view.selWarehouse)
}
