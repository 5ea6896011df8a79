/*
 * Dagger component that fills GoodsView's injections, using GoodsModule bindings and objects
 * exposed by AppComponent.
 */
package ru.melnetix.mobilelogistic.ui.goods

import dagger.Component

import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(
        dependencies = [AppComponent::class],
        modules = [GoodsModule::class]
)
interface GoodsComponent {

    fun inject(viewT: GoodsView)

}
