/*
 * Runs the MIDlet lifecycle for one GameCanvas held in static fields. The constructor gets the
 * Display, builds the canvas and starts its game thread. Start, pause and destroy then toggle
 * GameCanvas.paused, hide or shut down the canvas, and release the references.
 */
package app.alt;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class AltGameMidlet extends MIDlet {

  public static Display display;
  public static GameCanvas canvas;

  public final void startApp() {
    display.setCurrent(canvas);
    GameCanvas.paused=false;
  }

  public final void pauseApp() {
    if(canvas != null)
      canvas.hideNotify();
    notifyPaused();
    GameCanvas.paused=true;

  }

  public final void destroyApp(boolean unconditional) {

      // The shutdown runs only while a canvas exists, and before both static references are
      // cleared.
      if(canvas != null)
        GameCanvas.shutdown();

      canvas = null;
      if(display != null)
        display.setCurrent(null);
      display = null;

      notifyDestroyed();
  }

  public final void quit() {
    destroyApp(false);
  }


  public AltGameMidlet() {
    display=Display.getDisplay(this);
    try{
        canvas = new GameCanvas(this);
        GameCanvas.gameThread.start();
    }catch (Exception e)
    {
        e.printStackTrace();
        throw e;
    }
  }


}
