package com.quabelix.model;

import javax.swing.JComponent;

public class App {

	private JComponent userInterface;

	/**
	 * Null until ClipboardHistoryPanel's constructor sets it.
	 */
	public JComponent getUserInterface() {
		return userInterface;
	}

	public void setUserInterface(JComponent userInterface) {
		this.userInterface = userInterface;
	}

	/** Licence check: no Pro licence can be validated here. */
	public boolean isPro() {
		return false;
	}

}
