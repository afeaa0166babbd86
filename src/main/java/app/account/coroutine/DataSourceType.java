/*
 * Three constants, Local, ApiIfMissing and Api, with no fields or behaviour of their own.
 */
package app.account.coroutine;

public enum DataSourceType {
    Local,
    ApiIfMissing,
    Api;

    DataSourceType() {
    }
}
