/*
 * Shows a modal OK/Cancel dialog with a text area, prefilled from param
 * TextArea.<key>.DefaultValue and titled from resource TextArea.<key>.text.
 */
package com.quabelix.ui;

import com.quabelix.model.Model;

import java.awt.Component;
import java.util.List;
import javax.swing.*;

public class DialogUtils {

	public static List<CharSequence> showTextAreaDialog(Model model, Component parent, String key, Icon icon) {
		JTextArea area = new JTextArea(model.getParam("TextArea." + key + ".DefaultValue", ""), 10, 40);
		int option = JOptionPane.showConfirmDialog(parent, new JScrollPane(area), model.getRscString("TextArea." + key + ".text"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, icon);
		// OK gives one element per line, so "a\nb" yields [a, b]; Cancel or closing the dialog
		// gives an empty list. Both lists are unmodifiable.
		return option == JOptionPane.OK_OPTION ? List.copyOf(area.getText().lines().toList()) : List.of();
	}

}
