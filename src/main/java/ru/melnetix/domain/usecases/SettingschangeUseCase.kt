/*
 * Declares a use case with no dependencies and a single parameterless, Unit-returning method.
 */
package ru.melnetix.domain.usecases

class SettingschangeUseCase {
    fun loadSettingschange() {

    }
}
