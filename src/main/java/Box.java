/**
 * A hit box. Horse keeps one at its front and one at its back and moves their x and y with its
 * own.
 */
public class Box {

    int x;
    int y;
    int width;
    int height;

    Box(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
