/*
 * Asks the sync repository whether the database is writable and returns that Boolean directly.
 */
package ru.melnetix.domain.usecases.synch

import ru.melnetix.domain.repository.SynchRepository

class SynchWritableDatabaseUseCase (private val repository: SynchRepository) {
    fun writableDatabase(): Boolean{
        return repository.writableDatabase()
    }
}
