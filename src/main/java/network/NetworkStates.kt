package network

// How a failed connection check is reported to a screen.

class NetworkFailure

object NoInternet

object NetworkMessage
