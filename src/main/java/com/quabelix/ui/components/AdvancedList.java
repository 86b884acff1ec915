/*
 * A JList over a DefaultListModel with Add, Edit and Remove icon buttons. Each button runs its job
 * on the selected index and then fires a "values" property change with the current contents, which
 * is how callers persist the list. Add and Edit call the editor set by enableEditing: it receives
 * true and null for a new item, or false and the selected value for an edit, and returns the new
 * value, or null to change nothing.
 */
package com.quabelix.ui.components;

import static jiconfont.icons.google_material_design_icons.GoogleMaterialDesignIcons.*;

import java.awt.BorderLayout;
import java.util.*;
import java.util.function.*;
import javax.swing.*;

import jiconfont.IconCode;
import jiconfont.swing.IconFontSwing;

public class AdvancedList<T> extends JList<T> {

	/**
	 * Must be set through enableEditing before Add or Edit is pressed.
	 */
	private BiFunction<Boolean, T, T> editor;

	public AdvancedList() {
		super(new DefaultListModel<>());
	}

	public DefaultListModel<T> getListModel() {
		return (DefaultListModel<T>) getModel();
	}

	public List<T> getValues() {
		return Collections.list(getListModel().elements());
	}

	public void enableEditing(BiFunction<Boolean, T, T> editor) {
		this.editor = editor;
	}

	public JPanel createManagementButtons() {
		JPanel buttons = new JPanel();
		addButton(buttons, ADD, "Add", index -> {
			T value = editor.apply(true, null);
			if (value != null) {
				getListModel().addElement(value);
			}
		});
		addButton(buttons, EDIT, "Edit", index -> {
			// getSelectedIndex is -1 with no selection, so Edit and Remove do nothing then.
			if (index >= 0) {
				T value = editor.apply(false, getSelectedValue());
				if (value != null) {
					getListModel().set(index, value);
				}
			}
		});
		addButton(buttons, REMOVE, "Remove", index -> {
			if (index >= 0) {
				getListModel().remove(index);
			}
		});
		return buttons;
	}

	private void addButton(JPanel buttons, IconCode icon, String text, IntConsumer job) {
		JButton button = new JButton(IconFontSwing.buildIcon(icon, 16));
		button.setToolTipText(text);
		button.addActionListener(e -> {
			job.accept(getSelectedIndex());
			// The old value is null, so listeners run on every click, even when the job changed
			// nothing.
			firePropertyChange("values", null, getValues());
		});
		buttons.add(button);
	}

	public JPanel createListPanel(String title) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createTitledBorder(title));
		panel.add(new JScrollPane(this));
		panel.add(createManagementButtons(), BorderLayout.SOUTH);
		return panel;
	}

}
