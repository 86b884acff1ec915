/*
 * Puts each panel from getSettingPanels into a tab titled by resource <panel name>.Title.text. The
 * base list is empty, and the constructor calls the method before subclass fields are set.
 */
package com.quabelix.ui.settings;

import com.quabelix.model.Model;

import java.util.*;
import javax.swing.*;

public class SettingsPanel extends JPanel {

	protected final Model model;

	public SettingsPanel(Model model) {
		this.model = model;
		JTabbedPane tabs = new JTabbedPane();
		for (JPanel panel : getSettingPanels()) {
			tabs.addTab(model.getRscString(panel.getName() + ".Title.text"), panel);
		}
		add(tabs);
	}

	protected List<JPanel> getSettingPanels() {
		return new ArrayList<>();
	}

}
