/*
 * Adds the History settings page to the inherited list of setting panels, but only when the
 * application runs as the Pro edition.
 */
package com.quabelix.clipboardhistory.settings;

import com.quabelix.model.Model;
import com.quabelix.ui.settings.SettingsPanel;

import java.util.List;

import javax.swing.JPanel;

public final class ProSettingsPanel extends SettingsPanel {

    public ProSettingsPanel(Model model) {
    	super(model);
    }

    @Override
    protected List<JPanel> getSettingPanels() {
        List<JPanel> list = super.getSettingPanels();

        if (model.getApp().isPro()) {
        	list .add(new HistorySettingsPanel(model));
        }
		return list;
    }

}
