/*
 * Launches each midlet in a headless emulator and, via reflection on public static fields, checks
 * that its canvas is shown with a live unpaused game thread, that pause sets and start clears the
 * paused flag, and that Exit ends the thread and clears the display field.
 */
package app;

import static org.junit.Assert.*;
import java.lang.reflect.Field;
import java.util.concurrent.*;
import javax.microedition.lcdui.*;
import org.junit.Test;
import org.microemu.*;
import org.microemu.app.Headless;

public class MidletsTest {

  @Test
  public void gameMidlet() throws Exception {
    launchPauseResumeExit("app.main.GameMidlet");
  }

  @Test
  public void altGameMidlet() throws Exception {
    launchPauseResumeExit("app.alt.AltGameMidlet");
  }

  static void launchPauseResumeExit(String name) throws Exception {
    Headless.main(new String[] {"--appclassloader", "system", name});
    Class<?> m=Class.forName(name), g=Class.forName(m.getPackage().getName() + ".GameCanvas");
    Field paused=g.getField("paused");
    Display d=(Display)m.getField("display").get(null);
    awaitEvents(d);
    assertSame(m.getField("canvas").get(null), d.getCurrent());
    Thread t=(Thread)g.getField("gameThread").get(null);
    assertTrue(t.isAlive() && !paused.getBoolean(null));
    MIDletAccess a=MIDletBridge.getMIDletAccess();
    a.pauseApp();
    assertTrue(paused.getBoolean(null));
    a.startApp();
    awaitEvents(d);
    assertFalse(paused.getBoolean(null));
    a.getDisplayAccess().commandAction(new Command("Exit", Command.EXIT, 1), d.getCurrent());
    t.join(1000);
    assertFalse(t.isAlive() || m.getField("display").get(null) != null);
  }

  static void awaitEvents(Display d) throws Exception {
    CountDownLatch done=new CountDownLatch(1);
    // Queuing the second callback from inside the first lets pending display events run before the
    // latch is released; the wait gives up silently after five seconds.
    d.callSerially(() -> d.callSerially(done::countDown));
    done.await(5, TimeUnit.SECONDS);
  }
}
