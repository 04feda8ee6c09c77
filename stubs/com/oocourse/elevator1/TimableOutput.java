// Stand-in for the com.oocourse.elevator1 input and output library: prints each line after the
// seconds since initStartTimestamp, as [S.SSSS].
package com.oocourse.elevator1;

import java.util.Locale;

public class TimableOutput {
    private static long startNanos = System.nanoTime();

    public static void initStartTimestamp() {
        startNanos = System.nanoTime();
    }

    public static synchronized void println(Object obj) {
        double seconds = (System.nanoTime() - startNanos) / 1e9;
        System.out.println(String.format(Locale.ROOT, "[%.4f]%s", seconds, obj));
    }
}
