/*
 * Drives the real program through TestProgram against the FaxServiceStub service, which is started
 * once for the class. Each test first sets or removes the stored credentials, because the
 * preferences node outlives a single test and a single run. Every window is closed after each
 * test, so the next start begins from a new frame.
 */
package de.synonor.faxdrucker.gui;

import static de.synonor.faxdrucker.gui.TestProgram.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.synonor.faxdrucker.utils.Constants;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Enter the credentials, and change them from the fax number and result screens.
 */
class CredentialTest {

	@BeforeAll
	static void service() throws Exception {
		startService();
	}

	@AfterEach
	void close() {
		closeWindows();
	}

	@Test
	void enteredCredentialsAreStoredAndUsedOnNextStart() throws Exception {
		// Removing the key makes main read two empty values, so the login check fails and the
		// credential screen shows.
		storeCredentials(null, null);
		start();
		enter(awaitScreen(CredentialPanel.class), "demo", "geheim");
		awaitScreen(FaxNumberPanel.class);
		// The button's write: name, a line break, then the password.
		assertEquals("demo\ngeheim", CredentialPanel.getStore().get(Constants.REGISTRY_KEY, null));
		closeWindows();
		start();
		awaitScreen(FaxNumberPanel.class);
	}

	@Test
	void wrongPasswordOrEmptyFieldsLeadBackToCredentialScreen() throws Exception {
		storeCredentials(null, null);
		start();
		enter(awaitScreen(CredentialPanel.class), "demo", "falsch");
		// Empty fields fail the check just as a wrong password does.
		enter(awaitScreen(CredentialPanel.class), "", "");
		awaitScreen(CredentialPanel.class);
	}

	@Test
	void changeLinkOnFaxNumberAndResultScreensReplacesCredentials() throws Exception {
		storeCredentials("demo", "geheim");
		start();
		clickLink(awaitScreen(FaxNumberPanel.class), "Zugangsdaten \u00e4ndern");
		enter(awaitScreen(CredentialPanel.class), "muster", "faxen");
		FaxNumberPanel numberScreen = awaitScreen(FaxNumberPanel.class);
		assertEquals("muster\nfaxen", CredentialPanel.getStore().get(Constants.REGISTRY_KEY, null));
		// Reaches the result screen, whose own change link is checked next.
		SendFaxTest.send(numberScreen, "0301234567");
		clickLink(awaitScreen(LastPanel.class), "Zugangsdaten \u00e4ndern");
		awaitScreen(CredentialPanel.class);
	}

	/**
	 * Fills both fields on the event thread and waits, then presses the first JButtonHoverable
	 * found, which on this screen is the login button.
	 */
	static void enter(CredentialPanel screen, String username, String password) throws Exception {
		onEventThread(() -> {
			find(screen, JTextField.class).setText(username);
			find(screen, JPasswordField.class).setText(password);
		});
		click(screen);
	}

}
