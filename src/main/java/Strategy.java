/*
 * Defines how an elevator picks its next step: ask returns an Advice, and who2In and who2Out give
 * the riders to board and drop at an OPEN stop.
 */
import com.oocourse.elevator1.PersonRequest;

import java.util.concurrent.CopyOnWriteArrayList;

public interface Strategy {
    Advice ask(RequestTable waitTable, RequestTable requestTable, int currentFloor, int peopleNum, boolean direction);

    // 声明需要有如下方法
    CopyOnWriteArrayList<PersonRequest> who2In(RequestTable waitTable, int currentFloor, int peopleNum, boolean direction);

    CopyOnWriteArrayList<PersonRequest> who2Out(RequestTable requestTable, int currentFloor, int peopleNum, boolean direction);

}
