/*
 * Delegates the barcode check to CodingrfidRepository.isGoodsUnknown, returning its Boolean answer
 * with no extra logic here.
 */
package ru.melnetix.domain.usecases.codingrfid

import ru.melnetix.domain.repository.CodingrfidRepository

class CodingrfidIsGoodsUnknownUseCase(private val repository: CodingrfidRepository) {
    fun isGoodsUnknown(barcode: String): Boolean {
        return repository.isGoodsUnknown(barcode)
    }
}
