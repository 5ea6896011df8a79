/*
 * Updates the coding screen after a tag write. On success it shows the goods description and the
 * written code, and hides the other panels. It also turns codeButton into a back button: the first
 * tap restores either the barcode layout or the directory layout, then rebinds the button so the
 * next tap calls onBtnCodingrfid again. On failure it only shows an encoding error.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid

import android.view.View
import kotlin.jvm.internal.Ref
import ru.melnetix.mobilelogistic.R

fun writeTagResult(view:CodingrfidView, result: Ref.BooleanRef, sgtin:String) {
    if (result.element) {
        // mGoods must be set before a successful result arrives, since !! throws otherwise.
        view.codeLabel.text = view.mGoods!!.desc

        view.codeLabelWriteTitle.text = "Код $sgtin" + " успешно записан на метку!"
        view.writedRfidLayout.visibility = View.VISIBLE
        view.useBarcodeLayout.visibility = View.GONE
        view.goodsLayout.visibility = View.GONE
        view.barcodeLayout.visibility = View.GONE
        view.infoLayout.visibility = View.GONE
        view.cancelLayout.visibility = View.GONE
        view.codeButton.text = view.resources!!.getString(R.string.back)

        // The switch state at this moment decides both useBarCode and which layout the back tap
        // restores.
        if(view.switchBarCode.isChecked){
            view.useBarCode = true
            view.codeLabelTitle.text = view.resources!!.getString(R.string.readBarcode)

            view.codeButton.setOnClickListener{
                view.codeLabelTitle.text = view.resources!!.getString(R.string.readBarcode)

                view. useBarcodeLayout.visibility = View.VISIBLE
                view. barcodeLayout.visibility = View.VISIBLE
                view.writedRfidLayout.visibility = View.GONE

                // Clears the previous barcode so the next scan starts from an empty field.
                view.servicesBarcodeValue.text.clear()

                view.codeButton.text = view.resources!!.getString(R.string.scan)
                view.codeButton.setOnClickListener {
                    view.onBtnCodingrfid()
                }

            }
        }
        else{
            view.useBarCode = false
            view.codeLabelTitle.text = view.resources!!.getString(R.string.addTag)
            view.codeButton.setOnClickListener{
                view.useBarcodeLayout.visibility = View.VISIBLE
                view.goodsLayout.visibility = View.VISIBLE
                view.infoLayout.visibility = View.VISIBLE
                view.barcodeLayout.visibility = View.GONE
                view.writedRfidLayout.visibility = View.GONE

                view.infoTitle.text = view.resources?.getString(R.string.label_will_encoded_from_directory)

                view.codeButton.text = view.resources!!.getString(R.string.makeCode)
                view.codeButton.setOnClickListener {
                    view.onBtnCodingrfid()

                }
            }
        }
    }
    else{
        // The other layouts keep their current visibility; only the result panel and its error
        // text change.
        view.writedRfidLayout.visibility = View.VISIBLE
        view.codeLabelWriteTitle.text = view.resources?.getString(R.string.error_occurred_encoding)
    }
}
