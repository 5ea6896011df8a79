/*
 * Screen-scoped Dagger graph that builds the currency objects from CurrencyModule on top of
 * AppComponent and injects CurrencyView.
 */
package ru.melnetix.mobilelogistic.ui.currency

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@Component(
    dependencies = [AppComponent::class],
    modules = [CurrencyModule::class]
)
@PerScreen
interface CurrencyComponent {
    fun inject(view: CurrencyView)
}
