/*
 * Shows a component inside a JOptionPane-based dialog titled with the action's name and placed
 * near the Window.RelativeComponent client property; other Window.* client properties control
 * buttons, modality, decoration and always-on-top.
 */
package com.quabelix.ui;

import com.quabelix.actions.DefaultAction;

import java.awt.*;
import javax.swing.*;

public class WindowUtils {

	public static boolean showDialog(DefaultAction action, JComponent component) {
		Component relative = (Component) component.getClientProperty("Window.RelativeComponent");
		JOptionPane pane = new JOptionPane(component, JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
		// When Window.OKCancelButtons is false, the pane has no buttons, so the dialog can only be
		// closed through its window.
		if (Boolean.FALSE.equals(component.getClientProperty("Window.OKCancelButtons"))) {
			pane.setOptions(new Object[0]);
		}
		JDialog dialog = new JDialog((Window) SwingUtilities.getRoot(relative), (String) action.getValue(Action.NAME));
		// The dialog is modal unless Window.Modal is exactly false. A non-modal dialog returns
		// from setVisible at once, so the method then returns false.
		dialog.setModal(!Boolean.FALSE.equals(component.getClientProperty("Window.Modal")));
		dialog.setUndecorated(Boolean.TRUE.equals(component.getClientProperty("Window.Undecorated")));
		dialog.setAlwaysOnTop(Boolean.TRUE.equals(component.getClientProperty("Window.AlwaysOnTop")));
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.add(pane);
		// Pressing a button sets the pane's value, which disposes the dialog and lets a modal
		// setVisible return.
		pane.addPropertyChangeListener(JOptionPane.VALUE_PROPERTY, e -> dialog.dispose());
		pane.selectInitialValue();
		dialog.pack();
		component.requestFocusInWindow();
		dialog.setLocationRelativeTo(relative);
		dialog.setVisible(true);
		// True only when OK was pressed; Cancel or closing the window leaves another value and
		// gives false.
		return Integer.valueOf(JOptionPane.OK_OPTION).equals(pane.getValue());
	}

}
