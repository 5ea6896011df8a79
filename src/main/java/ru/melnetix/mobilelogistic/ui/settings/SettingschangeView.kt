/*
 * Hosts the settings screen as a Conductor controller that shows four settings page controllers as
 * tabs inside a ViewPager. Dagger fills the presenter through injectDependencies. On every attach
 * the view starts the presenter, asks it to load settings, writes the screen title into the host
 * activity's toolbar, and then rebuilds the pager adapter and the tab icons. The presenter reports
 * a load failure through onLoadSettingschangeError, which shows a message.
 */
package ru.melnetix.mobilelogistic.ui.settings

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView

class SettingschangeView : BaseView(), SettingschangeContract.View {

    @Inject
    lateinit var presenter: SettingschangePresenter

    @BindView(R.id.btn_save)
    lateinit var btn_save: Button

    @BindView(R.id.tab_layout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager



    /**
     * Rebuilt on each attach by renderPageAdapter; it is lateinit, so reading it before the first
     * attach throws.
     */
    lateinit var routerPagerAdapter: RouterPagerAdapter



    override fun getLayoutId(): Int = R.layout.settingschange_view

    override fun getToolbarTitleId(): Int = R.string.settingschange_screen_title

    override fun injectDependencies() {
        DaggerSettingschangeComponent.builder()
            .appComponent(LogisticApp.component)
            .settingschangeModule(SettingschangeModule())
            .build()
            .inject(this)
    }


    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter.start(this)
        presenter.loadSettingschange()

         // Needs the host activity to have a Toolbar with id toolbar that holds a TextView
         // tv_title; the !! throws if the controller has no activity.
         val mToolbar: Toolbar = getActivity()!!.findViewById(R.id.toolbar) as Toolbar
         val tvTitle = mToolbar.findViewById<View>(R.id.tv_title) as TextView
         tvTitle.text = resources?.getString(getToolbarTitleId())

        renderPageAdapter()
    }

    private fun renderPageAdapter() {
        routerPagerAdapter = object : RouterPagerAdapter(this) {
            override fun configureRouter(router: Router, position: Int) {
                // Conductor may hand back a router that already holds a restored page, so a root
                // is set only when the router is empty; otherwise a second copy would be stacked.
                if (!router.hasRootController()) {
                    when (position) {
                        0 -> {
                            router.setRoot(RouterTransaction.with(SettingsPage1()))

                        }
                        1 -> {
                            router.setRoot(RouterTransaction.with(SettingsPage2()))

                        }
                        2 -> {
                            router.setRoot(RouterTransaction.with(SettingsPage3()))

                        }
                        3 -> {
                            router.setRoot(RouterTransaction.with(SettingsPage4()))
                        }
                    }
                }
            }

            override fun getCount(): Int {
                // Must match the four positions handled above and the four tabs given icons below.
                return 4
            }
        }
        viewPager.adapter = routerPagerAdapter
        // Tabs are created from the adapter here, so this call must come after the adapter is set
        // and before getTabAt; otherwise getTabAt returns null and the !! throws.
        tabLayout.setupWithViewPager(viewPager)

        tabLayout.getTabAt(0)!!.setIcon(R.drawable.set)
        tabLayout.getTabAt(1)!!.setIcon(R.drawable.lic)
        tabLayout.getTabAt(2)!!.setIcon(R.drawable.seh)
        tabLayout.getTabAt(3)!!.setIcon(R.drawable.lan)


    }
    override fun onDetach(view: View) {
        super.onDetach(view)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onLoadSettingschangeError(throwable: Throwable) {
        showMessage(R.string.settingschange_load_error)
    }


}
