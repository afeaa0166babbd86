/*
 * Lists 27 remote setup states: a main path from choosing a practice through connecting the remote
 * and uploading therapy data, plus failure states for connectivity, uploads, server calls, user
 * requests and unsupported software.
 */
package setup;

/**
 * Enum that represents the current step on the remote setup page
 *
 */
public enum RemoteSetupStep {
    /**
     * Declaration order fixes each constant's ordinal, so inserting or reordering constants
     * changes what ordinal() and compareTo return.
     */
    SelectAPractice,
    TurnTherapyOff,
    GetStarted,
    ConnectToInspireRemote,
    SleepRemoteSetup,
    ConfirmRemote,
    SleepRemoteNotFound,
    ConfirmRemoteIpg,
    TherapyOffFailed,
    RemoteIsNowConnected,
    ConnectionFailed,
    ConnectionSuccessful,
    UploadTherapyData,
    UnsuccessfulUpload,
    SuccessfulUpload,
    UnassociatedData,
    UnsuccessfulUploadGeneric,
    GenericError,
    GeneratorNotAssociatedWithYourAccount,
    NoInternetConnection,
    CannotConnectToInspireServers,
    NoInternetConnectionUpdateUser,
    NoInternetConnectionGetUser,
    PatchUserFailed,
    GetUserFailed,
    SyncNoInternetConnection,
    UNSUPPORTED_SOFTWARE
}
