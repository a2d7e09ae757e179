/*
 * Each test empties the outbox, stores working credentials, starts the program with the sample
 * print job and waits for the number screen. Results are judged on the result screen's status
 * image and text, and on the files the service writes to the outbox, one per accepted fax. send
 * fills the number field as a user would, and CredentialTest and SlowServiceTest reuse it.
 */
package de.synonor.faxdrucker.gui;

import static de.synonor.faxdrucker.gui.TestProgram.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Send the print job, send it again or close, and the help links.
 */
class SendFaxTest {

	private FaxNumberPanel numberScreen;

	@BeforeAll
	static void service() throws Exception {
		startService();
	}

	@BeforeEach
	void open() throws Exception {
		// The outbox is created once per test class, so faxes left by an earlier test would spoil
		// the counts below.
		for (File fax : sentFaxes()) {
			fax.delete();
		}
		storeCredentials("demo", "geheim");
		start();
		numberScreen = awaitScreen(FaxNumberPanel.class);
	}

	@AfterEach
	void close() {
		closeWindows();
	}

	@Test
	void sentPrintJobReachesOutboxAndResultScreenShowsSuccess() throws Exception {
		send(numberScreen, "+49301234567");
		LastPanel result = awaitScreen(LastPanel.class);
		assertShowsImage(result, "status_ok.jpg");
		assertTrue(message(result).contains("Ihr Fax wird nun an die +49301234567 \u00fcbertragen."), message(result));
		assertEquals(1, sentFaxes().length);
		// The program sends the job Base64-encoded and the service decodes it, so the filed fax
		// must equal the print job byte for byte.
		assertArrayEquals(Files.readAllBytes(PRINT_JOB), Files.readAllBytes(sentFaxes()[0].toPath()));
	}

	@Test
	void errorReplyShowsReasonWithoutErrorPrefix() throws Exception {
		send(numberScreen, "12ab");
		LastPanel result = awaitScreen(LastPanel.class);
		assertShowsImage(result, "status_fehler.jpg");
		// The reason is on the second line of the pane text; the trim drops the layout's
		// surrounding spaces.
		assertEquals("Die Faxnummer 12ab ist ung\u00fcltig.", message(result).split("\n")[1].trim());
		assertEquals(0, sentFaxes().length);
	}

	@Test
	void clickWhilePlaceholderShowsDoesNothing() throws Exception {
		// The field still shows its placeholder, so the click below must leave the number screen
		// in place and send nothing.
		assertEquals("Rufnummer", find(numberScreen, JTextField.class).getText());
		click(numberScreen);
		assertSame(numberScreen, ApplicationFrame.getInstance().getContentPane());
		assertEquals(0, sentFaxes().length);
	}

	@Test
	void tickedCheckboxReturnsToNumberScreenForSameDocument() throws Exception {
		JLabel checkbox = find(numberScreen, SimpleFaxCheckbox.class).getIconLabel();
		// A single MOUSE_CLICKED at (5, 5) with click count 1 on the icon label ticks the box,
		// sent on the event thread like real input.
		onEventThread(() -> checkbox.dispatchEvent(new MouseEvent(checkbox, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
		send(numberScreen, "0301234567");
		// With the box ticked, the result screen's button leads back to the number screen instead
		// of ending the program.
		click(awaitScreen(LastPanel.class));
		send(awaitScreen(FaxNumberPanel.class), "0401234567");
		awaitScreen(LastPanel.class);
		assertEquals(2, sentFaxes().length);
		for (File fax : sentFaxes()) {
			assertArrayEquals(Files.readAllBytes(PRINT_JOB), Files.readAllBytes(fax.toPath()));
		}
	}

	@Test
	void untickedCheckboxButtonEndsProgram() throws Exception {
		send(numberScreen, "0301234567");
		LastPanel result = awaitScreen(LastPanel.class);
		assertEquals(0, exitStatusOf(() -> click(result)));
	}

	@Test
	void helpLinksHandUrlToRundll32() throws Exception {
		// The test environment must set RUNDLL32_OUT to the file in which the URLs handed over get
		// recorded; without it Paths.get receives null and throws.
		Path out = Paths.get(System.getenv("RUNDLL32_OUT"));
		Files.deleteIfExists(out);
		clickLink(numberScreen, "Hilfe");
		awaitLine(out, "https://www.faxservice.example/hilfe-und-faq");
		send(numberScreen, "0301234567");
		clickLink(awaitScreen(LastPanel.class), "Hilfe");
		awaitLine(out, "http://www.faxservice.example/faxdrucker-hilfe/");
	}

	private static void awaitLine(Path file, String line) throws Exception {
		// The file is written by a separate process, so it may lag the click. This polls at most
		// 100 times, 50 ms apart, which is 5 seconds.
		for (int i = 0; i < 100 && !(Files.exists(file) && Files.readAllLines(file).contains(line)); i++) {
			Thread.sleep(50);
		}
		// Throws NoSuchFileException if the file never appeared.
		assertTrue(Files.readAllLines(file).contains(line), line);
	}

	/**
	 * Types the number into the field as a user does and clicks "Fax versenden".
	 */
	static void send(FaxNumberPanel screen, String number) throws Exception {
		JTextField field = find(screen, JTextField.class);
		onEventThread(() -> {
			// Runs the field's focus listeners by hand, so the focus handling a real click into
			// the field triggers happens before the number is set.
			for (FocusListener listener : field.getFocusListeners()) {
				listener.focusGained(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
			}
			field.setText(number);
		});
		click(screen);
	}

}
