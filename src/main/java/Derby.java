/*
 * MIDlet that shows the race canvas and starts a timer that repaints it every 100 ms, from
 * construction until destroyApp cancels it. It also builds a one-field text form for either a
 * high-score name or a jockey name. When the form's command fires, commandAction reads
 * game.screenState to decide where the text goes and which state follows, then drops the form and
 * shows the canvas again.
 */
import java.util.Timer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class Derby extends MIDlet implements CommandListener{
    public Display display = Display.getDisplay(this);
    private Timer timer;
    private RepaintTask repaintTask;
    public RaceCanvas game;
    private Form form;
    TextField nameField;
    private Command saveCommand;

    public Derby(){
        game = new RaceCanvas(this);
        timer = new Timer();
        repaintTask = new RepaintTask(game);
        // Repainting starts at once, before startApp runs. This timer lives until destroyApp
        // cancels it, and a cancelled java.util.Timer cannot be scheduled again.
        timer.schedule(repaintTask, 0, 100);
    }

    public void idle(){

    }

    protected void startApp() {
        System.gc();
        display.setCurrent(game);
    }

    /**
     * Action 0 builds the high-score form with a 10-character field; any other value builds the
     * jockey form with a 6-character field. Both store the field in nameField, which commandAction
     * reads afterwards.
     */
    public void showNameEntry(int action){
        if(action == 0){
            form = new Form("    High Score    ");
            form.append("Please Enter Name");
            nameField = new TextField("", "", 10, TextField.ANY);
        }else{
            form = new Form("    Your Jockey ");
            form.append("Please enter name for your jockey");
            nameField = new TextField("", "", 6, TextField.ANY);
        }
        form.append(nameField);
        // Typed BACK so that the type check in commandAction accepts it.
        saveCommand = new Command("Save", Command.BACK, 1);
        form.addCommand(saveCommand);
        form.setCommandListener(this);
        Display.getDisplay(this).setCurrent(form);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        timer.cancel();
        System.gc();
        display.setCurrent(null);
    }

    public void quit(){
        destroyApp(true);
        notifyDestroyed();
    }

    public void commandAction(Command command, Displayable displayable) {
        // Only BACK commands change game state, and only in screenState 5, 110 or 101; in any
        // other state the entered text is dropped.
        if (command.getCommandType() == Command.BACK) {

                if(game.screenState == 5){
                    System.out.println("ssse");
                    game.screenState = 1;
                    game.gameOver = false;
                    game.menuIndex = 0;
                }
                else if(game.screenState == 110){
                    game.saveData.highScoreName = nameField.getString();
                    game.screenState = 5;
                    game.hasSavedGame = false;
                    game.menuIndex = 0;
                }
                else if(game.screenState == 101){
                    game.jockey = nameField.getString();
                    // The jockey is written to the record store and then read straight back, so
                    // loadUser overwrites the canvas fields with what was just stored.
                    game.saveData.saveUser();
                    game.saveData.loadUser();
                    game.screenState = 9;
                    game.hasSavedGame = false;
                    game.menuIndex = 0;
                }
        }
        System.out.println("gs:" +game.screenState);
            // Runs for every command: the form and field are released and the canvas is shown
            // again, whatever the state.
            nameField = null;
            form = null;
            display.setCurrent(game);
            System.gc();
    }

}
