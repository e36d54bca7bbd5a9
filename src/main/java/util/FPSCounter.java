/*
 * Measures frame rate with static state shared by every caller. startCounter marks the start of a
 * frame, and stopAndPost adds its duration, so calls must alternate.
 */
package util;

public class FPSCounter {

    private static long start;
    private static long frameTime;
    private static int frames;

    public static void startCounter() {
        start = System.nanoTime();
    }

    /**
     * Adds this frame's time, and prints the rate once a second of frame time is summed.
     */
    public static void stopAndPost() {
        frameTime += System.nanoTime() - start;
        frames++;
        if (frameTime >= 1_000_000_000L) {
            // For example, 60 frames summing to 1.02 s print about 58.8.
            System.out.println("FPS: " + frames * 1e9f / frameTime);
            frameTime = 0;
            frames = 0;
        }
    }
}
