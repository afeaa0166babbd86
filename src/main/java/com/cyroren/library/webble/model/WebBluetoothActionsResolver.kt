/*
 * Runs a chain of named actions by reflection, starting from WebBluetoothActions. Each name picks
 * an annotated suspend method on the current object, and that method's result becomes the object
 * for the next name. The final result is turned into JSON with Gson.
 */
package com.cyroren.library.webble.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.cyroren.library.webble.annotation.WebBluetoothActionName
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class WebBluetoothActionsResolver(private val webBluetoothActions: WebBluetoothActions) {

    private val gson by lazy { initGson() }

    private fun initGson(): Gson {
        return GsonBuilder().registerWebBluetoothSerializers().create()
    }

    /**
     * Accepts only methods that take a JsonObject plus the trailing Continuation that a suspend
     * function receives on the JVM.
     */
    private fun isValidMethod(method: Method): Boolean {
        return method.parameterTypes.run {
            size == 2 && this[0] == JsonObject::class.java && this[1] == Continuation::class.java
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun resolve(actions: List<String>, data: JsonObject): JsonElement {
        var currentObject: Any? = webBluetoothActions
        // Every step gets the same data. For example, ["bluetooth", x] calls getBluetoothActions,
        // then the method annotated x on the returned BluetoothActions. Only the first method with
        // a matching name is checked. A wrong signature there, no match at all, or a null result
        // in between throws IllegalStateException.
        for (action in actions) {
            currentObject = (currentObject?.run {
                val classWebBluetoothActions = javaClass
                classWebBluetoothActions.methods
                    .firstOrNull { it.getAnnotation(WebBluetoothActionName::class.java)?.actionName == action }
                    ?.takeIf { isValidMethod(it) }
            } ?: throw IllegalStateException()).run {
                // The suspending action is called reflectively with the continuation as its last argument
                suspendCoroutine<Any?> {
                    @Suppress("BlockingMethodInNonBlockingContext")
                    it.resume(invoke(currentObject, data, it))
                }
            }
        }
        // A null final result becomes an empty JSON object.
        return currentObject?.let { gson.toJsonTree(it) } ?: JsonObject()
    }

}
