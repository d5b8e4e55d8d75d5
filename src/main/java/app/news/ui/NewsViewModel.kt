/*
 * Declares the news view model, adding nothing to ApiViewModel.
 */
package app.news.ui

import app.base.ui.ApiViewModel

class NewsViewModel : ApiViewModel()
