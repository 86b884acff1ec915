/*
 * Holds the application settings as a string-keyed map. The constructor loads the map from the
 * settings file by Java serialization, and save writes the whole map back. setParam and
 * setParamNode fire property-change events named after the key, so listeners see each edit.
 * Nothing reaches disk until save is called, or until setParamNode is called with save set to
 * true. The model also carries the App, one shared ActionContext and localized strings from the
 * Resources bundle.
 */
package com.quabelix.model;

import com.quabelix.actions.ActionContext;

import java.beans.PropertyChangeSupport;
import java.io.*;
import java.util.*;

public class Model {

	private final App app;
	private final File settingsFile;
	private final ActionContext actionContext = new ActionContext();
	private final PropertyChangeSupport changeListener = new PropertyChangeSupport(this);
	/**
	 * Replaced by the file's contents when the file exists.
	 */
	private HashMap<String, Object> params = new HashMap<>();

	public Model(App app, File settingsFile) throws Exception {
		this.app = app;
		this.settingsFile = settingsFile;
		if (settingsFile.exists()) {
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(settingsFile))) {
				params = (HashMap<String, Object>) in.readObject();
			}
		}
	}

	public App getApp() {
		return app;
	}

	public ActionContext getActionContext() {
		return actionContext;
	}

	public PropertyChangeSupport getChangeListener() {
		return changeListener;
	}

	/**
	 * Throws MissingResourceException when the bundle or the key is absent.
	 */
	public String getRscString(String key) {
		return ResourceBundle.getBundle("Resources").getString(key);
	}

	public <T> T getParam(String key, T defaultValue) {
		return (T) params.getOrDefault(key, defaultValue);
	}

	public void setParam(String key, Object value) {
		// A null value deletes the key. PropertyChangeSupport fires nothing when the old and new
		// values are equal and non-null.
		Object old = value == null ? params.remove(key) : params.put(key, value);
		changeListener.firePropertyChange(key, old, value);
	}

	public Node getParamNode(String name, boolean create) {
		// With create true, an absent name gets a new empty Node stored under it; with false, the
		// result is null for an absent name.
		return (Node) (create ? params.computeIfAbsent(name, Node::new) : params.get(name));
	}

	public void setParamNode(Node node, boolean save) throws IOException {
		params.put(node.getName(), node);
		// Because the old value is null, the event fires even when the same node is stored again.
		changeListener.firePropertyChange(node.getName(), null, node);
		if (save) {
			save();
		}
	}

	public void save() throws IOException {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(settingsFile))) {
			out.writeObject(params);
		}
	}

}
