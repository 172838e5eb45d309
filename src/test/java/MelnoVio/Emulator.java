package MelnoVio;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;

import org.microemu.app.Headless;

// runs the real MIDlet in MicroEmulator's headless host, in this JVM, and opens its menu
public class Emulator {

	private static ByteArrayOutputStream printed;
	/**
	 * Kept so printed() can restore it.
	 */
	private static PrintStream systemOut = System.out;

	public static ApplicationMidlet start(int width, int height) throws Exception {
		// With the system class loader the MIDlet shares classes with the tests, so statics such
		// as ApplicationMidlet.midlet are the ones read here. The resizable device takes the given
		// width and height.
		Headless.main(new String[] {"--usesystemclassloader", "--device", "org/microemu/device/resizable/device.xml",
				"--resizableDevice", "" + width, "" + height,
				"MelnoVio.ApplicationMidlet", "--propertiesjad", "src/main/jad/MelnoVio.jad"});
		shown(LoadingCanvas.class);
		return ApplicationMidlet.midlet;
	}

	// the splash takes a key once it has shown a few frames
	public static MainCanvas openMenu() throws Exception {
		LoadingCanvas splash = (LoadingCanvas) current();
		// frameCount is read by reflection, and this waits with no time limit.
		while (((Integer) get(splash, "frameCount")).intValue() <= 5)
			Thread.sleep(100);
		splash.keyPressed(-5);
		return (MainCanvas) shown(MainCanvas.class);
	}

	// a key or a touch as the host delivers it, on its own event thread
	public static void press(int keyCode) {
		// Goes through the host's display access rather than calling the canvas directly.
		MIDletBridge.getMIDletAccess(ApplicationMidlet.midlet).getDisplayAccess().keyPressed(keyCode);
	}

	public static void tap(int x, int y) {
		MIDletBridge.getMIDletAccess(ApplicationMidlet.midlet).getDisplayAccess().pointerPressed(x, y);
	}

	public static boolean destroyed(MIDlet midlet) throws InterruptedException {
		// Waits up to 100 × 50 ms, which is 5 s, for the context to be cleared.
		for (int i = 0; i < 100 && MIDletBridge.getMIDletContext(midlet) != null; i++)
			Thread.sleep(50);
		return MIDletBridge.getMIDletContext(midlet) == null;
	}

	public static Displayable current() {
		return ApplicationMidlet.display == null ? null : ApplicationMidlet.display.getCurrent();
	}

	// the host shows a new screen a moment after it is set
	public static Displayable shown(Class type) throws InterruptedException {
		// Waits up to 5 s. It returns whatever is current even if it is not of that type, so a
		// caller's cast then fails.
		for (int i = 0; i < 100 && !type.isInstance(current()); i++)
			Thread.sleep(50);
		return current();
	}

	public static Object get(Object object, String name) throws Exception {
		// Finds only fields declared on the object's own class, not inherited ones.
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	public static void set(Object object, String name, Object value) throws Exception {
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(object, value);
	}

	public static void capturePrinted() {
		printed = new ByteArrayOutputStream();
		// Autoflush, so printed lines land at once.
		System.setOut(new PrintStream(printed, true));
	}

	public static String printed() {
		// Pairs with capturePrinted, and puts the real System.out back.
		System.setOut(systemOut);
		return printed.toString();
	}
}
