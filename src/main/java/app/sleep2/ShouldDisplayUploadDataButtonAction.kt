package app.sleep2

/**
 * Decides whether the sleep screen offers the upload-data button; the sleep view model receives it
 * from the provider, and no call reads it yet.
 */
class ShouldDisplayUploadDataButtonAction
