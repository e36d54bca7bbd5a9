/*
 * Holds a position that each tick replaces with the x and y parsed from a line of standard input,
 * with z always 0.
 */
package util;

import java.util.Scanner;

import org.joml.Vector3f;

public class PositionGetter {

    private Scanner scanner;

    private Vector3f position;

    public PositionGetter() {
        scanner = new Scanner(System.in);
        position = new Vector3f();
    }
    
    public Vector3f getPosition() {
        return position;
    }

    public void tick() {
        try {
            // hasNextLine waits for a line or the end of input, so the caller pauses here. The
            // line "3 4.5" gives (3, 4.5, 0), while a bad line leaves the position unchanged.
            if (scanner.hasNextLine()) {
                String[] coords = scanner.nextLine().split(" ");
                System.out.println("Coordsstrs length " + coords.length);
                System.out.println("Got " + coords[0] + " and " + coords[1]);
                float x = Float.parseFloat(coords[0]);
                float y = Float.parseFloat(coords[1]);
                System.out.println("X: " + x + ", Y: " + y);
                position = new Vector3f(x, y, 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
