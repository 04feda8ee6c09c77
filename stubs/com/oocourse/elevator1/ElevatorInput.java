// Stand-in for the com.oocourse.elevator1 input and output library: reads requests from
// standard input, one a line, PERSON-FROM-TO-ELEVATOR; other lines are skipped.
package com.oocourse.elevator1;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

public class ElevatorInput {
    private final BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));

    // Blocks until a request comes; null once input has ended.
    public PersonRequest nextPersonRequest() {
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                String request = line.trim();
                if (request.matches("\\d+-\\d+-\\d+-\\d+")) {
                    String[] parts = request.split("-");
                    return new PersonRequest(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                            Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
                }
            }
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void close() throws IOException {
        reader.close();
    }
}
