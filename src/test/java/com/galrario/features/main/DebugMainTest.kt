package com.galrario.features.main

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BottomNavBinding
import com.galrario.features.SignedInPatient
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DebugMainTest {
    companion object {
        @BeforeClass @JvmStatic fun start() {
            SignedInPatient.startBackend()
            val b = SignedInPatient.server
            b.publish("service-agreements", JSONObject("{\"id\":\"tos-1\",\"version\":1.0,\"type\":0,\"text\":\"Terms\"}"))
            b.publish("service-agreements", JSONObject("{\"id\":\"pp-1\",\"version\":1.0,\"type\":1,\"text\":\"Privacy\"}"))
            b.publish("sections", JSONObject("{\"id\":\"s-1\",\"title\":\"Therapy basics\",\"priority\":1,\"sectionType\":0,\"sectionGroup\":5}"))
            b.publish("articles", JSONObject("{\"id\":\"a-1\",\"title\":\"Living with your therapy\",\"sectionId\":\"s-1\",\"summary\":\"First steps\",\"priority\":1,\"createdDate\":\"2026-01-01T00:00:00Z\",\"articleContent\":[],\"keyWords\":[]}"))
            b.createAccount("dbg@example.com", "Sleep-Well-1", JSONObject().put("firstName", "Pat").put("lastName", "Lee").put("userJourney", 1))
        }
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    fun dump(v: View, d: Int = 0) {
        val extra = when (v) {
            is RecyclerView -> " adapter=${v.adapter?.itemCount} children=${v.childCount} lm=${v.layoutManager}"
            is android.widget.TextView -> " text='${v.text}'"
            else -> ""
        }
        println("DBG " + "  ".repeat(d) + v.javaClass.simpleName + " id=" + v.id + " vis=" + v.visibility + " " + v.width + "x" + v.height + extra)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
    }

    @Test fun guest() {
        ShadowLog.stream = System.out
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
        val main = StartToMain.open(false)
        val nav = (main.binding as BottomNavBinding).bottomNavigation
        println("DBG menu " + (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId } + " selected=" + nav.selectedItemId)
        try { StartToMain.idleUntil("x", 3000) { false } } catch (e: AssertionError) {}
        dump(main.window.decorView)
    }

    @Test fun patientMenu() {
        System.setProperty("msal.username", "dbg@example.com")
        System.setProperty("msal.password", "Sleep-Well-1")
        val main = StartToMain.open(true)
        val nav = (main.binding as BottomNavBinding).bottomNavigation
        println("DBG menu " + (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId } + " selected=" + nav.selectedItemId)
        StartToMain.tapTab(main, 3)
        try { StartToMain.idleUntil("x", 3000) { false } } catch (e: AssertionError) {}
        dump(main.window.decorView)
    }
}
