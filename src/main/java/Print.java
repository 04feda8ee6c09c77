/*
 * printElse prints debug notes only when DEBUG is set. printAns always prints timestamped output
 * when DEBUG is off; with it on, it prints only lines from elevator 5 or lines tied to a passenger
 * request.
 */
import com.oocourse.elevator1.PersonRequest;
import com.oocourse.elevator1.TimableOutput;

public class Print {
    private static boolean DEBUG = false;

    public static void printElse(Object obj) {
        if (DEBUG) {
            System.out.println(obj);
        }
    }

    public static void printAns(Object obj, Object source) {
        if (DEBUG) {
            if (source instanceof Integer) {
                if ((int) source == 5) {
                    TimableOutput.println(obj);
                }
            } else if (source instanceof PersonRequest) {
                TimableOutput.println(obj);
            }
        } else {
            TimableOutput.println(obj);
        }
    }
}
