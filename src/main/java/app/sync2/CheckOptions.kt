package app.sync2

/**
 * Options for an app version check.
 * [forceCheck] runs the check even if the hourly interval has not passed or another check is in progress.
 */
data class CheckOptions(val version: String = "3.4.2", val forceCheck: Boolean) {
    /**
     * Custom toString names the type "Options" rather than CheckOptions.
     */
    override fun toString(): String = "Options(version=$version, forceCheck=$forceCheck)"
}
