/*
 * Tests CommandDispatcher's three ways to run an SdkCommand, submit, submitExclusive and
 * submitRetrying, and RetryTask on its own scheduler. The dispatcher is built with a callback
 * executor that counts each use before running the task, so the tests can see results reaching
 * onResult through it. Command counts its runs and fails with an IOException for the first
 * failures runs. It can also block on a latch before running, and it records the error it was
 * handed. Each test waits on done before asserting.
 */
package gallera

import com.assaabloy.mobilekeys.api.internal.util.ApiException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** Command dispatch: plain, exclusive and retried commands through CommandDispatcher and RetryTask. */
class CommandDispatcherTest {
    private val callbacks = AtomicInteger()
    /**
     * Each result delivery passes through this executor once, so callbacks counts the onResult
     * calls.
     */
    private val dispatcher = CommandDispatcher { callbacks.incrementAndGet(); it.run() }

    /** Fails its first [failures] runs; waits for [gate] before each run. */
    private class Command(private val failures: Int = 0, private val gate: CountDownLatch? = null) : SdkCommand {
        val runs = AtomicInteger()
        val done = CountDownLatch(1)
        @Volatile var error: Exception? = null

        override fun execute() {
            gate?.await()
            // runs is incremented before the comparison, so failures = 1 fails run 1 with message
            // attempt 1 and lets run 2 pass.
            if (runs.incrementAndGet() <= failures) throw IOException("attempt ${runs.get()}")
        }

        override fun onResult(error: Exception?) {
            this.error = error
            done.countDown()
        }

        /**
         * Waits at most five seconds, so a lost callback fails the test instead of hanging it.
         */
        fun await() = assertTrue("command finished", done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun submitRunsTheCommandAndReportsThroughTheCallbackExecutor() {
        val fine = Command()
        val failing = Command(failures = 1)
        dispatcher.submit(fine)
        dispatcher.submit(failing)
        fine.await()
        failing.await()

        assertNull(fine.error)
        // A plain submit does not retry: there is one run, and its IOException arrives as the
        // error.
        assertEquals(1, failing.runs.get())
        assertEquals("attempt 1", failing.error?.message)
        assertEquals(2, callbacks.get())
    }

    @Test
    fun submitExclusiveRefusesWithSdkBusyWhileOneRuns() {
        val gate = CountDownLatch(1)
        val first = Command(gate = gate)
        dispatcher.submitExclusive(first)

        // While the first command is held at the gate, a second exclusive submit throws
        // ApiException with message SDK_BUSY instead of queueing.
        assertTrue(dispatcher.isBusy)
        assertEquals("SDK_BUSY", assertThrows(ApiException::class.java) { dispatcher.submitExclusive(Command()) }.message)
        gate.countDown()
        first.await()
        // isBusy clears once the command has reported, so the next exclusive submit is accepted.
        assertFalse(dispatcher.isBusy)
        val second = Command()
        dispatcher.submitExclusive(second)
        second.await()
        assertNull(second.error)
    }

    @Test
    fun submitRetryingBacksOffUpToThePolicysAttemptsThenNotifies() {
        val recovering = Command(failures = 1)
        dispatcher.submitRetrying(recovering)
        recovering.await()
        // One failure then a success gives two runs and no error.
        assertEquals(2, recovering.runs.get())
        assertNull(recovering.error)

        val start = System.nanoTime()
        val hopeless = Command(failures = Int.MAX_VALUE)
        dispatcher.submitRetrying(hopeless)
        hopeless.await()
        val policy = RetryPolicy.defaultPolicy()
        // A command that never succeeds runs once plus maxAttempts retries before its error is
        // reported.
        assertEquals(1 + policy.maxAttempts, hopeless.runs.get())
        assertNotNull(hopeless.error)
        // Each wait grows by backoffMultiplier m, so three waits sum to initialDelay times (1 + m
        // + m²): an initialDelay of 100 with m of 2 gives 100 + 200 + 400 = 700 ms. The sum is a
        // lower bound on the elapsed milliseconds.
        val backOff = policy.initialDelay * (1 + policy.backoffMultiplier + policy.backoffMultiplier * policy.backoffMultiplier)
        assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) >= backOff)

        val scheduler = Executors.newSingleThreadScheduledExecutor()
        // A task whose callable always throws ends with success false once its policy runs out,
        // and get returns that result within five seconds.
        val task = RetryTask(scheduler, { throw IOException("down") }, RetryPolicy(1, TimeUnit.MILLISECONDS, 1, 2))
        scheduler.execute(task)
        assertFalse("the last failure ends the task", task.get(5, TimeUnit.SECONDS).success)
        scheduler.shutdown()
    }
}
