/*
 * Robolectric tests of inventory and moving documents, checked through the UI and by reading the
 * database directly. setUp synchronises the sample data, logs in and opens Documents. Helpers pick
 * items in searchable spinner dialogs, read RecyclerView rows as text, query database.s3db
 * read-only, and run the save, confirm and delete gestures. rests() returns stock counts for two
 * barcodes at two locations, so tests can check that savings and deletions shift them. The barcode
 * check box is global, so tearDown clears it before stopping the driver.
 */
package ru.melnetix.mobilelogistic

import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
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
import ru.melnetix.mobilelogistic.ui.documents.DocumentsView
import ru.melnetix.mobilelogistic.ui.inventory.InventoryView
import ru.melnetix.mobilelogistic.ui.inventorycreate.InventorycreateView
import ru.melnetix.mobilelogistic.ui.inventorynew.InventorynewView
import ru.melnetix.mobilelogistic.ui.main.MainView
import ru.melnetix.mobilelogistic.ui.moving.MovingView
import ru.melnetix.mobilelogistic.ui.movingedit.MovingeditView

/** The inventory list and new inventory, the inventory count screen, moving list and editor. */
@RunWith(RobolectricTestRunner::class)
class InventoryMovingJobsTest {

    @get:Rule
    val work = TemporaryFolder()
    private lateinit var app: AppDriver

    // Two tags of Milk 1 l (GTIN of barcode 4601234567893) and one whose item reference is no goods of the sample data.
    private val milk1 = "302DB6CED400C54000000001 E2801100000000000000A001 -40"
    private val milk2 = "302DB6CED400C54000000002 E2801100000000000000A002 -45"
    private val unknown = "302DB6CED400C5C000000003 E2801100000000000000A003 -50"
    private val milkBc = "4601234567893"
    private val breadBc = "4607654321015"

    @Before
    fun setUp() {
        app = AppDriver(work).start()
        app.synchronise().login()
        app.screen(MainView::class.java)
        app.tapText("Documents")
        app.screen(DocumentsView::class.java)
    }

    @After
    fun tearDown() {
        // Runs before stop, while app.activity and its drawer still exist.
        barcodeMode(false)
        app.stop()
    }

    private fun str(id: Int) = app.app.getString(id)

    /**
     * Depth-first pre-order search: returns the first view in the tree for which test holds, or
     * null.
     */
    private fun find(v: View, test: (View) -> Boolean): View? {
        if (test(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Opens a searchable spinner's dialog and taps the item with this text. */
    private fun pick(spinner: View, text: String) {
        spinner.performClick()
        app.idle(200)
        // The cast fails if the dialog holds no ListView.
        val list = find(ShadowDialog.getLatestDialog().window!!.decorView) { it is ListView } as ListView
        // first throws if no adapter item equals the text exactly.
        val pos = (0 until list.adapter.count).first { list.adapter.getItem(it) == text }
        // A fresh row view is built for the click, because the list may not have laid one out.
        list.performItemClick(list.adapter.getView(pos, null, list), pos, pos.toLong())
        app.idle(300)
    }

    private fun rows(rv: RecyclerView): List<String> {
        // Idles first so the adapter has laid out its rows; only attached child views are read,
        // each as its texts joined by spaces, e.g. "Milk 1 l G-0001 4601234567893 10".
        app.idle(300)
        return (0 until rv.childCount).map { app.texts(rv.getChildAt(it)).joinToString(" ") }
    }

    private fun query(sql: String): List<String> {
        // Opened read-only, beside the app's own connection, at the app's database path.
        val db = SQLiteDatabase.openDatabase(app.app.getDatabasePath("database.s3db").path, null, SQLiteDatabase.OPEN_READONLY)
        return db.rawQuery(sql, null).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "" } else null }.toList()
        }.also { db.close() }
    }

    /** Rests of milk and bread in the main warehouse and on the shop floor. */
    private fun rests() = listOf(1 to milkBc, 2 to milkBc, 1 to breadBc, 2 to breadBc).map { (loc, bc) ->
        query("SELECT COALESCE(SUM(Rest), 0) FROM GoodsAtLocations JOIN BarCodes ON BarCodes.ID = BCID WHERE LocID = $loc AND BC = '$bc'").single().toInt()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** The drawer's barcode mode check box. */
    private fun barcodeMode(on: Boolean) {
        val nav = app.activity.findViewById<NavigationView>(R.id.navView)
        (nav.menu.getItem(4).subMenu!!.getItem(0).actionView as android.widget.CheckBox).isChecked = on
        app.idle()
    }

    /** Taps the toolbar's Save, types the comment and confirms. */
    private fun save(comment: String) {
        app.tap(R.id.tv_save)
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.findViewById<android.widget.EditText>(R.id.comment).setText(comment)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The longer idle leaves time for the save to finish before toasts or tables are read.
        app.idle(800)
    }

    private fun confirm() {
        val dialog = ShadowDialog.getLatestDialog()
        (if (dialog is androidx.appcompat.app.AlertDialog) dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        else (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
        app.idle(500)
    }

    private fun filterCount(): String =
        (app.activity.findViewById<NavigationView>(R.id.nav_view_filter).menu.getItem(3).actionView as android.widget.TextView).text.toString()

    private fun filterSpinner(): View =
        app.activity.findViewById<NavigationView>(R.id.nav_view_filter).menu.getItem(2).actionView!!

    /** (Documents ->) inventory list -> new inventory with this warehouse picked in the filter drawer -> count screen. */
    private fun newInventory(warehouse: String): InventorycreateView {
        // Only taps from Documents; after a save the app is already on the inventory list. The
        // "(0)" label matches only while no inventory has been saved yet.
        if (app.screen is DocumentsView) app.tapText(str(R.string.inventory) + " (0)")
        app.screen(InventoryView::class.java)
        app.tap(R.id.fab)
        app.screen(InventorynewView::class.java)
        pick(filterSpinner(), warehouse)
        app.tap(R.id.btn_inventorynew_create)
        val count = app.screen(InventorycreateView::class.java)
        // Saving is only possible once Save is clickable, so the test waits for the count screen
        // to finish loading.
        app.waitUntil("the count screen loaded") { app.view<View>(R.id.tv_save).isClickable }
        return count
    }

    /** Long-presses a list row, picks Delete in its popup menu and confirms. */
    private fun deleteListRow(rv: RecyclerView, row: Int) {
        rv.getChildAt(row).performLongClick()
        app.idle(300)
        // The popup menu is a window of its own: its list is found among the window manager's views.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        // The last root view is taken to be the popup, since it is the newest window.
        val menu = find(views.last() as View) { it is ListView } as ListView
        // Items are compared by their toString to the Delete string.
        val pos = (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == str(R.string.delete) }
        menu.performItemClick(menu.adapter.getView(pos, null, menu), pos, pos.toLong())
        app.idle(300)
        confirm()
    }

    /** Long-presses these rows of a scanned list, taps the toolbar's delete and confirms. */
    private fun deleteRows(rv: RecyclerView, vararg row: Int) {
        // Long presses mark the rows; the toolbar's delete then acts on all marked rows at once.
        for (r in row) rv.getChildAt(r).performLongClick()
        app.idle(300)
        app.tap(R.id.tv_del)
        confirm()
    }

    @Test
    fun newInventoryPicksAWarehouseAndSavedInventoriesOpenAndDelete() {
        app.tapText(str(R.string.inventory) + " (0)")
        val list = app.screen(InventoryView::class.java)
        app.tap(R.id.fab)
        val new = app.screen(InventorynewView::class.java)
        // No warehouse picked yet: creating is refused.
        app.tap(R.id.btn_inventorynew_create)
        // The dialog texts come back as title, message and button.
        assertEquals(listOf(str(R.string.attention), str(R.string.check_warehouse_setup), str(R.string.ok)), app.dialogTexts())
        ShadowDialog.getLatestDialog().dismiss()
        pick(filterSpinner(), "Main warehouse")
        assertEquals(listOf("Milk 1 l G-0001 $milkBc 10"), rows(new.recyclerView))
        // The filter drawer's count follows the picked warehouse: 10 in the main warehouse, 5 on
        // the shop floor.
        assertEquals(str(R.string.count) + ": 10", filterCount())
        pick(filterSpinner(), "Shop floor")
        assertEquals(listOf("Milk 1 l G-0001 $milkBc 5"), rows(new.recyclerView))
        assertEquals(str(R.string.count) + ": 5", filterCount())
        app.tap(R.id.btn_inventorynew_create)
        val count = app.screen(InventorycreateView::class.java)
        app.waitUntil("the count screen loaded") { app.view<View>(R.id.tv_save).isClickable }
        assertTrue(app.texts().contains("Shop floor"))
        app.scanTags(milk1, milk2, holdMs = 3000)
        // The last field reads counted/expected: two tags out of five on the shop floor.
        assertEquals(listOf("Milk 1 l G-0001 $milkBc 2/5"), rows(count.rvData))
        save("shop")
        app.screen(InventoryView::class.java)
        // One DocTags row per scanned tag.
        assertEquals(2, query("SELECT ID FROM DocTags").size)
        assertEquals(1, rows(list.recyclerView).size)
        assertTrue(rows(list.recyclerView)[0].startsWith("1 Shop floor"))

        // The saved inventory opens with its counted tags.
        list.recyclerView.getChildAt(0).performClick()
        app.idle(300)
        val opened = app.screen(InventorycreateView::class.java)
        app.waitUntil("the saved inventory loaded") { rows(opened.rvData).isNotEmpty() }
        assertEquals(listOf("Milk 1 l G-0001 $milkBc 2/5"), rows(opened.rvData))
        app.activity.onBackPressed()
        app.idle(500)
        app.screen(InventoryView::class.java)
        deleteListRow(list.recyclerView, 0)
        assertEquals(emptyList<String>(), rows(list.recyclerView))
        // Deleting from the list removes the document and its tags, so both queries together come
        // back empty.
        assertEquals(emptyList<String>(), query("SELECT ID FROM Documents") + query("SELECT ID FROM DocTags"))
    }

    @Test
    fun countScreenComparesCountedWithExpectedDeletesAndSaves() {
        val count = newInventory("Main warehouse")
        // Nothing counted yet: saving is refused.
        app.tap(R.id.tv_save)
        assertEquals(str(R.string.goods_list_empty), toast())
        app.scanTags(milk1, milk2, unknown, holdMs = 3000)
        // The unknown tag gets its own row, counted 1 with nothing expected; milk shows 2 of 10.
        assertEquals(listOf(str(R.string.unknown_label) + " 1 1/0", "Milk 1 l G-0001 $milkBc 2/10"), rows(count.rvData))
        // The remainder list shows expected minus counted: 10 - 2 = 8.
        assertEquals(listOf("Milk 1 l G-0001 $milkBc 8/10"), rows(count.rvReminder))
        // Row 0 is the unknown tag's row.
        deleteRows(count.rvData, 0)
        assertEquals(listOf("Milk 1 l G-0001 $milkBc 2/10"), rows(count.rvData))
        // The goods row opens its tags; one of them is deleted.
        count.rvData.getChildAt(0).performClick()
        app.idle(300)
        assertEquals(2, rows(count.rvDataRow).size)
        deleteRows(count.rvDataRow, 1)
        assertEquals(listOf("Milk 1 l G-0001 $milkBc 1/10"), rows(count.rvData))
        // With one tag removed, counted is 1 and the remainder is 10 - 1 = 9.
        assertEquals(listOf("Milk 1 l G-0001 $milkBc 9/10"), rows(count.rvReminder))
        save("first count")
        assertEquals(str(R.string.document_saved), toast())
        assertEquals(listOf("3|1|first count"), query("SELECT TypeID, SourceLocID, Comment FROM Documents"))
        // Only the tag left after deletion is saved, with count 1 at location 1.
        assertEquals(listOf("302DB6CED400C54000000001|$milkBc|1|1"), query("SELECT TagID, BC, Count, LocID FROM DocTags"))
    }

    @Test
    fun movingBetweenTwoWarehousesMovesTheRests() {
        app.tapText(str(R.string.moving) + " (0)")
        val list = app.screen(MovingView::class.java)
        app.tap(R.id.fab_add_moving)
        val editor = app.screen(MovingeditView::class.java)
        app.waitUntil("the moving editor loaded") { app.view<View>(R.id.tv_save).isClickable }
        app.tapText(str(R.string.info))
        pick(app.view(R.id.searchSourceLocMov), "Main warehouse")
        pick(app.view(R.id.searchDestLoc), "Main warehouse")
        barcodeMode(true)
        // The same warehouse on both sides: scanning is refused.
        app.scanBarcodes(milkBc)
        // The source and destination are the same, so the same warehouse-setup dialog appears as
        // for inventory.
        assertEquals(listOf(str(R.string.attention), str(R.string.check_warehouse_setup), str(R.string.ok)), app.dialogTexts())
        ShadowDialog.getLatestDialog().dismiss()
        app.tapText(str(R.string.info))
        pick(app.view(R.id.searchDestLoc), "Shop floor")
        app.scanBarcodes(milkBc, breadBc, breadBc)
        // Row 1 is the bread row with two scans, so only one milk is left.
        deleteRows(editor.rvData, 1)
        assertEquals(listOf("Milk 1 l G-0001 $milkBc 1"), rows(editor.rvData))
        app.scanBarcodes(milkBc, breadBc)
        // New scans add to the existing rows: milk goes from 1 to 2, and bread starts again at 1.
        assertEquals(listOf("Milk 1 l G-0001 $milkBc 2", "Bread G-0002 $breadBc 1"), rows(editor.rvData))
        save("to the shop")
        assertEquals(str(R.string.document_saved), toast())
        assertEquals(listOf("4|1|2|to the shop"), query("SELECT TypeID, SourceLocID, DestLocID, Comment FROM Documents"))
        // From [10, 5, 7, 0]: milk 10-2=8 at source and 5+2=7 at destination; bread 7-1=6 and
        // 0+1=1.
        assertEquals(listOf(8, 7, 6, 1), rests())
        app.activity.onBackPressed()
        app.idle(500)
        app.screen(MovingView::class.java)
        assertTrue(rows(list.recyclerView).single().startsWith("1 Main warehouse"))
        // The saved moving opens with its rows; deleted from the list, its rests go back.
        list.recyclerView.getChildAt(0).performClick()
        app.idle(300)
        val opened = app.screen(MovingeditView::class.java)
        // Any exception thrown while the editor is still loading counts as not yet loaded.
        app.waitUntil("the saved moving loaded") { runCatching { rows(opened.rvData).isNotEmpty() }.getOrDefault(false) }
        assertEquals(listOf("Milk 1 l G-0001 $milkBc 2", "Bread G-0002 $breadBc 1"), rows(opened.rvData))
        app.activity.onBackPressed()
        app.idle(500)
        app.screen(MovingView::class.java)
        deleteListRow(list.recyclerView, 0)
        assertEquals(emptyList<String>(), rows(list.recyclerView))
        // Deleting the moving puts every rest back to the starting values.
        assertEquals(listOf(10, 5, 7, 0), rests())
    }

    // Rules the jobs rest on.

    @Test
    fun movingRefusesAnEmptyListAndMoreThanTheSourceWarehouseHolds() {
        app.tapText(str(R.string.moving) + " (0)")
        val list = app.screen(MovingView::class.java)
        app.tap(R.id.fab_add_moving)
        val editor = app.screen(MovingeditView::class.java)
        app.waitUntil("the moving editor loaded") { app.view<View>(R.id.tv_save).isClickable }
        app.tap(R.id.tv_save)
        assertEquals(str(R.string.goods_list_empty), toast())
        app.tapText(str(R.string.info))
        pick(app.view(R.id.searchSourceLocMov), "Shop floor")
        pick(app.view(R.id.searchDestLoc), "Main warehouse")
        barcodeMode(true)
        // The shop floor holds no bread (CheckGoodRests is on in the server's parameters).
        app.scanBarcodes(breadBc)
        app.tap(R.id.tv_save)
        // The message names the goods that fall short; nothing is written to Documents.
        assertEquals(listOf(str(R.string.attention), str(R.string.notEnoughGoods) + " (Bread)", str(R.string.ok)), app.dialogTexts())
        assertEquals(emptyList<String>(), query("SELECT ID FROM Documents"))
        ShadowDialog.getLatestDialog().dismiss()

        // The shop floor's 5 milk: a moving of 3, reopened with a 4th, counts its own 3 as still there.
        deleteRows(editor.rvData, 0)
        app.scanBarcodes(milkBc, milkBc, milkBc)
        save("three")
        // Three milk go from the shop floor (2) to the main warehouse (1): 10+3=13 and 5-3=2.
        assertEquals(listOf(13, 2, 7, 0), rests())
        app.activity.onBackPressed()
        app.idle(500)
        app.screen(MovingView::class.java)
        list.recyclerView.getChildAt(0).performClick()
        app.idle(300)
        val opened = app.screen(MovingeditView::class.java)
        app.waitUntil("the saved moving loaded") { runCatching { rows(opened.rvData).isNotEmpty() }.getOrDefault(false) }
        app.scanBarcodes(milkBc)
        save("four")
        assertEquals(str(R.string.document_saved), toast())
        // The shop floor has 2 left, yet a moving of 4 is allowed because its own 3 count back:
        // 2+3=5 ≥ 4. The result is 14 and 1.
        assertEquals(listOf(14, 1, 7, 0), rests())
    }

    @Test
    fun movingDeletesOneTagOfAGoodsRow() {
        app.tapText(str(R.string.moving) + " (0)")
        app.screen(MovingView::class.java)
        app.tap(R.id.fab_add_moving)
        val editor = app.screen(MovingeditView::class.java)
        app.waitUntil("the moving editor loaded") { app.view<View>(R.id.tv_save).isClickable }
        app.tapText(str(R.string.info))
        pick(app.view(R.id.searchSourceLocMov), "Main warehouse")
        pick(app.view(R.id.searchDestLoc), "Shop floor")
        app.scanTags(milk1, milk2, holdMs = 3000)
        assertEquals(listOf("Milk 1 l G-0001 $milkBc 2"), rows(editor.rvData))
        editor.rvData.getChildAt(0).performClick()
        app.idle(300)
        assertEquals(2, rows(editor.rvDataRow).size)
        deleteRows(editor.rvDataRow, 1)
        assertEquals(listOf("Milk 1 l G-0001 $milkBc 1"), rows(editor.rvData))
        save("one tag")
        // Only the kept tag is stored, with count 1.
        assertEquals(listOf("302DB6CED400C54000000001|1"), query("SELECT TagID, Count FROM DocTags"))

        // A new inventory of the main warehouse expects, in one row, the 9 that the moving left there.
        app.activity.onBackPressed()
        app.idle(500)
        app.activity.onBackPressed()
        app.idle(500)
        val count = newInventory("Main warehouse")
        // One tag moved from 10 leaves 9 expected, and nothing is counted yet, so 9/9.
        assertEquals(listOf("Milk 1 l G-0001 $milkBc 9/9"), rows(count.rvReminder))
    }

    @Test
    fun tagsOfASavedInventoryShowGreyAndAreNotCountedAgain() {
        newInventory("Main warehouse")
        app.scanTags(milk1, holdMs = 3000)
        save("first")
        app.screen(InventoryView::class.java)
        val count = newInventory("Main warehouse")
        app.scanTags(milk1, milk2, holdMs = 3000)
        // The tag already in the first inventory shows as its own 1/0 row, apart from the new
        // tag's 1/10. The rows are sorted because their order is not fixed.
        assertEquals(listOf("Milk 1 l G-0001 $milkBc 1/0", "Milk 1 l G-0001 $milkBc 1/10"), rows(count.rvData).sorted())
        save("second")
        // The second document stores only the tag that was new to it.
        assertEquals(listOf("302DB6CED400C54000000002"), query("SELECT TagID FROM DocTags WHERE DocID = 2"))
    }
}
