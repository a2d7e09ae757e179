/*
 * Starts the service, keeps its WSDL text, then points the program at a WSDL file under target.
 * Before each step, answering writes that file either unchanged or with the service address moved
 * to a socket that never replies. Because the file is rewritten between login and send, one run
 * can log in against the working service and then send into silence.
 */
package de.synonor.faxdrucker.gui;

import static de.synonor.faxdrucker.gui.TestProgram.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Login and sending with a service that takes the call and never answers: the call gives up after the
 * 30 second timeout.
 */
class SlowServiceTest {

	private static final Path WSDL = Paths.get("target/langsam.wsdl");

	/**
	 * Unaltered WSDL text as served by the running service.
	 */
	private static String wsdl;

	/**
	 * Never accepted: connections wait in its backlog, so a client connects and then waits for a
	 * reply that does not come.
	 */
	private static ServerSocket silent;

	@BeforeAll
	static void service() throws Exception {
		startService();
		try (InputStream in = new URL(System.getProperty("faxdrucker.wsdl")).openStream()) {
			wsdl = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		silent = new ServerSocket(0);
		// From here on the program fetches its WSDL from the file written by answering.
		System.setProperty("faxdrucker.wsdl", WSDL.toUri().toString());
	}

	@AfterEach
	void close() {
		closeWindows();
	}

	/**
	 * Lets the WSDL, which every call reads anew, name the stand-in or the silent socket.
	 */
	private static void answering(boolean answers) throws Exception {
		Files.writeString(WSDL, answers ? wsdl : wsdl.replaceFirst("(address location=\"http://localhost:)\\d+", "$1" + silent.getLocalPort()));
	}

	@Test
	void loginGivesUpWithConnectionError() throws Exception {
		answering(false);
		storeCredentials("demo", "geheim");
		start();
		JOptionPane message = awaitDialog();
		assertEquals("Fehler beim Verbinden!", message.getMessage());
		// The dialog's OK button leads to exit status 2, as with no service at all.
		assertEquals(2, exitStatusOf(() -> onEventThread(find(message, JButton.class)::doClick)));
	}

	@Test
	void sendGivesUpAndFreesTheScreen() throws Exception {
		answering(true);
		storeCredentials("demo", "geheim");
		start();
		FaxNumberPanel numberScreen = awaitScreen(FaxNumberPanel.class);
		answering(false);
		// 45 seconds leaves room above the 30 second timeout. The click runs on the event thread
		// through invokeAndWait, so the failed call comes back wrapped in
		// InvocationTargetException.
		assertTimeoutPreemptively(Duration.ofSeconds(45), () -> assertThrows(InvocationTargetException.class, () -> SendFaxTest.send(numberScreen, "0301234567")));
	}

}
