/*
 * Unit tests for gallera's small helpers, each called directly with literal input. Conditions'
 * checks return their value or call the supplied failure, which here throws the private Failed
 * type so it cannot be confused with other exceptions. Its conditional and looping helpers append
 * to one list whose final order is checked. CloseableScope and useScope are checked for close
 * order and for which exception escapes. The remaining tests cover HexUtils.toHex8, AuthRandoms'
 * validation and copying, AuthDataImpl's null check, and an EncodedWrapper encode and decode round
 * trip.
 */
package gallera

import com.assaabloy.seos.access.util.SeosException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.Closeable
import java.io.IOException

/** gallera's helpers: conditions, hex, closing scopes, authentication data and encoded frames. */
class HelpersTest {
    private class Failed : RuntimeException()

    /**
     * Typed as returning Nothing, so it fits any failure parameter whatever the checked value's
     * type.
     */
    private val fail: () -> Nothing = { throw Failed() }

    @Test
    fun conditionsPassTheirValueOrCallTheFailure() {
        assertTrue(Conditions.ensureTrue(true, fail))
        assertThrows(Failed::class.java) { Conditions.ensureTrue(false, fail) }
        assertThrows(Failed::class.java) { Conditions.ensureTrueLazy({ false }, fail) }
        // ensureFalse hands back the value it checked, here false.
        assertEquals(false, Conditions.ensureFalse(false, fail))
        assertThrows(Failed::class.java) { Conditions.ensureFalse(true, fail) }
        assertEquals("ab", Conditions.requireMatch("ab", { it.length == 2 }, fail))
        assertThrows(Failed::class.java) { Conditions.requireValid("abc", { it.length == 2 }, fail) }
        // A null value fails even though the predicate would accept anything.
        assertThrows(Failed::class.java) { Conditions.requireMatch(null as String?, { true }, fail) }
        // pairIf returns both values as a Pair when the two-argument predicate holds: 1 and "a"
        // pass because "a" has length 1.
        assertEquals(1 to "a", Conditions.pairIf(1, "a", { n, s -> s.length == n }, fail))
        assertThrows(Failed::class.java) { Conditions.pairIf(2, "a", { n, s -> s.length == n }, fail) }
        assertTrue(Conditions.isIn(2, 1, 2, 3))
        assertFalse(Conditions.isIn(4, 1, 2, 3))
    }

    @Test
    fun conditionalActionsAndIterationRunWhenTheyShould() {
        val seen = mutableListOf<Any?>()
        Conditions.ifEqual("x", "x") { seen += "equal" }
        Conditions.ifEqual("x", "y") { seen += "wrong" }
        Conditions.ifNotEqual("x", "y") { seen += "not equal" }
        Conditions.ifNotEqual("x", "x") { seen += "wrong" }
        val numbers = mutableListOf(1, 2, 3)
        // forEachOf calls the supplier until it returns null, so taking from the front yields 1, 2
        // and 3, then stops on the empty list.
        Conditions.forEachOf({ numbers.removeFirstOrNull() }) { seen.add(it) }
        seen.addAll(Conditions.singletonIterable("one"))
        assertEquals(listOf("equal", "not equal", 1, 2, 3, "one"), seen)
    }

    @Test
    fun scopesCloseInReverseOrderAndRethrowTheFirstFailure() {
        val closed = mutableListOf<String>()
        // Each resource records its name when closed, then throws its error if it has one.
        fun resource(name: String, error: IOException? = null) = Closeable { closed += name; error?.let { throw it } }
        val first = IOException("b")
        val scope = CloseableScope()
        scope.manage(resource("a", IOException("a")))
        scope.manage(resource("b", first))
        scope.manage(resource("c"))
        // Closing runs c, b, a. The exception from b is thrown first and is the one rethrown, not
        // the later one from a.
        assertSame(first, assertThrows(IOException::class.java) { scope.close() })
        assertEquals(listOf("c", "b", "a"), closed)

        closed.clear()
        // useScope closes its scope whether the block throws or returns, and passes on the block's
        // exception or value.
        assertThrows(Failed::class.java) { Conditions.useScope<Unit> { it.manage(resource("d")); throw Failed() } }
        assertEquals("used", Conditions.useScope { it.manage(resource("e")); "used" })
        assertEquals(listOf("d", "e"), closed)
    }

    @Test
    fun toHex8PadsToEightDigits() {
        // 26 is 1a in lower-case hex, padded to eight digits, and -1 shows as its 32-bit two's
        // complement, ffffffff.
        assertEquals("0000001a", HexUtils.toHex8(26))
        assertEquals("ffffffff", HexUtils.toHex8(-1))
    }

    @Test
    fun authenticationDataRefusesEmptyOrMissingValuesAndHandsOutCopies() {
        val random = byteArrayOf(1, 2)
        // An empty second array is refused with a message naming randomIcc.
        val error = assertThrows(SeosException::class.java) { AuthRandoms(random, byteArrayOf(), random, random) }
        assertEquals("randomIcc generated during authentication is empty", error.message)
        assertThrows(SeosException::class.java) { AuthRandoms(random, random, null, random) }
        val randoms = AuthRandoms(random, random, random, random)
        // Changing the caller's array and then the returned array leaves randomIfd at 1, 2, so the
        // values are copied both on the way in and on the way out.
        random[0] = 9
        randoms.randomIfd[1] = 9
        assertArrayEquals(byteArrayOf(1, 2), randoms.randomIfd)
        // A null value is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { AuthDataImpl(null, AuthDataSource.Kind.IFD) }
    }

    @Test
    fun encodedFramesRoundTripOnceComplete() {
        val wrapper = EncodedWrapper(0x30, 64)
        // A wrapper with nothing written cannot encode; after three bytes are written from offset
        // 1 of the array, it can.
        assertThrows(EncodingException::class.java) { wrapper.encode() }
        wrapper.writeBytes(byteArrayOf(0, 5, 6, 7), 1, 3)
        val apdu = wrapper.encode()

        val decoded = EncodedWrapper(apdu as u.a.b.c0.o_2)
        val out = ByteArray(4)
        // The bytes 5, 6, 7 land from index 1 onward, while index 0 keeps its zero.
        assertEquals(4.toShort(), decoded.readBytes(out, 1))
        assertArrayEquals(byteArrayOf(0, 5, 6, 7), out)
        assertTrue(decoded.isReady)
        // reset clears the ready state that the complete decode set.
        decoded.reset()
        assertFalse(decoded.isReady)
    }
}
