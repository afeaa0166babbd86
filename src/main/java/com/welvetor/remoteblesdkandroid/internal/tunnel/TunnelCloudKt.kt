/*
 * Sets the JVM class name to TunnelCloudKt and holds one private flag, set to false.
 */
@file:JvmName("TunnelCloudKt")

package com.welvetor.remoteblesdkandroid.internal.tunnel

private const val SHOULD_MOCK_TUNNEL_CLOUD = false
