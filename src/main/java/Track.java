/*
 * Holds the scrolling course: a row of 128-px tiles whose values mark hurdles, the background
 * images, and the static offsetX that Horse and Hurdle also read. loadLevel resets the scroll and
 * builds the tile and hurdle arrays. paint draws every tile and, on each hurdle tile, tests that
 * hurdle against every horse, so collisions are handled on each repaint.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Track {

    Image groundImage;
    Image skyImage;
    Image finishImage;
    RaceCanvas game;
    /**
     * Scroll position shared through a static field; horse and hurdle positions add it to get a
     * screen x.
     */
    public static int offsetX = 0;
    int[] tiles;
    Hurdle[] hurdles;
    Image peopleImage;
    int crowdFrame = 4;

    public Track(RaceCanvas game) {
        this.game = game;
        try {
            finishImage = Image.createImage("/finish.png");
            groundImage = Image.createImage("/ground.png");
            peopleImage = Image.createImage("/people_strip2_2.png");
            skyImage = Image.createImage("/sky.png");
        } catch (Exception ex) {
            System.out.println("B\track image exception " + ex);
        }
    }

    public int tileCount() {
        return tiles.length;
    }

    public int tileAt(int tile) {
        return tiles[tile];
    }

    public void loadLevel(int level) {        
        // Reset first so buildLevel places hurdles at their unscrolled positions.
        offsetX = 0;
        buildLevel(level);
    }

    public void buildLevel(int level) {

        // tile 0 is left empty; the layout starts at index 1
        int a = 1;

        // Only level 1 is built; any other value leaves tiles and hurdles as they were.
        switch (level) {
            case 1: {
                // Indices 1 to 25 get the values below, so all 26 slots are set and 13 are
                // nonzero, filling 13 of the 17 hurdle slots. Hurdle y is 30 + value * 10, so
                // value 3 gives 60.
                tiles = new int[26];
                tiles[a++] = 0;
                tiles[a++] = 0;
                tiles[a++] = 1;
                tiles[a++] = 0;
                tiles[a++] = 0;
                tiles[a++] = 1;
                tiles[a++] = 1;
                tiles[a++] = 3;
                tiles[a++] = 0;
                tiles[a++] = 2;
                tiles[a++] = 3;
                tiles[a++] = 1;
                tiles[a++] = 0;
                tiles[a++] = 1;
                tiles[a++] = 1;
                tiles[a++] = 2;
                tiles[a++] = 3;
                tiles[a++] = 1;
                tiles[a++] = 0;
                tiles[a++] = 3;
                tiles[a++] = 0;
                tiles[a++] = 0;
                tiles[a++] = 0;
                tiles[a++] = 0;
                tiles[a++] = 0;

                int c = 0;
                hurdles = new Hurdle[17];

                for (int i = 0; i < tiles.length; i++) {
                    if (tiles[i] > 0) {
                        hurdles[c++] = new Hurdle(i * 128 + offsetX, 30 + (tiles[i] * 10));

                    }
                }
                break;
            }
        }
    }

    public void paint(Graphics g) {
        int count = 0;
        for (int i = 0; i < tiles.length; i++) {

            g.drawImage(skyImage, i * 128 + offsetX, 0, Graphics.LEFT | Graphics.TOP);
            // The crowd strip is drawn on even tiles only.
            if(i%2 == 0){
                crowdFrame++;
                g.drawImage(peopleImage, i * 128 + offsetX, 14, Graphics.LEFT | Graphics.TOP);
            }
            g.drawImage(groundImage, offsetX + (i * 128), 51, Graphics.LEFT | Graphics.TOP);

            // The finish line sits 20 px into the second-to-last tile.
            if (i == tiles.length - 2) {
                g.drawImage(finishImage, i * 128 + offsetX + 20, 51, Graphics.LEFT | Graphics.TOP);
            }

            if (tiles[i] > 0) {
                // count advances only on nonzero tiles, so it follows the same order buildLevel
                // used to fill hurdles.
                hurdles[count].paint(offsetX, g, count);

                if (hurdles[count] != null) {
                    for (int a = 0; a < RaceCanvas.horseCount; a++) {
                        // hurdleX is the tile's left edge on screen. On a hit, the player's horse
                        // at index 0 loses one more point of speed on top of what collide takes.
                        if (hurdles[count].collide( game.horses[a], (i * 128) + offsetX, 50, this)) {
                            if (a == 0) {
                                game.horses[0].speed--;
                            }
                        }
                    }

                }

                count++;
            }

            
        }

    }
}
