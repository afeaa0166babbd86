// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): the name under which the page calls an action method.
package com.cyroren.library.webble.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class WebBluetoothActionName(val actionName: String)
