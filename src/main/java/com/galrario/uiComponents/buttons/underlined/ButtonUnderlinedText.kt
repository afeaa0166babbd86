package com.galrario.uiComponents.buttons.underlined

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * Text-only button (the theme's borderless button) shown as underlined text; its text, state and clicks
 * are set by the screens and their bindings.
 */
class ButtonUnderlinedText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialButton(context, attrs, androidx.appcompat.R.attr.borderlessButtonStyle) {

    init {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
