package components

/**
 * The screen a closable heading hands its close to; ServiceAgreementActivity is the one
 * implementation, and ActionClickListener action 10 acts on it.
 */
interface HeadingCloseListener
