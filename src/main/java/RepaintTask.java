/*
 * TimerTask that asks the race canvas to repaint each time its timer fires.
 */
import java.util.TimerTask;

class RepaintTask extends TimerTask {

  private RaceCanvas game;

  public RepaintTask(RaceCanvas canvas)
  {
    this.game = canvas;
  }

  public final void run()
  {
      game.repaint();
  }
}
