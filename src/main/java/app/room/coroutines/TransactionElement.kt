package app.room.coroutines

import kotlin.coroutines.CoroutineContext

// context element looked up by its key when a query flow is created
internal class TransactionElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<TransactionElement> get() = Key

    /**
     * The companion is the key, so lookups use TransactionElement.Key.
     */
    companion object Key : CoroutineContext.Key<TransactionElement>
}
