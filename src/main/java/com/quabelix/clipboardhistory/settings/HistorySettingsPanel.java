/*
 * Builds the History settings page: a number field for MaxHistory, input rows for the include and
 * exclude regular expressions, a yes/no option for minimizing after copy, and a managed Categories
 * list.
 */
package com.quabelix.clipboardhistory.settings;

import com.quabelix.model.Model;
import com.quabelix.ui.components.AdvancedList;
import com.quabelix.ui.components.ComponentFactory;
import com.quabelix.ui.components.ParamComponentFactory;
import com.quabelix.ui.settings.SettingPanel;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

public final class HistorySettingsPanel extends SettingPanel {

	public HistorySettingsPanel(Model model) {
        super(model, "History");
    }

    @Override
	protected void initUI() {
        add(getLabel("MaxHistory"));
        add(ParamComponentFactory.getNumberComponent(model, "MaxHistory", 20), "wrap");
        addInputRow("IncludeRegExp");
        addInputRow("ExcludeRegExp");

        add(ParamComponentFactory.getYesNoComponent(model, "RadioButton.MinimizeAfterCopy.text", "MinimizeAfterCopy", (value) -> {}, true), "wrap");

        JComponent component = ComponentFactory.createSeparator(getText("Categories"));
		JScrollPane scroll = getListComponent();
		// The scroll pane's view is the list itself, so the cast gives access to property binding
		// and the management buttons.
		AdvancedList<String> list = (AdvancedList<String>) scroll.getViewport().getView();
		defineListProperty("Categories", list);
		// The separator, list and buttons each span both columns at 45% width, so they stack below
		// the two-column rows above.
		add(component, "span 2, w 45%, grow, wrap");
		add(scroll, "span 2, w 45%, grow, wrap");
		add(list.createManagementButtons(), "span 2, w 45%, grow, wrap");
    }

	private void addInputRow(String key) {
		add(getLabel(key));
        add(ParamComponentFactory.getInputComponent(model, key, ""), "wrap");
	}

}
