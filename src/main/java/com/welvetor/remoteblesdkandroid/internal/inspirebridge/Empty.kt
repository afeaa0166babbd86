/*
 * Field-less singleton subtype of IBResponseDetails, for responses that carry no detail data.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

object Empty: IBResponseDetails()
