package input

import app.callbacks2.ActionCallback

/**
 * A verification-code field made of single-character boxes; each box reports its key presses here
 * so focus can move to the next or previous box.
 */
interface VerificationCodeInputCallback {
    var onProfileFieldClickListener: ActionCallback?

    fun fillCode(message: String)

    fun clearInput()

    fun moveFocus(secondBoxIndex: Int, isMoveForward: Boolean)

    fun setImeOptions(imeAction: Int)

    fun setInputEnabled(enabled: Boolean)

    fun setIsValid(isValid: Boolean)
}
