package unnamed

/** The downstream collector that a flow transform emits to. */
typealias InputFlow = kotlinx.coroutines.flow.FlowCollector<Any?>
