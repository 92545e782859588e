/*
 * These tests feed JSON commands to a SeosEndpointSession and check three things: the
 * acknowledgement JSON it returns, the APDUs that reach a fake secure element, and what lands in
 * the command queue afterwards. The fake channel records every APDU it is sent and answers each
 * one with the same APDU plus "9000". Its uninstall answer is read from a mutable field, so a test
 * sets that field before sending a command. JUnit builds a new instance for each test, so `sent`,
 * `queue` and `uninstall` start fresh every time.
 */
package gallera

import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection.UninstallResult
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Server-driven SEOS commands through SeosCommandHandler, with a secure-element stand-in for the device's. */
class SeosCommandHandlerTest {
    private val queue = CommandQueue()
    private val sent = mutableListOf<String>()
    private var uninstall = UninstallResult.OK
    private val secureElement = object : SecureElementChannel {
        override fun transmit(apdus: ApduBatch): ApduResponses {
            sent += apdus.apdus
            // Each reply is the APDU with "9000" appended, so "00A4" comes back as "00A49000", as
            // the ISSUE test expects.
            return ApduResponses(apdus.apdus.map { it + "9000" })
        }

        // Returns the field's value at call time, so assigning `uninstall` before a command
        // decides that command's result.
        override fun uninstall(parameters: AsynchronousUninstallParameters) = uninstall
    }
    /**
     * The same queue is polled by the tests to see which follow-up handler a command enqueued.
     */
    private val session = SeosEndpointSession("app", "key", SeosStorage("store"), SessionRequest(), secureElement, null, queue)

    /**
     * The fields are pasted raw after a comma, so they must be valid JSON members; handle("ISSUE")
     * sends {"seosCommandType":"ISSUE","commandId":"c1","snmpApdus":["00A4","80CA"]}.
     */
    private fun handle(type: String, fields: String = """"snmpApdus":["00A4","80CA"]"""): JsonObject {
        val result = session.handleCommand("""{"seosCommandType":"$type","commandId":"c1",$fields}""")
        return JsonParser.parseString(result.json).asJsonObject
    }

    @Test
    fun pollWaitsTheIntervalAndAcknowledgesOkWithNoApdus() {
        val start = System.nanoTime()
        val ack = handle("POLL", """"pollIntervalMillis":60""")

        // 60 ms is 60_000_000 ns, and the check bounds only from below, so handleCommand must
        // block at least the interval before returning.
        assertTrue(System.nanoTime() - start >= 60_000_000)
        assertEquals("OK", ack["commandStatus"].asString)
        assertEquals(0, ack["responseApdus"].asJsonArray.size())
        assertTrue(sent.isEmpty())
    }

    @Test
    fun otherCommandsSendTheirApdusAndEnqueueTheirFollowUp() {
        val ack = handle("ISSUE")
        assertEquals(listOf("00A4", "80CA"), sent)
        assertEquals("OK", ack["commandStatus"].asString)
        assertEquals(listOf("00A49000", "80CA9000"), ack["responseApdus"].asJsonArray.map { it.asString })
        assertTrue(queue.poll() is IssueCommandHandler)

        handle("REVOKE")
        assertTrue(queue.poll() is RevokeCommandHandler)
        handle("UPDATE")
        assertTrue(queue.poll() is UpdateCommandHandler)
        handle("UNINSTALL")
        // With the default OK result, UNINSTALL leaves nothing in the queue.
        assertNull(queue.poll())
    }

    @Test
    fun anUninstallThatFailsAcknowledgesFailedAndAnAsynchronousOneThrows() {
        uninstall = UninstallResult.FAILED
        assertEquals("FAILED", handle("UNINSTALL")["commandStatus"].asString)

        uninstall = UninstallResult.ASYNCHRONOUS
        // An asynchronous uninstall escapes handleCommand as a CommandException, so no
        // acknowledgement JSON is produced.
        assertThrows(CommandException::class.java) { handle("UNINSTALL") }
    }
}
