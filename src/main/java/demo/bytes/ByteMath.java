/*
 * Truncates int, long or short values to their low 8 bits, and adds or subtracts bytes in int
 * arithmetic returned as short; main prints sample sums and differences.
 */
package demo.bytes;

public class ByteMath {

    public static byte toByte(int value) {
        // Keeps only the low 8 bits: 300 & 0xFF = 44, and 255 becomes byte -1.
        return (byte) (value & 0xFF);
    }

    public static byte toByte(long value) {
        return (byte) (value & 0xFF);
    }

    public static byte toByte(short value) {
        return (byte) (value & 0xFF);
    }

    // 加法
    public static short addBytes(byte a, byte b) {
        // Bytes are promoted to int, so 127 + 1 gives 128 with no wrap; sums range from -256 to
        // 254, well within a short.
        return (short) (a + b);
    }

    // 减法
    public static short subtractBytes(byte a, byte b) {
        return (short)(a -b);
    }

    public static void main(String[] args) {
        // 示例字节
        byte byte1 = -2;
        byte byte2 = 1;
        System.out.println( addBytes(byte1,byte2) );
        byte1 = -1;
        byte2 = 1;
        System.out.println( addBytes(byte1,byte2) );
        byte1 =127;
        byte2 = 1;
        System.out.println( addBytes(byte1,byte2) );
        byte1 = -1;
        byte2 = -1;
        System.out.println( addBytes(byte1,byte2) );

        byte1 = -2;
        byte2 = 1;
        System.out.println( subtractBytes(byte1,byte2) );
        byte1 = 0;
        byte2 = 1;
        System.out.println( subtractBytes(byte1,byte2) );
        byte1 = -128;
        byte2 = 1;
        // -128 - 1 prints -129, showing the difference does not wrap back to 127.
        System.out.println( subtractBytes(byte1,byte2) );
        System.out.println( 1 );
    }
}
