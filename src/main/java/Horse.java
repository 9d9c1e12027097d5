/*
 * Models one runner: its lane, speed, jump state and sprite frames, advanced one step per update
 * and drawn with the track's scroll offset added. loadFrames must run before any constructor,
 * because the constructor copies sprites from the static frames table. loadHurdles copies the
 * track's tile layout, and checkHurdle scans that layout on each unfrozen update to start a jump
 * shortly before certain tiles. update shifts the horse and its two boxes by the same amounts, so
 * the boxes keep their offsets from x and y.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Horse {

    int lane = 0;
    int speed = 0;
    int spare = 0;
    boolean jumping = false;
    Image[] runFrames = new Image[7];
    Image[] jumpFrames = new Image[3];
    boolean frozen = false;
    int frame = 0;
    int x = 0;
    int y = 0;
    int jumpRange = 0;
    RaceCanvas game;
    int[] hurdles;
    int frameWidth = 0;
    int frameHeight = 0;
    Box frontBox;
    Box backBox;
    int idleTicks = 0;
    int maxSpeed = 10;
    int accel = 2;
    static Image[][] frames;
    int stamina = 5;
    int energy = 5;

    int distance = 0;

    /**
     * Fills three sprite sets, one per horse type: indices 0 to 5 hold run frames and 6 and 7 hold
     * the two jump frames. A failure on any image is only printed, leaving that image and every
     * later one null.
     */
    static void loadFrames() {
        try {
            frames = new Image[3][8];

            for (int i = 0; i < 6; i++) {
                frames[0][i] = Image.createImage("/H1/" + i + ".png");
            }

            frames[0][6] = Image.createImage("/H1/j1.png");
            frames[0][7] = Image.createImage("/H1/j2.png");

            for (int i = 0; i < 6; i++) {
                frames[1][i] = Image.createImage("/H2/" + i + ".png");
            }

            frames[1][6] = Image.createImage("/H2/j1.png");
            frames[1][7] = Image.createImage("/H2/j2.png");

            for (int i = 0; i < 6; i++) {
                frames[2][i] = Image.createImage("/H3/" + i + ".png");
            }

            frames[2][6] = Image.createImage("/H3/j1.png");
            frames[2][7] = Image.createImage("/H3/j2.png");
        } catch (Exception ex) {
            System.out.println("Error SetupImages" + ex);
        }
    }
    static int halfJump = 4;
    int jumpFrame = 0;
    int jumpDir = -1;
    int jumpPhase = 1;
    int hurdleCount;

    /**
     * imageFile picks the sprite set, 0 to 2. Lane sets the row as y = 30 + (lane - 1) * 10, so
     * lane 1 sits at 30 and lane 3 at 50. Frame size comes from run frame 1. The front box starts
     * 20 px left of the sprite's right edge, the back box 20 px right of x, both 30 px above its
     * bottom.
     */
    public Horse(int lane, int maxSpeed, boolean frozen, int jumpRange, RaceCanvas game, int imageFile) {

        this.lane = lane;
        this.speed = 0;
        idleTicks = 0;
        this.maxSpeed = maxSpeed;

        this.frozen = frozen;
        this.jumping = false;
        this.jumpRange = jumpRange;
        this.game = game;
        distance = 0;
        y = 30+((lane - 1) * 10);
        x = -20;
        try {
            for (int i = 0; i < 6; i++) {
                runFrames[i] = frames[imageFile][i];
            }

            // Only jump slots 1 and 2 are filled, matching the two values jumpPhase takes.
            jumpFrames[1] = frames[imageFile][6];
            jumpFrames[2] = frames[imageFile][7];

            frame = 0;
        } catch (Exception ex) {
            System.out.println("Error Loading Images" + ex);
        }
        frameWidth = runFrames[1].getWidth();
        frameHeight = runFrames[1].getHeight();
        frontBox = new Box(x + frameWidth - 20, y + frameHeight - 30,10,10);
        backBox = new Box(x + 20, y + frameHeight - 30,10,10);
    }

    public void loadHurdles(Track track) {
        hurdleCount = track.tileCount();

        hurdles = new int[hurdleCount];

        // Index 0 is skipped because Track leaves tile 0 empty; hurdles[0] stays 0.
        for (int i =1; i < hurdleCount; i++) {
            hurdles[i] = track.tileAt(i);
        }
    }

    public void update(int offsetX) {
        // x moves by the horse's own speed minus this tick's track scroll.
        x -= offsetX;
        x += speed;
        frontBox.x -= offsetX;
        frontBox.x += speed;
        backBox.x -= offsetX;
        backBox.x += speed;
        if (frozen == false) {
            checkHurdle();
            // Fires whenever distance is an exact multiple of 500, including 0 on the first
            // unfrozen update. After the reset, only a running total that lands exactly on 500
            // fires it again.
            if (distance % 500 == 0){
                energy--;
                stamina -=2;
                distance = 0;
            }
            // Speed rises on every fourth call while below maxSpeed (tickCount 0, 4, 8, ...). With
            // accel 2 and maxSpeed 10, speed reaches 2, 4, 6, 8, 10 on calls 1, 5, 9, 13 and 17.
            // An overshoot such as 9 + 2 = 11 is clamped by the else branch on a later call.
            if (speed < maxSpeed && tickCount++ % 4 == 0) {
                speed += accel;
                // Because && short-circuits, slowCount grows only when the random value leaves
                // remainder 2. The 22nd such pass since the last reset takes 1 off speed, with a
                // floor of 2.
                if ((RaceCanvas.random.nextInt() >>> 1) % 3 > 1 && slowCount++ > 20) {
                    slowCount = 0;
                    speed--;
                    if (speed < 2) {
                        speed = 2;
                    }
                }
            } else if (speed > maxSpeed) {
                speed = maxSpeed;
            }
            distance += speed;
        }
        // With halfJump 4 a jump lasts nine updates. Four steps rise 2 px each, jumpFrame 4
        // switches to the falling phase, and four steps fall 2 px each. At jumpFrame 8 the state
        // resets with y back where it started. Run frames do not advance during the jump.
        if (jumping) {
            if (jumpFrame == halfJump) {
                jumpPhase = 2;
                jumpDir = 1;
            }

            if (jumpFrame == halfJump * 2 && jumpDir > 0) {
                jumpPhase = 1;
                jumpDir = -1;
                jumpFrame = 0;
                jumping = false;
                if(frozen){
                }
                return;
            }

            y = y + (jumpDir * 2);
            frontBox.y = frontBox.y+ (jumpDir * 2) ;
            backBox.y = backBox.y+ (jumpDir * 2) ;
            jumpFrame++;



        } else {
            if (speed > 0) {
                idleTicks = 0;

                frame++;

                // While moving, frames cycle from 1 to 5; frame 0 is the standing pose.
                if (frame > 5) {
                    frame = 1;
                }

            } else {
                frame = 0;
            }
        }
    }
    int slowCount = 0;
    int tickCount = 0;

    public void draw(Graphics g, int trackOffset) {
        try {
            if (jumping) {
                // Sprites are drawn 12 px below y.
                g.drawImage(jumpFrames[jumpPhase], x + trackOffset, y + 12, Graphics.LEFT | Graphics.TOP);
            } else {
                g.drawImage(runFrames[frame], x + trackOffset, y + 12, Graphics.LEFT | Graphics.TOP);
            }

            if(frontBox != null){
                g.setColor(255, 255, 0);
            }

        } catch (Exception ex) {
            System.out.println("Exception Caught " + ex);
        }
    }

    public void checkHurdle() {



        // Track.offsetX cancels on both sides of each test, so a jump starts when i*128 -
        // 2*jumpRange - 5 < x < i*128 + 5. For jumpRange 10 and tile 8, x must lie strictly
        // between 999 and 1028. Only tile values 2 and 3 trigger a jump, and tile index 1 and the
        // second-to-last index are skipped.
        for (int i = 1; i < hurdles.length; i++){
            if (hurdles[i] > 1){
                if(x+Track.offsetX < (i*128) + Track.offsetX + 5 && i > 1 && i != hurdles.length-2){
                    if((((i * 128) + Track.offsetX) - (x + Track.offsetX + 5)) < (jumpRange * 2)){
                        if(jumping == false){
                            jumping = true;
                        }
                    }
                }
            }
        }

    }
}
