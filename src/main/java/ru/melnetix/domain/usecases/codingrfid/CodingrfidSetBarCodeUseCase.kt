/*
 * Forwards an integer guid and barcode to CodingrfidRepository.setBarCode and returns the
 * repository's Boolean result unchanged.
 */
package ru.melnetix.domain.usecases.codingrfid

import ru.melnetix.domain.repository.CodingrfidRepository

class CodingrfidSetBarCodeUseCase(private val repository: CodingrfidRepository) {
    fun setBarCode(guid: Int, barcode: String): Boolean {
        return repository.setBarCode(guid, barcode)
    }
}
