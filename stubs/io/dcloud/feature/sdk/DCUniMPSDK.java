// Stand-in for the DCloud uni-app SDK's DCUniMPSDK (host SDK, not served): sendUniMPEvent hands
// an event to the uni-app side. Here there is no uni-app side, so the events are kept in order,
// for a test or the start to read with getSentEvents.
package io.dcloud.feature.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private final List<Event> sentEvents = Collections.synchronizedList(new ArrayList<>());

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public boolean sendUniMPEvent(String event, Object data) {
        sentEvents.add(new Event(event, data));
        return true;
    }

    public List<Event> getSentEvents() {
        synchronized (sentEvents) {
            return new ArrayList<>(sentEvents);
        }
    }

    /** One event as it was sent: its name and its data. */
    public static final class Event {
        public final String name;
        public final Object data;

        Event(String name, Object data) {
            this.name = name;
            this.data = data;
        }

        @Override
        public String toString() {
            return name + "=" + data;
        }
    }
}
