/*
 * Checks what main does at start: the window's settings, the waiting screen, which screen follows
 * for good, wrong or missing stored credentials, and reading the job from standard input. The
 * service is started once for the class, and windows are closed after each test. One test also
 * watches that the screen swap runs on the event dispatch thread.
 */
package de.synonor.faxdrucker.gui;

import static de.synonor.faxdrucker.gui.TestProgram.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.synonor.faxdrucker.utils.PostScriptFileManager;

import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Start with a print job, and the login check with the stored credentials.
 */
class StartTest {

	@BeforeAll
	static void service() throws Exception {
		startService();
	}

	@AfterEach
	void close() {
		closeWindows();
	}

	@Test
	void startOpensWindowWaitingThenKnownCredentialsLeadToFaxNumberScreen() throws Exception {
		storeCredentials("demo", "geheim");
		ApplicationFrame frame = start();
		// Title, size and always-on-top come from Constants.
		assertEquals("service.example - Faxdrucker", frame.getTitle());
		assertEquals(640, frame.getWidth());
		assertEquals(480, frame.getHeight());
		assertTrue(frame.isAlwaysOnTop());
		InitialScreen waiting = (InitialScreen) frame.getContentPane();
		// Right after main returns, the waiting screen is the content pane.
		assertEquals("Bitte warten...", find(waiting, Label.class).getText());
		AtomicBoolean swappedOffEventThread = new AtomicBoolean();
		// setContentPane adds the new pane to the layered pane, so componentAdded fires on
		// whichever thread swaps screens.
		frame.getLayeredPane().addContainerListener(new ContainerAdapter() {
			@Override
			public void componentAdded(ContainerEvent e) {
				if (!SwingUtilities.isEventDispatchThread()) {
					swappedOffEventThread.set(true);
				}
			}
		});
		awaitScreen(FaxNumberPanel.class);
		assertFalse(swappedOffEventThread.get());
	}

	@Test
	void unknownOrNoStoredCredentialsLeadToCredentialScreen() throws Exception {
		// A known user with the wrong password is treated like no credentials.
		storeCredentials("demo", "falsch");
		start();
		awaitScreen(CredentialPanel.class);
		closeWindows();
		storeCredentials(null, null);
		start();
		awaitScreen(CredentialPanel.class);
	}

	@Test
	void printJobIsReadFromStandardInputWithoutFileArgument() throws Exception {
		byte[] job = Files.readAllBytes(PRINT_JOB);
		InputStream stdin = System.in;
		// main reads standard input only when given no argument; the old stream comes back in
		// finally so later tests are not affected.
		System.setIn(new ByteArrayInputStream(job));
		try {
			ApplicationFrame.main(new String[0]);
		} finally {
			System.setIn(stdin);
		}
		assertEquals(Base64.getEncoder().encodeToString(job), PostScriptFileManager.getInstance().getData());
	}

}
