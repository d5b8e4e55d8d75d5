package app.config.pipeline.view

import android.view.ViewGroup
import app.ui.host.ActivityHost
import ui.nativead.container.ContainerFactory

// The ad host of a view group: an ad loaded for it shows inside the group.
fun ViewGroup.wrap(): ActivityHost = ContainerFactory.wrap(this)
