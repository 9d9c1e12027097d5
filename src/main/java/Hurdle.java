/*
 * Represents one obstacle: a shared image and size, plus a per-instance position and two flags.
 * Track calls collide for every horse each time it paints the hurdle.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Hurdle {

    int x = 0;
    int y = 0;
    static int width = 0;
    static int height = 0;
    static Image image = null;
    boolean scored = false;
    boolean collided = false;
    RaceCanvas game;

    static void loadImages() {
        try {
            image = Image.createImage("/muck.png");
            width = image.getWidth();
            // The image is treated as a strip of six frames stacked vertically.
            height = image.getHeight() / 6;


        } catch (Exception ex) {
            System.out.print("ERROR LOADING IMAGES IN HURDLE");
        }
    }

    Hurdle(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns true only when hurdleX lies in (horse.x + offsetX, horse.x + offsetX + frameWidth].
     * After that both flags stay set, so only the first overlapping horse is affected.
     */
    public boolean collide(Horse horse,  int hurdleX, int width, Track track) {

        if (collided == true && scored == true) {
            return false;
        }

        if (horse.x + horse.frameWidth + Track.offsetX < hurdleX) {
            return false;
        } else if (horse.x + Track.offsetX >= hurdleX) {
            return false;
        }

        scored = true;
        if (true != false) {
            collided = true;
            // Each hit costs one point of health and one of stamina, never going below 30.
            RaceCanvas.health--;
            if (RaceCanvas.health < 30) {
                RaceCanvas.health = 30;
            }
            RaceCanvas.stamina--;
            if (RaceCanvas.stamina < 30) {
                RaceCanvas.stamina = 30;
            }
        }
        scored = true;
        // Speed above 1 drops by 4, with a floor of 3: 8 becomes 4 and 5 becomes 3.
        if (horse.speed > 1) {
            horse.speed -= 4;
            if (horse.speed < 3) {
                horse.speed = 3;
            }
        }
        return true;
    }

    public void paint(int trackOffset, Graphics g, int frame) {
        g.drawImage(image, x + trackOffset + 10, y + 15, Graphics.TOP | Graphics.LEFT);
        g.setColor(0xffffff);


    }
}
