/*
 * Property page that edits a package's meson extra flags as one flag per line, with a live preview
 * that joins them with spaces. initializeContents splits the stored value into editor lines. Each
 * edit re-splits the editor text through CommandLineUtils and rebuilds the preview. performOk
 * saves the trimmed preview text as the setting, or removes the setting when the preview is empty.
 */
package fr.ac6.platform.meson.ui.propertyPage;

import fr.ac6.platform.core.settings.ISetting;
import fr.ac6.platform.meson.core.IMesonSetting;
import fr.ac6.platform.ui.dialogs.packageproperty.PackagePropertyPage;
import fr.ac6.utils.CommandLineUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Configure flags in meson project
 */
public class MesonPage extends PackagePropertyPage {
	
	public static final String PAGE_ID = "fr.ac6.platform.meson.ui.propertyPage.MesonPage";
	public static final String PAGE_TITLE = "Meson Settings";

	public static final String PAGE_DESCRIPTION = "Enter the flags to configure the meson command";
	
	public static final String CONFIGURE_FLAGS_TEXT_LABEL = "Meson flags to configure project ($meson_extra_flags):";
	public static final String CONFIGURE_FLAGS_PREVIEW_LABEL = "Preview:";

	public static final String DEFAULT_OTHER_FLAGS = "";
	
	/**
	 * Character used to separated flags inside the editor.
	 * It's changed to spaces before saving the settings
	 */
	public static final char FLAG_EDITOR_SEPARATOR = '\n';
	
	/**
	 * Character used as flags separation inside meson configure settings.
	 */
	public static final char FLAG_SEPARATOR = ' ';
	
	private Text mesonFlagsText;
	private Text previewText;
	
	/**
	 * Setting found by initializeContents or fetched by performOk; it stays null while no setting
	 * was loaded or saved, which decides whether an empty save removes anything.
	 */
	private ISetting mesonFlagsSetting;
	
	@Override
	public Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setFont(parent.getFont());

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		composite.setLayout(gridLayout);
		composite.layout(true, true);

		final Label mesonFlagslabel = new Label(composite, SWT.LEFT);
		mesonFlagslabel.setFont(composite.getFont());
		mesonFlagslabel.setText(CONFIGURE_FLAGS_TEXT_LABEL);

		mesonFlagsText = new Text(composite, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER | SWT.RESIZE);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.heightHint = 120;
		gridData.widthHint = 300;
		mesonFlagsText.setLayoutData(gridData);
		
		// Keeps the preview in step with every edit, which matters because performOk saves the
		// preview text and not the editor text.
		mesonFlagsText.addModifyListener(new ModifyListener() {
			
			@Override
			public void modifyText(ModifyEvent e) {
				updatePreview();
			}
		});

		final Label previewLabel = new Label(composite, SWT.LEFT);
		previewLabel.setFont(composite.getFont());
		previewLabel.setText(CONFIGURE_FLAGS_PREVIEW_LABEL);

		GridData gdPreview = new GridData(SWT.FILL, SWT.FILL, true, true);
		gdPreview.heightHint = 80;
		gdPreview.widthHint = 300;
		previewText = createText(composite, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER | SWT.RESIZE | SWT.READ_ONLY, null, "Preview", gdPreview);
		previewText.setBackground(getShell().getDisplay().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));

		return composite;
	}
	
	@Override
	public String getTitle() {
		return PAGE_TITLE;
	}

	@Override
	public String getDescription() {
		return PAGE_DESCRIPTION;
	}

	public boolean performOk() {
		// Saves the joined form: editor lines "-Da=1" and "-Db=2" become the preview "-Da=1
		// -Db=2", which is what gets stored.
		String flags = previewText.getText().trim();
		if (!flags.isEmpty()) {
			if (mesonFlagsSetting == null) {
				// Only reached when loading found no setting and none has been saved from this
				// page yet.
				mesonFlagsSetting = getPackage().getSettingStore().getSetting(IMesonSetting.MESON_FLAGS_OPTION);
			}
			mesonFlagsSetting.setValue(flags);
			// Puts the setting back into the store's internal map under the same option key, so
			// the new value is held there.
			getPackage().getSettingStore().getMapInternalSettings().put(IMesonSetting.MESON_FLAGS_OPTION, mesonFlagsSetting);
		} else {
			// Removal needs a known setting, so clearing the flags when none was ever loaded or
			// saved leaves the store untouched.
			if (mesonFlagsSetting != null) {
				getPackage().getSettingStore().removeSetting(IMesonSetting.MESON_FLAGS_OPTION);
			}
		}
		return true;
	}
	
	/**
	 * Used when perform default button is selected
	 * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
	 */
	@Override
	protected void performDefaults() {
		// Only resets the widgets; the store changes only on a later performOk.
		mesonFlagsText.setText(DEFAULT_OTHER_FLAGS);
		previewText.setText("");
	}
	
	@Override
	public void initializeContents() {
		mesonFlagsSetting = getPackage().getSettingStore().getSettingOrNull(IMesonSetting.MESON_FLAGS_OPTION);
		if (mesonFlagsSetting == null) {
			return;
		}
		StringBuilder editBuilder = new StringBuilder();
		String flags = mesonFlagsSetting.getValue();
		// Splits the stored value with the same parser the preview uses, giving one flag per
		// editor line; trim below drops the final newline.
		for (String flag : CommandLineUtils.argumentsToArrayUnixConfigure(flags)) {
			editBuilder.append(flag);
			editBuilder.append(FLAG_EDITOR_SEPARATOR);
		}
		mesonFlagsText.setText(editBuilder.toString().trim());
		// Setting the editor text above already rebuilt the preview through the listener; this
		// overwrites it with the stored string exactly as saved.
		previewText.setText(flags);
	}
	
	/**
	 * Re-parses the multi-line editor text into arguments and joins them with single spaces.
	 */
	private void updatePreview() {
		String flags = mesonFlagsText.getText();
		String[] flagsArray = CommandLineUtils.argumentsToArrayUnixConfigure(flags);
		StringBuilder previewBuilder = new StringBuilder();
		for (String flag : flagsArray) {
			previewBuilder.append(flag);
			previewBuilder.append(FLAG_SEPARATOR);
		}
		// Trim removes the separator left after the last flag, and yields an empty preview when no
		// flags parse.
		previewText.setText(previewBuilder.toString().trim());
	}

}
