/*
 * Runs one elevator car on its own thread. Each loop asks the strategy for the next Advice from
 * the car's waiting table and its onboard table, then waits, opens the door, turns around, moves
 * one floor or stops. ask fills the strategy's lists of who leaves and who enters, and open
 * empties them, so open must run only right after ask returns OPEN.
 */
import com.oocourse.elevator1.PersonRequest;

import java.util.concurrent.CopyOnWriteArrayList;

public class Elevator extends Thread {
    /**
     * Keeps the leave and enter lists between ask and open, so each car needs its own instance.
     */
    private final Strategy strategy = new LookStrategy();
    private final RequestTable waitTable;
    /**
     * Riders already on board; a request moves here from waitTable when its passenger enters.
     */
    private final RequestTable requestTable;
    private final int id;
    private int currentFloor = 1;
    private int peopleNum = 0;
    private boolean direction = true;  // 默认true向上，false向下

    public Elevator(RequestTable waitTable, RequestTable requestTable, int id) {
        this.waitTable = waitTable;
        this.requestTable = requestTable;
        this.id = id;
    }

    @Override
    public void run() {
        while (true) {
            Advice advice = strategy.ask(waitTable, requestTable, currentFloor, peopleNum, direction);
            if (advice == Advice.OVER) {
                Print.printElse("Elevator " + id + " is over");
                return;
            } else if (advice == Advice.WAIT) {
                eWait();
            } else if (advice == Advice.OPEN) {
                open();
            } else if (advice == Advice.REVERSE) {
                direction = !direction;
            } else if (advice == Advice.CONTINUE) {
                move();
            }
        }
    }

    // 电梯等待请求
    private void eWait() {
        synchronized (waitTable) {
            try {
                // ask ran outside this lock: a request or the end may have come since it said WAIT.
                if (waitTable.isEmpty() && !waitTable.isEnd()) {
                    waitTable.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The waitTable lock is held for the whole stop, including the 400 ms sleep, so the input
     * thread's addRequest for this car blocks until CLOSE is printed.
     */
    private void open() {
        synchronized (waitTable) {
            // 开门，加东西
            Print.printAns(String.format("OPEN-%d-%d", currentFloor, id), id);
            CopyOnWriteArrayList<PersonRequest> inList = strategy.who2In(waitTable, currentFloor, peopleNum, direction);
            CopyOnWriteArrayList<PersonRequest> outList = strategy.who2Out(requestTable, currentFloor, peopleNum, direction);
            // Riders leave before new ones enter, matching ask, which counted the leavers first
            // when checking the capacity of 6.
            if (!outList.isEmpty()) {
                for (PersonRequest request : outList) {
                    Print.printAns(String.format("OUT-%d-%d-%d", request.getPersonId(), currentFloor, id), request);
                    requestTable.removeRequest(request);
                    peopleNum--;
                }
                // Clearing empties the strategy's own list, because who2Out returns its field, so
                // the next ask starts with an empty list.
                outList.clear();
            }
            if (!inList.isEmpty()) {
                for (PersonRequest request : inList) {
                    Print.printAns(String.format("IN-%d-%d-%d", request.getPersonId(), currentFloor, id), request);
                    requestTable.addRequest(request);
                    waitTable.removeRequest(request);
                    peopleNum++;
                }
                inList.clear();
            }
            try {
                sleep(400);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            Print.printAns(String.format("CLOSE-%d-%d", currentFloor, id), id);
        }
    }

    /**
     * The floor changes before the 400 ms travel sleep, and ARRIVE is printed with the new floor
     * once the sleep ends.
     */
    private void move() {
        if (direction) {
            currentFloor++;
        } else {
            currentFloor--;
        }
        try {
            sleep(400);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        Print.printAns(String.format("ARRIVE-%d-%d", currentFloor, id), id);
    }
}
