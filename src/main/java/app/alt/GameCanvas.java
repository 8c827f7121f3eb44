/*
 * Repaints the canvas every 50 milliseconds on its own thread until shutdown clears the static
 * thread reference; the static paused flag, set on hide, skips repaints, and any command calls the
 * midlet's quit.
 */
package app.alt;

import javax.microedition.lcdui.*;

public final class GameCanvas extends Canvas implements Runnable, CommandListener {

  public static boolean paused;
  public static Thread gameThread;

  private final AltGameMidlet midlet;

  public GameCanvas(AltGameMidlet midlet) {
    this.midlet=midlet;
    gameThread=new Thread(this);
    addCommand(new Command("Exit", Command.EXIT, 1));
    setCommandListener(this);
  }

  public final void run() {
    // The loop runs only while this thread is the stored one, so shutdown or a newer constructor
    // call ends it after the current sleep.
    while(gameThread == Thread.currentThread()) {
      if(!paused)
        repaint();
      try{
        Thread.sleep(50);
      }catch (InterruptedException e)
      {
      }
    }
  }

  public static void shutdown() {
    gameThread=null;
  }

  // Also called when the canvas is set again while shown.
  public final void hideNotify() {
    if(!isShown())
      paused=true;
  }

  public final void paint(Graphics g) {
    g.fillRect(0, 0, getWidth(), getHeight());
  }

  public final void commandAction(Command c, Displayable d) {
    midlet.quit();
  }
}
