/*
 * Process-wide atomic state: a request counter and an in-progress flag shared across threads.
 */
package video.api;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestFlags {
    public static AtomicInteger requestCount = new AtomicInteger(0);
    public static AtomicBoolean inProgress = new AtomicBoolean(false);
}
