/*
 * Reads and writes the terminal's local SQLite data through one shared DbHelper: goods, barcodes,
 * tags, documents, tasks, reference lists and stock rests. Each result row is turned into a domain
 * object by column position. Most methods first fetch the writable database and hand it to the
 * helper with setDb, then send SQL built as text. getRequest returns a cursor that the method
 * closes; setRequest returns nothing. Stock lives in GoodsAtLocations as signed rows tagged with
 * the document that caused them: countRestWarehouse writes them, saveDocTags and insertDoc call
 * it, deleteDoc removes a document's rows and getRest sums them. Caller text goes into the SQL
 * inside single quotes, with each quote doubled.
 */
package ru.melnetix.data.dao

import android.content.Context
import android.util.Log

import java.io.IOException
import java.util.Date

import javax.inject.Inject

import ru.melnetix.data.common.Constants
import ru.melnetix.data.entity.UsersEntity
import ru.melnetix.domain.entity.Contractors
import ru.melnetix.domain.entity.Currencies
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.entity.Goods
import ru.melnetix.domain.entity.Units
import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.DocumentsStore
import ru.melnetix.domain.model.GoodsBarCodes
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.domain.model.Task
import ru.melnetix.domain.model.TaskDocDataGoodsTags

/**
 * Работа с БД SQLite
 */
class DbAdapter
@Inject constructor(private val context: Context) {
    // Shared helper from DbHelper.getInstance. It is never reassigned here, and every method
    // dereferences it with !!, so a null would fail on the first call of any method.
    private var dbHelper: DbHelper? = DbHelper.getInstance(context)

    /**
     * завершить работу с БД
     */
    fun endwork() {
        // Delegates to the helper; this adapter holds no state of its own besides the helper
        // reference.
        dbHelper!!.endwork()
    }

    fun writableDatabase(): Boolean {
        return true
    }

    /**
     * Есть ли хоть один документ в БД?
     */
    fun availableDocuments(): Boolean {
        // The writable database is opened and set on the helper before the request, the same two
        // steps nearly every method takes first.
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        val request = "SELECT COUNT(*) FROM Documents;"
        val cursor = dbHelper!!.getRequest(request)
        var result = 0
        // COUNT(*) yields one row. result stays 0 if no row comes back, and any count above zero
        // answers true.
        while (cursor.moveToNext()) {
            result = cursor.getInt(0)
        }
        cursor.close()
        return result > 0
    }

    /**
     * Сохранение кода ТСД в БД
     */
    fun saveTerminalCode(termCode: String) {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        // Only an existing TerminalCode row is changed. If that row is missing, the UPDATE matches
        // nothing and the code is not stored. Example: O'K is written as 'O''K'.
        val sql = ("UPDATE _SystemConfig SET Value = '" + termCode.replace("'", "''") + "'"
                + " WHERE ID = \'TerminalCode\';")
        dbHelper!!.setRequest(sql)
    }

    /**
     * Поиск единиц товара по части описания
     *
     * @param query - часть описания товара
     * @return найденные единицы товара
     */
    fun fetchGoodsUnitsBcTagId(query: String): List<GoodsUnitsBcTagId> {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        val answer = ArrayList<GoodsUnitsBcTagId>()
        // Joined as getGoodsUnitsBcTagId joins, so the search gives the rows of the goods list.
        // The query is wrapped in %...%, so '%' and '_' inside it act as wildcards.
        // An empty query matches every unit with a non-null description.
        val sql = (("SELECT\n"
                + "GoodsUnits.ID GUID\n"
                + ",GoodsUnits.Desc\n"
                + ",BarCodes.BC\n"
                + ",Tags.TagID\n"
                + ",GoodsUnits.ExtCode\n"
                + ",GoodsUnits.PriceBuy\n"
                + ",GoodsUnits.PriceSell\n"
                + ",Goods.RestTotal\n"
                + "FROM GoodsUnits\n"
                + "LEFT JOIN BarCodes ON BarCodes.GUID = GoodsUnits.ID\n"
                + "LEFT JOIN Tags ON Tags.GUID = GoodsUnits.ID AND Tags.ID = BarCodes.TagID\n"
                + "LEFT JOIN Goods ON Goods.ID = GoodsUnits.GID\n"
                + "WHERE GoodsUnits.Desc like '%")
                + query.replace("'", "''")
                + "%';")
        // Rows come one per unit and barcode. The LEFT JOINs keep a unit without barcode or tag,
        // with null BC and TagID, and repeat a unit once for each of its barcodes.
        val cursor = dbHelper!!.getRequest(sql)
        while (cursor.moveToNext()) {
            // Columns map by position: 0 ID, 1 Desc, 2 BC, 3 TagID, 4 ExtCode (taken from
            // GoodsUnits here), 5 and 6 buy and sell prices, 7 RestTotal of the goods. A null
            // number is read as 0.
            answer.add(GoodsUnitsBcTagId(
                    cursor.getInt(0),
                    cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4),
                    cursor.getFloat(5), cursor.getFloat(6),
                    cursor.getInt(7)))
        }
        cursor.close()
        return answer
    }

    /**
     * Получить все номенклатуры на остатке
     *
     * @return Возвращает все товары на остатке
     */
    fun getGoodsUnitsBcTagIdAll(): List<GoodsUnitsBcTagId> {
            // Lists every unit, not only those with stock. The LEFT JOINs keep units with no rest
            // rows, and their Rest and LocID then read as 0.
            val db = dbHelper!!.writableDatabase
            dbHelper!!.setDb(db)
            val answer = ArrayList<GoodsUnitsBcTagId>()
            // GoodsAtLocations is joined by barcode, so a barcode appears once per rest row. Each
            // row carries that row's own signed Rest and LocID rather than a total. For example, a
            // receipt of 5 and an issue of 2 give two rows, 5 and -2.
            val sql = ("SELECT\n"
                    + "GoodsUnits.ID GUID\n"
                    + ",GoodsUnits.Desc\n"
                    + ",BarCodes.BC\n"
                    + ",Tags.TagID\n"
                    + ",Goods.ExtCode\n"
                    + ",GoodsUnits.PriceBuy\n"
                    + ",GoodsUnits.PriceSell\n"
                    + ",GoodsAtLocations.Rest\n"
                    + ",GoodsAtLocations.LocID\n"
                    + "FROM GoodsUnits\n"
                    + "LEFT JOIN BarCodes ON BarCodes.GUID = GoodsUnits.ID\n"
                    + "LEFT JOIN Tags ON Tags.GUID = GoodsUnits.ID AND BarCodes.TagID = Tags.ID\n"
                    + "LEFT JOIN Goods ON Goods.ID = GoodsUnits.GID\n"
                    + "LEFT JOIN GoodsAtLocations ON GoodsAtLocations.BCID = BarCodes.ID;")
            val cursor = dbHelper!!.getRequest(sql)
            while (cursor.moveToNext()) {
                // The ninth argument carries LocID, which the eight-argument calls in the other
                // two goods lists leave out.
                answer.add(GoodsUnitsBcTagId(cursor.getInt(0), cursor
                        .getString(1), cursor.getString(2), cursor
                        .getString(3), cursor.getString(4),
                        cursor.getFloat(5), cursor.getFloat(6),
                        cursor.getInt(7), cursor.getInt(8)))
            }
            cursor.close()
            return answer
        }

    /**
     * @return Полный список по складу
     */
    fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId> {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        val answer = ArrayList<GoodsUnitsBcTagId>()
        // Rest here is Goods.RestTotal, a value stored on the goods row, not a sum of
        // GoodsAtLocations. The document saves in this class never write it.
        val sql = ("SELECT\n"
                + "GoodsUnits.ID GUID\n"
                + ",GoodsUnits.Desc\n"
                + ",BarCodes.BC\n"
                + ",Tags.TagID\n"
                + ",Goods.ExtCode\n"
                + ",GoodsUnits.PriceBuy\n"
                + ",GoodsUnits.PriceSell\n"
                + ",Goods.RestTotal\n"
                + "FROM GoodsUnits\n"
                + "LEFT JOIN BarCodes ON BarCodes.GUID = GoodsUnits.ID\n"
                + "LEFT JOIN Tags ON Tags.GUID = GoodsUnits.ID AND Tags.ID = BarCodes.TagID\n"
                + "LEFT JOIN Goods ON Goods.ID = GoodsUnits.GID;")
        val cursor = dbHelper!!.getRequest(sql)
        while (cursor.moveToNext()) {
            // Same column order as fetchGoodsUnitsBcTagId, except that column 4 is Goods.ExtCode.
            answer.add(GoodsUnitsBcTagId(cursor.getInt(0), cursor
                    .getString(1), cursor.getString(2), cursor
                    .getString(3), cursor.getString(4),
                    cursor.getFloat(5), cursor.getFloat(6),
                    cursor.getInt(7)))
        }
        cursor.close()
        return answer
    }

    /**
     * Получить Префикс компании
     */
    fun getCompanyPrefix(barcode: String, companyPrefix: String, tagPrefixLength: String): String {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        // SQL SUBSTR is 1-based, so this looks up the first 9 characters, and the fallback below
        // takes the same 9. Example for 4601234567890: both use 460123456.
        val sql = "SELECT Prefix FROM CompanyPrefix WHERE Prefix = SUBSTR('${barcode.replace("'", "''")}',1,9);"
        val cursor = dbHelper!!.getRequest(sql)

        // The first matching row wins, and the cursor is closed before the early return.
        while (cursor.moveToNext()) {
            val prefix = cursor.getString(cursor.getColumnIndex("Prefix"))
            cursor.close()
            return prefix
        }
        // No stored prefix matched. The fallback below uses companyPrefix only through its length,
        // and parseInt throws NumberFormatException if tagPrefixLength is not a number.
        cursor.close()
        //companyPrefix префикс компании определенный на ТСД

        if (Integer.parseInt(tagPrefixLength) < companyPrefix.length) {

            // Example: tagPrefixLength "7" and an 8-character companyPrefix pass the check. A
            // 13-digit barcode then gives its first 9 characters, and an 8-digit one gives only
            // its first character.
            if (barcode.length >= 12)

                return barcode.substring(0, 9)
            else if (barcode.length >= 7)
                return barcode.substring(0, 1)
        }
        // Also reached when tagPrefixLength is not below the companyPrefix length, or when the
        // barcode is shorter than 7 characters.
        return ""
    }

    /**
     * Проверить, неизвестен ли товар с заданным штрих-кодом
     */
    fun isGoodsUnknown(barcode: String): Boolean {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        val sql = "Select GUID from BarCodes where bc='${barcode.replace("'", "''")}';"
        val cursor = dbHelper!!.getRequest(sql)
        // Only the first row decides. A non-empty GUID means known and an empty string means
        // unknown. A null GUID counts as known, because null == "" is false.
        while (cursor.moveToNext()) {
            val unknown = cursor.getString(cursor.getColumnIndex("GUID")) == ""
            cursor.close()
            return unknown
        }
        cursor.close()
        // No barcode row at all, so the goods is treated as unknown.
        return true
    }

    /**
     * Обновить штрих-код единицы товара
     */
    fun setBarCode(guid: Int, barcode: String): Boolean {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        // Every BarCodes row of the unit gets the new code, so a unit with several barcodes ends
        // with all of them equal. The result is true whatever the UPDATE changed.
        val sql = ("UPDATE BarCodes SET BC = '" + barcode.replace("'", "''")
                + "' WHERE GUID = '" + guid + "';")
        dbHelper!!.setRequest(sql)


        return true
    }

    /**
     * Получить количество документов по типам
     *
     * @return массив с количеством
     */
    fun getDocCounts(): ArrayList<Int> {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        // One count per DocTypes row, in the order SQLite returns them, since there is no ORDER
        // BY. Only documents without a TaskID are counted, and a type with none gives 0 through
        // IFNULL. Example: four types with two task-free documents of the second one give [0, 2,
        // 0, 0].
        val sql = (" SELECT IFNULL(d.c,0) FROM DocTypes dt"
                + " LEFT JOIN  (SELECT TypeID, Count(TypeID) c FROM Documents WHERE TaskID is NULL GROUP BY TypeID) d ON d.TypeID = dt.ID")
        val cursor = dbHelper!!.getRequest(sql)
        val answer = ArrayList<Int>()
        while (cursor.moveToNext()) {
            answer.add(cursor.getInt(0))
        }
        cursor.close()
        return answer
    }

    /**
     * Список для загрузки документа c заданным номером
     *
     * @param idDoc - номер документа
     * @return Список товаров документа
     */
    fun getDocDataGoodsTags(idDoc: Int): List<GoodsHexData>? {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        // Rows are this document's DocTags joined to their units, so a tag whose GUID has no unit
        // is dropped. Each scalar subquery takes its first matching row: TagID from Tags, Rest
        // from one GoodsAtLocations row of that barcode at the tag's LocID (not a sum of rows),
        // and Price from the document's DocData line. A null DocTags.TagID comes back as an empty
        // EPC.
        val sql = ("SELECT DocTags.GUID\n"
                + " ,GoodsUnits.Desc\n"
                + " ,DocTags.Count\n"
                + " ,DocTags.BC\n"
                + " ,(SELECT TagID FROM Tags WHERE Tags.GUID = DocTags.GUID) TagID \n"
                + " ,IFNull(DocTags.TagID,'') EPC\n"
                + " ,(SELECT Rest FROM GoodsAtLocations "
                + "WHERE GoodsAtLocations.BCID = (SELECT ID FROM BarCodes WHERE BC = DocTags.BC) AND GoodsAtLocations.LocID = DocTags.LocID) Rest  \n"
                + " ,(SELECT Price FROM DocData WHERE DocData.GUID = DocTags.GUID AND DocData.DocID = DocTags.DocID) Price\n"
                + " ,(SELECT ExtCode FROM Goods WHERE Goods.ID = GoodsUnits.GID ) ExtCode FROM DocTags\n"
                + " JOIN GoodsUnits ON GoodsUnits.ID = DocTags.GUID\n"
                + " WHERE DocTags.DocID = '")
                .plus(idDoc).plus("';")
        val cursor = dbHelper!!.getRequest(sql)
        val answer = ArrayList<GoodsHexData>()
        while (cursor.moveToNext()) {
            // Cursor columns go to GoodsHexData in the order 4, 2, 6, 1, 8, 0, 3, 7, 5, followed
            // by the constant true. Reordering the SELECT means changing this list too.
            answer.add(GoodsHexData(
                    cursor.getString(4),
                    cursor.getInt(2),
                    cursor.getInt(6), cursor.getString(1),
                    cursor.getString(8),
                    cursor.getInt(0), cursor.getString(3),
                    cursor.getFloat(7), cursor.getString(5),
                    true))
        }
        cursor.close()
        // An empty list, never null, comes back when the document has no tags.
        return answer
    }

    // Returns the tags already scanned into other documents of type glDocType, each with its
    // unit's description, tag, external code and the price from that document's DocData.
    fun getDocDataGoodsTagsAlreadyScan(idDoc: Int, glDocType: Int): List<DocDataGoodsTags>? {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        // The index on DocTags.GUID is created on first use. deleteDoc rebuilds DocTags and
        // re-creates its indexes from sqlite_master, so this index survives that too.
        dbHelper!!.setRequest(" CREATE INDEX IF NOT EXISTS idx_doctags_guid ON DocTags (GUID);")
        // idDoc and glDocType are numbers written straight into the text. Documents with and
        // without a task are both included.
        val sql = (" SELECT DocTags.GUID\n"
                + " ,GoodsUnits.Desc \n"
                + " ,DocTags.Count\n"
                + " ,DocTags.BC\n"
                + " ,(SELECT TagID FROM Tags WHERE Tags.GUID = DocTags.GUID) TagID\n"
                + " ,IFNull(DocTags.TagID,'') EPC\n"
                + " ,(SELECT ExtCode FROM Goods WHERE Goods.ID = GoodsUnits.GID ) ExtCode   \n"
                + " ,(SELECT Price FROM DocData WHERE DocData.GUID = DocTags.GUID AND DocData.DocID = DocTags.DocID) Price "
                + "               FROM DocTags JOIN GoodsUnits ON GoodsUnits.ID = DocTags.GUID\n "
                + " WHERE DocTags.DocID <> "
                + idDoc
                + " AND DocTags.DocID in (SELECT ID FROM Documents WHERE TypeID = "
                + glDocType
                + ") ")


        val cursor = dbHelper!!.getRequest(sql)
        val answer = ArrayList<DocDataGoodsTags>()
        while (cursor.moveToNext()) {
            // Columns 0 to 7 map to the constructor in order.
            answer.add(DocDataGoodsTags(cursor.getInt(0),
                    cursor.getString(1), cursor.getInt(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5),
                    cursor.getString(6), cursor.getFloat(7)))
        }
        cursor.close()
        return answer
    }

    // Builds the scan list of a task document: each task line and each barcode scanned into idDoc,
    // with the planned and scanned counts side by side.
    fun getDocDataGoodsTagsTask(idDoc: Int, glDocType: Int, idTask: Int): List<DocDataGoodsTags>? {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        // AND binds tighter than OR. A row is kept if it is a line of idTask, or if it was scanned
        // into idDoc and its unit's task line is from idTask or absent. A scanned unit whose only
        // task line belongs to another task is therefore dropped. Rows without a barcode never
        // appear.
        val sql = (" SELECT distinct IFNULL(TaskData.GUID,DocTags.GUID) GUID\n"
                + "                  ,Goods.Desc                \n"
                + "                  ,IFNULL(TaskData.Count,0)\n"
                + "                  ,BarCodes.BC\n"
                + "                  ,Tags.TagID\n"
                + "                  ,(CASE WHEN DocTags.count > 0 AND DocTags.TagID is null THEN '' ELSE DocTags.TagID END) EPC\n"
                + "                  ,Goods.ExtCode\n" + "                   ,TaskData.Price "
                + "                  ,IFNULL(DocTags.count,0)\n"
                + " FROM Goods\n"
                + " JOIN GoodsUnits ON GoodsUnits.GID = Goods.ID\n"
                + " LEFT JOIN TaskData ON TaskData.GUID = GoodsUnits.ID\n"
                + " LEFT JOIN BarCodes ON BarCodes.GUID = GoodsUnits.ID\n"
                + " LEFT JOIN Tags ON Tags.GUID = GoodsUnits.ID AND BarCodes.TagID = Tags.ID \n"
                + " LEFT JOIN GoodsAtLocations ON GoodsAtLocations.BCID = BarCodes.ID "
                + "LEFT JOIN DocTags ON DocTags.BC = BarCodes.BC AND DocTags.DocID = "
                + idDoc
                + "\n WHERE BarCodes.BC is not null  AND ( TaskData.TaskID = "
                + idTask
                + " OR DocTags.DocID = "
                + idDoc
                + "  \n"
                + " AND (TaskData.TaskID = "
                + idTask
                + " OR TaskData.TaskID is NULL))")


        // DISTINCT folds the copies the GoodsAtLocations join makes, one per rest row, since no
        // column of that table is selected. GUID falls back to the tag's own when there is no task
        // line.
        val cursor = dbHelper!!.getRequest(sql)
        val answer = ArrayList<DocDataGoodsTags>()
        var docDataGoodsTags: DocDataGoodsTags
        while (cursor.moveToNext()) {
            // Column 2 is the planned count from TaskData, 0 without a line. EPC is empty when the
            // item was counted without a tag; otherwise it is the scanned TagID, which is null
            // when nothing was scanned.
            docDataGoodsTags = DocDataGoodsTags(cursor.getInt(0),
                    cursor.getString(1), cursor.getInt(2),
                    cursor.getString(3), cursor.getString(4),
                    cursor.getString(5), cursor.getString(6),
                    cursor.getFloat(7))
            // Column 8, the count already scanned into idDoc (0 if none), is set after
            // construction.
            docDataGoodsTags.countRead = cursor.getInt(8)
            answer.add(docDataGoodsTags)
        }
        cursor.close()

        return answer
    }

    // Lists tags with a TagID scanned into other task documents of the given type. The inner joins
    // keep a tag only if its document has a DocData line for the unit and its barcode and tag rows
    // exist.
    fun getDocDataGoodsTagsAlreadyScanTask(idDoc: Int, glDocType: Int, idTask: Int)
            : List<TaskDocDataGoodsTags>? {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        val sql = ("SELECT distinct DocTags.GUID"
                + " , Goods.Desc, count, DocTags.BC, Tags.TagID, DocTags.TagID, Goods.ExtCode,"
                + " DocData.Price, DocTags.Count  FROM Documents d\n"
                + " INNER JOIN DocTags ON DocTags.DocID = d.ID\n"
                + " INNER JOIN DocData ON DocData.DocID = d.ID AND DocData.GUID = DocTags.GUID\n"
                + " INNER JOIN GoodsUnits ON GoodsUnits.ID = DocData.GUID\n"
                + " INNER JOIN Goods ON Goods.ID = GoodsUnits.GID\n"
                + " INNER JOIN BarCodes ON BarCodes.BC = DocTags.BC\n"
                + " INNER JOIN Tags ON Tags.GUID = GoodsUnits.ID AND BarCodes.TagID = Tags.ID\n"
                + " WHERE d.ID <> "
                + idDoc
                + " AND DocTags.TagID is not null\n"
                + " AND d.TypeID = \n"
                + glDocType
                + " AND d.TaskID is not NULL ")


        val cursor = dbHelper!!.getRequest(sql)
        val answer = ArrayList<TaskDocDataGoodsTags>()
        while (cursor.moveToNext()) {
            // The ninth argument is the fixed 0f, and the tenth is DocTags.Count from column 8.
            answer.add(TaskDocDataGoodsTags(cursor.getInt(0),
                    cursor.getString(1), cursor.getInt(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5),
                    cursor.getString(6), cursor.getFloat(7), 0f, cursor.getInt(8)))
        }
        cursor.close()
        return answer
    }

    /**
     * Остаток товара с заданным штрих-кодом на складе
     *
     * @param sourceLocId - склад
     * @param BC - штрих-код
     * @return количество на остатке
     */
    fun getRest(sourceLocId: Int, BC: String?): Int {
        var answer = 0
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        // COALESCE keeps a single row with 0 when nothing matches, so an unknown barcode or
        // warehouse gives 0. Summing every row yields the current rest, because each document
        // appends its own signed row; the rows of the document being edited are left out, as
        // saving it rebuilds them.
        val own = if (Constants.glDocId > 0) arrayOf(Constants.glDocId.toString()) else arrayOf()
        // BC is compared with LIKE, so % or _ in it act as wildcards, and ASCII letters match in
        // either case.
        val sql = ("SELECT COALESCE(SUM(GoodsAtLocations.Rest), 0) AS Rest \n"
                + "   FROM GoodsAtLocations\n"
                + "   INNER JOIN BarCodes ON BarCodes.ID = GoodsAtLocations.BCID\n"
                + "   WHERE GoodsAtLocations.LocID = "
                + sourceLocId
                + " AND BarCodes.BC LIKE '"
                + BC?.replace("'", "''") + "'"
                + (if (own.isEmpty()) "" else " AND (GoodsAtLocations.DocID IS NULL OR GoodsAtLocations.DocID <> ?)"))
        // Arguments are passed only when the DocID clause was added, so the single ? always gets
        // its one value. Example: glDocId 12 leaves out the rows of document 12 and keeps rows
        // with no DocID; glDocId 0 sums every row.
        val cursor = dbHelper!!.dataBase!!.rawQuery(sql, own)
        // The aggregate always yields one row, so answer takes its value.
        while (cursor.moveToNext()) {
            answer = cursor.getInt(0)
        }
        cursor.close()
        return answer
    }


    /**
     * Удаление документа и его строк с заданным номером
     *
     * @param idDoc - номер документа
     * @return true
     */
    fun deleteDoc(idDoc: Int): Boolean {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)

        // journal_mode keeps the rollback journal in memory, temp_store=2 keeps temporary tables
        // in memory, and synchronous=OFF stops waiting for writes to reach storage. They are set
        // before the transaction begins, because SQLite does not change the journal mode inside
        // one.
        dbHelper!!.getRequest("PRAGMA journal_mode=MEMORY;").close()
        dbHelper!!.getRequest("PRAGMA temp_store=2;").close()
        dbHelper!!.getRequest("PRAGMA synchronous=OFF;").close()

        // Everything from here to the commit, including the table rebuild and the three deletes,
        // is one transaction. Nothing is kept until setTransactionSuccessful.
        dbHelper!!.dataBase!!.beginTransaction()

        // Строки документа удаляются пересозданием таблицы DocTags без них
        var sqlNewTable = (" CREATE TABLE DocTagsTemp \n"
                + " (\n"
                + " \tID INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "-- Ключ\n"
                + " \tTagID varchar(32), "
                + "-- Код метки\n"
                + " \tBC nvarchar(128), "
                + "-- Штрих-код\n"
                + " \tCount integer DEFAULT 0, "
                + "-- Количество товара\n"
                + " \tGUID integer, "
                + "-- ID единицы товара (из таблицы GoodsUnits)\n"
                + " \tDocID integer, "
                + "-- ID документа (из таблицы Documents)\t\n"
                + " \tLocID integer "
                + "-- ID исходного склада (из таблицы Warehouses)\n"
                + " \t-- UNIQUE (TagID, DocID)\n )    ")

        // The -- notes inside the string are SQL comments, and each \n ends one, so dropping a \n
        // would comment out the next column. UNIQUE (TagID, DocID) stays commented out, so
        // duplicate tags are allowed.
        dbHelper!!.setRequest(sqlNewTable)

        // SELECT * copies by position, so DocTagsTemp must list the same seven columns in the same
        // order as DocTags. Copied rows keep their IDs.
        var sqlAddDataTable = (" INSERT INTO DocTagsTemp SELECT * FROM DocTags WHERE DocID <> " +
                "" + idDoc + "; ")

        dbHelper!!.setRequest(sqlAddDataTable)

        // The CREATE INDEX texts are read before DROP TABLE, because dropping the table also drops
        // its indexes.
        var sqlSaveIndexes = (" " +
                "select type, name, tbl_name, sql\n" +
                " " +
                " FROM sqlite_master\n" +
                " WHERE type='index' AND tbl_name = 'DocTags';" +
                "  ")

        var cursor = dbHelper!!.getRequest(sqlSaveIndexes)

        var sqlDocTagsIndexes = ""

        while (cursor.moveToNext()) {

            // All statements are joined into one string, each ended by ';', and split apart again
            // after the rename.
            sqlDocTagsIndexes += (cursor.getString(cursor.getColumnIndex("sql")) + ";")

        }
        cursor.close()

        var sqlDeleteDocTags = (" DROP TABLE DocTags; ")

        dbHelper!!.setRequest(sqlDeleteDocTags)

        var sqlAlterTempTable =(" ALTER TABLE DocTagsTemp RENAME TO DocTags; ")

        // The rename gives the rebuilt table the old name, so every later query on DocTags reads
        // it.
        dbHelper!!.setRequest(sqlAlterTempTable)

        // Восстановление индексов таблицы DocTags
        for (index in sqlDocTagsIndexes.split(";")) {

            // Each saved statement runs again on the renamed table. The old index names are free,
            // since the old table's indexes were dropped with it.
            dbHelper!!.getRequest(index).close()

        }

        // The rests the document wrote go with it.
        dbHelper!!.dataBase!!.execSQL("DELETE FROM GoodsAtLocations WHERE DocID = ?", arrayOf<Any>(idDoc))
        // The DocData lines, then the document row itself, are removed inside the same transaction
        // as the tags and rests.
        dbHelper!!.dataBase!!.execSQL("DELETE FROM DocData WHERE DocID = ?", arrayOf<Any>(idDoc))
        var sql = "Delete from Documents where id = '$idDoc' ;"
        dbHelper!!.setRequest(sql)

        dbHelper!!.dataBase!!.setTransactionSuccessful()
        dbHelper!!.dataBase!!.endTransaction()

        return true

    }

    /**
     * Обновление реквизитов документа
     *
     * @param document- запись табл Documents
     * @return true
     */
    fun updateDoc(document: Documents) :Boolean {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)

        // The Date logs before and after bracket the update, so the gap between them shows how
        // long it took.
        Log.d("фф", "Date - " + Date())
        // The caller's object is left as is. comment is turned into its quoted SQL literal, for
        // example it's becomes 'it''s'. An empty comment becomes null, which the concatenation
        // below writes as NULL. comment must not be null.
        val comment = if (document.comment!!.isEmpty()) {
            null
        } else {
            ("'" + document.comment!!.replace("'", "''")) + "'"
        }

        // Numbers go in unquoted, and a null field prints as the word null, which SQLite reads as
        // NULL. Unlike insertDoc, a 0 stays 0 here rather than becoming NULL. The row is matched
        // by document.ID; if none matches, nothing changes and the result is still true.
        val sql =
                ("Update Documents SET \n TypeID =  " + document.typeID)
                        .plus(", \n ContractorID =  ").plus(document.contractorID)
                        .plus(", \n SourceLocID =  ").plus(document.sourceLocID)
                        .plus(", \n DestLocID =  ").plus(document.destLocID)
                        .plus(", \n Summ =  ").plus(document.summ)
                        .plus(", \n CurrID =  ").plus(document.currID)
                        .plus(", \n Comment =  ").plus(comment)
                        .plus(", \n UserID =  ").plus(document.userID)
                        .plus(", \n Timestamp =  ").plus(document.timestamp)
                        .plus(", \n TaskID =  ").plus(document.taskID)
                        .plus(", \n CategoryID =  ").plus(document.categoryID)
                        .plus(", \n Unloaded =  ").plus(document.unloaded)
                        .plus(" \n WHERE ID = ").plus(document.ID).plus(";")
        dbHelper!!.setRequest(sql)
        Log.d("фф", "Date - " + Date())
        return true
    }

    /**
     * Сохранение данных после ввода по конкретным номенклатурам
     *
     * @param docTags список (номенклатура, количество)
     * @return true
     */
    fun saveDocTags(docTags: List<DocTags>): Boolean {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)

        // Same connection settings as deleteDoc, set before the transaction for the same reason.
        dbHelper!!.getRequest("PRAGMA journal_mode=MEMORY;").close()
        dbHelper!!.getRequest("PRAGMA temp_store=2;").close()
        dbHelper!!.getRequest("PRAGMA synchronous=OFF;").close()

        Log.d("фф", "Date - " + Date())
        // The try/finally always ends the transaction. An exception skips
        // setTransactionSuccessful, so every change below is rolled back, rests included.
        dbHelper!!.dataBase!!.beginTransaction()
        try {

        // docTags must not be empty, since first() throws otherwise. Only the old tags of the
        // first element's document are removed, so tags in the list with another docID are added
        // beside whatever that document already had.
        val sql = "DELETE FROM DocTags WHERE DocID = '" + docTags.first().docID + "' ;"
        dbHelper!!.setRequest(sql)
        val totalQuery = " Insert into DocTags(TagID,BC,Count,GUID,DocID,LocID) values (?,?,?,?,?,?) "
        // One compiled statement is reused for every row, with its bindings cleared after each
        // execute.
        val stmt = dbHelper!!.dataBase!!.compileStatement(totalQuery)

        for (tag in docTags) {
            // bindString rejects null, so epc and BC must hold a value.
            stmt.bindString(1, tag.epc)
            stmt.bindString(2, tag.BC)
            stmt.bindLong(3, tag.count.toLong())
            stmt.bindLong(4, tag.GUID.toLong())
            stmt.bindLong(5, tag.docID.toLong())
            stmt.bindLong(6, tag.locID.toLong())
            stmt.execute()
            stmt.clearBindings()
        }
        // The document's rests are rebuilt from the tags just stored.
        val docId = docTags.first().docID
        dbHelper!!.dataBase!!.execSQL("DELETE FROM GoodsAtLocations WHERE DocID = ?", arrayOf<Any>(docId))
        // Without a Documents row for docId, no rests are written. The old rest rows must be
        // deleted first, because countRestWarehouse only adds rows and would otherwise double
        // them. Example: a type 1 document with 5 of barcode X at location 3 leaves one row with
        // Rest 5, LocID 3, DocID docId.
        getSavedDocument(docId)?.let { countRestWarehouse(it.sourceLocID, it.destLocID, docId, it.typeID) }
        dbHelper!!.dataBase!!.setTransactionSuccessful()
        } finally {
        dbHelper!!.dataBase!!.endTransaction()
        }
        Log.d("фф", "Date - " + Date())
        return true
    }

    /**
     * Сохранение данных после ввода по заданному документу
     *
     * @param docData - список (цена, сумма, номенкл)
     * @return true
     */
    fun saveDocData(docData: List<DocData>): Boolean {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)

        Log.d("фф", "Date - " + Date())
        dbHelper!!.dataBase!!.beginTransaction()
        // docData must not be empty, since first() throws otherwise. The first element's docID
        // decides which old lines are removed before the new ones are inserted.
        val sql = "DELETE FROM DocData WHERE DocID = '" + docData.first().docID + "' ;"
        dbHelper!!.setRequest(sql)
        var totalQuery = " INSERT INTO DocData(DocID,GUID,Price,Summ) values (?,?,?,?) "
        // price and summ must be non-null, since !! throws otherwise.
        val stmt = dbHelper!!.dataBase!!.compileStatement(totalQuery)

        for (tag in docData) {
            stmt.bindLong(1, tag.docID.toLong())
            stmt.bindLong(2, tag.GUID.toLong())
            // price is widened from Float to double for binding, while summ is bound as it is.
            stmt.bindDouble(3, tag.price!!.toDouble())
            stmt.bindDouble(4, tag.summ!!)
            stmt.execute()
            stmt.clearBindings()
        }

        dbHelper!!.dataBase!!.setTransactionSuccessful()
        dbHelper!!.dataBase!!.endTransaction()
        Log.d("фф", "Date - " + Date())
        return true
    }

    /**
     * Пересчет остатков на складах по документу
     *
     * @param sourceLocId - исходный склад
     * @param destLocId   - склад назначения
     * @param iddoc       - id документа
     * @param docTypeId   - тип документа
     */
    private fun countRestWarehouse(sourceLocId: Int, destLocId: Int?, iddoc: Int, docTypeId: Int) {
        var sql: String
        var count: String

        // The sign of the stored rest follows the document type: types 2 and 4 subtract at the
        // source, and every other type adds.
        when (docTypeId) {
            1 -> count = "SUM(DocTags.Count) "

            2, 4 -> count = " -1 * SUM(DocTags.Count)"

            else -> count = "SUM(DocTags.Count) "
        }
        // Type 3 writes no rest row at all.
        if (docTypeId != 3) {
            // One row per barcode, holding its summed count. The LIKE join treats DocTags.BC as a
            // pattern, so a % or _ in it can match several barcodes. Example: type 2 with 4 of
            // barcode X at location 1 writes Rest -4, LocID 1.
            sql = (" INSERT INTO GoodsAtLocations (BCID, LocID, Rest, DocID) "
                    + " SELECT BarCodes.ID, " + sourceLocId + ", " + count + ", " + iddoc
                    + " FROM DocTags "
                    + " INNER JOIN BarCodes ON BarCodes.BC LIKE DocTags.BC "
                    + " WHERE DocTags.DocID = " + iddoc + " GROUP BY BarCodes.ID, BarCodes.BC")
            dbHelper!!.setRequest(sql)
        }
        if (docTypeId == 4) {
            // A type 4 document also adds the same quantity at destLocId. Moving 3 units from
            // location 1 to 2 becomes -3 at 1 and +3 at 2, both with this DocID, so deleting or
            // resaving the document removes them together. A null destLocId is written as NULL.
            sql = ((" INSERT INTO GoodsAtLocations (BCID, LocID, Rest, DocID) "
                    + " SELECT BarCodes.ID, " + destLocId + ", SUM(DocTags.Count), " + iddoc
                    + " FROM DocTags "
                    + " INNER JOIN BarCodes ON BarCodes.BC LIKE DocTags.BC "
                    + " WHERE DocTags.DocID = " + iddoc
                    + " GROUP BY BarCodes.ID, BarCodes.BC"))
            dbHelper!!.setRequest(sql)
        }
    }

    /**
     * Вставка нового документа и пересчет остатков
     *
     * @param document - запись табл Documents
     * @return id документа
     */
    fun insertDoc(document: Documents): Int {
        var iddoc = 1

        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        Log.d("фф", "Date - " + Date())
        // Values are positional and must follow the Documents column order listed at
        // getSavedDocument. The new ID is max(id)+1, computed inside the same statement.
        // getNuLLOrValues turns 0 and null into the word null, so destLocID 0 is stored as NULL
        // and 7 as 7. A null comment is also stored as NULL.
        var sql = ("Insert into Documents Values (" +
                "( Select max(id)+1 from Documents),\n" +
                "  '" + document.typeID + "', \n" +
                "  " + getNuLLOrValues(document.contractorID) + ", \n" +
                "  " + getNuLLOrValues(document.sourceLocID) + ", \n" +
                "  " + getNuLLOrValues(document.destLocID) + ", \n" +
                "  '" + document.summ + "', \n" +
                "  '" + document.currID + "', \n" +
                "  " + (document.comment?.let { "'" + it.replace("'", "''") + "'" } ?: "NULL") + ", \n" +
                "  '" + document.userID + "', \n" +
                "  '" + document.timestamp + "', \n" +
                "  " + getNuLLOrValues(document.taskID) + ", \n" +
                "  " + getNuLLOrValues(document.categoryID) + ", \n" +
                "  '" + document.unloaded + "' \n);")
        dbHelper!!.setRequest(sql)

        // The ID is read back as the current max(id); iddoc keeps 1 only if no row is returned.
        sql = "Select max(id) from documents;"
        val cursor = dbHelper!!.getRequest(sql)
        while (cursor.moveToNext()) {
            iddoc = cursor.getInt(0)
        }
        cursor.close()

        // Rests are built from DocTags rows already stored under this new ID; saveDocTags builds
        // them again once the tags are stored.
        countRestWarehouse(document.sourceLocID, document.destLocID, iddoc, document.typeID)
        Log.d("фф", "Date - " + Date())
        return iddoc
    }

    /**
     * @param idDoc - номер документа
     *
     * DocID: integer,
     * GUID: integer,
     * Price: real,
     * Summ: double,
     *
     * @return сохраненные документы
     */
    fun getSavedDocData(idDoc: Int): List<DocData>? {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        // SELECT * is read by position, so the mapping depends on the DocData column order. A
        // DocID with no lines gives an empty list.
        val sql = "Select * from DocData where DocID== '" + idDoc + "';"
        val cursor = dbHelper!!.getRequest(sql)
        val answer = ArrayList<DocData>()
        while (cursor.moveToNext()) {
            answer.add(DocData(cursor.getInt(0),
                    cursor.getInt(1), cursor.getInt(2),
                    cursor.getFloat(3), cursor.getDouble(4)))
        }
        cursor.close()
        return answer
    }

    /**
     * @param idDoc - номер документа
     *
     * 0   ID: integer,
     * 1	TypeID: integer,
     * 2	ContractorID: integer,
     * 3	SourceLocID: integer,
     * 4	DestLocID: integer,
     * 5	Summ: double,
     * 6	CurrID: integer,
     * 7	Comment: nvarchar(255),
     * 8	UserID: integer,
     * 9	Timestamp: datetime,
     * 10	TaskID: integer,
     * 11	CategoryID: integer,
     * 12	Unloaded: integer      Выгружен или нет документ (Да: 1, Нет: 0)
     *
     * @return сохраненный документ
     */
    fun getSavedDocument(idDoc: Int): Documents? {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        val sql = "Select * from Documents where ID== '" + idDoc + "';"
        val cursor = dbHelper!!.getRequest(sql)
        var answer: Documents? = null
        // Only the last matching row is kept, and the result is null when none matches. Null
        // columns such as DestLocID or TaskID are read by getInt as 0, so callers see 0 for an
        // unset value.
        while (cursor.moveToNext()) {
            answer = Documents(cursor.getInt(0), cursor.getInt(1),
                    cursor.getInt(2), cursor.getInt(3),
                    cursor.getInt(4), cursor.getDouble(5), cursor.getInt(6),
                    cursor.getString(7), cursor.getInt(8),
                    cursor.getLong(9), cursor.getInt(10),
                    cursor.getInt(11), cursor.getInt(12))
        }
        cursor.close()
        return answer
    }

    /**
     * Получить список задач по заданному направлению
     *
     * @param type - направление
     * @return список задач
     *
     * ID: integer,
     * ContractorID: integer,
     * ContractorsDesc: varchar,
     * SourceLocID: integer,
     * SourceWarehouse: varchar,
     * DestLocID: integer,
     * Timestamp: Int64,
     * IsReady: integer,
     * TaskStateID: integer,
     * DocID: integer,
     * CurrID: integer
     */
    fun getDocumentsTasks(type: Int): List<Task> {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        val answer = ArrayList<Task>()
        // A task with several documents appears once per document.
        val sql = ("SELECT\n"
                + " Tasks.ID,\n"
                + " Tasks.ContractorID,\n"
                + " Contractors.Desc AS ContractorsDesc,\n"
                + " Tasks.SourceLocID,\n"
                + " Warehouses.Desc AS SourceWarehouse,\n"
                + " Tasks.DestLocID, \n"
                + " Tasks.Timestamp, \n"
                + " Tasks.IsReady, \n"
                + " Tasks.TaskStateID,\n"
                + " IFNULL(Documents.ID,0) DocID, \n"
                + " Tasks.CurrID  FROM Tasks "
                + " LEFT JOIN Documents ON Documents.TaskID = Tasks.ID \n"
                + " LEFT JOIN Contractors ON Contractors.ID = Tasks.ContractorID \n"
                + " LEFT JOIN Warehouses ON Warehouses.ID = Tasks.SourceLocID \n"
                + " WHERE Tasks.TypeID = '" + type + "' "
                + " ORDER BY Tasks.ID;")
        val cursor = dbHelper!!.getRequest(sql)
        while (cursor.moveToNext()) {
            // DocID is 0 when the task has no document. The fixed 0 between DocID and CurrID fills
            // a field this query does not read.
            answer.add(Task(cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.getString(2),
                    cursor.getInt(3),
                    cursor.getString(4),
                    cursor.getInt(5),
                    cursor.getLong(6),
                    cursor.getInt(7),
                    cursor.getInt(8),
                    cursor.getInt(9), 0, cursor.getInt(10)))
        }
        cursor.close()

        return answer
    }

    /**
     * Список завершенных локальных документов по заданному направлению
     *
     * @param type - направление Приход = 1; Расход = 2; Инвентаризация = 3; Перемещение = 4
     * @return список документов
     *
     * ID: integer,
     * ContractorID:integer,
     * ContractorsDesc: varchar,
     * SourceLocID: integer,
     * SourceWarehouse: varchar,
     * DestLocID: integer,
     * Timestamp: Int64
     */
    fun getDocumentsStore(type: Int): List<DocumentsStore> {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        val answer = ArrayList<DocumentsStore>()
        // Only documents without a TaskID are listed; documents linked to tasks show up through
        // getDocumentsTasks instead. Desc is quoted so SQLite reads it as the column name.
        val sql = ("SELECT\n"
                + " Documents.ID,\n"
                + " Documents.ContractorID,\n"
                + " Contractors.\"Desc\" AS ContractorsDesc,\n"
                + " Documents.SourceLocID,\n"
                + " Warehouses.\"Desc\" AS SourceWarehouse,\n"
                + " Documents.DestLocID, \n"
                + " Documents.Timestamp \n"
                + " FROM Documents \n"
                + " LEFT JOIN Contractors ON Contractors.ID = Documents.ContractorID \n"
                + " LEFT JOIN Warehouses ON Warehouses.ID = Documents.SourceLocID \n"
                + " WHERE Documents.TypeID=='" + type + "' AND Documents.TaskID is NULL"
                + " ORDER BY Documents.ID;")
        val cursor = dbHelper!!.getRequest(sql)
        while (cursor.moveToNext()) {
            // A null DestLocID, or a missing contractor or warehouse, is read as 0 or null
            // respectively.
            answer.add(DocumentsStore(
                    cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.getString(2),
                    cursor.getInt(3),
                    cursor.getString(4),
                    cursor.getInt(5),
                    cursor.getLong(6)))
        }
        cursor.close()
        return answer
    }

    /**
     * Получение всех номенклатур на всех складах
     *
     * @return список
     *
     * Desc: varchar,
     * ExtCode: varchar,
     * Rest: integer,
     * BC: varchar            - штрих код
     * ID: integer            - ID единицы товара
     */
    fun getAllGoodsWarehouse(): List<GoodsWarehouse> {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        val answer = ArrayList<GoodsWarehouse>()
        // One entry per GoodsAtLocations row, not per goods. Rests are not summed, so a barcode
        // moved by three documents appears three times, each with its signed rest. The Warehouses
        // join adds no column.
        val sql = ("SELECT\n"
                + "  Goods.\"Desc\"\n"
                +  " ,Goods.ExtCode\n"
                +  " ,GoodsAtLocations.Rest\n"
                +  " ,BarCodes.BC\n"
                +  " ,GoodsUnits.ID\n"
                +  "FROM GoodsAtLocations\n"
                +  "LEFT JOIN BarCodes ON BarCodes.ID = GoodsAtLocations.BCID\n"
                +  "LEFT JOIN GoodsUnits ON GoodsUnits.ID = BarCodes.GUID\n"
                +  "LEFT JOIN Goods ON Goods.ID = GoodsUnits.GID\n"
                +  "LEFT JOIN Warehouses ON Warehouses.ID = GoodsAtLocations.LocID;")
        val cursor = dbHelper!!.getRequest(sql)
        while (cursor.moveToNext()) {
            answer.add(GoodsWarehouse(
                    cursor.getString(0),
                    cursor.getString(1),
                    cursor.getInt(2),
                    cursor.getString(3), cursor.getInt(4)))
        }
        cursor.close()
        return answer
    }

    /**
     * Список оставшихся товаров
     *
     * @param idWarehouse - id склада (0 - все склады)
     * @return список
     *
     * Desc: varchar,
     * ExtCode: varchar,
     * Rest: integer,
     * BC: varchar             - штрих код
     * tagId                   - код метки
     * PriceBuy: real          - цена закупки
     * PriceSale: real         - цена продажи
     */
    fun getGoodsWarehouse(idWarehouse: Int): List<GoodsWarehouse> {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        val answer = ArrayList<GoodsWarehouse>()
        var sql = ("SELECT\n"
                +  "  Goods.\"Desc\"\n"
                +  " ,Goods.ExtCode\n"
                +  " ,SUM(GoodsAtLocations.Rest)\n"
                +  " ,BarCodes.BC\n"
                +  " ,GoodsUnits.ID\n"
                +  " ,Tags.TagID\n"
                +  " ,GoodsUnits.PriceBuy\n"
                +  " ,GoodsUnits.PriceSell\n"
                +  "FROM GoodsAtLocations\n"
                +  "INNER JOIN BarCodes ON BarCodes.ID = GoodsAtLocations.BCID\n"
                +  "INNER JOIN GoodsUnits ON GoodsUnits.ID = BarCodes.GUID\n"
                +  "INNER JOIN Goods ON Goods.ID = GoodsUnits.GID\n"
                +  "INNER JOIN Warehouses ON Warehouses.ID = GoodsAtLocations.LocID\n"
                +  "INNER JOIN Tags ON Tags.GUID = GoodsUnits.ID AND Tags.ID = BarCodes.TagID\n")
        // 0 means all warehouses, so no WHERE clause is appended. The inner joins leave out stock
        // whose barcode has no matching tag. One row per goods with its summed rest.
        if (idWarehouse != 0) {
            // The WHERE is appended before GROUP BY, which must stay last in the text.
            sql += "where Warehouses.ID = '$idWarehouse'\n"
        }
        // BC, TagID and the prices are not aggregated, so for a unit with several barcodes SQLite
        // takes them from one row of the group.
        sql += "GROUP BY GoodsUnits.ID;"
        val cursor = dbHelper!!.getRequest(sql)
        while (cursor.moveToNext()) {

            // Columns 0 to 7 map in order: description, external code, summed rest, barcode, unit
            // ID, tag, buy and sell price.
            answer.add(GoodsWarehouse(cursor.getString(0), cursor
                    .getString(1), cursor.getInt(2),
                    cursor.getString(3), cursor.getInt(4),
                    cursor.getString(5),
                    cursor.getFloat(6), cursor.getFloat(7)))
        }
        cursor.close()
        return answer
    }

    /**
     * Список штрих-кодов товаров на остатке
     *
     * @return
     *
     * Desc: varchar
     * BC: varchar             - штрих код
     * GUID: integer           - ID единицы товара (из таблицы GoodsUnits)
     */
    fun getGoodsBarCodes(): List<GoodsBarCodes> {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        val answer = ArrayList<GoodsBarCodes>()
        // The query is driven by GoodsAtLocations, so a barcode repeats once per rest row, and
        // barcodes without a rest row are absent.
        val sql = ("SELECT \n"
                + "Goods.Desc\n"
                +  ",BarCodes.BC\n"
                +  ",BarCodes.GUID\n"
                +  "FROM GoodsAtLocations\n"
                +  "LEFT JOIN BarCodes ON BarCodes.ID = GoodsAtLocations.BCID\n"
                +  "LEFT JOIN GoodsUnits ON GoodsUnits.ID = BarCodes.GUID\n"
                +  "LEFT JOIN Goods ON Goods.ID = GoodsUnits.GID;")
        val cursor = dbHelper!!.getRequest(sql)
        while (cursor.moveToNext()) {
            answer.add(GoodsBarCodes(cursor.getString(0), cursor
                    .getString(1), cursor.getInt(2)))
        }
        cursor.close()

        return answer
    }

    /**
     * Список контрагентов
     *
     * @return контрагенты не категории
     *
     * 0 ID: integer,               - ключ
     * 1 Desc: varchar,             - имя
     * 2 IsCategory: integer,       - categoria or not
     * 3 Unloaded: integer,
     * 4 CategoryDesc: varchar      - старшая категория
     */
    fun getContractors(): List<Contractors> {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        val answer = ArrayList<Contractors>()
        // Rows with IsCategory other than 0 are left out. The five columns are read by position
        // from SELECT *.
        val sql = "Select * from Contractors WHERE IsCategory=0 ORDER BY ID;"
        val cursor = dbHelper!!.getRequest(sql)
        while (cursor.moveToNext()) {

            answer.add(Contractors(cursor.getInt(0),
                    cursor.getString(1), cursor.getInt(2),
                    cursor.getInt(3), cursor.getString(4)))
        }
        cursor.close()
        return answer
    }

    /**
     * Список всех складов
     *
     * @return
     *
     * ID: integer,
     * Desc: varchar,
     * IsCategory: integer,
     * Unloaded: integer,
     * CategoryDesc: varchar
     */
    fun getAllWarehouses(): List<Warehouses> {
            val db = dbHelper!!.writableDatabase
            dbHelper!!.setDb(db)
            val answer = ArrayList<Warehouses>()
            // Unlike the contractor lists, category rows are kept.
            val sql = "Select * from Warehouses ORDER BY ID;"
            val cursor = dbHelper!!.getRequest(sql)
            while (cursor.moveToNext()) {
                answer.add(Warehouses(
                        cursor.getInt(0),
                        cursor.getString(1), cursor.getInt(2),
                        cursor.getInt(3), cursor.getString(4)))
            }
            cursor.close()
            return answer
        }

    /**
     * Список всех контрагентов
     *
     * @return
     *
     * ID: integer,
     * Desc: varchar,
     * IsCategory: integer,
     * Unloaded: integer,
     * CategoryDesc: varchar
     */
    fun getAllContractors(): List<Contractors> {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        val answer = ArrayList<Contractors>()
        // Same query as getContractors, so category rows are left out here as well.
        val sql = "Select * from Contractors where IsCategory=0 ORDER BY ID;"
        val cursor = dbHelper!!.getRequest(sql)
        while (cursor.moveToNext()) {
            answer.add(Contractors(cursor.getInt(0),
                    cursor.getString(1), cursor.getInt(2),
                    cursor.getInt(3), cursor.getString(4)))
        }
        cursor.close()

        return answer
    }

    /**
     * Список единиц измерения
     *
     * @return
     *
     * ID: integer,
     * Desc: varchar,
     * Code: varchar
     */
    fun getAllUnits(): List<Units> {
            val db = dbHelper!!.writableDatabase
            dbHelper!!.setDb(db)
            val answer = ArrayList<Units>()
            // Three columns are read by position, ordered by ID.
            val sql = "Select * from Units ORDER BY ID;"
            val cursor = dbHelper!!.getRequest(sql)
            while (cursor.moveToNext()) {
                answer.add(Units(cursor.getInt(0),
                        cursor.getString(1), cursor.getString(2)))
            }
            cursor.close()
            return answer
        }

    /**
     * Список всех товаров
     *
     * @return
     */
    val allGoods: List<Goods>
        get() {
            // The getter queries the table again on every read of allGoods, reading eight columns
            // by position.
            val db = dbHelper!!.writableDatabase
            dbHelper!!.setDb(db)
            val answer = ArrayList<Goods>()
            val sql = "Select * from Goods ORDER BY ID;"
            val cursor = dbHelper!!.getRequest(sql)
            while (cursor.moveToNext()) {
                answer.add(Goods(cursor.getInt(0), cursor
                        .getString(1), cursor.getInt(2),
                        cursor.getInt(3), cursor.getInt(4),
                        cursor.getInt(5), cursor.getInt(6),
                        cursor.getString(7)))
            }
            cursor.close()
            return answer
        }

    /**
     * Авторизация пользователя
     *
     * @return ФИО пользователя
     */
    fun getAuthorization(login: String, password: String): String {
        val user = UsersEntity()

        // Only the first matching user is used, and an empty FIO is replaced by "user".
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        // Login and password are compared as stored text, with quotes doubled in both.
        val sql = ("Select fa.ID, fa.FIO from Users fa where fa.Login='" + login.replace("'", "''")
                + "' and fa.Password='" + password.replace("'", "''") + "';")


        val cursor = dbHelper!!.getRequest(sql)
        while (cursor.moveToNext()) {
            var fio = cursor.getString(cursor.getColumnIndex("FIO"))
            val Id = cursor.getString(cursor.getColumnIndex("ID"))

            if (fio.isEmpty()) {
                fio = "user"
            }
            user.FIO = fio
            // ID is read as text and then parsed, so a non-numeric ID throws
            // NumberFormatException.
            user.ID = Id.toInt()
            cursor.close()
            return user.FIO!!
        }
        cursor.close()
        // No matching user, so the result is whatever FIO a fresh UsersEntity holds.
        return user.FIO!!
    }

    /**
     * Список всех валют
     *
     * @return
     *
     * ID: integer,
     * Desc: varchar
     */
    fun getAllCurrencies(): List<Currencies> {
        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        val answer = ArrayList<Currencies>()
        // Two columns are read by position, ordered by ID.
        val sql = "Select * from Currencies ORDER BY ID;"
        val cursor = dbHelper!!.getRequest(sql)
        while (cursor.moveToNext()) {
            answer.add(Currencies(cursor.getInt(0), cursor.getString(1)))
        }
        cursor.close()
        return answer
    }

    /**
     * Создание БД
     *
     * @return true при успехе
     */
    fun setDb(): Boolean {
        try {
            // updateDataBase runs before the database is opened. An IOException from either step
            // gives false; other exceptions propagate to the caller.
            dbHelper!!.updateDataBase()
            val db = dbHelper!!.writableDatabase
            dbHelper!!.setDb(db)
        } catch (e: IOException) {
            return false
        }
        return true
    }

    /**
     * Строковое значение числа для SQL-запроса
     *
     * @param qest - число
     * @return - значение, для 0 - null
     */
    fun getNuLLOrValues(qest: Int?): String? {
        // Example: 5 gives "5", 0 gives null, and null gives the text "null". Concatenated into
        // SQL, the last two both read as NULL.
        return if (qest == null || qest != 0) qest.toString() else null
    }

    // Flips each task's TaskStateID: 1 becomes 2, and any other value becomes 1. It runs one
    // UPDATE per ID with no transaction, and an empty list changes nothing. Unlike the other
    // queries, it skips the writableDatabase and setDb step.
    fun moveTasks(list: List<Int>): Boolean {


        for (i in list) {

            dbHelper!!.setRequest(" UPDATE Tasks SET TaskStateID = (CASE WHEN TaskStateID = 1 " +
                    "THEN 2 ELSE 1 END) WHERE ID = $i")

        }


        return true

    }


    // Adds five Tasks rows whose first value after the ID runs from 1 to 5. Each is followed by
    // one TaskData line for GUID 1 with price and sum 0, and the new task's ID is read back with
    // max(id) before its line is inserted.
    fun insertTestTasks(): Boolean {

        val db = dbHelper!!.writableDatabase
        dbHelper!!.setDb(db)
        val currentTime: Long = System.currentTimeMillis()
        // time is computed once for the first task; the later tasks evaluate the same expression
        // again at their own insert.
        val time = 621355968000000000L + (currentTime * 10000)
        var sql : String

        // Values are positional, so they must follow the Tasks column order. The null is
        // concatenated as the word null, which SQLite stores as NULL.
        sql = ("Insert into Tasks Values (" +
                "( Select max(id)+1 from Tasks),\n" +
                "  '" + 1 + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + 4 + "', \n" +
                "  '" + 1 + "', \n" +
                "  " + null + ", \n" +
                "  '" + 0 + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + "Comment" + "', \n" +
                "  '" + time + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + 0 + "' \n);")

        dbHelper!!.setRequest(sql)

        // max(id) returns the task just inserted, because that insert used max(id)+1.
        sql = "Select max(id) from Tasks;"

        val cursor = dbHelper!!.getRequest(sql)
        var idPrih = 1
        while (cursor.moveToNext()) {
            idPrih = cursor.getInt(0)
        }
        cursor.close()

        Log.d("фф","idPrih: "+ idPrih)

        // The first line has count 1; the other four lines have count 2.
        sql = ("Insert into TaskData(TaskID,GUID,Count,Price,Summa) " +
                " values (\n" +
                "  '" + idPrih + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + 0 + "', \n" +
                "  '" + 0 + "' \n);")

        dbHelper!!.setRequest(sql)


        sql = ("Insert into Tasks Values (" +
                "( Select max(id)+1 from Tasks),\n" +
                "  '" + 2 + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + 5 + "', \n" +
                "  '" + 1 + "', \n" +
                "  " + null + ", \n" +
                "  '" + 0 + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + "Comment" + "', \n" +
                "  '" + (System.currentTimeMillis() * 10000 + 621355968000000000L ) + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + 0 + "' \n);")

        dbHelper!!.setRequest(sql)

        sql = "Select max(id) from Tasks;"

        // Each later block repeats the insert, read-back and line insert, with its own cursor.
        val cursorRash = dbHelper!!.getRequest(sql)
        var idRash = 1
        while (cursorRash.moveToNext()) {
            idRash = cursorRash.getInt(0)
        }
        cursorRash.close()

        Log.d("фф","idRash: "+ idRash)

        sql = ("Insert into TaskData(TaskID,GUID,Count,Price,Summa) " +
                " values (\n" +
                "  '" + idRash + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + 2 + "', \n" +
                "  '" + 0 + "', \n" +
                "  '" + 0 + "' \n);")

        dbHelper!!.setRequest(sql)


        sql = ("Insert into Tasks Values (" +
                "( Select max(id)+1 from Tasks),\n" +
                "  '" + 3 + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + 5 + "', \n" +
                "  '" + 1 + "', \n" +
                "  " + null + ", \n" +
                "  '" + 0 + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + "Comment" + "', \n" +
                "  '" + (System.currentTimeMillis() * 10000 + 621355968000000000L ) + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + 0 + "' \n);")
        dbHelper!!.setRequest(sql)


        sql = "Select max(id) from Tasks;"

        val cursorInvent = dbHelper!!.getRequest(sql)
        var idInvent = 1
        while (cursorInvent.moveToNext()) {
            idInvent = cursorInvent.getInt(0)
        }
        cursorInvent.close()

        Log.d("фф","idInvent: "+ idInvent)

        sql = ("Insert into TaskData(TaskID,GUID,Count,Price,Summa) " +
                " values (\n" +
                "  '" + idInvent + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + 2 + "', \n" +
                "  '" + 0 + "', \n" +
                "  '" + 0 + "' \n);")

        dbHelper!!.setRequest(sql)

        // This task puts 2 where the others put null, in the value after the 1 that follows the 5.
        sql = ("Insert into Tasks Values (" +
                "( Select max(id)+1 from Tasks),\n" +
                "  '" + 4 + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + 5 + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + 2 + "', \n" +
                "  '" + 0 + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + "Comment" + "', \n" +
                "  '" + (System.currentTimeMillis() * 10000 + 621355968000000000L ) + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + 0 + "' \n);")

        dbHelper!!.setRequest(sql)


        sql = "Select max(id) from Tasks;"

        val cursorPerem = dbHelper!!.getRequest(sql)
        var idPerem = 1
        while (cursorPerem.moveToNext()) {
            idPerem = cursorPerem.getInt(0)
        }
        cursorPerem.close()

        Log.d("фф","idPerem: "+ idPerem)

        sql = ("Insert into TaskData(TaskID,GUID,Count,Price,Summa) " +
                " values (\n" +
                "  '" + idPerem + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + 2 + "', \n" +
                "  '" + 0 + "', \n" +
                "  '" + 0 + "' \n);")

        dbHelper!!.setRequest(sql)

        // This task has 2 as its fourth value, where the others have 1.
        sql = ("Insert into Tasks Values (" +
                "( Select max(id)+1 from Tasks),\n" +
                "  '" + 5 + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + 5 + "', \n" +
                "  '" + 2 + "', \n" +
                "  " + null + ", \n" +
                "  '" + 0 + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + "Comment" + "', \n" +
                "  '" + (System.currentTimeMillis() * 10000 + 621355968000000000L ) + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + 0 + "' \n);")

        dbHelper!!.setRequest(sql)


        sql = "Select max(id) from Tasks;"

        val cursorVozv = dbHelper!!.getRequest(sql)
        var idVozv = 1
        while (cursorVozv.moveToNext()) {
            idVozv = cursorVozv.getInt(0)
        }
        cursorVozv.close()

        Log.d("фф","idVozv: "+ idVozv)

        sql = ("Insert into TaskData(TaskID,GUID,Count,Price,Summa) " +
                " values (\n" +
                "  '" + idVozv + "', \n" +
                "  '" + 1 + "', \n" +
                "  '" + 2 + "', \n" +
                "  '" + 0 + "', \n" +
                "  '" + 0 + "' \n);")

        dbHelper!!.setRequest(sql)

        // Always true; no step reports failure through the result.
        return true

    }

}
