package app.news.ui

import android.view.View
import androidx.lifecycle.Observer
import app.media.download.Resource
import sdk.share.model.AppConfig

/**
 * The news container's watch on the news-feed config ([app.ui.fragment.FragmentRegistry.listeners]):
 * the error view shows until a config has come in.
 */
class NewsContainerObserver(private val fragment: NewsContainerFragment) : Observer<Resource<AppConfig>> {

    override fun onChanged(value: Resource<AppConfig>) {
        val loaded = value.isSuccess && value.data != null
        fragment.binding.errorLayout.visibility = if (loaded) View.GONE else View.VISIBLE
    }
}
