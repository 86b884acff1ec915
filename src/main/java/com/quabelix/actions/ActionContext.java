/*
 * Keeps a name-to-Action registry that actions fill as they are built, and registers the Material
 * Design icon font once when the class loads, so icon codes can become Swing icons.
 */
package com.quabelix.actions;

import java.awt.Component;
import java.util.*;
import javax.swing.Action;

import jiconfont.icons.google_material_design_icons.GoogleMaterialDesignIcons;
import jiconfont.swing.IconFontSwing;

public class ActionContext {

	static {
		IconFontSwing.register(GoogleMaterialDesignIcons.getIconFont());
	}

	private final Map<String, Action> actions = new HashMap<>();

	/**
	 * Registering under an existing name replaces the earlier action, and getAction returns null
	 * for an unknown name.
	 */
	public void addAction(String name, Action action) {
		actions.put(name, action);
	}

	public Action getAction(String name) {
		return actions.get(name);
	}

	public void repaintIcons(Component component) {
		component.revalidate();
		component.repaint();
	}

}
