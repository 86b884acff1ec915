/*
 * Polls the system clipboard every 500 ms and keeps a newest-first list of copied texts that pass
 * the IncludeRegExp and ExcludeRegExp params, capped at MaxHistory (default 20). The toolbar
 * offers quick-toolbar actions, a Settings dialog and a Pause toggle. Double-clicking an entry
 * copies it back and can iconify the window. The timer and the toggle share paused and lastText,
 * and both run on the Swing event thread. main loads settings from .clipboardhistory in the user's
 * home.
 */
package com.quabelix.clipboardhistory;

import com.quabelix.actions.DefaultAction;
import com.quabelix.clipboardhistory.quicktoolbar.*;
import com.quabelix.clipboardhistory.settings.ProSettingsPanel;
import com.quabelix.io.TransferableUtils;
import com.quabelix.model.*;
import com.quabelix.ui.WindowUtils;

import java.awt.*;
import java.awt.event.*;
import java.io.File;
import javax.swing.*;

public class ClipboardHistoryPanel extends JPanel {

	private final DefaultListModel<String> history = new DefaultListModel<>();
	private boolean paused;
	/**
	 * Last clipboard text the timer handled, so an unchanged clipboard is not processed twice.
	 */
	private String lastText;

	public ClipboardHistoryPanel(Model model) {
		super(new BorderLayout());
		// Registers this panel as the App's user interface.
		model.getApp().setUserInterface(this);
		JToolBar toolBar = new JToolBar();
		toolBar.add(new QuickToolBarAction(model));
		toolBar.add(new QuickToolBarEditorAction(model));
		toolBar.add(new DefaultAction(model, "Settings") {
			@Override
			protected boolean perform(ActionEvent ae) throws Exception {
				// Saves to disk only when the dialog ends with OK; Cancel skips the save, although
				// bound widgets may already have changed the in-memory params.
				if (WindowUtils.showDialog(this, new ProSettingsPanel(model))) {
					model.save();
				}
				return true;
			}
		});
		JToggleButton pause = new JToggleButton(model.getRscString("Action.Pause.text"));
		pause.addActionListener(e -> togglePause());
		toolBar.add(pause);
		add(toolBar, BorderLayout.NORTH);
		JList<String> list = new JList<>(history);
		list.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && list.getSelectedValue() != null) {
					TransferableUtils.copyToClipboard(list.getSelectedValue());
					// MinimizeAfterCopy defaults to true; the window is iconified through Frame,
					// which is the case when run from main.
					if (model.getParam("MinimizeAfterCopy", true)) {
						((Frame) SwingUtilities.getWindowAncestor(list)).setState(Frame.ICONIFIED);
					}
				}
			}
		});
		add(new JScrollPane(list));
		new Timer(500, e -> {
			String text = TransferableUtils.getClipboardText();
			// Skips the tick while paused, when the clipboard holds no readable text, or when it
			// still holds the last seen text, so each new copy is handled once.
			if (paused || text == null || text.equals(lastText)) {
				return;
			}
			// Recorded before filtering, so a text the regexes reject is not checked again on
			// every tick.
			lastText = text;
			String include = model.getParam("IncludeRegExp", "");
			String exclude = model.getParam("ExcludeRegExp", "");
			// String.matches needs the whole text to match, so IncludeRegExp "[a-f]" keeps "b" but
			// not "bb"; an empty pattern turns its check off.
			if ((include.isEmpty() || text.matches(include)) && (exclude.isEmpty() || !text.matches(exclude))) {
				history.add(0, text);
			}
			// Drops the oldest entries from the end: with MaxHistory 2, [d, b, a] becomes [d, b].
			// This also runs when nothing was added.
			history.setSize(Math.min(history.size(), model.getParam("MaxHistory", 20)));
		}).start();
	}

	public boolean isPaused() {
		return paused;
	}

	public void togglePause() {
		paused = !paused;
		// On resume the current clipboard becomes lastText, so a text copied during the pause is
		// never recorded.
		if (!paused) {
			lastText = TransferableUtils.getClipboardText();
		}
	}

	public static void main(String[] args) throws Exception {
		Model model = new Model(new App(), new File(System.getProperty("user.home"), ".clipboardhistory"));
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame(model.getRscString("ClipboardHistory.Title.text"));
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(new ClipboardHistoryPanel(model));
			frame.setSize(500, 400);
			frame.setVisible(true);
		});
	}

}
