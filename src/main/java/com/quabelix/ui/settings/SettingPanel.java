/*
 * Base for one settings tab: a MigLayout panel whose name prefixes its resource keys, so
 * getText("X") reads <name>.X.text. The constructor calls initUI before the subclass's own field
 * initializers have run.
 */
package com.quabelix.ui.settings;

import com.quabelix.model.*;
import com.quabelix.ui.components.AdvancedList;

import javax.swing.*;

import net.miginfocom.swing.MigLayout;

public abstract class SettingPanel extends JPanel {

	protected final Model model;

	public SettingPanel(Model model, String name) {
		super(new MigLayout());
		this.model = model;
		setName(name);
		initUI();
	}

	protected abstract void initUI();

	public String getText(String key) {
		return model.getRscString(getName() + "." + key + ".text");
	}

	public JLabel getLabel(String key) {
		return new JLabel(getText(key));
	}

	public JScrollPane getListComponent() {
		return new JScrollPane(new AdvancedList<>());
	}

	public void defineListProperty(String key, AdvancedList<String> list) {
		// Fills the list from the stored node, storing an empty node first if none exists.
		model.getParamNode(key, true).forEachElement(value -> list.getListModel().addElement((String) value));
		// showInputDialog returns null on Cancel, which AdvancedList treats as no change.
		list.enableEditing((isNew, value) -> JOptionPane.showInputDialog(this, getText(key), value));
		// After each button press, builds a fresh Node from the list and stores it with setParam,
		// replacing the old node without saving to disk.
		list.addPropertyChangeListener("values", e -> {
			Node node = new Node(key);
			list.getValues().forEach(node::addElement);
			model.setParam(key, node);
		});
	}

}
