package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;

public class ExitTest {

	@Test
	public void exitItemDestroysTheMidlet() throws Exception {
		ApplicationMidlet midlet = Emulator.start(240, 320);
		Emulator.openMenu();
		// the menu draws no back button in its corner, so a touch there doesn't exit
		Emulator.tap(239, 319);
		assertFalse(Emulator.destroyed(midlet));
		// Five moves down, then select, reach the Exit item.
		for (int i = 0; i < 5; i++)
			Emulator.press(-2);
		Emulator.press(-5);
		assertTrue(Emulator.destroyed(midlet));
	}
}
