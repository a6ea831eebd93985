/*
 * Checks the two channels of BusManager. Events sent with send reach only subscribers present at
 * that moment, while the last event given to sendBehaviorSubject is replayed to a subscriber added
 * later. Disposing a subscription stops delivery, and a typed subscriber receives only events of
 * its class.
 */
package org.fs.architecture.mvi.common

import org.junit.Assert.assertEquals
import org.junit.Test

class BusManagerTest {

    private class Ping(val id: Int) : Event

    @Test
    fun sendReachesOnlyCurrentSubscribersWhileSendBehaviorSubjectIsReplayedToLateOnes() {
        BusManager.send(Ping(1))
        BusManager.sendBehaviorSubject(Ping(2))

        val received = ArrayList<Int>()
        val plain = BusManager.add { e -> if (e is Ping) received.add(e.id) }
        val sticky = BusManager.addBehaviorSubject { e -> if (e is Ping) received.add(e.id) }
        BusManager.send(Ping(3))
        plain.dispose()
        sticky.dispose()
        BusManager.send(Ping(4))

        assertEquals(listOf(2, 3), received)
    }

    @Test
    fun aTypedSubscriberGetsOnlyEventsOfItsType() {
        val received = ArrayList<Int>()
        val typed = BusManager.add<Ping> { received.add(it.id) }
        BusManager.send(object : Event {})
        BusManager.send(Ping(5))
        typed.dispose()

        assertEquals(listOf(5), received)
    }
}
