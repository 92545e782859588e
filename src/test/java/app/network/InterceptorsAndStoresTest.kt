/*
 * Robolectric tests of the app's OkHttp client and of where session cookies and access values are
 * stored. clientOf appends an interceptor that records each request in sent and answers it with
 * 200 and the given Set-Cookie headers. The app's own interceptors and cookie handling therefore
 * run without a network. FakeKeyStore.install and FakeKeyStore.remove decide whether encrypted
 * preferences are usable. The tests then look for values in the plain fallback file or in
 * EncryptedSharedPreferences files.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.hid.status.EncryptedPrefs
import com.jalletia.psa.visitor.App
import com.jalletia.psa.visitor.FakeKeyStore
import com.jalletia.psa.visitor.apiservice.NoConnectivityException
import com.jalletia.psa.visitor.freshApp
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InterceptorsAndStoresTest {
    /**
     * Requests in call order: sent[1] is the request of the second call.
     */
    private val sent = mutableListOf<Request>()

    /** Answers every request itself, as the server would, with the given Set-Cookie headers. */
    private fun clientOf(app: App, vararg setCookies: String): OkHttpClient =
            app.okHttpClient.newBuilder().addInterceptor(Interceptor { chain ->
                sent += chain.request()
                // Added last among the application interceptors, it runs after the app's own and
                // ends the chain, so OkHttp's network stage never runs.
                val response = Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                setCookies.forEach { response.addHeader("Set-Cookie", it) }
                // Response.close throws when there is no body, so an empty one is set for close()
                // in call.
                response.body("".toResponseBody()).build()
            }).build()

    /**
     * execute runs the chain on this thread, so an exception from any interceptor reaches the
     * caller.
     */
    private fun call(client: OkHttpClient) = client.newCall(Request.Builder().url("https://backend.example/api").build()).execute().close()

    /**
     * Joins the text of every file in the directory; listFiles gives null, and !! throws, if the
     * directory is missing.
     */
    private fun File.text() = listFiles()!!.joinToString { it.readText() }

    @Test
    fun offlineRequestFailsBeforeSending() {
        val app = freshApp()
        // With no active network, the app's connectivity check throws before the recording
        // interceptor runs, so sent stays empty.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertThrows(NoConnectivityException::class.java) { call(clientOf(app)) }
        assertTrue(sent.isEmpty())
    }

    @Test
    fun withoutKeystoreCookiesGoToFallbackStoreAndAreSentBack() {
        // Removed before freshApp, so the stores created during startup cannot use the keystore.
        FakeKeyStore.remove()
        val app = freshApp()
        val client = clientOf(app, "session=42", "rememberMe=deleteMe")
        call(client)
        assertEquals(setOf("session=42", "rememberMe=deleteMe"),
                app.getSharedPreferences("MBFC_NEW_SECURE_FALLBACK", Context.MODE_PRIVATE).getStringSet("SessionStore.COOKIES", null))
        call(client)
        // Both cookies were stored, yet the second call sends back only session=42, written as
        // "name=value;".
        assertEquals("session=42;", sent[1].header("Cookie"))
    }

    @Test
    fun withKeystoreCookiesAndAccessValuesAreStoredEncrypted() {
        FakeKeyStore.install()
        // The finally block removes the fake keystore even when an assertion fails, so later tests
        // start without it.
        try {
            val app = freshApp()
            call(clientOf(app, "session=42"))
            assertTrue(EncryptedPrefs.saveEncrypted(app, "SessionStore.ACCESS_TYPE", "HCE"))
            val prefsDir = File(app.applicationInfo.dataDir, "shared_prefs")
            // The raw text of every preferences file must hold neither value, so neither is
            // written in plain text.
            assertFalse(prefsDir.text().contains("session=42") || prefsDir.text().contains("HCE"))
            val spec = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            // Opened with the master key alias and these schemes to read back what the app wrote.
            fun open(name: String) = EncryptedSharedPreferences.create(name, spec, app,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            assertEquals(setOf("session=42"), open("MBFC_NEW_SECURE").getStringSet("SessionStore.COOKIES", null))
            // The access type goes to a separate file, Mobile_HID, not to MBFC_NEW_SECURE with the
            // cookies.
            assertEquals("HCE", open("Mobile_HID").getString("SessionStore.ACCESS_TYPE", null))
        } finally {
            FakeKeyStore.remove()
        }
    }
}
