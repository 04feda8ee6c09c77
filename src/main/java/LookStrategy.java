/*
 * Chooses each elevator step in the LOOK manner. The car keeps going while anyone is aboard or a
 * waiting request starts ahead. It turns at floors 1 and 11 or once nothing lies ahead. It stops
 * where riders leave or where same-direction riders can board. ask both decides and records the
 * leavers and boarders in two lists, which who2In and who2Out hand back for the caller to clear
 * after the stop.
 */
import com.oocourse.elevator1.PersonRequest;

import java.util.concurrent.CopyOnWriteArrayList;

public class LookStrategy implements Strategy {
    private final CopyOnWriteArrayList<PersonRequest> inList = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<PersonRequest> outList = new CopyOnWriteArrayList<>();

    // 注意第一次ask时，要把inList, outList全部计算出来
    @Override
    public Advice ask(RequestTable waitTable, RequestTable requestTable, int currentFloor, int oldPeopleNum, boolean direction) {
        // A local count makes the capacity check reflect riders leaving here: with 6 aboard and 1
        // getting off, one waiting rider still fits.
        int peopleNum = oldPeopleNum;
        // 找出需要下人的
        if (!requestTable.isEmpty()) {
            CopyOnWriteArrayList<PersonRequest> nowTable = requestTable.getRequestTable();
            for (PersonRequest request : nowTable) {
                if (request.getToFloor() == currentFloor) {
                    outList.add(request);
                    --peopleNum;
                }
            }
        }
        // 找出需要上人的
        if (!waitTable.isEmpty()) {
            CopyOnWriteArrayList<PersonRequest> nowTable = waitTable.getRequestTable();
            for (PersonRequest request : nowTable) {
                if (peopleNum < 6 &&
                        request.getFromFloor() == currentFloor &&
                        ((request.getToFloor() > request.getFromFloor()) == direction)) {
                    inList.add(request);
                    ++peopleNum;
                }
            }
        }
        // 判断下一步操作
        if (!inList.isEmpty() || !outList.isEmpty()) {
            return Advice.OPEN;
        } else {
            // Nobody boards or leaves here, so any rider still aboard keeps the car moving the
            // same way.
            if (!requestTable.isEmpty()) {
                // requestTable不空，那就继续走
                return Advice.CONTINUE;
            } else {
                if (waitTable.isEmpty()) {
                    if (waitTable.isEnd()) {
                        return Advice.OVER;
                    } else {
                        return Advice.WAIT;
                    }
                } else if (isReverse(waitTable, currentFloor, direction)) {
                    return Advice.REVERSE;
                } else {
                    return Advice.CONTINUE;
                }
            }
        }
    }

    @Override
    public CopyOnWriteArrayList<PersonRequest> who2In(RequestTable waitTable, int currentFloor, int peopleNum, boolean direction) {
        // LOOK改为ask时存入的inList, outList
        return inList;
    }

    @Override
    public CopyOnWriteArrayList<PersonRequest> who2Out(RequestTable requestTable, int currentFloor, int peopleNum, boolean direction) {
        return outList;
    }

    /**
     * Turns at floor 11 heading up or floor 1 heading down; otherwise turns only when no waiting
     * request starts strictly ahead. A request at the current floor going the other way is not
     * ahead, so the car reverses and the next ask boards it.
     */
    private boolean isReverse(RequestTable waitTable, int currentFloor, boolean direction) {
        if (direction && currentFloor == 11) {
            return true;
        } else if (!direction && currentFloor == 1) {
            return true;
        } else {
            if (!waitTable.isEmpty()) {
                CopyOnWriteArrayList<PersonRequest> nowWaitTable = waitTable.getRequestTable();
                for (PersonRequest request : nowWaitTable) {
                    // Heading up, ahead means strictly above; heading down, strictly below.
                    if (request.getFromFloor() != currentFloor && (request.getFromFloor() > currentFloor) == direction) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
