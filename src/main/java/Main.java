/*
 * Starts the program. It resets the output clock and builds a waiting table and an onboard table
 * for each of six elevators. It starts each elevator thread, then the input thread over the
 * waiting tables, and main returns while these threads run.
 */
import com.oocourse.elevator1.TimableOutput;

import java.util.ArrayList;

public class Main {
    public static void main(String[] args) {
        TimableOutput.initStartTimestamp();

        ArrayList<RequestTable> waitTables = new ArrayList<>();     // 等待区(每个thread共享)
        ArrayList<RequestTable> requestTables = new ArrayList<>();  // 电梯内(每个thread独享)

        // 创建6个独享电梯thread
        for (int i = 1; i <= 6; i++) {
            RequestTable waitTable = new RequestTable();
            RequestTable requestTable = new RequestTable();
            waitTables.add(waitTable);
            requestTables.add(requestTable);
            Elevator elevator = new Elevator(waitTable, requestTable, i);
            elevator.start();
            Print.printElse("Elevator " + i + " started.");
        }

        InputHandler inputHandler = new InputHandler(waitTables);
        inputHandler.start();
    }
}
