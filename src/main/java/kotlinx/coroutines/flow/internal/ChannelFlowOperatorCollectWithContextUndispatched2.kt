package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the operator's c so it can be passed wherever a suspending block taking a FlowCollector is
 * expected.
 */
internal class ChannelFlowOperatorCollectWithContextUndispatched2<T>(
    private val operator: ChannelFlowOperator<*, T>
) : suspend (FlowCollector<T>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<T>) {
        operator.c(collector)
    }
}
