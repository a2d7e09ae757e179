package de.synonor.faxdrucker.gui;

import static de.synonor.faxdrucker.gui.TestProgram.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * The login check with no service listening: the program says so and ends with exit code 2.
 */
class NoServiceTest {

	@AfterAll
	static void close() {
		closeWindows();
	}

	@Test
	void noServiceShowsConnectionErrorAndExitsWithTwo() throws Exception {
		pointAt(freePort());
		storeCredentials("demo", "geheim");
		start();
		JOptionPane message = awaitDialog();
		assertEquals("Fehler beim Verbinden!", message.getMessage());
		assertEquals(2, exitStatusOf(() -> onEventThread(find(message, JButton.class)::doClick)));
	}

}
