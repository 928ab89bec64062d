package com.lorvirel.appstore.ad.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lorvirel.appstore.ad.model.AdTaskContentModel
import com.lorvirel.appstore.ad.widget.AdView
import com.lanbefen.appstore.R

/**
 * A detail page's ad in a dialog: it closes when the ad's countdown or video ends, or on Back,
 * and then calls the resume block.
 */
class AdTaskDialogFragment : DialogFragment() {
    private var show = false
    private var content: AdTaskContentModel? = null
    private var onResume: (() -> Unit)? = null

    fun setShow(show: Boolean) {
        this.show = show
    }

    fun setContent(content: AdTaskContentModel) {
        this.content = content
    }

    fun setOnResume(block: () -> Unit) {
        onResume = block
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_down_ad, container, false)
        val model = content
        // The Back hint matches the material: one for images, one for videos.
        view.findViewById<View>(R.id.text_back_image).visibility =
            if (show && model?.imageType != 2) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.text_back_video).visibility =
            if (show && model?.imageType == 2) View.VISIBLE else View.GONE
        val adView = view.findViewById<AdView>(R.id.ad_view)
        adView.setDataSources(model) { _, finish ->
            if (finish) dismissAllowingStateLoss()
        }
        return view
    }

    override fun onDestroyView() {
        view?.findViewById<AdView>(R.id.ad_view)?.release()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onResume?.invoke()
    }
}
