/*
 * Four constants recording the screen or flow a call came from.
 */
package app.sleep2;

public enum ScreenOrigin {
    SplashScreen, ManualSync, AfterCyrorenWebView, Other
}
