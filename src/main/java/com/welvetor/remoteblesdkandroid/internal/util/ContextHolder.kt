/*
 * Holds a single application context for the whole process and offers helpers built on it. The
 * context is set once by hold, which ConnectedService calls in onStartCommand. Every other member
 * reads the lateinit property, so calling any of them before hold throws.
 */
package com.welvetor.remoteblesdkandroid.internal.util

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object ContextHolder {
  private lateinit var applicationContext: Context

  fun get(): Context = applicationContext

  fun hold(context: Context) {
    // Only the first call stores a context and later calls are ignored. Because the check sits
    // outside the lock, concurrent first calls may both assign.
    if (!this::applicationContext.isInitialized) {
      synchronized(this) { applicationContext = context.applicationContext }
    }
  }

  fun isEngineeringApp(): Boolean {
    return applicationContext.packageName.startsWith(ENGINEERING_APP_PACKAGE_NAME)
  }

  /**
   * Returns true only when the active network has internet, is validated and is not suspended. It
   * returns false if there is no manager, no active network or no capabilities.
   */
  fun isNetworkConnected(): Boolean {
    val connectivityManager =
        applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
    return connectivityManager.run {
      val activeNetwork = activeNetwork ?: return false
      val capabilities = getNetworkCapabilities(activeNetwork) ?: return false
      capabilities.run {
        hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
            hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
      }
    }
  }

  /** Keeps broadcasts private to the Sdk. */
  fun sendBroadcast(intent: Intent) {
    // setPackage limits delivery to receivers in this app's own package.
    applicationContext.sendBroadcast(intent.setPackage(applicationContext.packageName))
  }
}

private const val ENGINEERING_APP_PACKAGE_NAME = "com.welvetor.remotebleengappandroid"
