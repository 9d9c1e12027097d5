package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Stand-in for the phone's Nokia UI API: draws an image turned counter-clockwise by 90 or 270
 * degrees, done with MIDP 2.0's Graphics.drawRegion transforms.
 */
public class DirectGraphics {

    public static final int ROTATE_90 = 90;
    public static final int ROTATE_270 = 270;

    private Graphics g;

    DirectGraphics(Graphics g) {
        this.g = g;
    }

    public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
        // Sprite's transforms turn clockwise, so a counter-clockwise quarter turn is TRANS_ROT270.
        int transform = Sprite.TRANS_NONE;
        if (manipulation == ROTATE_90) {
            transform = Sprite.TRANS_ROT270;
        } else if (manipulation == ROTATE_270) {
            transform = Sprite.TRANS_ROT90;
        }
        g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
    }
}
