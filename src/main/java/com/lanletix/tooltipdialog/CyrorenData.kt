/*
 * Holds four mutable text fields and one integer progress value, all defaulting to empty or zero.
 */
package com.lanletix.tooltipdialog

data class CyrorenData(
        var inspireUse: String = "",
        var welveTorProgress: Int = 0,
        var sleepTime: String = "",
        var inspireUseTitle: String = "",
        var sleepTimeTitle: String = ""
)
