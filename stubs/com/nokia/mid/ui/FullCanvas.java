package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * Stand-in for the phone's Nokia UI API full-screen canvas: a MIDP 2.0 Canvas put in full-screen
 * mode, so the game draws its own soft-key labels and reads the soft keys as -6 and -7.
 */
public abstract class FullCanvas extends Canvas {

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
