package app.cyroren.sdk

/**
 * The notification ids the mat vendor's web pages send to the host (cyroren://notification?id=N),
 * in the order the handler's switch map (EnumOrdinalMap, 13 slots) lists them.
 */
enum class NotificationCode(val code: Int) {
    MAT_ASSOCIATED(1),
    PAIR_MAT_FAILED(2),
    SETTINGS_WEBVIEW_LOAD_ERROR(3),
    MAT_ASSOCIATED_VIA_SETTINGS(4),
    SETTINGS_SAVE_CHANGES_FAILED(5),
    DISASSOCIATE_MAT_SUCCESS(6),
    DISASSOCIATE_MAT_FAILED(7),
    FALLBACK(8),
    FALLBACK_FAILED(9),
    REFRESH_DATA_REQUESTED(10),
    REFRESH_DATA_FAILED(11),
    CALLBACK_URL_RECEIVED(12),
    GENERIC_ERROR(13),
}
