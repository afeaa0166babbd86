package com.welvetor.remoteblesdkandroid

/**
 * A generic base interface that represents an outcome of any of the SDK operations
 * that anyone can wait for. An operation may result in either a success with certain
 * optional payload data or an error with an according error code.
 *
 */
public sealed interface OperationStatus
