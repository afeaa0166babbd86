package com.galrario.features

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.model.UserState
import com.galrario.InspireApp
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SignInParameters
import com.microsoft.identity.client.exception.MsalException
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/**
 * Test support for the content, doctor and care-team screens: a backend stand-in for the test class
 * and a patient signed in as the sign-in screen does it (MSAL stand-in, then the stored user state).
 */
object SignedInPatient {
    private var previousUrl: String? = null
    lateinit var server: BackendServer

    /** Starts the backend stand-in; it offers sign-up in the United States (the country a new user picks first). */
    fun startBackend() {
        previousUrl = System.getProperty("backend.url")
        server = BackendServer.start(0)
        System.setProperty("backend.url", server.url())
        publishSignUpConfiguration(server, "US" to "United States")
    }

    /** Publishes the sign-up rules (e-mail and password patterns) and the [countries] (code to name) sign-up is offered in. */
    fun publishSignUpConfiguration(server: BackendServer, vararg countries: Pair<String, String>) {
        val b64 = { s: String -> java.util.Base64.getEncoder().encodeToString(s.toByteArray()) }
        server.publish("sign-up-configuration", JSONObject().put("id", "sign-up")
            .put("emailRegex", b64("^[^@\\s]+@[^@\\s]+\\.[a-z]+$")).put("passwordRegex", b64("^.{8,16}$"))
            .put("passwordRequirments", "8 to 16 characters")
            .put("countries", JSONArray().apply {
                countries.forEachIndexed { i, (code, name) ->
                    put(JSONObject().put("id", "${i + 1}").put("name", name).put("alphaTwoLetterCode", code).put("displayOrder", i + 1))
                }
            }))
    }

    fun stopBackend() {
        server.stop()
        previousUrl?.let { System.setProperty("backend.url", it) } ?: System.clearProperty("backend.url")
        listOf("msal.username", "msal.password").forEach { System.clearProperty(it) }
    }

    /** Creates the account (with the profile given), signs in through MSAL and marks the user logged in; returns the user id. */
    fun signIn(email: String, profile: JSONObject = JSONObject().put("firstName", "Pat")): String {
        val userId = server.createAccount(email, "Sleep-Well-1", profile)
        System.setProperty("msal.username", email)
        System.setProperty("msal.password", "Sleep-Well-1")
        var done = false
        var error: MsalException? = null
        PublicClientApplication.createSingleAccountPublicClientApplication(RuntimeEnvironment.getApplication(), 0)
            .signIn(SignInParameters.builder().withScopes(listOf("read")).withCallback(object : AuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult) { done = true }
                override fun onError(exception: MsalException) { error = exception }
                override fun onCancel() {}
            }).build())
        idleUntil(describe = { "MSAL sign-in answers" }) { done || error != null }
        error?.let { throw it }
        (RuntimeEnvironment.getApplication() as InspireApp).appComponent.miscPrefsProvider.get().setUserState(UserState.Logged)
        return userId
    }

    /**
     * Creates the account (by default a complete profile whose journey is "I want to contact a doctor"), gives
     * the backend the user's own data ([userData], with the user id), and signs in from the launcher as the user
     * does (landing, sign-in, the agreements the backend publishes), up to the main screen.
     */
    fun openMain(email: String, profile: JSONObject = JSONObject().put("firstName", "Pat").put("lastName", "Lee").put("userJourney", 1),
                 userData: (String) -> Unit = {}): com.galrario.features.main.MainActivity {
        server.publish("service-agreements", JSONObject().put("id", "tos-1").put("version", 1.0).put("type", 0))
        server.publish("service-agreements", JSONObject().put("id", "pp-1").put("version", 1.0).put("type", 1))
        userData(server.createAccount(email, "Sleep-Well-1", profile))
        System.setProperty("msal.username", email)
        System.setProperty("msal.password", "Sleep-Well-1")
        return com.galrario.features.main.StartToMain.open(true)
    }

    /** Taps the Home card's button [buttonId] once it shows and builds the screen it starts, which must be [screen]. */
    fun <T : Activity> openFromHomeCard(main: Activity, buttonId: Int, screen: Class<T>, card: String): T {
        var button: View? = null
        idleUntil(describe = { "$card card on Home: " + texts(main) }) { main.window.decorView.findViewById<View>(buttonId)?.also { button = it }?.isShown == true }
        button!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        org.junit.Assert.assertEquals(screen.name, intent?.component?.className)
        return com.galrario.features.sleep.SleepTab.build(screen, intent)
    }

    /** Publishes a section ([sectionType], [sectionGroup]) holding one article with one text asset, as the content service serves them. */
    fun publishTextArticle(section: JSONObject, sectionType: Int, sectionGroup: Int, article: JSONObject, assetId: String, text: String) {
        server.publish("sections", section.put("priority", 1).put("sectionType", sectionType).put("sectionGroup", sectionGroup))
        server.publish("articles", article.put("sectionId", section.getString("id")).put("iconType", 1).put("priority", 1)
            .put("articleContent", JSONArray().put(JSONObject().put("order", 1).put("asset", JSONObject().put("id", assetId)
                .put("mimeType", "text/plain").put("valueEncodingType", 0).put("value", text)))))
    }

    /** Stores the published sections and articles, as the app's content sync does. */
    fun syncContent() {
        val component = (RuntimeEnvironment.getApplication() as InspireApp).appComponent
        component.sectionRepositoryProvider.get().syncSections()
        component.articleSyncRepositoryProvider.get().syncArticles()
    }

    /** Idles the main looper (background work posts back to it) until [condition] holds. */
    fun idleUntil(timeoutMs: Long = 30_000, describe: () -> String = { "" }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${timeoutMs}ms " + describe())
            Thread.sleep(20)
        }
    }

    /** Scrolls the screen's lists on, a row each round, as the user looks for [text], until it shows. */
    fun scrollTo(activity: Activity, text: String) {
        var row = 0
        idleUntil(describe = { "\"$text\" is not in " + texts(activity) }) {
            lists(activity.window.decorView).forEach { it.scrollToPosition(minOf(row, (it.adapter?.itemCount ?: 1) - 1)) }
            row++
            texts(activity).contains(text)
        }
    }

    private fun lists(view: View): List<androidx.recyclerview.widget.RecyclerView> =
        (if (view is androidx.recyclerview.widget.RecyclerView) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } } ?: emptyList())

    /** The texts shown on the screen. */
    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrEmpty()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
