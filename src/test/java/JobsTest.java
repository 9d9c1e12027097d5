/*
 * Plays each job of the game end to end: every test starts on the title of a wiped first start,
 * presses keys and paints through Phone, then checks the RaceCanvas statics and canvas fields that
 * hold the game's state. Screen states are bare numbers, as the moves below show: 1 is the main
 * menu, 9 the menu after a jockey is named, 10 horse select, 106 the bet screen and 4 the race.
 * Anything that should be saved is checked after reloadUser, which blanks the fields before
 * reading the user record, so a passing value came from the store and not from memory.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * One test for each job of the game, played through the MIDlet as the phone runs it.
 */
public class JobsTest extends Phone {

    @Test
    public void startLoadsEverythingThenShowsTheTitleWithMusic() {
        // start returns only once the title shows, so loading has already run to loadTotal. With
        // no save the balance is the default 200, and the title's first paint starts the
        // background tune, which Sound reports as 0 while playing.
        assertEquals(RaceCanvas.loadTotal, RaceCanvas.loadProgress);
        assertTrue(RaceCanvas.imagesLoaded);
        assertNotNull(canvas.wallImage);
        assertNotNull(Horse.frames[2][7]);
        assertNotNull(canvas.saveData);
        assertEquals(200, canvas.balance);
        paint();
        assertEquals(0, SoundManager.bgSound.getState());
    }

    @Test
    public void mainMenuWrapsOverSevenItemsAndPicks() {
        paint();
        // FIRE does nothing on the title; only the left soft key opens the main menu, and painting
        // the menu stops the tune (state 1).
        press(FIRE);
        assertEquals(0, RaceCanvas.screenState);
        press(LEFT_SOFT);
        assertEquals(1, RaceCanvas.screenState);
        paint();
        assertEquals(1, SoundManager.bgSound.getState());
        // UP from item 0 wraps to 6 and DOWN wraps back to 0, which makes seven items; item 2
        // opens state 3, which FIRE leaves.
        press(UP);
        assertEquals(6, RaceCanvas.menuIndex);
        press(DOWN);
        assertEquals(0, RaceCanvas.menuIndex);
        press(DOWN, DOWN, FIRE);
        assertEquals(3, RaceCanvas.screenState);
        paint();
        press(FIRE);
        assertEquals(1, RaceCanvas.screenState);
    }

    @Test
    public void newGameChoosesAHorseAndSavesTheJockey() {
        toMenu();
        // Item 0 on an empty store goes to state 9 with no jockey; FIRE there opens horse select.
        press(FIRE);
        assertEquals(9, RaceCanvas.screenState);
        assertNull(canvas.jockey);
        paint();
        press(FIRE);
        assertEquals(10, RaceCanvas.screenState);
        // Three RIGHTs from horse 0 come round to 0 again and LEFT from 0 wraps to 2, so the
        // choice cycles over three horses.
        press(RIGHT, RIGHT, RIGHT);
        assertEquals(0, RaceCanvas.selectedHorse);
        press(LEFT);
        assertEquals(2, RaceCanvas.selectedHorse);
        paint();
        press(FIRE);
        nameJockey("Ann");
        assertEquals(9, RaceCanvas.screenState);
        paint();
        // Horse 2 is saved with its stats (90 health, 85 stamina, speed 8) and the untouched 200
        // balance.
        reloadUser();
        assertEquals("Ann", canvas.jockey);
        assertEquals(2, RaceCanvas.selectedHorse);
        assertEquals(90, RaceCanvas.health);
        assertEquals(85, RaceCanvas.stamina);
        assertEquals(8, RaceCanvas.speed);
        assertEquals(200, canvas.balance);
    }

    @Test
    public void betTakesTheStakeAndStartsTheRace() {
        newJockey(0, "Ann");
        // FIRE on state 9 opens the bet screen, and the right soft key backs out to 9.
        press(FIRE);
        assertEquals(106, RaceCanvas.screenState);
        press(RIGHT_SOFT);
        assertEquals(9, RaceCanvas.screenState);
        // Entering again and one FIRE puts on one $5 chip. DOWN, LEFT, FIRE then empties the
        // stake, and Bet with a zero stake stays on the bet screen.
        press(FIRE, FIRE);
        assertEquals(5, canvas.betAmount);
        press(DOWN, LEFT, FIRE);
        assertEquals(0, canvas.betAmount);
        press(RIGHT, FIRE);
        assertEquals(106, RaceCanvas.screenState);
        // Two chips make $10; Bet takes them from the balance at once, 200 - 10 = 190, and that is
        // already saved before any result.
        press(UP, FIRE, FIRE, DOWN, FIRE);
        paint();
        assertEquals(4, RaceCanvas.screenState);
        assertEquals(190, canvas.balance);
        reloadUser();
        assertEquals(190, canvas.balance);
    }

    @Test
    public void aWonRaceCostsHurdleHitsAndPaysBetTimesOdds() {
        newJockey(0, "Ann");
        // With every rival's maxSpeed at 0 only the player can move; betFive leaves a balance of
        // 195.
        betFive();
        for (int a = 1; a < RaceCanvas.horseCount; a++) {
            canvas.horses[a].maxSpeed = 0;
        }
        // The countdown runs to 31 ticks without starting the race and holds the player at speed
        // 3; the next paint starts the race.
        while (RaceCanvas.countdownTicks < 31) {
            paint();
        }
        assertFalse(canvas.raceStarted);
        assertEquals(3, canvas.horses[0].speed);
        paint();
        assertTrue(canvas.raceStarted);
        Horse rival = canvas.horses[1];
        // A rival given maxSpeed 9 is only at speed 2 after two paints, so rivals build speed step
        // by step; it is stopped again so the player wins.
        rival.maxSpeed = 9;
        paint();
        paint();
        assertEquals(2, rival.speed);
        rival.maxSpeed = 0;
        // One held RIGHT and one held LEFT, with UP starting a jump between them, leave speed at 3
        // again; twenty more RIGHTs stop at 10, not 23.
        canvas.keyRepeated(RIGHT);
        press(UP);
        assertTrue(canvas.horses[0].jumping);
        canvas.keyRepeated(LEFT);
        assertEquals(3, canvas.horses[0].speed);
        for (int i = 0; i < 20; i++) {
            canvas.keyRepeated(RIGHT);
        }
        assertEquals(10, canvas.horses[0].speed);
        // Over the course, hurdle hits lower health and stamina, and strides are counted.
        runRace();
        assertTrue(canvas.raceFinished);
        assertEquals(1, RaceCanvas.raceRank);
        assertTrue(RaceCanvas.health < 100 && RaceCanvas.stamina < 80);
        assertTrue(RaceCanvas.strides > 0);
        press(FIRE);
        assertEquals(105, RaceCanvas.screenState);
        // FIRE on the finish pays the $5 stake times odds 4, so 195 + 20 = 215; the reload shows
        // that sum saved.
        assertEquals(195 + 5 * 4, canvas.balance);
        paint();
        press(FIRE);
        assertEquals(1, RaceCanvas.screenState);
        reloadUser();
        assertEquals(215, canvas.balance);
    }

    @Test
    public void pauseKeepsTheRaceAndTheOtherItemsWork() {
        // RIGHT is held and the canvas painted until offsetX leaves 0, so the race has visibly
        // moved.
        newJockey(2, "Ann");
        betFive();
        while (Track.offsetX == 0) {
            canvas.keyRepeated(RIGHT);
            paint();
        }
        // The right soft key pauses (state 8) on item 0. Two paints while paused leave offsetX
        // where it was, FIRE resumes, and the next paint scrolls on to a smaller offsetX.
        press(RIGHT_SOFT);
        assertEquals(8, RaceCanvas.screenState);
        assertEquals(0, RaceCanvas.menuIndex);
        int offset = Track.offsetX;
        paint();
        paint();
        press(FIRE);
        assertEquals(4, RaceCanvas.screenState);
        assertEquals(offset, Track.offsetX);
        paint();
        assertTrue(Track.offsetX < offset);
        // Putting a Form in front of the canvas pauses the race without a key press; the pause
        // comes asynchronously, hence waitFor. The pause menu's second item then goes to state 9
        // with horse 2 kept.
        derby.display.setCurrent(new Form(""));
        waitFor(() -> RaceCanvas.screenState == 8);
        press(DOWN, FIRE);
        assertEquals(9, RaceCanvas.screenState);
        assertEquals(2, RaceCanvas.selectedHorse);
    }

    @Test
    public void groomingBuysWhatTheMoneyCoversAndSaves() {
        newJockey(0, "Ann");
        // From state 9 the second item opens grooming (11); UP, FIRE there reaches state 107.
        press(DOWN, FIRE);
        assertEquals(11, RaceCanvas.screenState);
        paint();
        press(UP, FIRE);
        assertEquals(107, RaceCanvas.screenState);
        paint();
        // Confirming costs $150, leaving 50, and the reload shows health raised to 110.
        press(FIRE);
        paint();
        press(FIRE);
        assertEquals(11, RaceCanvas.screenState);
        assertEquals(50, canvas.balance);
        reloadUser();
        assertEquals(110, RaceCanvas.health);
        assertEquals(50, canvas.balance);
        // The stamina item (108), with only $50 left, ends on state 333 and leaves stamina at 80;
        // FIRE there returns to state 9.
        press(DOWN, FIRE);
        assertEquals(108, RaceCanvas.screenState);
        paint();
        press(FIRE);
        paint();
        press(FIRE);
        assertEquals(333, RaceCanvas.screenState);
        assertEquals(80, RaceCanvas.stamina);
        paint();
        press(FIRE);
        assertEquals(9, RaceCanvas.screenState);
        press(FIRE, DOWN, FIRE);
        assertEquals(9, RaceCanvas.screenState);
    }

    @Test
    public void myRecordPlaysTheHallTune() {
        toMenu();
        paint();
        // Item 3 opens the record (state 5); painting it starts the hall tune and stops the
        // background one, and FIRE returns to the menu.
        press(DOWN, DOWN, DOWN, FIRE);
        assertEquals(5, RaceCanvas.screenState);
        paint();
        assertEquals(0, SoundManager.hallSound.getState());
        assertEquals(1, SoundManager.bgSound.getState());
        press(FIRE);
        assertEquals(1, RaceCanvas.screenState);
    }

    @Test
    public void settingsToggleSoundAndResetTheGame() {
        newJockey(1, "Ann");
        // A balance of 20 is saved so that the reset can be seen restoring 200.
        canvas.balance = 20;
        canvas.saveData.saveUser();
        // Item 2 of state 9 leads back to the main menu at item 0, and item 4 there opens settings
        // (state 6).
        press(DOWN, DOWN, FIRE);
        press(DOWN, DOWN, DOWN, DOWN, FIRE);
        assertEquals(6, RaceCanvas.screenState);
        paint();
        // FIRE turns sound off and saves it: with soundOn forced back to true, loadSettings reads
        // false again.
        press(FIRE);
        assertFalse(RaceCanvas.soundOn);
        RaceCanvas.soundOn = true;
        canvas.saveData.loadSettings();
        assertFalse(RaceCanvas.soundOn);
        // The second settings item resets the game: horse select with no jockey and 200, which the
        // new jockey's record keeps.
        press(DOWN, FIRE);
        assertEquals(10, RaceCanvas.screenState);
        assertNull(canvas.jockey);
        assertEquals(200, canvas.balance);
        press(FIRE);
        nameJockey("Bo");
        reloadUser();
        assertEquals(200, canvas.balance);
    }

    @Test
    public void helpAndAboutPageThroughTheirText() {
        toMenu();
        // Item 1 opens help on its first line; each FIRE turns one of three pages, and the third
        // goes back to the menu.
        press(DOWN, FIRE);
        assertEquals(2, RaceCanvas.screenState);
        assertEquals("Pick one of three", canvas.textLines[0]);
        for (int page = 0; page < 3; page++) {
            assertEquals(page, canvas.helpPage);
            paint();
            press(FIRE);
        }
        assertEquals(1, RaceCanvas.screenState);
        // The menu keeps item 1, so four DOWNs reach item 5, About (state 7); FIRE turns to page 1
        // and the right soft key leaves.
        press(DOWN, DOWN, DOWN, DOWN, FIRE);
        assertEquals(7, RaceCanvas.screenState);
        assertEquals("Derby", canvas.textLines[0]);
        paint();
        press(FIRE);
        assertEquals(1, canvas.aboutPage);
        paint();
        press(RIGHT_SOFT);
        assertEquals(1, RaceCanvas.screenState);
    }

    @Test
    public void bankruptResetWipesTheRecordAndRestoresTwoHundred() throws Exception {
        // A saved balance of 0 sends the next FIRE from state 9 straight to horse select with the
        // jockey cleared; picking a horse restores 200, saved with the new name.
        newJockey(1, "Ann");
        canvas.balance = 0;
        canvas.saveData.saveUser();
        paint();
        press(FIRE);
        assertEquals(10, RaceCanvas.screenState);
        assertNull(canvas.jockey);
        press(FIRE);
        assertEquals(200, canvas.balance);
        nameJockey("Bo");
        reloadUser();
        assertEquals("Bo", canvas.jockey);
        assertEquals(200, canvas.balance);
    }

    @Test
    public void exitEndsTheMidlet() {
        toMenu();
        // UP from item 0 wraps to item 6, which ends the MIDlet, so the bridge no longer holds
        // this one.
        press(UP, FIRE);
        assertNotSame(derby, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void recordAndSettingsSurviveARestart() throws Exception {
        // Sound is turned off in settings, the fields are overwritten, and start runs the MIDlet
        // again on the same stores; the jockey, horse 2 with 90 health and the sound setting all
        // come back from the records.
        newJockey(2, "Cy");
        press(DOWN, DOWN, FIRE);
        press(DOWN, DOWN, DOWN, DOWN, FIRE, FIRE);
        assertFalse(RaceCanvas.soundOn);
        RaceCanvas.soundOn = true;
        RaceCanvas.selectedHorse = 0;
        RaceCanvas.health = 0;
        start();
        assertEquals("Cy", canvas.jockey);
        assertEquals(2, RaceCanvas.selectedHorse);
        assertEquals(90, RaceCanvas.health);
        assertFalse(RaceCanvas.soundOn);
    }
}
