/*
 * Wraps the database adapter for RFID coding: company-prefix lookup, unknown-goods check, barcode
 * assignment and goods listing. Each method calls the adapter eagerly and reads the value back
 * from a Single subscribed on the calling thread. Only getCompanyPrefix touches shared
 * preferences.
 */
package ru.melnetix.data.repository

import android.content.Context
import android.content.SharedPreferences

import io.reactivex.Single

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.repository.CodingrfidRepository

class CodingrfidRepositoryImpl(private val dbAdapter: DbAdapter,
                               private val context: Context
) : CodingrfidRepository {
    /**
     * Assigned on every getCompanyPrefix call, so reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pref: SharedPreferences

    override fun getCompanyPrefix(barcode: String): String {
        // Mode 0 is MODE_PRIVATE, which opens the app-private preferences file named MAIN.
        pref = context.getSharedPreferences("MAIN", 0)
        val prefix = pref.getString("CompanyPrefix","")!!
        // Stored as a string with default "0" and passed to the adapter without parsing.
        val tagPrefix = pref.getString("TagPrefixLength","0")!!
        var result=""
        val countSingle: Single<String> = Single.just(dbAdapter.getCompanyPrefix(barcode, prefix, tagPrefix))
        countSingle.subscribe {x -> result = x}
        return result
    }

    override fun isGoodsUnknown(barcode: String): Boolean {
        var result = false
        val countSingle: Single<Boolean> = Single.just(dbAdapter.isGoodsUnknown(barcode))
        countSingle.subscribe {x -> result = x}
        return result
    }

    override fun setBarCode(guid: Int, barcode: String): Boolean {
        var result =  false
        val countSingle: Single<Boolean> = Single.just(dbAdapter.setBarCode(guid, barcode))
        countSingle.subscribe { x -> result = x}
        return result
    }

    override fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId>? {
        var goods: List<GoodsUnitsBcTagId>? = null
        val goodsSingle: Single<List<GoodsUnitsBcTagId>?> = Single.just(dbAdapter.getGoodsUnitsBcTagId())
        goodsSingle.subscribe {x -> goods = x }
        return goods
    }
}
