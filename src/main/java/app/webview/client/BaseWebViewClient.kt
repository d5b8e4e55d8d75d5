package app.webview.client

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Обработчик загрузки WebView-страниц.
 */
abstract class BaseWebViewClient(
    /**
     * Слушатель событий загрузки страниц (может быть null).
     * Уведомляется о завершении загрузки.
     */
    var listener: ClientHooks?
) : WebViewClient() {

    /**
     * Флаг состояния загрузки.
     * 0 = нет ошибки (успешная загрузка), 1 = произошла ошибка.
     * Используется для определения результата при onPageFinished.
     */
    var loadErrorFlag = 0

    /**
     * Колбэк загрузки страницы.
     *
     * Вызывается после полной загрузки страницы. Передаёт URL и информацию
     * об ошибке в колбэк onPageLoadResult и уведомляет слушателя.
     *
     * @param view WebView, завершивший загрузку
     * @param url URL завершённой страницы
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view != null && url != null) {
            // Передаём URL и флаг ошибки (loadErrorFlag != 0 – есть ошибка)
            onPageLoadResult(view, url, loadErrorFlag != 0)
            // Уведомляем слушателя о завершении загрузки
            listener?.onPageLoaded(view, url)
        }
    }

    /**
     * Обработчик устаревшего API ошибок загрузки.
     *
     * Помечает текущую загрузку как завершившуюся с ошибкой.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        loadErrorFlag = 1
    }

    /**
     * Обработчик ошибок загрузки для Android M (API 23) и выше.
     *
     * Учитывается только главный документ, ошибки остальных ресурсов
     * игнорируются.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        if (request.isForMainFrame) {
            super.onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
            loadErrorFlag = 1
        }
    }

    /**
     * Сбрасывает флаг ошибки и передаёт запрос стандартной обработке.
     */
    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        loadErrorFlag = 0
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        loadErrorFlag = 0
        return if (view != null && url != null) {
            super.shouldOverrideUrlLoading(view, url)
        } else {
            true
        }
    }

    /**
     * Обработка результата загрузки страницы; по умолчанию ничего не делает.
     *
     * Вызывается после завершения загрузки с информацией о наличии ошибок.
     *
     * @param view WebView с загруженной страницей
     * @param url URL загруженной страницы
     * @param errorOccurred true, если во время загрузки произошла ошибка, иначе false
     */
    open fun onPageLoadResult(view: WebView?, url: String?, errorOccurred: Boolean) {}

}
