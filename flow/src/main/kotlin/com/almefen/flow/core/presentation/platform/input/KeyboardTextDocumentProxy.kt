package com.almefen.flow.core.presentation.platform.input

interface KeyboardTextDocumentProxy {
    fun insertText(text: String)
}

/** Holds the keyboard host that text goes to while one is attached. */
object KeyboardTextDocumentProxyRegistry {
    @Volatile
    var proxy: KeyboardTextDocumentProxy? = null
        private set

    fun attach(proxy: KeyboardTextDocumentProxy) {
        this.proxy = proxy
    }

    fun detach() {
        proxy = null
    }
}
