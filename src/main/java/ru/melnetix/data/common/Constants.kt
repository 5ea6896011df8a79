/*
 * Holds app-wide helpers and shared state: task-state enums with their numeric or boolean codes,
 * conversion of .NET-style tick counts to display dates, and a Retrofit client whose base URL is
 * read from SharedPreferences. getRetrofit goes through getUrl, and getUrl is the only place that
 * assigns pref. The companion object stores preference keys, screen names and many mutable global
 * fields. These globals last for the whole process, so any screen reading them sees whatever value
 * was last written elsewhere.
 */
package ru.melnetix.data.common

import android.content.Context
import android.content.SharedPreferences

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.melnetix.domain.entity.Contractors
import ru.melnetix.domain.entity.Currencies
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.entity.Goods
import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.DocumentsStore
import ru.melnetix.domain.model.GoodsHexEpc
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.domain.model.TaskDocDataGoodsTags

/**
 * The injected Context is used only to open the preferences file in getUrl.
 */
class Constants @Inject constructor(
    private val context: Context) {

    /**
     * Maps each task state to an integer code: DOING is 1 and DONE is 2.
     */
    enum class TaskState : ITaskState {
        // В работе
        DOING {
            override fun value() = 1
        },

        // Завершена
        DONE {
            override fun value() = 2
        }
    }

    /**
     * Lets callers get a task state's code without knowing which enum constant it is.
     */
    interface ITaskState {
        fun value(): Int
    }

    /**
     * Same two states as TaskState, but coded as a boolean readiness flag.
     */
    enum class TaskIsReady : ITaskIsReady {
        // В работе
        DOING {
            override fun value() = false
        },

        // Завершена
        DONE {
            override fun value() = true
        }
    }

    interface ITaskIsReady {
        fun value(): Boolean
    }

    /**
     * Assigned only inside getUrl, so reading it before the first getUrl or getRetrofit call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pref: SharedPreferences

    /**
     * Возвращает преобразованнаую дату
     */
    fun getDate(l : Long): String {
        // Has no explicit Locale, so formatting follows the device's default locale; a new
        // formatter is built on each call because SimpleDateFormat is not thread-safe.
        val formatter = SimpleDateFormat("dd.MM.yy HH:mm")
        val cal = Calendar.getInstance()
        // Uses the device's default time zone, so the same tick value can show different
        // wall-clock times on different devices.
        formatter.timeZone = cal.getTimeZone()
        // Subtracting the epoch offset and dividing gives Unix milliseconds; the Long division
        // drops leftover ticks. Example: TICKS_AT_EPOCH + 5000 × TICKS_PER_MILLISECOND gives 5000
        // ms, which is five seconds after the Unix epoch in local time.
        return formatter.format((l - TICKS_AT_EPOCH) / TICKS_PER_MILLISECOND)
    }

    /**
     * Возвращает Url
     */
    fun getUrl(): String {
        // The file is reopened on every call, so an IP or port saved in settings takes effect the
        // next time a client is built.
        pref = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)
        // The address is built from the stored host and port, with no path and always over plain
        // http.
        return "http://${pref.getString(IP, "")}:${pref.getString(PORT, "")}"
    }

    /**
     * Возвращает Retrofit
     */
    fun getRetrofit(): Retrofit {
        val url = getUrl()
        // Each call creates a new OkHttpClient with default settings, so clients built this way do
        // not share a connection pool.
        val client = OkHttpClient.Builder().build()
        // With the Gson converter and the RxJava2 adapter, service interfaces can return Rx types
        // that carry Gson-parsed bodies; baseUrl throws IllegalArgumentException if the stored
        // address does not form a valid URL.
        return Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client).build()
    }

    /**
     * Apart from the const keys, these are process-wide mutable values with no synchronization.
     */
    companion object {
        const val APP_PREFERENCES = "MAIN"
        const val IP = "IP"
        const val PORT = "PORT"
        const val FIO = "FIO"
        const val LANGUAGE = "LANGUAGE"
        const val MODULEVALUE = "MobileLogistic"
        const val PORTVALUE = "7985"
        const val TAG = "фф"

        const val COUNTING = 150
        const val CHECK_RFID_VIEW = "CheckrfidView"
        const val SEARCH_RFID_VIEW = "SearchrfidView"
        const val CODINGRFIDVIEW = "CodingrfidView"

        const val KEY_EVENT = "com.rscja.android.KEY_EVENT"
        const val KEY_TYPE = "com.rscja.android.KEY_TYPE"
        const val KEY_CODE = "com.rscja.android.KEY_CODE"
        const val KEY_DOWN = "com.rscja.android.KEY_DOWN"
        const val KEY_UP = "com.rscja.android.KEY_UP"

        /**
         * This is a var, so code can replace the whole list as well as change its contents.
         */
        var listButtons: ArrayList<Int> = arrayListOf(139, 280, 131, 132, 224, 103, 293, 10036)

        /**
         * Starts as an empty list, while most other gl lists start as null and must be
         * null-checked.
         */
        var glGoodsWarehouse: List<GoodsWarehouse>? = ArrayList()

        var glGoods: Goods? = null

        var glGoodsHexEpc: GoodsHexEpc? = null

        var glGoodsEpc: ArrayList<String> = ArrayList()

        var glListGoodsHexEpc: List<GoodsHexEpc>? = null

        var glListGoodsUnitsBcTagId: List<GoodsUnitsBcTagId>? = null

        var glListGoodsUnitsBcTagIdAll: List<GoodsUnitsBcTagId>? = null

        var glListGoodsUnitsBcTagIdAlreadyScan: List<DocDataGoodsTags>? = null

        var glTaskDocDataGoodsTags: List<TaskDocDataGoodsTags>? = null

        /**
         * Zero is the value before any task or document has been selected.
         */
        var glTaskId = 0

        var glTaskType = 0

        var glTaskListGoodsUnitsBcTagIdAlreadyScan: List<TaskDocDataGoodsTags>? = null

        var glGoodsUnitsBcTagId: GoodsUnitsBcTagId? = null

        var glGoodsWarehouseAll: List<GoodsWarehouse>? =null

        var glContractors: List<Contractors>? = null

        var glCurrencies: List<Currencies>? = null

        var glDocData: List<DocData>? = null

        var glListDocumentsStore: List<DocumentsStore>? = null

        var glDocDataGoodsTags: List<DocDataGoodsTags>? = null

        var glDocument: Documents? = null

        var glDocType = 0

        var glDocId = 0

        var glSelectedContractorId = 0

        var glSelectedCurrencyId = 0

        var glSelectedSourceWarehouseId = 0

        var glSelectedDestWarehouseId = 0

        var glSourceWarehouseTitle: String? = ""

        var glWarehouses: List<Warehouses>? = null

        var glWindow: String? = null

        var glBarCode: String? = null

        const val USESHTRIHCODE = "USESHTRIHCODE"
        const val DEFAULT_PREFIX_LENGTH = "DefaultPrefixLength"
        const val SELECT_WAREHOUSE = "SELECT_WAREHOUSE"

        var documentsFilterScan = false

        var checkGoodRests  = false

        var showUnknownOrScan = false

        const val LANGUAGECHANGED = "LANGUAGECHANGED"

        const val SHOWMAINASSETS = "SHOWMAINASSETS"

        // Мобильный ТСД
        const val MAINMENU = "MAINMENU"       // Главное меню

        const val INVENTARYCREATEVIEW = "InventorycreateView"
        const val INVENTORYLIST = "INVENTORYLIST"
        const val INVENTORYTASKLIST = "INVENTORYTASKLIST"

        const val DOCSTOREDITVIEW =  "DocstoreditView"
        const val MOVINGEDITVIEW =  "MovingeditView" //Перемещение
        const val TASKDOCSTOREDITVIEW = "TaskDocstoreditView"
        const val CHECK = "CHECK"

        // Количество дней триального теста
        const val DAYS_LICENSE_TRIAL = 30

        const val POWERCODEMAX = "POWERCODEMAX"
        const val POWERCODEMIN = "POWERCODEMIN"
        const val POWERPERCENT = "POWERPERCENT"
        var maxPowerRecord = 0
        var minPowerRecord = 0

        var maxPower = 0
        var minPower = 0

        var tasksOverrunDisplay = false
        var tasksOverrunDisplayInventory = false
        var tasksOverrunDisplayReturn = false
        var tasksOverrunDisplayPurchase = false
        var tasksOverrunDisplaySales = false
        var tasksOverrunDisplayMoving = false

        const val LASTUPDATE = "LASTUPDATE"

        /**
         * Must be assigned before first access, or the read throws
         * UninitializedPropertyAccessException.
         */
        lateinit var eventReceiver: EventReceiver
        var keyManager: KeyManager? = null

        const val FIRST_OPENING = "FIRST_OPENING"

        const val SETDB = "SETDB"
        const val USER = "USER"
        const val PASS = "PASS"
        /**
         * A compile-time constant, so it never changes at runtime, unlike the USER preference key
         * above.
         */
        const val USER_ID = 1

        // Использовать ШК
        var useBarcode = false

        var searchableGoods: List<GoodsUnitsBcTagId>? = null

        /**
         * Starts empty; code that writes logs must set it first.
         */
        var logPath :String = ""

        // Начальная дата у разницы между двумя датами в стиле дотнета
        const val TICKS_AT_EPOCH = 621355968000000000L

        // Количество тиков в одной милисекунде
        const val TICKS_PER_MILLISECOND = 10000
    }

}
