/*
 * Sets the JVM class name to RdduCloudKt and holds one private flag, set to false.
 */
@file:JvmName("RdduCloudKt")

package com.welvetor.remoteblesdkandroid.internal.tunnel

private const val SHOULD_MOCK_RDDU_TUNNEL_CLOUD = false
