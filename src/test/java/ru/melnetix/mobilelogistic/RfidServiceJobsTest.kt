/*
 * Drives the RFID service screens of the running app through AppDriver: coding a tag with the
 * serialised SGTIN of chosen goods, searching by goods or by a typed EPC, and checking the tags in
 * the field. The field is the file named by a system property, one "EPC TID RSSI" line per tag.
 * Tests write that file before pressing the trigger, and coding writes the new EPC back into it,
 * which code() watches for. Each test starts on the services screen that setUp reaches after
 * synchronising and logging in.
 */
package ru.melnetix.mobilelogistic

import android.view.View
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.melnetix.mobilelogistic.ui.checkrfid.CheckrfidView
import ru.melnetix.mobilelogistic.ui.checkrfiddetail.CheckrfiddetailView
import ru.melnetix.mobilelogistic.ui.codingrfid.CodingrfidView
import ru.melnetix.mobilelogistic.ui.main.MainView
import ru.melnetix.mobilelogistic.ui.searchrfid.SearchrfidView
import ru.melnetix.mobilelogistic.ui.services.ServicesView
import java.io.File

/** Code a tag, search a tag, check tags (and the trigger key on these screens). */
@RunWith(RobolectricTestRunner::class)
class RfidServiceJobsTest {

    @get:Rule
    val work = TemporaryFolder()
    private lateinit var app: AppDriver

    // Milk 1 l (GUID 1, barcode 4601234567893) carries tags of this GTIN; the third tag's item reference is no goods.
    private val milk1 = "302DB6CED400C54000000001 E2801100000000000000A001 -40"
    /**
     * Same goods as milk1 with the next serial and a weaker signal, so two tags of the goods are
     * in the field.
     */
    private val milk2 = "302DB6CED400C54000000002 E2801100000000000000A002 -45"
    /**
     * At -50 dBm this is the weakest tag, and the check screen lists it as an unknown tag.
     */
    private val unknown = "302DB6CED400C5C000000003 E2801100000000000000A003 -50"

    @Before
    fun setUp() {
        app = AppDriver(work).start()
        app.synchronise().login()
        app.screen(MainView::class.java)
        app.tapText("Services")
        app.screen(ServicesView::class.java)
    }

    @After
    fun tearDown() = app.stop()

    /**
     * If the run does not set the property, the !! makes any use fail with a NullPointerException.
     */
    private val tagFile get() = File(System.getProperty("standin.tags")!!)

    private fun text(id: Int) = app.activity.findViewById<TextView>(id).text.toString()

    /** Taps a searchable spinner and the item with this text in its dialog. */
    private fun pick(spinnerId: Int, text: String) {
        app.tap(spinnerId)
        val dialog = ShadowDialog.getLatestDialog()
        val list = find(dialog.window!!.decorView) { it is ListView } as ListView
        // first throws NoSuchElementException unless an item equals the text exactly, so callers
        // pass the adapter's own string, e.g. "Milk 1 l - 4601234567893" on the coding screen.
        val pos = (0 until list.adapter.count).first { list.adapter.getItem(it) == text }
        // Clicking through the list with the item's own view and position makes the spinner see a
        // real selection; idle lets the screen react.
        list.performItemClick(list.adapter.getView(pos, null, list), pos, pos.toLong())
        app.idle(300)
    }

    private fun find(v: View, test: (View) -> Boolean): View? {
        if (test(v)) return v
        // Depth first, the view before its children; the first match wins.
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Codes the one tag in the field with the goods picked; returns the EPC shown. */
    private fun code(blank: String): String {
        // The field holds a single blank tag whose EPC is all zeros; calls differ only in the TID.
        tagFile.writeText(blank)
        app.trigger(true)
        app.waitUntil("the tag written") {
            // The file's EPC must have left the blank value and equal the label, so both the write
            // to the tag and its display are seen before the success title is checked.
            tagFile.readText().split(" ")[0].let { it != blank.split(" ")[0] && it == text(R.id.codeLabel) } &&
                text(R.id.infoTitle) == app.app.getString(R.string.tag_recorded_successfully)
        }
        app.trigger(false)
        return text(R.id.codeLabel)
    }

    @Test
    fun codingWritesTheSerialisedSgtinOfTheGoodsToEachTag() {
        app.tapText("Code a tag")
        app.screen(CodingrfidView::class.java)
        // Turns on barcode input, so goods are chosen by scanning rather than in the spinner.
        app.view<Switch>(R.id.servicesUseBarCode).performClick()
        // A barcode of no goods is refused.
        app.scanBarcodes("4600000000001")
        assertTrue(app.dialogTexts().contains(app.app.getString(R.string.forbidden_code_unknown_product)))
        ShadowDialog.getLatestDialog().dismiss()
        app.scanBarcodes("4601234567893")
        // A known barcode puts the goods name in the info title after the "exist" string.
        assertEquals(app.app.getString(R.string.exist) + " Milk 1 l", text(R.id.infoTitle))
        val first = code("000000000000000000000000 E28011000000000000000B01 -40")
        val second = code("000000000000000000000000 E28011000000000000000B02 -40")
        // SGTIN-96 of 04601234567893 with prefix 460123456, serial from the TID.
        val gtin = java.math.BigInteger("302DB6CED400C54000000001", 16).shiftRight(38)
        // SGTIN-96 keeps the serial in the low 38 bits. Shifting them away leaves header, filter,
        // partition, company prefix and item reference, and these must match milk1's EPC.
        assertEquals(gtin, java.math.BigInteger(first, 16).shiftRight(38))
        assertEquals(gtin, java.math.BigInteger(second, 16).shiftRight(38))
        // The blanks differ only in TID, so two different EPCs show that each tag gets its own
        // serial.
        assertNotEquals(first, second)
        // Only the second tag is left in the file, now with its written EPC and its TID and RSSI
        // unchanged.
        assertEquals("$second E28011000000000000000B02 -40", tagFile.readText().trim())
    }

    @Test
    fun codingStopsWhenSeveralTagsAreInTheField() {
        app.tapText("Code a tag")
        app.screen(CodingrfidView::class.java)
        pick(R.id.searchGoodsValue, "Milk 1 l - 4601234567893")
        tagFile.writeText("000000000000000000000000 E28011000000000000000B01 -40\n000000000000000000000000 E28011000000000000000B02 -40")
        app.trigger(true)
        // With two tags in the field the screen asks for tags to be removed instead of writing.
        app.waitUntil("the warning") { text(R.id.infoTitle) == app.app.getString(R.string.remove_label) }
        app.trigger(false)
        // The first blank still has its zero EPC, so no tag was written.
        assertTrue(tagFile.readText().startsWith("000000000000000000000000 E28011000000000000000B01"))
    }

    @Test
    fun searchShowsSignalCountsWhileTheTriggerIsHeld() {
        app.tapText("Search a tag")
        val view = app.screen(SearchrfidView::class.java)
        pick(R.id.searchableSpinner, "Milk 1 l")
        tagFile.writeText(listOf(milk1, milk2, unknown).joinToString("\n"))
        app.trigger(true)
        // The unknown tag is left out of the goods count of 2; more than two readings shows the
        // held trigger reads the same tags again.
        app.waitUntil("both tags read again") { text(R.id.countTagGoods) == "2" && text(R.id.countReading).toInt() > 2 }
        // Both milk tags, at -40 and -45 dBm, are read, so the test accepts a value for either of
        // them here and for the beep interval below.
        assertTrue(text(R.id.countPercent), text(R.id.countPercent) in listOf("78 %", "67 %"))
        assertTrue("${view.currentBeepInterval}", view.currentBeepInterval in listOf(400L, 700L))
        app.trigger(false)
        assertEquals(View.GONE, app.activity.findViewById<View>(R.id.inventoryDarkBackground).visibility)
    }

    @Test
    fun searchByTypedEpcBeepsFasterAsTheSignalRises() {
        app.tapText("Search a tag")
        val view = app.screen(SearchrfidView::class.java)
        // The switch sets the screen to search by a typed EPC instead of by goods.
        app.view<Switch>(R.id.directorySearchSwitch).performClick()
        // No EPC typed: the trigger asks for one.
        app.trigger(true)
        app.trigger(false)
        assertEquals(app.app.getString(R.string.entertagid), ShadowToast.getTextOfLatestToast())

        app.type(R.id.markSearchEditText, "302DB6CED400C54000000001")
        app.scanTags("302DB6CED400C54000000007 E2801100000000000000A007 -70", holdMs = 0)
        app.trigger(true)
        // At -70 dBm the screen shows 11 %, and the beep interval is the slowest checked here,
        // 1500 ms.
        app.waitUntil("a weak signal") { text(R.id.countPercent) == "11 %" }
        assertEquals(1500L, view.currentBeepInterval)
        // Rewriting the file while the trigger is held raises the signal of later reads to -30
        // dBm.
        tagFile.writeText("302DB6CED400C54000000007 E2801100000000000000A007 -30")
        app.waitUntil("a strong signal") { text(R.id.countPercent) == "100 %" }
        assertEquals(100L, view.currentBeepInterval)
        app.trigger(false)
    }

    @Test
    fun checkListsEachTagOnceWithItsGoodsAndOpensItsDetail() {
        app.tapText("Check tags")
        app.screen(CheckrfidView::class.java)
        tagFile.writeText(listOf(milk1, milk2, unknown).joinToString("\n"))
        app.trigger(true)
        app.waitUntil("three rows") { app.texts().contains("Unknown tag") && app.texts().count { it == "Milk 1 l" } == 2 }
        app.trigger(false)
        // After the release, two tags are read again; the counts below show they add no rows.
        app.scanTags(milk1, unknown)
        val shown = app.texts()
        assertEquals(2, shown.count { it == "Milk 1 l" })
        assertEquals(1, shown.count { it == "Unknown tag" })
        assertEquals(1, shown.count { it == "302DB6CED400C54000000002" })

        app.tapText("302DB6CED400C54000000002")
        app.screen(CheckrfiddetailView::class.java)
        // Detail fields in this order: description, goods number, barcode, EPC, purchase price,
        // sale cost.
        assertEquals(listOf("Milk 1 l", "G-0001", "4601234567893", "302DB6CED400C54000000002", "60.0", "85.0"),
            listOf(R.id.goodsDesc, R.id.goodsNumber, R.id.barcodeValue, R.id.epcValue, R.id.purchase_price, R.id.cost_of_sale).map { text(it) })
        app.activity.onBackPressed()
        app.idle(500)
        app.screen(CheckrfidView::class.java)
        app.activity.onBackPressed()
        app.idle(500)
        app.screen(ServicesView::class.java)
    }
}
