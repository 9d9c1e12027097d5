import java.lang.reflect.Field;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Plays the phone's part in the tests: starts Derby in a headless MicroEmulator (memory record
 * stores, the system class loader), presses its keys and paints its canvas on an offscreen image
 * in place of the 100 ms repaint timer.
 */
public class Phone {

    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;
    static final int FIRE = Canvas.KEY_NUM5;
    static final int UP = Canvas.KEY_NUM2;
    static final int DOWN = Canvas.KEY_NUM8;
    static final int LEFT = Canvas.KEY_NUM4;
    static final int RIGHT = Canvas.KEY_NUM6;

    static Derby derby;
    static RaceCanvas canvas;
    static Graphics screen;

    /** Each test begins on the title of a first start. */
    @Before
    public void startAfresh() throws Exception {
        wipe();
        start();
    }

    /** Deletes every record store, as on a phone the game was never run on. */
    static void wipe() throws Exception {
        String[] names = MIDletBridge.getMicroEmulator() == null ? null : RecordStore.listRecordStores();
        for (int i = 0; names != null && i < names.length; i++) {
            RecordStore.deleteRecordStore(names[i]);
        }
    }

    /**
     * Starts Derby, or starts it again, keeping the record stores; the statics that a new VM
     * would have fresh are set back first. Returns once the title shows.
     */
    static void start() throws Exception {
        RaceCanvas.screenState = -2;
        RaceCanvas.menuIndex = 0;
        RaceCanvas.hasSavedGame = false;
        RaceCanvas.keyLock = 0;
        RaceCanvas.bankrupt = false;
        RaceCanvas.loadProgress = 0;
        if (MIDletBridge.getMicroEmulator() == null) {
            Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "128", "128", "Derby"});
        } else {
            ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        }
        derby = (Derby) MIDletBridge.getCurrentMIDlet();
        canvas = derby.game;
        Field timer = Derby.class.getDeclaredField("timer");
        timer.setAccessible(true);
        ((Timer) timer.get(derby)).cancel();
        waitFor(() -> RaceCanvas.screenState == 0);
        screen = Image.createImage(canvas.getWidth(), canvas.getHeight()).getGraphics();
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.yield();
        }
    }

    static void paint() {
        canvas.paint(screen);
    }

    static void press(int... keys) {
        for (int key : keys) {
            canvas.keyPressed(key);
            canvas.keyReleased(key);
        }
    }

    /** From the title to the main menu. */
    static void toMenu() {
        paint();
        press(LEFT_SOFT);
    }

    /** Answers the "Your Jockey" form with a name and Save. */
    static void nameJockey(String name) {
        waitFor(() -> derby.display.getCurrent() instanceof Form);
        derby.nameField.setString(name);
        derby.commandAction(new Command("Save", Command.BACK, 1), derby.display.getCurrent());
    }

    /** New game, Select horse, the horse at index horse, and a jockey: ends on the bet screen. */
    static void newJockey(int horse, String name) {
        toMenu();
        press(FIRE, FIRE);
        for (int i = 0; i < horse; i++) {
            press(RIGHT);
        }
        press(FIRE);
        nameJockey(name);
    }

    /** From the bet screen: one $5 chip, then Bet. */
    static void betFive() {
        press(FIRE, FIRE, DOWN, FIRE);
    }

    /** Holds 6 and paints until the race is over. */
    static void runRace() {
        for (int i = 0; i < 3000 && !canvas.raceFinished; i++) {
            canvas.keyRepeated(RIGHT);
            paint();
        }
    }

    /** Reads the user record back into the game's fields, after blanking them. */
    static void reloadUser() {
        canvas.jockey = "-";
        RaceCanvas.selectedHorse = -1;
        RaceCanvas.health = -1;
        RaceCanvas.stamina = -1;
        RaceCanvas.speed = -1;
        canvas.balance = -1;
        canvas.saveData.loadUser();
    }
}
