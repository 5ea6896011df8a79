package ru.melnetix.mobilelogistic.ui.docstoredit

//Загрузка складов, контрагентов, валют и товаров
internal fun loadDocstoreditData(presenter: DocstoreditPresenter) {
    // Runs the four loads in this fixed order through one presenter.
    presenter.loadWarehouses()
    presenter.loadContractors()
    presenter.loadCurrencies()
    presenter.loadGoodsUnitsBcTagIdAll()
}
