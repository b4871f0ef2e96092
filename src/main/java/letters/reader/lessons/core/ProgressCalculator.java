/*
 * Scales linearly against the duration with truncating integer division, so 400 ms of 1000 gives
 * progress 40, and progress 40 of 1000 gives 400 ms.
 */
package letters.reader.lessons.core;

/** Converts between a player position in milliseconds and the SeekBar's progress, 0 to 100. */
public class ProgressCalculator {

    private static final int MAX_PROGRESS = 100;

    public int toProgress(long position, long duration) {
        if (duration == 0) {
            return 0;
        }
        return (int) (position * MAX_PROGRESS / duration);
    }

    public int toPosition(int progress, int duration) {
        // The long cast keeps progress times duration from overflowing int before the division.
        return (int) ((long) progress * duration / MAX_PROGRESS);
    }
}
