/*
 * Exposes a StateFlow as a plain Flow, collecting it through a ForwardingCollector built around
 * the caller's collector with the argument 2.
 */
package app.sync2;

import app.base.ForwardingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowAdapter implements Flow {

    public final Flow source;


    @Override
    public Object collect(final FlowCollector collector, Continuation continuation) {
        FlowCollector forward = new ForwardingCollector(collector, 2);
        Object result = source.collect(forward, continuation);
        // Passes the suspension marker back so that the caller suspends; any other completion is
        // reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public FlowAdapter(StateFlow source) {
        this.source = source;
    }


}
