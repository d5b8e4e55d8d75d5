package com.mc.cpyr.module_phrase.ui.phrase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.crypto.StringDecoder as KeyedByteDecoder

// 工厂类，用于创建PhraseViewModel的实例
class PhraseViewModelFactory : ViewModelProvider.Factory {
    // 创建指定类型的ViewModel实例
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // 检查传入的类能否接收PhraseViewModel的实例
        if (!modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            // 如果不能，抛出异常
            throw IllegalArgumentException(KeyedByteDecoder.decode(byteArrayOf(), 99))
        }
        // 创建并返回PhraseViewModel的实例
        @Suppress("UNCHECKED_CAST")
        return PhraseViewModel() as T
    }
}
