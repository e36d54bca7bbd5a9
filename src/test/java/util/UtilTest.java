/*
 * Tests PositionGetter against scripted standard input and FPSCounter against captured standard
 * output. The input holds a valid pair, an empty line, a non-numeric line and a decimal pair.
 * Lines that cannot be parsed must leave the last position unchanged.
 */
package util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.joml.Vector3f;
import org.junit.Test;

public class UtilTest {

    @Test
    public void tickParsesLinesAndKeepsPositionOnBadOnes() {
        System.setIn(new ByteArrayInputStream("10 -20\n\na b\n3.5 4\n".getBytes()));
        PositionGetter getter = new PositionGetter();
        getter.tick();
        Vector3f first = getter.getPosition();
        getter.tick();
        getter.tick();
        assertEquals(new Vector3f(10, -20, 0), getter.getPosition());
        getter.tick();
        assertEquals(new Vector3f(3.5f, 4, 0), getter.getPosition());
        // A vector returned earlier must not change when later ticks update the position.
        assertEquals(new Vector3f(10, -20, 0), first);
    }

    @Test
    public void postsRateOnceASecondOfFramesIsSummed() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        FPSCounter.startCounter();
        Thread.sleep(600);
        FPSCounter.stopAndPost();
        // 0.6 s is still under a second, so nothing is printed yet.
        assertEquals("", printed.toString());
        FPSCounter.startCounter();
        Thread.sleep(600);
        FPSCounter.stopAndPost();
        FPSCounter.startCounter();
        // A near-zero frame added after the counts were reset, so it prints nothing.
        FPSCounter.stopAndPost();
        // Restored before the assertion so a failure message reaches the real output.
        System.setOut(out);
        // Two frames over about 1.2 s give roughly 1.67, hence the pattern.
        assertTrue(printed.toString(), printed.toString().matches("FPS: 1\\.\\d+\\R"));
    }
}
