/*
 * Runs the byte arithmetic demo with standard output captured and compares its
 * whitespace-normalized output. It then checks narrowing to a signed byte.
 */
package demo.bytes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class ByteMathTest {
    @Test
    public void mainPrintsSumsAndDifferencesOfSignedBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // The finally block restores the old stream, so a failure cannot leave output redirected.
        System.setOut(new PrintStream(out, true));
        try {
            ByteMath.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        assertEquals("-1 0 128 -2 -3 -1 -129 1", out.toString().trim().replaceAll("\\s+", " "));
        // 300 − 256 = 44 and 200 − 256 = −56: values wrap into the range −128..127.
        assertEquals(44, ByteMath.toByte(300));
        assertEquals(-56, ByteMath.toByte(200L));
    }
}
