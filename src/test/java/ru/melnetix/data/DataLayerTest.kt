/*
 * Tests DbAdapter under Robolectric: login lookup, saving, counting, listing and deleting a
 * document, rest changes from issue and moving documents, and SGTIN-96 encoding with
 * company-prefix lookup. Before each test, setUp writes the fixture rows through DbHelper's
 * writable database. Each test then reads the rows back through DbAdapter, so both must reach the
 * same database.
 */
package ru.melnetix.data

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melnetix.data.GS1Standart.EncodingSchemes.EncodingSchemes
import ru.melnetix.data.GS1Standart.EncodingSchemes.Sgtin96
import ru.melnetix.data.GS1Standart.GS1Standard
import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents

/** The data layer on the shipped res/raw/database, as DbHelper copies it on first use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataLayerTest {

    private lateinit var db: DbAdapter

    @Before
    fun setUp() {
        // Robolectric's application context stands in for a device context here.
        db = DbAdapter(RuntimeEnvironment.getApplication())
        db.setDb()
        // Business rows come from the server: two goods with barcodes, two warehouses, one user.
        exec("INSERT INTO Users(ID, FIO, Login, Password) VALUES (1, 'Иванов И.И.', 'ivan', '81dc9bdb52d04dc20036dbd8313ed055')")
        exec("INSERT INTO Goods(ID, Desc) VALUES (1, 'Молоко'), (2, 'Хлеб')")
        exec("INSERT INTO GoodsUnits(ID, GID, Desc, PriceSell) VALUES (1, 1, 'Молоко', 55.5), (2, 2, 'Хлеб', 30)")
        // Barcode rows point at goods units 1 and 2 through GUID, and the rest rows below refer to
        // the barcodes by BCID.
        exec("INSERT INTO BarCodes(ID, BC, GUID) VALUES (1, '4601234567890', 1), (2, '4600000000017', 2)")
        exec("INSERT INTO Warehouses(ID, Desc, IsCategory) VALUES (1, 'Склад 1', 0), (2, 'Склад 2', 0)")
        // Starting rests in warehouse 1 are 10 of the first barcode and 4 of the second, and the
        // rest test subtracts from these.
        exec("INSERT INTO GoodsAtLocations(BCID, LocID, Rest) VALUES (1, 1, 10), (2, 1, 4)")
    }

    /**
     * Statements go straight to the DbHelper singleton and bypass DbAdapter, so the fixture
     * depends only on the table layout.
     */
    private fun exec(sql: String) {
        val helper = ru.melnetix.data.dao.DbHelper.getInstance(RuntimeEnvironment.getApplication())
        helper.writableDatabase.execSQL(sql)
    }

    @Test
    fun loginChecksNameAndMd5Password() {
        // The stored hash must match exactly; a different hash gives an empty string, not null.
        assertEquals("Иванов И.И.", db.getAuthorization("ivan", "81dc9bdb52d04dc20036dbd8313ed055"))
        assertEquals("", db.getAuthorization("ivan", "00000000000000000000000000000000"))
    }

    @Test
    fun documentIsSavedCountedListedReopenedAndDeleted() {
        // The document has 2 as its second field and warehouse 1, matching the
        // getDocumentsStore(2) query and the warehouse name checked below.
        val id = db.insertDoc(Documents(0, 2, null, 1, null, 115.0, 1, "первый", 1, 1L, null, null, 0))
        db.saveDocData(listOf(DocData(0, id, 1, 55.5f, 111.0), DocData(0, id, 2, 30f, 30.0)))
        db.saveDocTags(listOf(DocTags(0, "3034257BF400B7800004CB2F", "4601234567890", 1, 1, id, 1),
            DocTags(0, "3034257BF400B7800004CB30", "4601234567890", 1, 1, id, 1),
            DocTags(0, "", "4600000000017", 1, 2, id, 1)))

        // One saved document is expected to show as a single 1 in the second of five counters.
        assertEquals(listOf(0, 1, 0, 0, 0), db.getDocCounts())
        assertEquals(listOf(id), db.getDocumentsStore(2).map { it.ID })
        assertEquals("Склад 1", db.getDocumentsStore(2)[0].sourceWarehouse)
        // Three tags were saved, two of them for the first barcode, and all three are expected
        // back.
        assertEquals(3, db.getDocDataGoodsTags(id)!!.size)
        assertEquals(listOf(55.5f, 30f), db.getSavedDocData(id)!!.map { it.price })
        assertEquals("первый", db.getSavedDocument(id)!!.comment)

        db.deleteDoc(id)
        // After deleteDoc the counters are back to zero, the document is gone and its tag list is
        // empty rather than null, so the delete also removes the tags.
        assertEquals(listOf(0, 0, 0, 0, 0), db.getDocCounts())
        assertNull(db.getSavedDocument(id))
        assertEquals(0, db.getDocDataGoodsTags(id)!!.size)
    }

    @Test
    fun issueAndMovingChangeTheRests() {
        val issue = db.insertDoc(Documents(0, 2, null, 1, null, 0.0, 1, "", 1, 1L, null, null, 0))
        db.saveDocTags(listOf(DocTags(0, "", "4601234567890", 3, 1, issue, 1)))
        // Issuing 3 of the first barcode from warehouse 1 takes its rest from 10 to 7.
        assertEquals(7, db.getRest(1, "4601234567890"))

        val moving = db.insertDoc(Documents(0, 4, null, 1, 2, 0.0, 1, "", 1, 1L, null, null, 0))
        db.saveDocTags(listOf(DocTags(0, "", "4600000000017", 4, 2, moving, 1)))
        // Saving the same document again replaces its rests rather than adding them twice.
        db.saveDocTags(listOf(DocTags(0, "", "4600000000017", 4, 2, moving, 1)))
        assertEquals(0, db.getRest(1, "4600000000017"))
        // Moving 4 of the second barcode from warehouse 1 to warehouse 2 leaves 4 - 4 = 0 at the
        // source and 4 at the target, even though the tags were saved twice.
        assertEquals(4, db.getRest(2, "4600000000017"))
    }

    @Test
    fun sgtin96OfA13DigitBarcodeWithNineDigitPrefix() {
        val gs1 = GS1Standard.CreateGS1Standard("4601234567890", EncodingSchemes.Sgtin96, "460123456") as Sgtin96
        // Only the first 16 hex digits of the EPC are compared.
        assertEquals("302DB6CED400C540", gs1.epc.substring(0, 16))
        // Encoding again from the GTIN hex form with the same prefix must give the same leading
        // digits, so both routes agree.
        assertEquals("302DB6CED400C540", Sgtin96.GetSgtin96ByHexGtin(gs1.GtinHex(), "460123456").epc)
        // Without a CompanyPrefix row the prefix is the same nine digits the lookup tries.
        assertEquals("460123456", db.getCompanyPrefix("4601234567890", "4601234567", "7"))
    }
}
