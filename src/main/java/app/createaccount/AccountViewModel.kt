package app.createaccount

/**
 * The view model a create-account form and its consent checkboxes talk to; CreateAnAccountViewModel
 * is the one implementation.
 */
interface AccountViewModel
