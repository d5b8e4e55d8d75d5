package com.vellafen.module.bean

/** The cleaner page that the media-clean host shows: images, videos or documents. */
enum class ChildFragment {
    IMG,
    VIDEO,
    DOCUMENT
}
