/*
 * A named, serializable list of arbitrary elements that Model stores as a parameter;
 * getSubElements returns the live list, so changes to it change the node.
 */
package com.quabelix.model;

import java.io.Serializable;
import java.util.*;
import java.util.function.Consumer;

public class Node implements Serializable {

	private final String name;
	private final List<Object> elements = new ArrayList<>();

	public Node(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void addElement(Object element) {
		elements.add(element);
	}

	public List<Object> getSubElements() {
		return elements;
	}

	public void forEachElement(Consumer<Object> action) {
		elements.forEach(action);
	}

}
