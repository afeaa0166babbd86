/*
 * A screenless activity that passes its launch intent to the injected DeepLinkHandler and then
 * finishes. It exposes the Dagger injector so its two injected fields can be filled.
 */
package com.galrario.features.base

import android.app.Activity
import android.os.Bundle
import app.ui.DeepLinkHandler
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import timber.log.Timber

class UrlDispatcherActivity : Activity(), HasAndroidInjector {

    @Inject lateinit var dispatchingInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var deepLinkHandler: DeepLinkHandler

    override fun androidInjector(): AndroidInjector<Any> = dispatchingInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An Exception from handling is logged at debug level and swallowed, so a bad link still
        // reaches finish().
        try {
            val intent = intent
            deepLinkHandler.handleDeepLink(this, intent)
        } catch (e: Exception) {
            Timber.d(e)
        }
        // finish() runs after handling succeeds or an Exception is caught, so the activity does
        // not stay on the back stack.
        finish()
    }
}
