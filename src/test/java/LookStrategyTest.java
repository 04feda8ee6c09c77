/*
 * Checks the advice that LookStrategy gives (OPEN, WAIT, OVER, CONTINUE, REVERSE) and which riders
 * who2Out and who2In pick, using one RequestTable for riders waiting on floors and one for riders
 * in the car.
 */
import com.oocourse.elevator1.PersonRequest;

import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class LookStrategyTest {
    /**
     * Requests are added in argument order, which who2Out and who2In keep in their lists.
     */
    private static RequestTable table(PersonRequest... requests) {
        RequestTable table = new RequestTable();
        for (PersonRequest request : requests) {
            table.addRequest(request);
        }
        return table;
    }

    private static PersonRequest rider(int id, int from, int to) {
        return new PersonRequest(id, from, to, 1);
    }

    /**
     * Uses a fresh LookStrategy each time and passes the size of the in-car table as the load, so
     * the count always matches the riders aboard.
     */
    private static Advice ask(RequestTable waitTable, RequestTable requestTable, int floor, boolean up) {
        return new LookStrategy().ask(waitTable, requestTable, floor, requestTable.getRequestTable().size(), up);
    }

    @Test
    public void opensForLeaversFirstAndBoardsOnlyRidersGoingThisWay() {
        PersonRequest leaving1 = rider(1, 1, 5);
        PersonRequest leaving2 = rider(2, 2, 5);
        RequestTable requestTable = table(leaving1, leaving2, rider(3, 1, 9), rider(4, 1, 9),
                rider(5, 1, 9), rider(6, 1, 9));
        PersonRequest down = rider(7, 5, 1);
        PersonRequest up1 = rider(8, 5, 8);
        PersonRequest up2 = rider(9, 5, 9);
        // Riders 7 to 10 wait on floor 5, where the car stops.
        RequestTable waitTable = table(down, up1, up2, rider(10, 5, 10));
        LookStrategy strategy = new LookStrategy();
        assertEquals(Advice.OPEN, strategy.ask(waitTable, requestTable, 5, 6, true));
        assertEquals(Arrays.asList(leaving1, leaving2), strategy.who2Out(requestTable, 5, 6, true));
        // Six aboard less the two leaving leaves four, so only two of the six seats are free: up1
        // and up2 board in table order, rider 10 stays, and the rider going down is skipped.
        assertEquals(Arrays.asList(up1, up2), strategy.who2In(waitTable, 5, 6, true));
    }

    @Test
    public void waitsWhileInputGoesOnAndIsOverOnceItEnds() {
        RequestTable waitTable = table();
        assertEquals(Advice.WAIT, ask(waitTable, table(), 3, true));
        // The same empty tables give OVER instead of WAIT once input has ended.
        waitTable.setEnd();
        assertEquals(Advice.OVER, ask(waitTable, table(), 3, true));
    }

    @Test
    public void continuesWhileAnyoneIsAboardOrTowardARiderAhead() {
        // The rider waiting behind does not turn a car that carries someone.
        assertEquals(Advice.CONTINUE, ask(table(rider(1, 2, 3)), table(rider(2, 5, 9)), 6, true));
        // With no one aboard, a rider waiting below on floor 3 keeps a car at floor 5 going down.
        assertEquals(Advice.CONTINUE, ask(table(rider(1, 3, 9)), table(), 5, false));
    }

    @Test
    public void reversesAtTheEndsAndWhenNoRiderWaitsAhead() {
        assertEquals(Advice.REVERSE, ask(table(rider(1, 3, 9)), table(), 11, true));
        assertEquals(Advice.REVERSE, ask(table(rider(1, 5, 9)), table(), 1, false));
        // Heading down, a rider on this floor going up is not ahead.
        assertEquals(Advice.REVERSE, ask(table(rider(1, 2, 6)), table(), 2, false));
    }
}
