/*
 * End-to-end Swing tests that click buttons found by their text or tooltip, then check the system
 * clipboard, the history list and the stored settings. Each test starts from a deleted settings
 * file in the temp directory and a new panel in a frame that is never shown. The helpers queue
 * clicks on the event thread and then wait for it, so the last showing window is the one the click
 * opened. The tests use the real clipboard and fixed sleeps longer than the panel's 500 ms poll.
 */
package com.quabelix.clipboardhistory;

import static org.junit.Assert.*;

import com.quabelix.clipboardhistory.settings.ProSettingsPanel;
import com.quabelix.io.TransferableUtils;
import com.quabelix.model.*;

import java.awt.*;
import java.awt.event.*;
import java.io.File;
import java.util.*;
import java.util.List;
import javax.swing.*;

import org.junit.*;

public class ClipboardHistoryTest {

	/**
	 * Deleted before each test, so every Model starts from defaults.
	 */
	File file = new File(System.getProperty("java.io.tmpdir"), ".clipboardhistory");
	Model model;
	JFrame frame = new JFrame();

	@Before
	public void start() throws Exception {
		file.delete();
		model = new Model(new App(), file);
		frame.add(new ClipboardHistoryPanel(model));
	}

	/**
	 * Depth-first search returning every descendant of the given type, with parents before their
	 * children.
	 */
	static <T> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) {
				found.add((T) k);
			}
			found.addAll(all((Container) k, type));
		}
		return found;
	}

	static Window click(Container c, String text) throws Exception {
		for (AbstractButton button : all(c, AbstractButton.class)) {
			// Every button whose text or tooltip contains the text is clicked, so a partial match
			// can click more than one.
			if ((button.getText() + button.getToolTipText()).contains(text)) {
				// Queued rather than run directly, so a modal dialog opened by the click does not
				// block the test thread.
				SwingUtilities.invokeLater(button::doClick);
			}
		}
		return top();
	}

	static Window top() throws Exception {
		// Returns once the queued events, including queued clicks, have run; an open modal dialog
		// keeps pumping events, so this does not hang.
		SwingUtilities.invokeAndWait(() -> {});
		// Takes the last showing window in creation order as the one just opened.
		return Arrays.stream(Window.getWindows()).filter(Window::isShowing).reduce((first, last) -> last).orElse(null);
	}

	/**
	 * Opens a dialog with the given button, types into its first text component, presses OK and
	 * returns the window then on top.
	 */
	static Window input(Container c, String button, String text) throws Exception {
		Window dialog = click(c, button);
		all(dialog, javax.swing.text.JTextComponent.class).get(0).setText(text);
		return click(dialog, "OK");
	}

	@Test
	public void quickTextsEditedInOneRunAreCopiedFromTheQuickToolBarOfTheNext() throws Exception {
		// q1 is added and confirmed with OK; q2 is added but dismissed with Cancel.
		click(input(click(frame, "Edit quick texts"), "Add", "q1"), "OK");
		click(input(click(frame, "Edit quick texts"), "Add", "q2"), "Cancel");
		// Points main at the temp directory, so it loads the settings file this test wrote.
		System.setProperty("user.home", file.getParent());
		ClipboardHistoryPanel.main(null);
		Window main = top();
		JToolBar toolBar = all(click(main, "Quick toolbar"), JToolBar.class).get(0);
		click(toolBar, "q1").dispose();
		// Longer than the 500 ms poll, so the panel sees the copy before the next step.
		Thread.sleep(800);
		click(input(click(main, "Edit quick texts"), "Add", "q3"), "OK");
		// Expects two toolbar components, q1 on the clipboard, and no history entry containing
		// "q".
		assertEquals(List.of(2, "q1", false), List.of(toolBar.getComponentCount(), TransferableUtils.getClipboardText(),
				all(main, JList.class).get(0).getModel().toString().contains("q")));
	}

	@Test
	public void historyKeepsTheNewestMatchingTextsCopiedWhileNotPaused() throws Exception {
		model.setParam("MaxHistory", 2);
		model.setParam("IncludeRegExp", "[a-f]");
		model.setParam("ExcludeRegExp", "c");
		// Traced with MaxHistory 2: a gives [a], b gives [b, a], c is excluded and g is not
		// included, and d gives [d, b, a], trimmed to [d, b]. e is copied while paused, and
		// resuming takes e as lastText, so e is never added.
		for (String step : "a b c g d Pause e Pause".split(" ")) {
			if (step.equals("Pause")) {
				click(frame, step);
			} else {
				TransferableUtils.copyToClipboard(step);
			}
			Thread.sleep(800);
		}
		JList<?> list = all(frame, JList.class).get(0);
		assertEquals("[d, b]", list.getModel().toString());
		// Selects "b" and sends a double-click on the event thread, which copies "b" back to the
		// clipboard.
		SwingUtilities.invokeAndWait(() -> {
			list.setSelectedIndex(1);
			list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false));
		});
		assertEquals("b", TransferableUtils.getClipboardText());
	}

	@Test
	public void settingsShowTheHistoryTabOnlyInProWhereItWritesTheParams() throws Exception {
		// With the default App, whose isPro is false, the Settings dialog is expected to have no
		// tabs; OK then saves and creates the file.
		assertEquals(0, all(click(frame, "Settings"), JTabbedPane.class).get(0).getTabCount());
		click(top(), "OK");
		assertTrue(file.exists());
		// Reloads the saved file with an App that reports Pro.
		model = new Model(new App() {
			public boolean isPro() {
				return true;
			}
		}, file);
		ProSettingsPanel pro = new ProSettingsPanel(model);
		// Edits the first spinner, the second text field and the first checkbox, and adds "a" to a
		// list. These are expected to land in MaxHistory, IncludeRegExp, MinimizeAfterCopy and the
		// Categories node.
		all(pro, JSpinner.class).get(0).setValue(3);
		all(pro, JTextField.class).get(1).setText("i");
		all(pro, JCheckBox.class).get(0).doClick();
		input(pro, "Add", "a");
		assertEquals(List.of(3, "i", false, List.of("a")), List.of(model.getParam("MaxHistory", 0), model.getParam("IncludeRegExp", ""),
				model.getParam("MinimizeAfterCopy", true), model.getParamNode("Categories", false).getSubElements()));
	}

}
