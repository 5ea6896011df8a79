/*
 * Declares a sync use case that takes no constructor parameters and has no repository dependency.
 */
package ru.melnetix.domain.usecases.synch

class SynchUseCase() {
    fun loadSynch(){
    }
}
