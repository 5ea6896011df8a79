/*
 * Dagger component for the goods-detail screen, scoped PerScreen, combining AppComponent bindings
 * with GoodsdetailModule to inject GoodsdetailView.
 */
package ru.melnetix.mobilelogistic.ui.goodsdetail

import dagger.Component
import ru.melnetix.mobilelogistic.di.AppComponent
import ru.melnetix.mobilelogistic.di.PerScreen

@PerScreen
@Component(dependencies = [AppComponent::class], modules = [(GoodsdetailModule::class)])
interface GoodsdetailComponent {
    fun inject(view: GoodsdetailView)
}
