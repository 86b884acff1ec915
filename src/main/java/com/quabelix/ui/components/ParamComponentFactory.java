/*
 * Builds input widgets bound to model params. Each widget starts from the stored value or the
 * default, and writes every user change straight back with setParam without saving.
 */
package com.quabelix.ui.components;

import com.quabelix.model.Model;

import java.util.function.Consumer;
import javax.swing.*;

public class ParamComponentFactory {

	public static JSpinner getNumberComponent(Model model, String key, int defaultValue) {
		// The stored value is cast to int, so the param must hold an Integer; the allowed range is
		// 0 to Integer.MAX_VALUE, in steps of 1.
		JSpinner spinner = new JSpinner(new SpinnerNumberModel((int) model.getParam(key, defaultValue), 0, Integer.MAX_VALUE, 1));
		spinner.addChangeListener(e -> model.setParam(key, spinner.getValue()));
		return spinner;
	}

	public static JTextField getInputComponent(Model model, String key, String defaultValue) {
		JTextField field = new JTextField(model.getParam(key, defaultValue), 20);
		// The document reports an undoable edit for each insert or removal, so the param follows
		// every keystroke.
		field.getDocument().addUndoableEditListener(e -> model.setParam(key, field.getText()));
		return field;
	}

	public static JCheckBox getYesNoComponent(Model model, String rscKey, String key, Consumer<Boolean> onChange, boolean defaultValue) {
		JCheckBox box = new JCheckBox(model.getRscString(rscKey), model.getParam(key, defaultValue));
		box.addItemListener(e -> {
			model.setParam(key, box.isSelected());
			onChange.accept(box.isSelected());
		});
		return box;
	}

}
