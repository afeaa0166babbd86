/*
 * Holds one CyrorenRemoteSource as a single constructor-supplied value.
 */
package app.di.switching

@Suppress("UNUSED")
class CyrorenRemoteHolder(

    val remoteSource: CyrorenRemoteSource,
)
