/*
 * Tests that pin the results of several imported one-letter collection extensions by their inputs
 * and expected outputs, and that check ChannelFlowOperatorCollectWithContextUndispatched collects
 * its upstream in the caller's coroutine context.
 */
package kotlinhelpers

import kotlin.collections.A
import kotlin.collections.D
import kotlin.collections.k
import kotlin.collections.p
import kotlin.collections.w
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorCollectWithContextUndispatched
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class KotlinHelpersTest {
    @Test
    fun sortsCopiesAndJoinsAsNamed() {
        val numbers = intArrayOf(5, 3, 9, 1, 0)
        numbers.A(3)
        assertArrayEquals(intArrayOf(3, 5, 9, 1, 0), numbers)
        numbers.D(4)
        assertArrayEquals(intArrayOf(9, 5, 3, 1, 0), numbers)

        val target = IntArray(6)
        intArrayOf(7, 8, 9).p(target, 2, 2, 0)
        assertArrayEquals(intArrayOf(0, 0, 7, 8, 0, 0), target)

        val builder = StringBuilder()
        arrayOf("a", null).w(builder, null)
        assertEquals("<a, null>", builder.toString())
        assertEquals("[1; 2; 3]", listOf(1, 2, 3).k("; ", "[", "]", null, 0))
        assertEquals("1, 2", listOf(1, 2).k("-", "", "", { it.toString() }, 1))
    }

    @Test
    fun theFlowHelperCollectsInTheContextItRunsIn() = runBlocking {
        val seen = mutableListOf<String>()
        val upstream = flow {
            // The first value is the CoroutineName of the context the upstream runs in, or "none",
            // so it shows whose context collection used.
            emit(currentCoroutineContext()[CoroutineName]?.name ?: "none")
            emit("second")
        }
        val helper = ChannelFlowOperatorCollectWithContextUndispatched(upstream)
        // The helper is invoked inside a context named "given", so the upstream must report
        // "given" before emitting its second value.
        withContext(CoroutineName("given")) {
            helper.invoke(FlowCollector { seen.add(it) })
        }
        assertEquals(listOf("given", "second"), seen)
    }
}
