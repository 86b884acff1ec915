package com.quabelix.ui.components;

import java.awt.Color;
import javax.swing.*;

public class ComponentFactory {

	public static JComponent createSeparator(String title) {
		JLabel separator = new JLabel(title);
		separator.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY));
		return separator;
	}

}
