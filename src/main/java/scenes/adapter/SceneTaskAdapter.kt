/*
 * Binds SceneTask entries into a multitype list as rows that show the scene id and a state
 * indicator. onCreateViewHolder inflates the task row and returns a TaskViewHolder, which looks up
 * its three views once. onBindViewHolder casts the holder back to that type and switches
 * visibility between the icon and the progress bar according to the status.
 */
package scenes.adapter

import com.drakeet.multitype.ItemViewBinder
import app.main.core.R
import app.cache.entry.SceneTask

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class SceneTaskAdapter : ItemViewBinder<SceneTask, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.nf_item_scenes_task, parent, false)
        return TaskViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        data: SceneTask,
    ) {
        // This holds only because onCreateViewHolder always returns a TaskViewHolder.
        holder as TaskViewHolder
        data as SceneTask
        holder.taskName.text = data.sceneId
        // Status 3 shows the state icon; every other status shows the progress bar.
        when (data.status) {
            3 -> {
                holder.taskStateIcon.visibility = View.VISIBLE
                holder.taskStateProgress.visibility = View.GONE
            }

            // Each branch sets both visibilities because a recycled holder may still have the icon
            // shown from an earlier status-3 row.
            2 -> {
                holder.taskStateIcon.visibility = View.GONE
                holder.taskStateProgress.visibility = View.VISIBLE
            }

            else -> {
                holder.taskStateIcon.visibility = View.GONE
                holder.taskStateProgress.visibility = View.VISIBLE
            }
        }
    }


    inner class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val taskName = itemView.findViewById<TextView>(R.id.task_name_tv)
        val taskStateIcon = itemView.findViewById<ImageView>(R.id.task_state_iv)
        val taskStateProgress = itemView.findViewById<ProgressBar>(R.id.task_state_pb)
    }
}
