/*
 * Tells the sync repository to save the terminal code; nothing is returned to the caller.
 */
package ru.melnetix.domain.usecases.synch

import ru.melnetix.domain.repository.SynchRepository

class SynchSaveTerminalCodeUseCase (private val repository: SynchRepository) {
    fun saveTerminalCode(){
        repository.saveTerminalCode()
    }
}
