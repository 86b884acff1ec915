/*
 * Thin wrappers that put a plain string on the system clipboard and read its text back; any
 * exception while reading, such as the clipboard holding no text, gives null.
 */
package com.quabelix.io;

import java.awt.Toolkit;
import java.awt.datatransfer.*;

public class TransferableUtils {

	public static void copyToClipboard(String text) {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
	}

	public static String getClipboardText() {
		try {
			return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		} catch (Exception e) {
			return null;
		}
	}

}
