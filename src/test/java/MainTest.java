import org.junit.jupiter.api.Test;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs the program as a user does: a child JVM running Main, fed lines on standard input.
 */
public class MainTest {
    // Timestamps are printed with four decimals, so a gap of 0.4 s may read 0.0001 short.
    private static final double FLOOR_SECONDS = 0.4 - 0.0001;

    /** The program's output lines, after checking that it ended by itself with status 0. */
    private static List<String> run(String... lines) throws Exception {
        File out = File.createTempFile("elevator", ".txt");
        out.deleteOnExit();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "Main")
                .redirectOutput(out).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), "the program did not end");
        assertEquals(0, process.exitValue());
        return Files.readAllLines(out.toPath());
    }

    /** The lines of one elevator, in order, with their [time] prefix. */
    private static List<String> ofElevator(List<String> output, int id) {
        return output.stream().filter(line -> line.endsWith("-" + id)).collect(Collectors.toList());
    }

    private static List<String> withoutTime(List<String> lines) {
        return lines.stream().map(line -> line.substring(line.indexOf(']') + 1)).collect(Collectors.toList());
    }

    private static double time(String line) {
        return Double.parseDouble(line.substring(1, line.indexOf(']')));
    }

    /** Consecutive floors, and OPEN and CLOSE, are at least 0.4 s apart. */
    private static void assertTimes(List<String> lines) {
        double open = 0;
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line.contains("]ARRIVE") && i > 0) {
                assertTrue(time(line) - time(lines.get(i - 1)) >= FLOOR_SECONDS, line);
            } else if (line.contains("]OPEN")) {
                open = time(line);
            } else if (line.contains("]CLOSE")) {
                assertTrue(time(line) - open >= FLOOR_SECONDS, line);
            }
        }
    }

    @Test
    public void eachElevatorCarriesItsOwnRiders() throws Exception {
        List<String> output = run("1-5-2-1", "", "2-1-3-6");
        List<String> one = ofElevator(output, 1);
        List<String> six = ofElevator(output, 6);
        assertEquals(Arrays.asList("ARRIVE-2-1", "ARRIVE-3-1", "ARRIVE-4-1", "ARRIVE-5-1",
                "OPEN-5-1", "IN-1-5-1", "CLOSE-5-1", "ARRIVE-4-1", "ARRIVE-3-1", "ARRIVE-2-1",
                "OPEN-2-1", "OUT-1-2-1", "CLOSE-2-1"), withoutTime(one));
        assertEquals(Arrays.asList("OPEN-1-6", "IN-2-1-6", "CLOSE-1-6", "ARRIVE-2-6", "ARRIVE-3-6",
                "OPEN-3-6", "OUT-2-3-6", "CLOSE-3-6"), withoutTime(six));
        assertEquals(one.size() + six.size(), output.size());
        assertTimes(one);
        assertTimes(six);
    }

    @Test
    public void aFullCarLeavesTheSeventhRiderUntilItComesBack() throws Exception {
        // The riders wait on floor 2, so all seven are waiting by the time the car gets there.
        List<String> output = run("1-2-3-1", "2-2-3-1", "3-2-3-1", "4-2-3-1", "5-2-3-1", "6-2-3-1", "7-2-3-1");
        assertEquals(Arrays.asList("ARRIVE-2-1", "OPEN-2-1", "IN-1-2-1", "IN-2-2-1", "IN-3-2-1",
                "IN-4-2-1", "IN-5-2-1", "IN-6-2-1", "CLOSE-2-1", "ARRIVE-3-1", "OPEN-3-1", "OUT-1-3-1",
                "OUT-2-3-1", "OUT-3-3-1", "OUT-4-3-1", "OUT-5-3-1", "OUT-6-3-1", "CLOSE-3-1",
                "ARRIVE-2-1", "OPEN-2-1", "IN-7-2-1", "CLOSE-2-1", "ARRIVE-3-1", "OPEN-3-1", "OUT-7-3-1",
                "CLOSE-3-1"), withoutTime(output));
    }

    @Test
    public void anIdleElevatorStopsWhenInputEndsJustAfterItAsked() throws Exception {
        // Input ends right after ask has seen it open and advised WAIT, before eWait waits.
        RequestTable waitTable = new RequestTable() {
            private boolean first = true;

            @Override
            public synchronized boolean isEnd() {
                boolean end = super.isEnd();
                if (first) {
                    first = false;
                    setEnd();
                }
                return end;
            }
        };
        Elevator elevator = new Elevator(waitTable, new RequestTable(), 1);
        elevator.start();
        elevator.join(5000);
        assertFalse(elevator.isAlive(), "the elevator still waits after input ended");
    }
}
