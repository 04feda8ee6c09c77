// Stand-in for the com.oocourse.elevator1 input and output library: one rider's request.
package com.oocourse.elevator1;

public class PersonRequest {
    private final int personId;
    private final int fromFloor;
    private final int toFloor;
    private final int elevatorId;

    public PersonRequest(int personId, int fromFloor, int toFloor, int elevatorId) {
        this.personId = personId;
        this.fromFloor = fromFloor;
        this.toFloor = toFloor;
        this.elevatorId = elevatorId;
    }

    public int getPersonId() {
        return personId;
    }

    public int getFromFloor() {
        return fromFloor;
    }

    public int getToFloor() {
        return toFloor;
    }

    public int getElevatorId() {
        return elevatorId;
    }
}
