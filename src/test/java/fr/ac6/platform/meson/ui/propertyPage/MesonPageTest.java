package fr.ac6.platform.meson.ui.propertyPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import fr.ac6.platform.core.settings.SettingStore;
import fr.ac6.platform.definitions.IPlatformPackage;
import fr.ac6.platform.meson.factory.MesonPackageFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

/**
 * Drives MesonPage in the package property dialog, as the host opens it (needs a display)
 */
public class MesonPageTest {

	private static class PropertyDialog extends PreferenceDialog {
		final MesonPage page = new MesonPage();

		PropertyDialog(IPlatformPackage pkg) {
			super(null, new PreferenceManager());
			page.setPackage(pkg);
			getPreferenceManager().addToRoot(new PreferenceNode(MesonPage.PAGE_ID, page));
			setBlockOnOpen(false);
			open();
		}

		/** The flags editor, then the preview */
		List<Text> texts(Control control, List<Text> texts) {
			if (control instanceof Text)
				texts.add((Text) control);
			else if (control instanceof Composite)
				for (Control child : ((Composite) control).getChildren())
					texts(child, texts);
			return texts;
		}

		void ok() {
			okPressed();
		}
	}

	@Test
	public void storesPreviewAndShowsItBackOnePerLine() {
		IPlatformPackage pkg = new MesonPackageFactory().createNewPackage("hello", null, null);
		SettingStore store = pkg.getSettingStore();

		PropertyDialog dialog = new PropertyDialog(pkg);
		List<Text> texts = dialog.texts(dialog.page.getControl(), new ArrayList<Text>());
		assertEquals("", texts.get(0).getText());
		texts.get(0).setText("--buildtype=release\n-Dc_args='-DA=1 -DB=2'\n");
		assertEquals("--buildtype=release -Dc_args='-DA=1 -DB=2'", texts.get(1).getText());
		dialog.ok();
		assertEquals("--buildtype=release -Dc_args='-DA=1 -DB=2'", store.getSettingOrNull("meson_extra_flags").getValue());

		dialog = new PropertyDialog(pkg);
		texts = dialog.texts(dialog.page.getControl(), new ArrayList<Text>());
		assertEquals("--buildtype=release\n-Dc_args='-DA=1 -DB=2'", texts.get(0).getText());
		assertEquals("--buildtype=release -Dc_args='-DA=1 -DB=2'", texts.get(1).getText());
		dialog.page.performDefaults();
		assertEquals("", texts.get(0).getText());
		assertEquals("", texts.get(1).getText());
		dialog.ok();
		assertNull(store.getSettingOrNull("meson_extra_flags"));
	}
}
