/*
 * Holds a parsed version, device model number and its extension list.
 */
package com.cyroren.library.webble.background

class CyrorenServiceData(val version: Int, val deviceModel: Int, val extensions: List<CyrorenServiceDataExtension>)
