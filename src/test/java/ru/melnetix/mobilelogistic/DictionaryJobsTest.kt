/*
 * Checks the dictionary screens end to end through AppDriver. Each test starts the app,
 * synchronises with the server, logs in as admin and opens Dictionaries from the main screen. It
 * then opens one dictionary by tapping its title, waits for its controller, and asserts on the
 * visible texts. The goods tests also drive the toolbar's search field, the detail screen and its
 * up arrow. The expected names, codes, prices and rests come from the server's sample data that
 * the synchronisation installs.
 */
package ru.melnetix.mobilelogistic

import android.widget.SearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.melnetix.mobilelogistic.ui.contractors.ContractorsView
import ru.melnetix.mobilelogistic.ui.currency.CurrencyView
import ru.melnetix.mobilelogistic.ui.directories.DirectoriesView
import ru.melnetix.mobilelogistic.ui.goods.GoodsView
import ru.melnetix.mobilelogistic.ui.goodsdetail.GoodsdetailView
import ru.melnetix.mobilelogistic.ui.main.MainView
import ru.melnetix.mobilelogistic.ui.units.UnitsView
import ru.melnetix.mobilelogistic.ui.warehouses.WarehousesView

/** The dictionaries (currencies, units, contractors, warehouses, goods, goods detail). */
@RunWith(RobolectricTestRunner::class)
class DictionaryJobsTest {

    /**
     * The root of this folder holds the log, the tag and barcode files, and the server's working
     * folder that AppDriver creates for each test.
     */
    @get:Rule
    val work = TemporaryFolder()
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        // Synchronise runs before login so that the server's users, including admin, are already
        // in the app's database.
        app = AppDriver(work).start().synchronise().login()
        app.screen(MainView::class.java)
        app.tapText("Dictionaries")
        app.screen(DirectoriesView::class.java)
    }

    /**
     * stop shuts the server down and clears the tag and barcode properties.
     */
    @After
    fun tearDown() = app.stop()

    /** Opens a dictionary from the Dictionaries menu and returns the texts the screen shows. */
    private fun open(title: String, screen: Class<out com.bluelinelabs.conductor.Controller>): List<String> {
        app.tapText(title)
        app.screen(screen)
        // The extra idle lets the list fill after the controller's view first appears, before the
        // texts are read.
        app.idle(300)
        return app.texts()
    }

    @Test
    fun currenciesListsEveryCurrency() {
        val texts = open("Currencies", CurrencyView::class.java)
        assertTrue(texts.toString(), texts.containsAll(listOf("Currencies", "RUB", "USD")))
    }

    @Test
    fun unitsListsEveryUnit() {
        val texts = open("Units", UnitsView::class.java)
        assertTrue(texts.toString(), texts.containsAll(listOf("Units", "Piece", "Pack")))
    }

    @Test
    fun contractorsListsOnlyNonCategories() {
        val texts = open("Contractors", ContractorsView::class.java)
        assertTrue(texts.toString(), texts.containsAll(listOf("Dairy Farm Ltd", "Corner Shop")))
        // Suppliers is a category, so it must not appear among the listed contractors.
        assertFalse(texts.toString(), texts.contains("Suppliers"))
    }

    @Test
    fun warehousesListsEveryWarehouse() {
        val texts = open("Warehouses", WarehousesView::class.java)
        assertTrue(texts.toString(), texts.containsAll(listOf("Warehouses", "Main warehouse", "Shop floor")))
    }

    /** Types into the toolbar's search field as the user does after tapping its search icon. */
    private fun search(text: String): List<String> {
        val search = app.view<SearchView>(R.id.action_search)
        // The search view is expanded first, as tapping its icon would do. setQuery with submit
        // set to false then filters as the user types.
        search.isIconified = false
        app.idle()
        search.setQuery(text, false)
        app.idle(300)
        return app.texts()
    }

    @Test
    fun goodsListShowsBarcodePriceRestCodeAndSearchFiltersByName() {
        val texts = open("Goods", GoodsView::class.java)
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "Milk 1 l", "4601234567893", "85.0", "15", "G-0001",
            "Bread", "4607654321015", "45.0", "7", "G-0002")))
        // A lowercase fragment of the name is enough to match: "brea" finds Bread and hides Milk.
        val found = search("brea")
        assertTrue(found.toString(), found.contains("Bread"))
        assertFalse(found.toString(), found.contains("Milk 1 l"))
        // Exactly one "Milk 1 l" shows, so searching does not duplicate rows.
        assertEquals(1, search("milk").count { it == "Milk 1 l" })
        // A query containing an apostrophe still filters, and neither product is listed.
        val none = search("O'Brien")
        assertFalse(none.toString(), none.contains("Bread") || none.contains("Milk 1 l"))
    }

    @Test
    fun goodsDetailShowsTheTappedRow() {
        open("Goods", GoodsView::class.java)
        app.tapText("Milk 1 l")
        app.screen(GoodsdetailView::class.java)
        app.idle(300)
        val texts = app.texts()
        // The detail shows the values of the tapped row only: its name, code, barcode and further
        // fields.
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "Milk 1 l", "G-0001", "4601234567893", "36DB3B500315", "60.0", "85.0", "15")))
        // The toolbar's up arrow leads back to the list.
        val toolbar = app.activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        // Waiting for GoodsView confirms that the up arrow left the detail screen.
        app.screen(GoodsView::class.java)
    }

    // Rules the goods screens rest on.

    @Test
    fun clearedSearchShowsEveryGoodsAndTheDetailOfAFoundRowGetsItsTitleBack() {
        open("Goods", GoodsView::class.java)
        search("bread")
        // An empty query brings every product back.
        val all = search("")
        assertTrue(all.toString(), all.containsAll(listOf("Milk 1 l", "Bread")))
        search("bread")
        app.tapText("Bread")
        app.screen(GoodsdetailView::class.java)
        app.idle(300)
        val texts = app.texts()
        // The detail of a row found by search shows the "Goods card" title and Bread's values.
        // None of Milk's values may leak in from the unfiltered list.
        assertTrue(texts.toString(), texts.containsAll(listOf("Goods card", "Bread", "G-0002", "4607654321015", "30.0", "45.0", "7")))
        assertFalse(texts.toString(), texts.contains("36DB3B500315"))
    }
}
