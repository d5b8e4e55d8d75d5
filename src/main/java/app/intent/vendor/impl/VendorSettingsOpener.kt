package app.intent.vendor.impl

import app.intent.vendor.DefaultSettingsOpener

/**
 * The settings opener that SceneProvider gives for the ROM that RomDetector.isOpenerRom names. The code has no
 * maker pages for it, so it opens the default settings pages.
 */
class VendorSettingsOpener : DefaultSettingsOpener()
