package app.ui

import android.content.Context
import android.content.ContextWrapper

/**
 * A ContextWrapper around the given base context.
 */
class ThemedContext(base: Context) : ContextWrapper(base)
