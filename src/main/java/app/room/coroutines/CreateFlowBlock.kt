/*
 * Turns a Room query into a stream that re-runs the callable whenever the watched tables are
 * invalidated and emits each result to the collector. CreateFlowBlock opens a coroutine scope and
 * hands it to CreateFlowProducer. The producer seeds a conflated notification channel, registers a
 * TableInvalidationObserver that feeds it, and launches RoomFlowEmitter on the transaction or
 * query dispatcher. The emitter loops over notifications, calls the callable and sends each result
 * through a rendezvous channel that the collector drains; the observer is removed when that loop
 * ends.
 */
package app.room.coroutines

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import app.room.dispatchers.queryDispatcher
import app.room.dispatchers.transactionDispatcher
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

internal class CreateFlowBlock(
    val inTransaction: Boolean,
    val database: RoomDatabase,
    val tableNames: Array<out String>,
    val callable: Callable<Any?>
) {
    class CreateFlowProducer(
        val inTransaction: Boolean,
        val database: RoomDatabase,
        val collector: FlowCollector<Any?>,
        val tableNames: Array<out String>,
        val callable: Callable<Any?>,
    ) {
        class TableInvalidationObserver(
            tableNames: Array<out String>,
            private val channel: Channel<Unit>
        ) : InvalidationTracker.Observer(tableNames) {
            override fun onInvalidated(tables: Set<String>) {
                // trySend never suspends, and on the conflated channel several invalidations
                // arriving before the emitter reads collapse into a single requery.
                channel.trySend(Unit)
            }
        }

        class RoomFlowEmitter(
            private val database: RoomDatabase,
            private val observer: InvalidationTracker.Observer,
            private val notifications: Channel<Unit>,
            private val callable: Callable<Any?>,
            private val results: Channel<Any?>,
        ) {
            suspend fun invoke() {
                database.invalidationTracker.addObserver(observer)
                try {
                    // perform initial query
                    for (notification in notifications) {
                        // An exception thrown by the query ends the loop, so the finally block
                        // still removes the observer.
                        val result = callable.call()
                        // On the rendezvous channel, send suspends until the collector takes the
                        // result, so the next query cannot start before the previous result is
                        // taken.
                        results.send(result)
                    }
                } finally {
                    // remove observer if the coroutine is cancelled
                    // or an exception occurs
                    database.invalidationTracker.removeObserver(observer)
                }
            }
        }

        suspend operator fun invoke(scope: CoroutineScope) {
            val notifications = Channel<Unit>(Channel.CONFLATED).apply {
                // initialize the channel with a new element so that
                // an initial value is queried.
                trySend(Unit)
            }

            val observer = TableInvalidationObserver(
                tableNames = tableNames,
                channel = notifications
            )

            // the transaction element is looked up, but the dispatcher
            // depends on inTransaction alone
            scope.coroutineContext[TransactionElement.Key]

            val context = if (inTransaction) {
                database.transactionDispatcher
            } else {
                database.queryDispatcher
            }

            val results = Channel<Any?>(Channel.RENDEZVOUS)

            scope.launch(context) {
                RoomFlowEmitter(
                    database = database,
                    observer = observer,
                    notifications = notifications,
                    callable = callable,
                    results = results
                ).invoke()
            }

            // emitAll consumes the results channel; when collection ends or is cancelled, the
            // channel is cancelled and the emitter's pending send fails, ending its loop.
            collector.emitAll(results)
        }
    }

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // coroutineScope keeps invoke suspended while the launched emitter runs, and cancelling
        // the collector also cancels the emitter.
        coroutineScope {
            CreateFlowProducer(
                inTransaction = inTransaction,
                database = database,
                collector = collector,
                tableNames = tableNames,
                callable = callable
            ).invoke(this)
        }
    }
}
