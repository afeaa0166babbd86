// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): the bridge that runs scripts in the page and hears the messages the page posts.
package com.cyroren.library.webble

interface JavascriptExecutor {

    interface Listener {
        fun onMessagePosted(message: String)
    }

    var listener: Listener?

    fun execute(script: String)
}

fun JavascriptExecutor.setListener(listener: JavascriptExecutor.Listener?) {
    this.listener = listener
}
