/*
 * Declares a dependency-free use case with one no-argument method, loadGooods, returning Unit.
 */
package ru.melnetix.domain.usecases

class GoodsdetailUseCase {
    fun loadGooods() {

    }
}
