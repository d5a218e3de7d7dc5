/*
 * Stand-in for the platform plug-in fr.ac6.platform, which can't be had here.
 */
package fr.ac6.platform.ui.dialogs.packageproperty;

import fr.ac6.platform.definitions.IPlatformPackage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * Base of the pages of the package property dialog. The host hands the package over with
 * setPackage.
 */
public abstract class PackagePropertyPage extends PropertyPage {

	private IPlatformPackage pkg;

	public IPlatformPackage getPackage() {
		return pkg;
	}

	public void setPackage(IPlatformPackage pkg) {
		this.pkg = pkg;
	}

	/**
	 * Fills the page's fields from the package, once its contents exist
	 */
	public abstract void initializeContents();

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		initializeContents();
	}

	protected Text createText(Composite parent, int style, String text, String toolTip, Object layoutData) {
		Text textField = new Text(parent, style);
		if (text != null)
			textField.setText(text);
		textField.setToolTipText(toolTip);
		textField.setLayoutData(layoutData);
		return textField;
	}
}
