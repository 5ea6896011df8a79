/*
 * Runs the task lists and task execution after the synchronisation and login in setUp. Tasks of a
 * type are opened from the main menu's Tasks tile. Rows are found by their visible text and
 * selected by long click. Task states and saved documents are read straight from database.s3db.
 * Tags are scanned by writing milk EPCs into the file named by a system property and holding the
 * trigger until the editor shows the expected count; tearDown clears the barcode flag in
 * Constants, which outlives the test.
 */
package ru.melnetix.mobilelogistic

import android.app.AlertDialog
import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.melnetix.data.common.Constants
import ru.melnetix.mobilelogistic.ui.docstoredit.TaskDocstoreditView
import ru.melnetix.mobilelogistic.ui.inventory.InventoryView
import ru.melnetix.mobilelogistic.ui.inventorycreate.InventorycreateView
import ru.melnetix.mobilelogistic.ui.inventorynew.InventorynewView
import ru.melnetix.mobilelogistic.ui.main.MainView
import ru.melnetix.mobilelogistic.ui.moving.MovingView
import ru.melnetix.mobilelogistic.ui.task.TaskView
import ru.melnetix.mobilelogistic.ui.tasks.TasksView

/** The task lists per type and executing a task. */
@RunWith(RobolectricTestRunner::class)
class TaskJobsTest {

    @get:Rule
    val work = TemporaryFolder()
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        app = AppDriver(work).start()
        app.synchronise().login()
        app.screen(MainView::class.java)
    }

    @After
    fun tearDown() {
        // A barcode mode switched on in a test would otherwise stay on for the next one.
        Constants.useBarcode = false
        app.stop()
    }

    /** Milk 1 l (GUID 1, planned 10 in task 1): tags of its GTIN, serials from 1. */
    private fun milk(serial: Int) = "302DB6CED400C540%08X E28011000000000000%06X -40".format(serial, serial)

    private fun tasks(type: String): TaskView {
        app.tapText("Tasks")
        app.screen(TasksView::class.java)
        app.tapText(type)
        val view = app.screen(TaskView::class.java)
        // The lists are ready once a "Count" label is shown; a further 300 ms lets both tabs
        // settle.
        app.waitUntil("the task lists") { app.texts().any { it.startsWith("Count") } }
        app.idle(300)
        return view
    }

    private fun row(text: String): View {
        // Fails with the texts on screen listed, which shows what was there instead.
        var v: View = app.activity.window.decorView.let { root -> findText(root, text) } ?: error("no row \"$text\" in ${app.texts()}")
        // Climbs from the matched text to the nearest long-clickable ancestor, the row that takes
        // the selection; it stops at the root if there is none.
        while (!v.isLongClickable && v.parent is View) v = v.parent as View
        return v
    }

    private fun findText(v: View, text: String): View? {
        // Hidden views are skipped, so text in a tab that is not in front is not matched.
        if (!v.isShown) return null
        if (v is TextView && v.text.toString() == text) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Reads the stored state of task id straight from the database. In the test below, 1 is a task
     * in work and 2 one moved to performed.
     */
    private fun taskState(id: Int): Int =
        SQLiteDatabase.openDatabase(app.app.getDatabasePath("database.s3db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT TaskStateID FROM Tasks WHERE ID = ?", arrayOf(id.toString())).use { it.moveToFirst(); it.getInt(0) }
        }

    private fun editorRows(editor: TaskDocstoreditView): List<String> {
        // The save button turns clickable once the planned rows are loaded.
        app.waitUntil("the planned rows") { app.activity.findViewById<TextView>(R.id.tv_save).isClickable }
        app.idle(300)
        return app.texts(editor.rvData)
    }

    /** Holds the trigger over this many milk tags until the row shows what is expected, a while longer, then lets go. */
    private fun scan(editor: TaskDocstoreditView, tags: Int, expected: String) {
        // Writes tags 1 to n of milk; for n = 12 the last is 302DB6CED400C5400000000C with TID
        // E2801100000000000000000C.
        java.io.File(System.getProperty("standin.tags")!!).writeText((1..tags).joinToString("\n") { milk(it) })
        app.trigger(true)
        app.waitUntil("the row showing $expected") { editorRows(editor).contains(expected) }
        // A real-time pause, then idling, gives the reader time for further reads, so a count that
        // runs past the expected one is caught by the check after release.
        Thread.sleep(300)
        app.idle(300)
        app.trigger(false)
        assertTrue(editorRows(editor).toString(), editorRows(editor).contains(expected))
    }

    /** The drawer's barcode mode check box. */
    private fun barcodeMode(on: Boolean) {
        // The check box is found by position: submenu item 0 of the drawer's fifth menu item, so a
        // change in the menu order breaks this.
        val nav = app.activity.findViewById<NavigationView>(R.id.navView)
        (nav.menu.getItem(4).subMenu!!.getItem(0).actionView as CheckBox).isChecked = on
        app.idle()
    }

    /** Opens the filter drawer's warehouse spinner and taps the item with this text. */
    private fun pickWarehouse(text: String) {
        // The warehouse spinner is the third item of the filter drawer, and clicking its action
        // view opens the selection dialog.
        app.activity.findViewById<NavigationView>(R.id.nav_view_filter).menu.getItem(2).actionView!!.performClick()
        app.idle(200)
        val list = ShadowDialog.getLatestDialog().window!!.decorView.let { root -> findList(root) }!!
        val pos = (0 until list.adapter.count).first { list.adapter.getItem(it) == text }
        list.performItemClick(list.adapter.getView(pos, null, list), pos, pos.toLong())
        app.idle(300)
    }

    private fun findList(v: View): ListView? {
        if (v is ListView) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findList(v.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun taskListShowsBothTabsAndMovesSelectedTasksToPerformed() {
        tasks("Receipt")
        assertTrue(app.texts().containsAll(listOf("In work", "Performed", "Dairy Farm Ltd", "Corner Shop", "Count: 2", "Count: 0", "New")))
        // Selecting a row and selecting it again leaves nothing to move.
        row("Corner Shop").performLongClick()
        row("Corner Shop").performLongClick()
        app.idle()
        // Selecting a row twice clears the selection, so the move button stays hidden.
        assertFalse(app.activity.findViewById<TextView>(R.id.tv_move).isShown)

        row("Dairy Farm Ltd").performLongClick()
        app.tap(R.id.tv_move)
        assertTrue(app.dialogTexts().contains(app.app.getString(R.string.changeTaskStatusDone)))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle(500)
        // Task 1, Dairy Farm Ltd, is now performed, while task 3 stays in work.
        assertEquals(2, taskState(1))
        assertEquals(1, taskState(3))
        // One task in each tab.
        assertEquals(listOf("Count: 1", "Count: 1"), app.texts().filter { it.startsWith("Count") })
        // A row picked in the performed list goes back to work, whichever tab is in front.
        row("Dairy Farm Ltd").performLongClick()
        app.tap(R.id.tv_move)
        assertTrue(app.dialogTexts().contains(app.app.getString(R.string.changeTaskStatusInProgress)))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle(500)
        // Both tasks are in work again.
        assertEquals(listOf(1, 1), listOf(taskState(1), taskState(3)))
    }

    @Test
    fun receiptTaskCountsTagsAgainstThePlanAndSavesWithTaskId() {
        tasks("Receipt")
        app.tapText("Dairy Farm Ltd")
        val editor = app.screen(TaskDocstoreditView::class.java)
        // Each planned row shows scanned over planned, here 0 of 10 milk.
        assertTrue(editorRows(editor).containsAll(listOf("Milk 1 l", "0/10")))
        // Bread is not in the task and overrun is off: its barcode adds no row.
        barcodeMode(true)
        app.scanBarcodes("4607654321015")
        // Bread is not planned and overrun is off, so its barcode adds no row.
        assertFalse(editorRows(editor).toString(), editorRows(editor).contains("Bread"))
        barcodeMode(false)
        // Saving before anything is scanned is refused.
        app.tap(R.id.tv_save)
        assertEquals(app.app.getString(R.string.goods_list_empty), ShadowToast.getTextOfLatestToast())

        // Twelve tags are read but the count stops at the plan of 10.
        scan(editor, 12, "10/10")
        app.tap(R.id.tv_save)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitUntil("the task list again") { app.screen is TaskView }
        SQLiteDatabase.openDatabase(app.app.getDatabasePath("database.s3db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT Documents.TaskID, Documents.TypeID, COUNT(DocTags.ID) FROM Documents JOIN DocTags ON DocTags.DocID = Documents.ID", null).use {
                it.moveToFirst()
                // The saved document has task id 1, type 1 and ten tag rows; the two tags past the
                // plan were not kept.
                assertEquals(listOf(1, 1, 10), listOf(it.getInt(0), it.getInt(1), it.getInt(2)))
            }
        }
        assertTrue(app.texts().contains("In work"))
    }

    @Test
    fun overrunAllowedForTheTypeCountsPastThePlan() {
        // A list of six flags, one per task type; the first turns overrun on for the receipt tasks
        // used here.
        app.prefs.edit().putString("TasksOverrunDisplay", "true,false,false,false,false,false").commit()
        tasks("Receipt")
        app.tapText("Dairy Farm Ltd")
        val editor = app.screen(TaskDocstoreditView::class.java)
        editorRows(editor)
        // With overrun on, all twelve tags count: 12 of 10.
        scan(editor, 12, "12/10")
    }

    @Test
    fun overrunCountsEveryTagOfGoodsOutsideTheTask() {
        app.prefs.edit().putString("TasksOverrunDisplay", "true,false,false,false,false,false").commit()
        tasks("Receipt")
        app.tapText("Corner Shop")
        val editor = app.screen(TaskDocstoreditView::class.java)
        editorRows(editor)
        // Corner Shop plans no milk, so the three tags are counted against a plan of 0.
        scan(editor, 3, "3/0")
    }

    @Test
    fun inventoryAndMovingTasksOpenTheirLists() {
        tasks("Inventory")
        app.tapText("Main warehouse")
        app.screen(InventoryView::class.java)
        // An inventory of the task, saved: back on the task's inventory list.
        app.tap(R.id.fab)
        app.screen(InventorynewView::class.java)
        pickWarehouse("Main warehouse")
        app.tap(R.id.btn_inventorynew_create)
        app.screen(InventorycreateView::class.java)
        app.waitUntil("the count screen loaded") { app.view<View>(R.id.tv_save).isClickable }
        // The trigger is held for 3 s over a single milk tag, so the inventory has something to
        // save.
        app.scanTags(milk(1), holdMs = 3000)
        app.tap(R.id.tv_save)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.screen(InventoryView::class.java)
        app.activity.onBackPressed()
        app.idle(500)
        // Back twice leads from the inventory list through the task list to the tasks screen,
        // where the Moving type is chosen.
        app.activity.onBackPressed()
        app.idle(500)
        app.tapText("Moving")
        app.screen(TaskView::class.java)
        app.idle(500)
        app.tapText("Main warehouse")
        app.screen(MovingView::class.java)
    }
}
