package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;

// a MIDlet can be destroyed once in a JVM: this path has a class of its own
public class FullScreenAdExitTest {

	@Test
	public void rightSoftKeyOnTheMenuExitsThroughTheFullScreenAd() throws Exception {
		ApplicationMidlet midlet = Emulator.start(240, 320);
		// "Yes" sends the exit through the full-screen ad.
		ApplicationMidlet.isRFWP = "Yes";
		Emulator.openMenu();
		Emulator.press(-7);
		assertTrue(Emulator.destroyed(midlet));
	}
}
