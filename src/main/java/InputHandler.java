/*
 * Reads passenger requests from the course input library on its own thread and files each one in
 * the waiting table of the elevator it names. When input ends with a null request, it marks every
 * table ended, which lets idle elevators wake and finish, then closes the input.
 */
import com.oocourse.elevator1.ElevatorInput;
import com.oocourse.elevator1.PersonRequest;

import java.util.ArrayList;

public class InputHandler extends Thread {
    private final ElevatorInput elevatorInput = new ElevatorInput();
    private final ArrayList<RequestTable> waitTables;

    public InputHandler(ArrayList<RequestTable> waitTables) {
        this.waitTables = waitTables;
    }

    @Override
    public void run() {
        while (true) {
            // 从输入获得请求
            PersonRequest request = elevatorInput.nextPersonRequest();
            Print.printElse(request);
            if (request == null) {   // 输入结束
                waitTables.forEach(RequestTable::setEnd);   // 设置end_flag
                try {
                    elevatorInput.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            int elevatorId = request.getElevatorId();
            // 加到指定电梯的等待列表中
            waitTables.get(elevatorId - 1).addRequest(request);
        }
    }
}
