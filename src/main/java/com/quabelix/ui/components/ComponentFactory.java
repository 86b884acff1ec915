/*
 * Builds a form section heading as a plain label showing the title.
 */
package com.quabelix.ui.components;

import javax.swing.*;

public class ComponentFactory {

	public static JComponent createSeparator(String title) {
		return new JLabel(title);
	}

}
