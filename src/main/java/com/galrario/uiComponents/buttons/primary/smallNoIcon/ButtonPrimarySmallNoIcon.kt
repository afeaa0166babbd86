package com.galrario.uiComponents.buttons.primary.smallNoIcon

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * Small primary action button without an icon; its text, state and clicks
 * are set by the screens and their bindings.
 */
class ButtonPrimarySmallNoIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialButton(context, attrs)
