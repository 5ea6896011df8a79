/*
 * Runs the document screens end to end: the documents menu of types, the list of saved documents
 * of one type, and the editor. In the editor the tests pick the header spinners, read tags or
 * barcodes, check the rows and save. Every test starts the app, synchronises and logs in, so the
 * server's sample data is installed. Helpers wrap the user's steps, and most end by idling the
 * main looper so the screen has caught up before the next assertion. Results are checked on screen
 * and directly in the app's SQLite file.
 */
package ru.melnetix.mobilelogistic

import android.app.Dialog
import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import android.graphics.drawable.ColorDrawable
import android.widget.CheckBox
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import ru.melnetix.data.common.Constants
import java.text.SimpleDateFormat
import java.util.Date
import ru.melnetix.mobilelogistic.ui.docstore.DocstoreView
import ru.melnetix.mobilelogistic.ui.docstoredit.DocstoreditView
import ru.melnetix.mobilelogistic.ui.documents.DocumentsView
import ru.melnetix.mobilelogistic.ui.main.MainView

/** The documents menu, the document list of a type, the document editor. */
@RunWith(RobolectricTestRunner::class)
class DocumentJobsTest {

    @get:Rule
    val work = TemporaryFolder()
    private lateinit var app: AppDriver

    // Milk 1 l (GUID 1) carries tags of this GTIN; the third tag's item reference is no goods of the sample data.
    private val milk1 = "302DB6CED400C54000000001 E2801100000000000000A001 -40"
    /**
     * This tag differs from milk1 only in serial and TID, so the two tags land on one goods row
     * with a count of 2.
     */
    private val milk2 = "30795B767F1885D842FDBCEE E2801100000000000000A002 -45"
    private val unknown = "302DB6CED400C5C000000003 E2801100000000000000A003 -50"

    @Before
    fun setUp() {
        app = AppDriver(work).start()
        app.synchronise().login()
        app.screen(MainView::class.java)
    }

    @After
    fun tearDown() {
        // Constants.useBarcode is shared across tests, so a test that turned barcode mode on must
        // not leave it on.
        Constants.useBarcode = false
        app.stop()
    }

    private fun str(id: Int) = app.app.getString(id)

    private fun documents() {
        app.tapText("Documents")
        app.screen(DocumentsView::class.java)
    }

    /** Taps a header spinner and the item with this text in its dialog. */
    private fun pick(spinnerId: Int, text: String) {
        // Tapping the searchable spinner opens its item dialog, which is then the latest dialog
        // shown.
        app.tap(spinnerId)
        val dialog = ShadowDialog.getLatestDialog()
        val list = find(dialog.window!!.decorView) { it is ListView } as ListView
        // Takes the first item equal to the text. If the item is missing, first throws
        // NoSuchElementException and the test fails there.
        val pos = (0 until list.adapter.count).first { list.adapter.getItem(it) == text }
        // performItemClick with a built row view goes through the list's item click listener, as a
        // real tap would.
        list.performItemClick(list.adapter.getView(pos, null, list), pos, pos.toLong())
        app.idle(300)
    }

    /**
     * Searches every view depth first, shown or not, and returns the first match, or null if none
     * matches.
     */
    private fun find(v: View, test: (View) -> Boolean): View? {
        if (test(v)) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Opens a new document of the list shown, with warehouse, contractor (and the default currency) picked. */
    private fun newDocument(warehouse: String = "Main warehouse", contractor: String = "Dairy Farm Ltd"): DocstoreditView {
        app.tap(R.id.fab_add)
        val editor = app.screen(DocstoreditView::class.java)
        // Reading rvData before the editor has set it throws. runCatching turns that into false,
        // so the wait simply continues.
        app.waitUntil("the data tab") { runCatching { editor.rvData.adapter != null }.getOrDefault(false) }
        // The warehouse and contractor spinners are on the Info tab.
        app.tapText(str(R.string.info))
        pick(R.id.searchSourceLoc, warehouse)
        pick(R.id.searchContractor, contractor)
        return editor
    }

    /**
     * Holds the trigger while the reader sees these tags until the editor holds [read] tag rows (AppDriver.scanTags
     * holds for a fixed time, which a slow run may not give the read loop).
     */
    private fun scanTags(editor: DocstoreditView, vararg tags: String, read: Int = tags.size) {
        // Writes the tag lines into the file that AppDriver's start set up. It then holds the
        // trigger until editor.goodsData has at least read entries, rather than for a fixed time.
        java.io.File(System.getProperty("standin.tags")!!).writeText(tags.joinToString("\n"))
        app.trigger(true)
        // waitUntil's 20-second limit fails the test if the reader never produces enough entries.
        app.waitUntil("$read tags read") { editor.goodsData.size >= read }
        app.trigger(false)
        app.idle(500)
    }

    /**
     * Idles first so the RecyclerView has laid out its rows. Each row becomes its visible texts
     * joined by spaces, for example "Milk 1 l G-0001 4601234567893 2" for name, code, barcode and
     * count.
     */
    private fun rows(editor: DocstoreditView): List<String> {
        app.idle(300)
        val rv = editor.rvData
        // Only child views that have been laid out are read, so a list longer than the screen
        // would show only its visible rows.
        return (0 until rv.childCount).map { app.texts(rv.getChildAt(it)).joinToString(" ") }
    }

    /** Taps the toolbar's Save, types the comment and confirms. */
    private fun save(comment: String) {
        app.tap(R.id.tv_save)
        // Save opens a platform AlertDialog with a comment field, and its positive button performs
        // the save.
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.findViewById<android.widget.EditText>(R.id.comment).setText(comment)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle(500)
    }

    private fun query(sql: String): List<String> {
        // Opens the app's database read-only on each call and closes it afterwards. Each result
        // row is its columns joined by "|", with nulls as empty strings, for example "1|85".
        val db = SQLiteDatabase.openDatabase(app.app.getDatabasePath("database.s3db").path, null, SQLiteDatabase.OPEN_READONLY)
        return db.rawQuery(sql, null).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "" } else null }.toList()
        }.also { db.close() }
    }

    /** Saves a new document of the list shown (warehouse, contractor picked, tags read) and goes back to the list. */
    private fun saveNew(warehouse: String, contractor: String, vararg tags: String) {
        val editor = newDocument(warehouse, contractor)
        scanTags(editor, *tags)
        save("")
        // Back from the editor to the list of the same type.
        back()
        app.screen(DocstoreView::class.java)
    }

    /** Back, and the screen change's fade let pass. */
    private fun back() {
        // onBackPressed pops the top screen off the router.
        app.activity.onBackPressed()
        app.idle(1000)
    }

    private fun barcodeMode() {
        // The fifth drawer item's submenu holds a checkbox as its first item's action view.
        // Clicking it makes the trigger scan barcodes, which the barcode tests rely on.
        val nav = app.activity.findViewById<NavigationView>(R.id.navView)
        (nav.menu.getItem(4).subMenu!!.getItem(0).actionView as CheckBox).performClick()
        app.idle(300)
    }

    /** Long-presses a row and picks delete in the menu that opens. */
    private fun deleteFromMenu(row: View) {
        row.performLongClick()
        app.idle(300)
        // The long press opens a popup menu. Its ListView is found in Robolectric's latest popup
        // window, and item 0 is delete.
        val menu = find(shadowOf(app.app).latestPopupWindow.contentView) { it is ListView } as ListView
        menu.performItemClick(menu.adapter.getView(0, null, menu), 0, 0)
        app.idle(300)
    }

    private fun confirm() {
        // The confirm dialog may be either the platform AlertDialog or the AppCompat one, so both
        // are tried in turn.
        val dialog = ShadowDialog.getLatestDialog()
        (dialog as? android.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
            ?: (dialog as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle(500)
    }

    /**
     * A row counts as grey when its status view's colour equals R.color.grey. The tests below
     * expect unknown tags and tags already in another document to be shown this way.
     */
    private fun isGrey(row: View) =
        (row.findViewById<View>(R.id.statusDoc).background as ColorDrawable).color == app.app.getColor(R.color.grey)

    @Test
    fun menuCountsSavedDocumentsOfEachType() {
        // Barcode mode is switched on first, so the scans below go to the scanner instead of the
        // tag reader.
        barcodeMode()
        documents()
        val types = listOf(R.string.purchase_invoice, R.string.sales_invoice, R.string.inventory, R.string.moving, R.string.return_)
        // Each of the five types shows its count in brackets, which is 0 before anything is saved.
        assertTrue(app.texts().containsAll(types.map { str(it) + " (0)" }))
        app.tapText(str(R.string.purchase_invoice) + " (0)")
        app.screen(DocstoreView::class.java)
        val editor = newDocument()
        // Scanning the same barcode twice adds to one row, so milk's count becomes 2 and bread's
        // stays 1.
        app.scanBarcodes("4601234567893", "4607654321015", "4601234567893")
        assertEquals(listOf("Milk 1 l G-0001 4601234567893 2", "Bread G-0002 4607654321015 1"), rows(editor))
        save("")
        // Two backs are needed, from editor to list and from list to menu, where the purchase
        // count now reads 1.
        back()
        back()
        app.screen(DocumentsView::class.java)
        assertTrue(app.texts().containsAll(listOf(str(R.string.purchase_invoice) + " (1)", str(R.string.sales_invoice) + " (0)",
            str(R.string.inventory) + " (0)", str(R.string.moving) + " (0)", str(R.string.return_) + " (0)")))
    }

    @Test
    fun listShowsSavedDocumentsOpensThemAndDeletesAfterConfirm() {
        documents()
        app.tapText(str(R.string.return_) + " (0)")
        app.screen(DocstoreView::class.java)
        saveNew("Main warehouse", "Dairy Farm Ltd", milk1, milk2)
        // A different milk tag goes into a second document, so the two list rows can be told apart
        // by contractor and warehouse.
        saveNew("Shop floor", "Corner Shop", "302DB6CED400C54000000004 E2801100000000000000A004 -40")
        val list = app.view<RecyclerView>(R.id.recycler_view)
        // Dates start with today's dd.MM.yy and are filtered out, leaving the number, contractor
        // and warehouse to compare exactly.
        val date = SimpleDateFormat("dd.MM.yy").format(Date())
        val shown = (0 until list.childCount).map { app.texts(list.getChildAt(it)) }
        assertEquals(listOf("1", "Dairy Farm Ltd", "Main warehouse"), shown[0].filter { !it.startsWith(date) })
        assertEquals(listOf("2", "Corner Shop", "Shop floor"), shown[1].filter { !it.startsWith(date) })
        assertTrue(shown.all { r -> r.any { it.startsWith(date) } })

        // Opening a saved document reloads its rows: the two milk tags come back as one row with a
        // count of 2.
        list.getChildAt(0).performClick()
        val editor = app.screen(DocstoreditView::class.java)
        app.waitUntil("the saved rows") { rows(editor).isNotEmpty() }
        assertEquals(listOf("Milk 1 l G-0001 4601234567893 2"), rows(editor))
        back()
        app.screen(DocstoreView::class.java)

        // A long press offers delete; the dialog asks before the document goes.
        val first = app.view<RecyclerView>(R.id.recycler_view).getChildAt(0)
        deleteFromMenu(first)
        // The delete dialog ends with the document number after a colon. Dismissing it must keep
        // both documents.
        assertTrue(app.dialogTexts().any { it.endsWith(": 1") })
        ShadowDialog.getLatestDialog().dismiss()
        app.idle(300)
        assertEquals(2, app.view<RecyclerView>(R.id.recycler_view).childCount)
        deleteFromMenu(first)
        confirm()
        val left = app.view<RecyclerView>(R.id.recycler_view)
        assertEquals(1, left.childCount)
        assertTrue(app.texts(left.getChildAt(0)).contains("Corner Shop"))
        // Deleting removes the document together with its tag rows and data rows, leaving only
        // document 2 in each table.
        assertEquals(listOf("2"), query("SELECT ID FROM Documents"))
        assertEquals(listOf("2"), query("SELECT DISTINCT DocID FROM DocTags"))
        assertEquals(listOf("2"), query("SELECT DISTINCT DocID FROM DocData"))
    }

    @Test
    fun receiptScannedByTagsIsSavedWithItsRowsAndTags() {
        documents()
        app.tapText(str(R.string.purchase_invoice) + " (0)")
        app.screen(DocstoreView::class.java)
        app.tap(R.id.fab_add)
        val editor = app.screen(DocstoreditView::class.java)
        app.waitUntil("the data tab") { runCatching { editor.rvData.adapter != null }.getOrDefault(false) }
        // The trigger before the header is set: the Info tab and a message.
        app.trigger(true)
        // Pulling the trigger before the header is set shows the check_setup message instead of
        // reading tags.
        assertTrue(app.dialogTexts().contains(str(R.string.check_setup)))
        ShadowDialog.getLatestDialog().dismiss()
        app.trigger(false)
        pick(R.id.searchSourceLoc, "Main warehouse")
        pick(R.id.searchContractor, "Dairy Farm Ltd")

        scanTags(editor, milk1, milk2, unknown)
        // The rows are sorted so the check does not depend on row order. The two milk tags form
        // one row, and the tag with no goods forms an unknown_label row.
        assertEquals(listOf("Milk 1 l G-0001 4601234567893 2", "${str(R.string.unknown_label)} 1 1"), rows(editor).sorted())
        val unknownRow = (0 until editor.rvData.childCount).map { editor.rvData.getChildAt(it) }
            .first { app.texts(it).contains(str(R.string.unknown_label)) }
        assertTrue(isGrey(unknownRow))

        // The milk row expands to its two tags.
        val milkRow = (0 until editor.rvData.childCount).map { editor.rvData.getChildAt(it) }.first { it !== unknownRow }
        milkRow.performClick()
        app.idle(300)
        // Tapping the milk row expands detail_view_data with one row per tag, and each tag's EPC
        // is picked out by its prefix.
        val tagList = app.view<RecyclerView>(R.id.detail_view_data)
        assertEquals(listOf("302DB6CED400C54000000001", "30795B767F1885D842FDBCEE"),
            (0 until tagList.childCount).map { app.texts(tagList.getChildAt(it)) }.map { r -> r.first { it.startsWith("302D") } })

        // The grey row is selected and deleted.
        unknownRow.performLongClick()
        // With the grey row selected by the long press, tv_del deletes it once confirmed.
        app.tap(R.id.tv_del)
        confirm()
        assertEquals(listOf("Milk 1 l G-0001 4601234567893 2"), rows(editor))

        save("first delivery")
        assertEquals(str(R.string.document_saved), ShadowToast.getTextOfLatestToast())
        // The saved header holds a sum of 170, which is the two milk tags at 85 each, plus the
        // comment typed when saving.
        assertEquals(listOf("1|1|2|1|170|1|first delivery"),
            query("SELECT ID, TypeID, ContractorID, SourceLocID, Summ, CurrID, Comment FROM Documents"))
        // There is one DocData row for the goods: GUID 1 at price 85, summing to 170.
        assertEquals(listOf("1|1|85|170"), query("SELECT DocID, GUID, Price, Summ FROM DocData"))
        // There is one DocTags row per milk tag, each with count 1. The deleted unknown tag is
        // absent.
        assertEquals(listOf("302DB6CED400C54000000001|1|1|1", "30795B767F1885D842FDBCEE|1|1|1"),
            query("SELECT TagID, Count, GUID, LocID FROM DocTags ORDER BY TagID"))
    }

    // Rules the editor rests on.

    @Test
    fun savingNeedsRowsAndAnIssueNeedsStock() {
        barcodeMode()
        documents()
        app.tapText(str(R.string.sales_invoice) + " (0)")
        app.screen(DocstoreView::class.java)
        val editor = newDocument("Shop floor", "Corner Shop")
        app.tap(R.id.tv_save)
        // Saving with no rows is refused with the goods_list_empty toast.
        assertEquals(str(R.string.goods_list_empty), ShadowToast.getTextOfLatestToast())
        // Bread has no rest on the shop floor (CheckGoodRests from the server's system parameters).
        app.scanBarcodes("4607654321015")
        app.tap(R.id.tv_save)
        // When stock is short, the message names the product in brackets after notEnoughGoods.
        assertTrue(app.dialogTexts().contains(str(R.string.notEnoughGoods) + " (Bread)"))
        ShadowDialog.getLatestDialog().dismiss()
        app.tapText(str(R.string.info))
        // The source warehouse is switched to Main warehouse, and the save that follows goes
        // through.
        pick(R.id.searchSourceLoc, "Main warehouse")
        // Two goods without tags: each row's sum is its price (buy, for an issue) times its own count.
        app.scanBarcodes("4607654321015", "4607654321022")
        save("")
        // Bread was scanned twice in all, so its row sums to 2 × 30.0 = 60, and each row is summed
        // separately.
        assertEquals(listOf("2|1|2|60", "2|1|3|200"),
            query("SELECT TypeID, SourceLocID, GUID, DocData.Summ FROM Documents JOIN DocData ON DocID = Documents.ID ORDER BY GUID"))
    }

    @Test
    fun aTagAlreadyInAnotherDocumentIsAGreyRowThatIsNotSaved() {
        documents()
        app.tapText(str(R.string.purchase_invoice) + " (0)")
        app.screen(DocstoreView::class.java)
        // A first receipt takes milk1, so milk1 is already used when the second document scans it.
        saveNew("Main warehouse", "Dairy Farm Ltd", milk1)
        val editor = newDocument()
        scanTags(editor, milk1, milk2)
        val shown = (0 until editor.rvData.childCount).map { editor.rvData.getChildAt(it) }
        // One of the two rows, the one for the already used milk1, is grey.
        assertEquals(listOf(false, true), shown.map { isGrey(it) }.sorted())
        save("")
        // Only milk2 is stored in document 2, while milk1 stays in document 1.
        assertEquals(listOf("1|302DB6CED400C54000000001", "2|30795B767F1885D842FDBCEE"),
            query("SELECT DocID, TagID FROM DocTags ORDER BY DocID"))
        // The grey row is not part of the document's sum either.
        assertEquals(listOf("1|85", "2|85"), query("SELECT ID, Summ FROM Documents ORDER BY ID"))
    }

    @Test
    fun aSavedReceiptReopenedTakesMoreTagsIntoTheSameDocumentAndRaisesTheRest() {
        documents()
        // An issue of milk first, at its buy price: the receipt reopened below keeps its own price.
        app.tapText(str(R.string.sales_invoice) + " (0)")
        app.screen(DocstoreView::class.java)
        // An issue of one milk tag from Main warehouse is saved first, before the receipt is
        // created.
        saveNew("Main warehouse", "Corner Shop", "302DB6CED400C54000000009 E2801100000000000000A009 -40")
        back()
        app.tapText(str(R.string.purchase_invoice) + " (0)")
        app.screen(DocstoreView::class.java)
        saveNew("Main warehouse", "Dairy Farm Ltd", milk1)
        // After the receipt, milk's total rest at location 1 is 10.
        assertEquals(listOf("10"), query("SELECT SUM(Rest) FROM GoodsAtLocations WHERE LocID = 1 AND BCID = 1"))
        app.view<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        val editor = app.screen(DocstoreditView::class.java)
        app.waitUntil("the saved rows") { rows(editor).isNotEmpty() }
        // milk1 is already in this document, so only milk2 is new, and the same row grows to a
        // count of 2.
        scanTags(editor, milk1, milk2, read = 2)
        assertEquals(listOf("Milk 1 l G-0001 4601234567893 2"), rows(editor))
        save("two now")
        // There is still only one receipt, ID 2, and its sum is now 170.
        assertEquals(listOf("2|170|two now"), query("SELECT ID, Summ, Comment FROM Documents WHERE TypeID = 1"))
        // The issue keeps its price of 60 and the receipt its price of 85, so reopening the
        // receipt repriced neither.
        assertEquals(listOf("1|60|60", "2|85|170"), query("SELECT DocID, Price, Summ FROM DocData ORDER BY DocID"))
        assertEquals(listOf("302DB6CED400C54000000001", "30795B767F1885D842FDBCEE"), query("SELECT TagID FROM DocTags WHERE DocID = 2 ORDER BY TagID"))
        // The rest rises by one, for the single new tag.
        assertEquals(listOf("11"), query("SELECT SUM(Rest) FROM GoodsAtLocations WHERE LocID = 1 AND BCID = 1"))
    }
}
