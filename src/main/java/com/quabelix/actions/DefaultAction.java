/*
 * Base for Swing actions: the label comes from resource key Action.<name>.text, the constructor
 * registers the action in the model's ActionContext, and any exception from perform is shown in an
 * error dialog instead of propagating.
 */
package com.quabelix.actions;

import com.quabelix.model.Model;

import java.awt.event.ActionEvent;
import javax.swing.*;

public abstract class DefaultAction extends AbstractAction {

	private final Model model;

	public DefaultAction(Model model, String name) {
		super(model.getRscString("Action." + name + ".text"));
		this.model = model;
		model.getActionContext().addAction(name, this);
	}

	public Model getModel() {
		return model;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		try {
			perform(ae);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e, (String) getValue(NAME), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * actionPerformed ignores the returned boolean.
	 */
	protected abstract boolean perform(ActionEvent ae) throws Exception;

}
