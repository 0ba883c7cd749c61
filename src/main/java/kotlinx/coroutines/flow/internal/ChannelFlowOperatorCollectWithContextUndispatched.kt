package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the operator's collect so it can be passed wherever a suspending block taking a
 * FlowCollector is expected: it collects in the context it is invoked in.
 */
internal class ChannelFlowOperatorCollectWithContextUndispatched<T>(
    private val operator: Flow<T>
) : suspend (FlowCollector<T>) -> Unit {

    /**
     * Collects on the caller's coroutine, adding no dispatch of its own. The collector gets every
     * value the operator emits.
     */
    override suspend fun invoke(collector: FlowCollector<T>) {
        operator.collect(collector)
    }
}
