package sleep2

/**
 * The "interaction" variable of the sleep timeline and summary layouts: the screen's view model,
 * passed to the binding as is (the layouts call nothing on it).
 */
interface FieldPreviewData
