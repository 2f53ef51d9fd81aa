/*
 * Tests parts outside the screen flows: the generated view bindings, FragmentContainer hosting a
 * fragment across recreation, ShareUtil storage, the ad SDK's log payload encryption, and the Mx
 * and Revenue composables. NotesFragment and FragmentHostActivity give FragmentContainer a plain
 * fragment with a known text to host.
 */
package com.welvatra.guagua

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.compose.rememberNavController
import com.bytedance.sdk.openadsdk.api.plugin.pz.h
import com.welvatra.guagua.api.UserInfo
import com.welvatra.guagua.common.FragmentContainer
import com.welvatra.guagua.common.ShareUtil
import com.welvatra.guagua.common.getCommitFunction
import com.welvatra.guagua.databinding.FragmentChildBinding
import com.welvatra.guagua.databinding.FragmentContainerBinding
import com.welvatra.guagua.databinding.FragmentNotificationsBinding
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Robolectric
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class NotesFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        FragmentNotificationsBinding.inflate(inflater, container, false).apply { textNotifications.text = "notes" }.root
}

class FragmentHostActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { FragmentContainer(fragmentManager = supportFragmentManager, commit = getCommitFunction(NotesFragment())) }
    }
}

class PartsTest : AppTest() {
    private val app = AppDriver().app

    @Test
    fun bindingsInflateAndNameAMissingView() {
        val inflater = LayoutInflater.from(app)
        assertEquals(R.id.child_text_title, FragmentChildBinding.inflate(inflater).childTextTitle.id)
        assertEquals(R.id.container_fragment, FragmentContainerBinding.inflate(inflater).containerFragment.id)
        assertEquals(R.id.text_notifications, FragmentNotificationsBinding.inflate(inflater).textNotifications.id)
        // A bare ConstraintLayout has no child_text_title, so bind must throw a
        // NullPointerException that names the full resource name of the missing id.
        try {
            FragmentChildBinding.bind(ConstraintLayout(app))
            fail()
        } catch (e: NullPointerException) {
            assertEquals("Missing required view with ID: com.welvatra.guagua:id/child_text_title", e.message)
        }
    }

    @Test
    fun fragmentContainerShowsTheFragmentAgainAfterRecreation() {
        val controller = Robolectric.buildActivity(FragmentHostActivity::class.java).setup()
        // settle runs the main looper for 300 ms so the fragment commit and layout go through.
        AppDriver().settle(300)
        val fragment = controller.get().supportFragmentManager.fragments.single()
        assertTrue(fragment.view!!.isAttachedToWindow)
        assertEquals("notes", FragmentNotificationsBinding.bind(fragment.requireView()).textNotifications.text.toString())
        // After recreation the manager restores a new fragment instance, and its view must be
        // attached again.
        controller.recreate()
        AppDriver().settle(300)
        val restored = controller.get().supportFragmentManager.fragments.single()
        assertTrue(restored !== fragment && restored.view!!.isAttachedToWindow)
    }

    @Test
    fun shareUtilStoresSkipsBlanksAndClears() {
        ShareUtil.putString("k", "v", app)
        // A blank value is ignored, so k keeps v; blank or empty keys read as null, while a
        // missing key reads 0 from getInt.
        ShareUtil.putString("k", " ", app)
        ShareUtil.putInt("n", 7, app)
        assertEquals("v", ShareUtil.getString("k", app))
        assertEquals(7, ShareUtil.getInt("n", app))
        assertEquals(0, ShareUtil.getInt("missing", app))
        assertNull(ShareUtil.getString(" ", app))
        assertNull(ShareUtil.getInt("", app))
        ShareUtil.clear(app)
        assertNull(ShareUtil.getString("k", app))
    }

    @Test
    fun logPayloadIsEncrypted() {
        val message = """{"event":"show"}"""
        val payload = h.bh(message)
        // The payload is the character 3, then a 32-hex key, a 16-hex IV and the Base64 AES-CBC
        // ciphertext. The AES key is that key string with its two 16-character halves swapped.
        val key = payload.substring(1, 33)
        val iv = payload.substring(33, 49)
        assertTrue(payload.startsWith("3") && key.matches(Regex("[0-9a-f]{32}")) && iv.matches(Regex("[0-9a-f]{16}")))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec((key.substring(16) + key.substring(0, 16)).toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        assertEquals(Base64.getEncoder().encodeToString(cipher.doFinal(message.toByteArray())), payload.substring(49))
        // Two calls on one message must give different payloads; an empty string comes back empty
        // and null comes back null.
        assertNotEquals(payload, h.bh(message))
        assertEquals("", h.bh(""))
        assertNull(h.bh(null as String?))
        // The JSONObject overload wraps the result: cypher is 3 and message holds the same
        // 3-prefixed form.
        val json = h.bh(JSONObject().put("a", 1))
        assertEquals(3, json.getInt("cypher"))
        assertTrue(json.getString("message").startsWith("3"))
    }

    @Test
    fun mxCreditsTheRewardAndRevenueShowsItsLabel() {
        val name = newUser(login = false)
        val driver = AppDriver().launch(MainActivity::class.java)
        val main = driver.top as MainActivity
        // status is Compose state, so the value Mx returns inside setContent can be read after
        // composition.
        var status by mutableStateOf(-1)
        main.setContent { status = main.Mx(name, 5) }
        // Mx must credit 5 coins to a user made without login and return 0.
        assertTrue(driver.until { runBlocking { UserInfo(name).jinbi } == 5 })
        assertEquals(0, status)
        main.setContent { Revenue(rememberNavController()) }
        driver.settle(300)
        assertTrue(driver.shows("Revenue"))
    }
}
