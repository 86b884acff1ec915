/*
 * Lets the user edit the ordered list of quick-toolbar texts in a dialog and, on OK, writes them
 * back as a new QuickToolBarText parameter node. The panel loads the current node into an editable
 * list, shows long entries shortened, and uses a text-area dialog to add or change an entry.
 */
package com.quabelix.clipboardhistory.quicktoolbar;

import com.quabelix.actions.DefaultAction;
import com.quabelix.model.Model;
import com.quabelix.model.Node;
import com.quabelix.ui.DialogUtils;
import com.quabelix.ui.WindowUtils;
import com.quabelix.ui.components.AdvancedList;
import com.quabelix.util.StringUtils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public final class QuickToolBarEditorAction extends DefaultAction {

    public QuickToolBarEditorAction(Model model) {
        super(model, "QuickToolBarEditor");
    }

    @Override
    protected boolean perform(ActionEvent ae) throws Exception {
        QuickToolBarEditorPanel editorPanel = new QuickToolBarEditorPanel();
        boolean ok = WindowUtils.showDialog(this, editorPanel);
        if (ok) {
            List<String> values = editorPanel.getValues();
            // A new node holds the values in list order, so it replaces the old set instead of
            // merging with it.
            Node node = new Node("QuickToolBarText");
            values.forEach(s -> {
            	node.addElement(s);
            });
            getModel().setParamNode(node, true);
        }
        return ok;
    }

    final class QuickToolBarEditorPanel extends JPanel {

        private AdvancedList<String> list = new AdvancedList<>();
        private QuickToolBarEditorAction owner = QuickToolBarEditorAction.this;

        QuickToolBarEditorPanel() {
            setName("QuickToolBarEditor");
            setLayout(new MigLayout("fill"));

	        Node paramNode = owner.getModel().getParamNode("QuickToolBarText", true);
	        paramNode.forEachElement(text -> {
	            list.getListModel().addElement((String) text);
	        });

            list.setCellRenderer(new DefaultListCellRenderer() {
				@Override
				public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
					String t = (String) value;
					// The cell shows the trimmed text, while the tooltip keeps the full original
					// text with newlines turned into <br>.
					super.getListCellRendererComponent(list, t.trim(), index, isSelected, cellHasFocus);
					setToolTipText("<html><body>" + t.replaceAll("\n", "<br>") + "</body></html>");
					// Entries longer than 50 characters after trimming are cut, so a 60-character
					// text shows its first 50 characters followed by three dots.
					if (t.trim().length() > 50) {
						setText(t.trim().substring(0, 50) + "...");
					}
					return this;
				}
			});

			list.enableEditing((isNew, text) -> {
				// When editing, the current text is set as the default for the QuickEditText
				// dialog and cleared right after, so it applies only to this one dialog call.
				if (!isNew) {
					owner.getModel().setParam("TextArea.QuickEditText.DefaultValue", text);
				}
				List<CharSequence> lines = DialogUtils.showTextAreaDialog(owner.getModel(), QuickToolBarEditorPanel.this, isNew? "QuickAddText" : "QuickEditText", null);
				if (!isNew) {
					owner.getModel().setParam("TextArea.QuickEditText.DefaultValue", null);
				}
				// An empty result yields null; otherwise the lines are joined with newline
				// characters into a single entry.
				return lines.isEmpty()? null : StringUtils.join(lines, '\n');
			});

            add(list.createListPanel(owner.getModel().getRscString("QuickToolBarEditor.SelectText.text")), "grow, push, wrap");
        }

        final List<String> getValues() {
            return list.getValues();
        }
    }

}
