/*
 * Tests the rules under the jobs one at a time: hurdle hits and jumps on Horse and Hurdle objects
 * built by hand, the finishing place from forced positions, the chip cap on the bet screen, the
 * user record's layout read straight from the record store, the sound setting and the screen text.
 * Tests that need a race or the bet screen reach it with the Phone helpers; the rest work from the
 * title.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/**
 * The rules that the jobs rest on: hurdles, jumps, places, chips, the records and the text.
 */
public class RulesTest extends Phone {

    @Test
    public void aHurdleHitsOnceInsideTheHorseSpanWithFloors() {
        // collide counts a hit only when the hurdle x it is given equals the horse's right edge, x
        // + frameWidth; one pixel further on, or the horse's own x, is no hit.
        Track.offsetX = 0;
        Horse horse = new Horse(1, 0, true, 20, canvas, 0);
        Hurdle hurdle = new Hurdle(0, 40);
        RaceCanvas.health = 100;
        RaceCanvas.stamina = 80;
        horse.speed = 10;
        int right = horse.x + horse.frameWidth;
        assertFalse(hurdle.collide(horse, right + 1, 50, null));
        assertFalse(hurdle.collide(horse, horse.x, 50, null));
        assertTrue(hurdle.collide(horse, right, 50, null));
        // A hit at 100 health, 80 stamina and speed 10 costs one point of each and cuts speed to
        // 6; the same hurdle never hits twice.
        assertEquals(99, RaceCanvas.health);
        assertEquals(79, RaceCanvas.stamina);
        assertEquals(6, horse.speed);
        assertFalse(hurdle.collide(horse, right, 50, null));

        // At 30 health and 30 stamina a fresh hit lowers neither, while speed 5 drops to 3.
        RaceCanvas.health = 30;
        RaceCanvas.stamina = 30;
        horse.speed = 5;
        assertTrue(new Hurdle(0, 40).collide(horse, right, 50, null));
        assertEquals(30, RaceCanvas.health);
        assertEquals(30, RaceCanvas.stamina);
        assertEquals(3, horse.speed);
    }

    @Test
    public void onlyHighHurdlesAheadStartAJumpAndNeverTheFinish() {
        Track.offsetX = 0;
        // The horse is placed 30 px before slot n, at n * 128 - 30. At slot 2, type 1 starts no
        // jump, and type 2 starts one at 30 px but not at 60 px; type 3 at slot 24 starts none.
        Horse horse = new Horse(2, 9, false, 20, canvas, 1);
        horse.hurdles = new int[26];
        horse.x = 2 * 128 - 30;
        horse.hurdles[2] = 1;
        horse.checkHurdle();
        assertFalse(horse.jumping);
        horse.hurdles[2] = 2;
        horse.x = 2 * 128 - 60;
        horse.checkHurdle();
        assertFalse(horse.jumping);
        horse.x = 2 * 128 - 30;
        horse.checkHurdle();
        assertTrue(horse.jumping);

        horse.jumping = false;
        horse.hurdles[2] = 0;
        horse.hurdles[24] = 3;
        horse.x = 24 * 128 - 30;
        horse.checkHurdle();
        assertFalse(horse.jumping);
    }

    @Test
    public void thePlaceComesFromTheOrderAndATieGivesTheLowerPlace() {
        newJockey(0, "Ann");
        betFive();
        // Index 0 is the player. At 90, tied with one rival and ahead of 40, 60 and 10, it gets
        // 2nd; at 60, behind 95 and 90, it gets 3rd.
        assertEquals(2, finishWith(90, 40, 60, 90, 10));
        assertEquals(3, finishWith(60, 95, 40, 90, 10));
    }

    /** Puts the player and the rivals at xs, the track at its end, and paints the finish. */
    private int finishWith(int... xs) {
        // resetRace followed by countdownTicks 31 skips the countdown, offsetX -3072 (24 * 128)
        // puts the track at its end, and maxSpeed 0 stops every horse, so the one paint decides
        // the places from the given xs alone.
        canvas.resetRace();
        RaceCanvas.countdownTicks = 31;
        Track.offsetX = -3072;
        for (int a = 0; a < RaceCanvas.horseCount; a++) {
            canvas.horses[a].x = xs[a];
            canvas.horses[a].maxSpeed = 0;
        }
        paint();
        assertTrue(canvas.raceFinished);
        return RaceCanvas.raceRank;
    }

    @Test
    public void chipsStayWithinTheCapAndTheBalance() {
        newJockey(0, "Ann");
        // From state 9 FIRE opens the bet screen. The chips add up to 90, one more makes 100, and
        // a further chip leaves 100, the cap.
        press(FIRE, LEFT, FIRE, LEFT, FIRE, FIRE, FIRE, FIRE);
        assertEquals(90, canvas.betAmount);
        press(LEFT, FIRE, RIGHT, FIRE);
        assertEquals(100, canvas.betAmount);
        press(RIGHT, FIRE);
        assertEquals(100, canvas.betAmount);

        press(RIGHT_SOFT);
        // With a balance of 60 the stake reaches 50, and the next chip stops at 60, the whole
        // balance, still on the bet screen.
        canvas.balance = 60;
        press(FIRE, LEFT, FIRE, FIRE);
        assertEquals(50, canvas.betAmount);
        press(LEFT, FIRE, LEFT, FIRE);
        assertEquals(60, canvas.betAmount);
        assertEquals(106, RaceCanvas.screenState);

        press(RIGHT_SOFT);
        // At a balance of 30 the chip asked for is refused with state 444 and no stake; FIRE there
        // goes back to state 9 on item 0.
        canvas.balance = 30;
        press(FIRE, LEFT, FIRE);
        assertEquals(444, RaceCanvas.screenState);
        assertEquals(0, canvas.betAmount);
        paint();
        press(FIRE);
        assertEquals(9, RaceCanvas.screenState);
        assertEquals(0, RaceCanvas.menuIndex);
    }

    @Test
    public void theUserRecordHoldsSixRecordsInOrder() throws Exception {
        canvas.jockey = "Bo";
        RaceCanvas.selectedHorse = 2;
        RaceCanvas.health = 91;
        RaceCanvas.stamina = 77;
        canvas.balance = 123;
        RaceCanvas.speed = 8;
        // Saving twice still leaves six records, so each save rewrites them. Ids run from 1: the
        // first holds a flag and the name, and the next five hold a flag and an int each, in the
        // order horse, health, stamina, balance, speed.
        canvas.saveData.saveUser();
        canvas.saveData.saveUser();
        RecordStore store = RecordStore.openRecordStore(SaveData.userRecordName, false);
        assertEquals(6, store.getNumRecords());
        DataInputStream first = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
        assertTrue(first.readBoolean());
        assertEquals("Bo", first.readUTF());
        int[] values = new int[5];
        for (int id = 2; id <= 6; id++) {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
            in.readBoolean();
            values[id - 2] = in.readInt();
        }
        store.closeRecordStore();
        assertArrayEquals(new int[] {2, 91, 77, 123, 8}, values);
        reloadUser();
        assertEquals("Bo", canvas.jockey);
        assertEquals(77, RaceCanvas.stamina);
    }

    @Test
    public void anEmptyUserStoreGivesTheDefaults() {
        canvas.jockey = "Bo";
        canvas.saveData.saveUser();
        // With the user store deleted, loading gives no jockey, zero stats and a balance of 200.
        canvas.saveData.deleteUser();
        reloadUser();
        assertNull(canvas.jockey);
        assertEquals(0, RaceCanvas.selectedHorse);
        assertEquals(0, RaceCanvas.health);
        assertEquals(0, RaceCanvas.stamina);
        assertEquals(0, RaceCanvas.speed);
        assertEquals(200, canvas.balance);
    }

    @Test
    public void theSoundFlagIsOffOnlyForAStoredZero() throws Exception {
        // A stored 0 turns sound off and any other value, such as 7, turns it on; with no settings
        // store at all, sound stays on.
        canvas.saveData.saveSettings(0);
        canvas.saveData.loadSettings();
        assertFalse(RaceCanvas.soundOn);
        canvas.saveData.saveSettings(7);
        canvas.saveData.loadSettings();
        assertTrue(RaceCanvas.soundOn);
        canvas.saveData.saveSettings(0);
        RecordStore.deleteRecordStore(SaveData.settingsName);
        canvas.saveData.loadSettings();
        assertTrue(RaceCanvas.soundOn);
    }

    @Test
    public void textLinesEndAtEachTildeAndAboutStartsAfresh() {
        // loadText(1) fills lines up to 23 and leaves 24 null. loadText(0) then leaves 12 null
        // although the first load had filled it, so each load clears the old lines.
        canvas.loadText(1);
        assertEquals("Mud traps cost", canvas.textLines[13]);
        assertEquals("or off, reset game.", canvas.textLines[23]);
        assertNull(canvas.textLines[24]);
        canvas.loadText(0);
        assertEquals("and $200 again.", canvas.textLines[11]);
        assertNull(canvas.textLines[12]);
    }
}
