/*
 * Marker interface giving Kotlin's two-argument function type its own name.
 */
package app.cyroren.sdk;

import kotlin.jvm.functions.Function2;

public interface TwoArgAction extends Function2 {}
