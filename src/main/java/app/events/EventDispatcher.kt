/*
 * Gives callers the process-wide default EventBus, so they all post to and subscribe on one bus.
 */
package app.events

import org.greenrobot.eventbus.EventBus

object EventDispatcher {
    @JvmStatic
    fun getInstance(): EventBus = EventBus.getDefault()
}
