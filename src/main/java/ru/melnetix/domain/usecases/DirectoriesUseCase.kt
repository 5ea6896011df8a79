/*
 * Declares a dependency-free use case whose single method takes no arguments and returns nothing.
 */
package ru.melnetix.domain.usecases

class DirectoriesUseCase {
    fun loadDirectories() {
    }
}
