/*
 * Shows a small always-on-top toolbar with one numbered button for each saved quick text in the
 * QuickToolBarText parameter node, followed by a button that opens the editor action. Clicking a
 * text button copies that text to the clipboard while the history panel is paused, and the digit
 * keys or E press buttons by position. The toolbar listens for QuickToolBarText changes and
 * rebuilds itself, and the window-closed handler set up in perform removes that listener and
 * disposes the helper frame.
 */
package com.quabelix.clipboardhistory.quicktoolbar;

import com.quabelix.actions.DefaultAction;
import com.quabelix.clipboardhistory.ClipboardHistoryPanel;
import com.quabelix.io.TransferableUtils;
import com.quabelix.model.Model;
import com.quabelix.model.Node;
import com.quabelix.ui.WindowUtils;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import jiconfont.icons.google_material_design_icons.GoogleMaterialDesignIcons;
import jiconfont.swing.IconFontSwing;

public final class QuickToolBarAction extends DefaultAction {

    public QuickToolBarAction(Model model) {
        super(model, "QuickToolBar");
    }

    @Override
    protected boolean perform(ActionEvent ae) throws Exception {
    	// build must run before the toolbar is shown, because it adds the buttons and assigns the
    	// listener field that the close handler later removes.
    	QuickToolBar quickToolBar = new QuickToolBar();
    	quickToolBar.build();
        quickToolBar.putClientProperty("Window.OKCancelButtons", false);
        quickToolBar.putClientProperty("Window.Pack", true);
        quickToolBar.putClientProperty("Window.Undecorated", true);
        quickToolBar.putClientProperty("Window.AlwaysOnTop", true);
        quickToolBar.putClientProperty("Window.Modal", false);
        quickToolBar.putClientProperty("Window.RememberPopupsPositionAndSize", true);
        // An invisible frame is passed as the relative component, and it is disposed when the
        // toolbar window closes.
        final JFrame frame = new JFrame();
        quickToolBar.putClientProperty("Window.RelativeComponent", frame);
        WindowUtils.showDialog(this, quickToolBar);
        Window w = SwingUtilities.windowForComponent(quickToolBar);
        // Without this cleanup the model would keep the listener, and through it the toolbar,
        // after the window is gone.
        w.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				frame.dispose();
				getModel().getChangeListener().removePropertyChangeListener("QuickToolBarText", quickToolBar.listener);
			}
        });
        return true;
    }

    final class QuickToolBar extends JToolBar {

        private QuickToolBarAction action = QuickToolBarAction.this;
        /**
         * Kept in a field so the same instance can be removed on close, since a new lambda would
         * not match it.
         */
        private java.beans.PropertyChangeListener listener;

        QuickToolBar() {
		}

		public void build() {
			setBorder(new TitledBorder(action.getModel().getRscString("QuickToolBar.Title.text")));
			setBorderPainted(true);
			setFocusable(true);

			addTextButtons();

	        action.getModel().getChangeListener().addPropertyChangeListener("QuickToolBarText", listener = (pce) -> {
		        // The buttons are rebuilt from scratch, then the window is packed so its size
		        // follows the new button count.
		        removeAll();
		        addTextButtons();
		        doLayout();
		        SwingUtilities.windowForComponent(QuickToolBar.this).pack();
	        });

			addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					int keyCode = e.getKeyCode();
					// Digit keys map to zero-based positions, so pressing 3 gives index 2, the
					// third text button.
					if (keyCode >= KeyEvent.VK_1 && keyCode <= KeyEvent.VK_9) {
						clickButton(keyCode - KeyEvent.VK_1);
					}
					if (keyCode >= KeyEvent.VK_NUMPAD1 && keyCode <= KeyEvent.VK_NUMPAD9) {
						clickButton(keyCode - KeyEvent.VK_NUMPAD1);
					}
					// E targets the last component, which is the editor button because
					// addTextButtons always adds it after the texts.
					if (keyCode == KeyEvent.VK_E) {
						int index = getComponentCount() - 1;
						clickButton(index);
					}
				}
			});
		}

		private void clickButton(int index) {
			// Out-of-range indexes are ignored, so with four texts plus the editor button (five
			// components), pressing 9 gives index 8 and does nothing.
			if (index < 0 || index >= getComponentCount()) {
				return;
			}
			Component comp = getComponent(index);
			if (comp instanceof AbstractButton) {
				((AbstractButton) comp).doClick();
			}
		}

		private void addTextButtons() {
			Node paramNode = action.getModel().getParamNode("QuickToolBarText", true);
			int index = 1;
			for (String value : (List<String>) (List) paramNode.getSubElements()) {
				GoogleMaterialDesignIcons icon;
				// Buttons 1 to 9 get the matching numbered icon, and the tenth and every later
				// button share the 9+ icon.
				switch(index) {
					case 1: 
						icon = GoogleMaterialDesignIcons.FILTER_1;
						break;
					case 2:
						icon = GoogleMaterialDesignIcons.FILTER_2;
						break;
					case 3:
						icon = GoogleMaterialDesignIcons.FILTER_3;
						break;
					case 4:
						icon = GoogleMaterialDesignIcons.FILTER_4;
						break;
					case 5:
						icon = GoogleMaterialDesignIcons.FILTER_5;
						break;
					case 6:
						icon = GoogleMaterialDesignIcons.FILTER_6;
						break;
					case 7:
						icon = GoogleMaterialDesignIcons.FILTER_7;
						break;
					case 8:
						icon = GoogleMaterialDesignIcons.FILTER_8;
						break;
					case 9:
						icon = GoogleMaterialDesignIcons.FILTER_9;
						break;
					default:
						icon = GoogleMaterialDesignIcons.FILTER_9_PLUS;
				}
				JButton button = new JButton(IconFontSwing.buildIcon(icon, 16));
				// Newlines become <br> so multi-line text keeps its line breaks in the HTML
				// tooltip.
				button.setToolTipText("<html><body>" + value.replaceAll("\n", "<br>") + "</body></html>");
				button.addActionListener(e -> {
					boolean paused;
					ClipboardHistoryPanel panel = ((ClipboardHistoryPanel) action.getModel().getApp().getUserInterface());
					// Pause is switched on only if it was off and switched back afterwards, so a
					// panel the user had already paused stays paused.
					if (!(paused = panel.isPaused())) {
						panel.togglePause();
					}
					TransferableUtils.copyToClipboard(value);
					if (!paused) {
						panel.togglePause();
					}
				});
				add(button);
				index++;
			}
		    // The editor button is added last and gets an [E] hint that matches the key handler.
		    Action editAction = action.getModel().getActionContext().getAction("QuickToolBarEditor");
		    JButton button = add(editAction);
		    button.setToolTipText(editAction.getValue(Action.NAME) + " [E]");
		    action.getModel().getActionContext().repaintIcons(this);
		}
    }

}
