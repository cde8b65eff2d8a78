/*
 * start and stop each record the wall clock, and getElapsedTime subtracts the two readings, so the
 * result only has meaning after start then stop.
 */
package utility;

/**
 * Measures one span of time in milliseconds: start, stop, then read
 * the elapsed time. Used only for timing log lines.
 */
public class Stopwatch {
    private long startTime;
    private long stopTime;

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void stop() {
        stopTime = System.currentTimeMillis();
    }

    public long getElapsedTime() {
        return stopTime - startTime;
    }
}
