/*
 * Declares a use case class with no constructor parameters, properties or methods.
 */
package ru.melnetix.domain.usecases

class CheckrfiddetailUseCase
