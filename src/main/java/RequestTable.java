/*
 * Holds a request list and an end flag shared between threads, with every method synchronized on
 * the table. Adding, removing and ending call notifyAll, which wakes an elevator waiting on this
 * table in eWait.
 */
import com.oocourse.elevator1.PersonRequest;

import java.util.concurrent.CopyOnWriteArrayList;

public class RequestTable {
    private final CopyOnWriteArrayList<PersonRequest> requestTable = new CopyOnWriteArrayList<>();
    private boolean endFlag = false;

    public synchronized void addRequest(PersonRequest request) {
        requestTable.add(request);
        notifyAll();
    }

    public synchronized void removeRequest(PersonRequest request) {
        requestTable.remove(request);
        notifyAll();
    }

    /**
     * Returns the live list. Its iterators read a snapshot, so the strategy's loops keep running
     * while other threads add or remove.
     */
    public synchronized CopyOnWriteArrayList<PersonRequest> getRequestTable() {
        return this.requestTable;
    }

    public synchronized void setEnd() {
        this.endFlag = true;
        notifyAll();
    }

    public synchronized boolean isEnd() {
        notifyAll();
        return this.endFlag;
    }

    public synchronized boolean isEmpty() {
        return this.requestTable.isEmpty();
    }
}
