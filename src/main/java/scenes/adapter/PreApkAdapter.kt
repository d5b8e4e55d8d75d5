/*
 * Binds FileInfo entries into a multitype list. onCreateViewHolder inflates the pre-apk row layout
 * and wraps it in an ApkViewHolder, and onBindViewHolder casts the holder back to that type to
 * show the thumbnail and the formatted size.
 */
package scenes.adapter

import com.drakeet.multitype.ItemViewBinder
import app.main.core.R
import app.cache.entry.FileInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class PreApkAdapter : ItemViewBinder<FileInfo, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.nf_item_scenes_pre_apk, parent, false)
        return ApkViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        data: FileInfo,
    ) {
        // The cast only succeeds because onCreateViewHolder always returns an ApkViewHolder; any
        // other holder type would throw ClassCastException here.
        holder as ApkViewHolder
        data as FileInfo
        holder.iconView.setImageDrawable(data.thumbnail)
        holder.sizeText.text = data.formattedSize
    }


    inner class ApkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView = itemView.findViewById<ImageView>(R.id.apk_icon_iv)
        val sizeText = itemView.findViewById<TextView>(R.id.apk_size_tv)
    }
}
