/*
 * Shows a spinner filled with five decoded labels through a standard ArrayAdapter. The selection
 * callbacks are empty, so picking an entry changes nothing beyond the spinner's own display. The
 * spinner hides itself as soon as it receives a touch and becomes visible again whenever its focus
 * changes.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.security.crypto.Base64Decryptor
import app.res.LayoutRes
import app.res.ResIds
import app.security.crypto.StringDecoder

class OptionPickerActivity : Activity() {
    private lateinit var spinner: Spinner
    private lateinit var adapter: ArrayAdapter<String>
    /**
     * Backing list for the adapter, filled before the adapter is built, so the order of the
     * appends is the display order.
     */
    private val items: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.cleanup_app_manager_spiner)

        items += StringDecoder.decode(byteArrayOf(), 239)
        items += StringDecoder.decode(byteArrayOf(), 226)
        items += Base64Decryptor.decryptBase64(byteArrayOf(), 216)
        items += Base64Decryptor.decryptBase64(byteArrayOf(), 248)
        items += StringDecoder.decode(byteArrayOf(), 92)

        spinner = findViewById(ResIds.spinner1)
        adapter = ArrayAdapter(
            this,
            LayoutRes.simple_spinner_item,
            items
        )
        adapter.setDropDownViewResource(LayoutRes.simple_spinner_dropdown_item)
        spinner.adapter = adapter

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        spinner.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent?): Boolean {
                view.visibility = View.INVISIBLE
                // Returning false leaves the touch unconsumed, so the spinner still processes it
                // after being made invisible.
                return false
            }
        })

        spinner.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                // Runs for both gaining and losing focus, since hasFocus is never checked.
                view.visibility = View.VISIBLE
            }
        }
    }
}
