/*
 * Hands a barcode to CodingrfidRepository.getCompanyPrefix and returns its non-null String result
 * without validating the barcode.
 */
package ru.melnetix.domain.usecases.codingrfid

import ru.melnetix.domain.repository.CodingrfidRepository

class CodingrfidIsGetCompanyPrefixUseCase(private val repository: CodingrfidRepository) {
    fun getCompanyPrefix(barcode: String): String {
        return repository.getCompanyPrefix(barcode)
    }
}
