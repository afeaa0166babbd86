package com.galrario.uiComponents.buttons.secondary.largeNoIcon

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * Large secondary action button without an icon; its text, state and clicks
 * are set by the screens and their bindings.
 */
class ButtonSecondaryLargeNoIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialButton(context, attrs)
