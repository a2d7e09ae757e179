/*
 * Helpers shared by the GUI tests. startService publishes FaxServiceStub on a free port and sets
 * the system property faxdrucker.wsdl to its WSDL. storeCredentials presets the same preferences
 * value the credential screen writes, and start runs main with the sample job. The await methods
 * then poll the frame's content pane or open dialogs, and all clicks and field changes run on the
 * event thread. Call order matters: outbox is null until startService runs, and
 * ApplicationFrame.getInstance only holds the frame after start.
 */
package de.synonor.faxdrucker.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.fail;

import de.synonor.faxdrucker.stub.FaxServiceStub;
import de.synonor.faxdrucker.utils.Constants;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.html.HTML;

import org.junit.jupiter.api.function.Executable;

/**
 * Starts the program as its users do, against the fax service stand-in, and works its screens.
 */
final class TestProgram {

	/**
	 * Relative to the working directory the tests run in.
	 */
	static final Path PRINT_JOB = Paths.get("src/test/resources/beispiel.ps");

	static Path outbox;

	/**
	 * Starts the stand-in on a free port and points the program at it.
	 */
	static void startService() throws IOException {
		int port = freePort();
		// A new temporary folder on each call, so each test class that starts the service gets its
		// own outbox.
		outbox = Files.createTempDirectory("faxausgang");
		FaxServiceStub.start(port, Paths.get("stubs/konten.properties"), outbox);
		pointAt(port);
	}

	static int freePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	static void pointAt(int port) {
		// Same path FaxServiceStub.start publishes under, with ?wsdl appended.
		System.setProperty("faxdrucker.wsdl", "http://localhost:" + port + "/soap/faxdrucker/v2/?wsdl");
	}

	/**
	 * Stores credentials as the credential screen does; null removes them.
	 */
	static void storeCredentials(String username, String password) {
		if (username == null) {
			CredentialPanel.getStore().remove(Constants.REGISTRY_KEY);
		} else {
			CredentialPanel.getStore().put(Constants.REGISTRY_KEY, username + "\n" + password);
		}
	}

	static ApplicationFrame start() throws IOException {
		// Runs main on the test thread; getInstance then holds the frame main has just made.
		ApplicationFrame.main(new String[] { PRINT_JOB.toString() });
		return ApplicationFrame.getInstance();
	}

	/**
	 * Runs the action and returns the status it ends the program with; System.exit throws instead
	 * of ending the test JVM meanwhile.
	 */
	@SuppressWarnings("removal")
	static int exitStatusOf(Executable action) throws Exception {
		CompletableFuture<Integer> exitStatus = new CompletableFuture<>();
		// Empty checkPermission allows everything else, so only exit is intercepted.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// Only the first status counts; a completed future ignores later ones.
				exitStatus.complete(status);
				throw new SecurityException("exit " + status);
			}
		});
		// System.exit may be called on this thread, or on the event thread, where invokeAndWait
		// wraps the exception. Both end up in this catch, and exitStatus still holds the status.
		try {
			action.execute();
		} catch (Throwable e) {
			// The exit's SecurityException, when it is thrown on this thread.
		}
		try {
			// Throws TimeoutException if nothing exits within 20 seconds; the security manager is
			// removed either way.
			return exitStatus.get(20, TimeUnit.SECONDS);
		} finally {
			System.setSecurityManager(null);
		}
	}

	static void closeWindows() {
		for (Window window : Window.getWindows()) {
			window.dispose();
		}
	}

	static <T extends Container> T awaitScreen(Class<T> type) throws InterruptedException {
		// 400 polls, 50 ms apart: up to 20 seconds.
		for (int i = 0; i < 400; i++) {
			Container screen = ApplicationFrame.getInstance().getContentPane();
			if (type.isInstance(screen)) {
				return type.cast(screen);
			}
			Thread.sleep(50);
		}
		fail("no " + type.getSimpleName() + " but " + ApplicationFrame.getInstance().getContentPane());
		return null;
	}

	/**
	 * The message of the first dialog that shows within 45 seconds, the service's timeout and more.
	 */
	static JOptionPane awaitDialog() throws InterruptedException {
		// Returns the first JOptionPane inside the first showing JDialog, or null if that dialog
		// holds none.
		for (int i = 0; i < 900; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					return find((JDialog) window, JOptionPane.class);
				}
			}
			Thread.sleep(50);
		}
		fail("no dialog");
		return null;
	}

	/**
	 * Depth-first in component order; the first match wins, a matching container is not searched
	 * further, and null means none.
	 */
	static <T extends Component> T find(Container container, Class<T> type) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				return type.cast(component);
			}
			if (component instanceof Container) {
				T found = find((Container) component, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void onEventThread(Runnable action) throws Exception {
		// invokeAndWait must not be called from the event thread itself, and exceptions thrown by
		// the action come back wrapped in InvocationTargetException.
		SwingUtilities.invokeAndWait(action);
	}

	static void click(Container screen) throws Exception {
		// The first JButtonHoverable found depth-first; with none, doClick fails with
		// NullPointerException.
		AbstractButton button = find(screen, JButtonHoverable.class);
		onEventThread(button::doClick);
	}

	/**
	 * Clicks the link with this text in the screen's link line, as the user does.
	 */
	static void clickLink(Container screen, String text) throws Exception {
		// Only direct children of the screen are searched for link panes.
		for (Component component : screen.getComponents()) {
			if (!(component instanceof JEditorPane)) {
				continue;
			}
			JEditorPane pane = (JEditorPane) component;
			ElementIterator elements = new ElementIterator(pane.getDocument());
			for (Element element = elements.first(); element != null; element = elements.next()) {
				// In an HTML document the text inside an a tag carries the attribute HTML.Tag.A,
				// whose value holds the tag's own attributes such as href.
				AttributeSet link = (AttributeSet) element.getAttributes().getAttribute(HTML.Tag.A);
				// The element's whole text must equal the link text, so a link whose text is split
				// into several runs is not found.
				if (link != null && text.equals(text(element))) {
					// The href has to be an absolute URL; a relative one makes the URL constructor
					// throw.
					URL url = new URL((String) link.getAttribute(HTML.Attribute.HREF));
					HyperlinkEvent event = new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, url, null, element);
					// fireHyperlinkUpdate calls the pane's hyperlink listeners directly with
					// ACTIVATED, as a click on the link does.
					onEventThread(() -> pane.fireHyperlinkUpdate(event));
					return;
				}
			}
		}
		fail("no link " + text);
	}

	private static String text(Element element) {
		try {
			return element.getDocument().getText(element.getStartOffset(), element.getEndOffset() - element.getStartOffset());
		} catch (BadLocationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The text of all of the screen's HTML panes.
	 */
	static String message(Container screen) throws BadLocationException {
		StringBuilder text = new StringBuilder();
		for (Component component : screen.getComponents()) {
			if (component instanceof JEditorPane) {
				JEditorPane pane = (JEditorPane) component;
				// Panes are joined with no separator between them.
				text.append(pane.getDocument().getText(0, pane.getDocument().getLength()));
			}
		}
		return text.toString();
	}

	/**
	 * Fails unless the screen's first image label shows the image of this name.
	 */
	static void assertShowsImage(Container screen, String name) throws IOException {
		JLabel label = find(screen, JLabel.class);
		assertNotNull(label.getIcon());
		// Assumes the icon holds a BufferedImage, such as one read by ImageIO.
		BufferedImage shown = (BufferedImage) ((ImageIcon) label.getIcon()).getImage();
		BufferedImage expected = ImageIO.read(TestProgram.class.getResource("/de/synonor/faxdrucker/images/" + name));
		// Only the pixel at (1, 1) is compared, so two images alike at that point both pass.
		assertEquals(expected.getRGB(1, 1), shown.getRGB(1, 1), name);
	}

	static File[] sentFaxes() {
		// Returns null when the outbox is not a readable directory.
		return outbox.toFile().listFiles();
	}

}
