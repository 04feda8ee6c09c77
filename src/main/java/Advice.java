/**
 * One value per step of Elevator.run; the elevator acts on it and then asks again.
 */
public enum Advice {
    OVER,       // 搞完了
    WAIT,       // 需要等待
    CONTINUE,   // 继续走
    REVERSE,    // 转向
    OPEN,       // 开门
}
