/*
 * Builds the Compose resource handles that the UI passes to painterResource and stringResource,
 * without keeping a table of them. Res.drawable and Res.string are empty objects that exist only
 * as receivers for extension properties. Each property's getter calls drawable or string, so every
 * read builds a new handle. Drawables point straight at a PNG named like the property. Strings
 * point at a byte range of one shared strings file, found through an index built the first time
 * any string handle is made. A missing string key fails when its property is read; a missing PNG
 * fails only when the image is loaded.
 */
package com.almefen.flow.ui.foundation.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The UI's compose resources, in the form the resources plugin would generate (this build has no
 * plugin): `Res.drawable.x` is `drawable/x.png` and `Res.string.x` is the line `string|x|…` of
 * `values/strings.commonMain.cvr`, both under [ROOT] on the class path.
 */
object Res {
    /**
     * It has no members, so Res.drawable.x can only come from the extension properties below.
     */
    object drawable

    /**
     * Likewise, the extension properties below are the only strings the UI can refer to through
     * Res.string.
     */
    object string
}

/**
 * Both paths are class-path names with no leading slash. The strings file is looked up through
 * Res's class loader, and the drawable paths are handed to the resources library; all of them sit
 * under this one folder.
 */
private const val ROOT = "composeResources/com.almefen.flow.ui.foundation.resources"
private const val STRINGS = "$ROOT/values/strings.commonMain.cvr"

/**
 * The item of each line of the strings file, by key, with the line's byte offset and size taken
 * from the file itself (its lines are ASCII: `string|key|base64`).
 */
@OptIn(InternalResourceApi::class)
private val stringItems: Map<String, ResourceItem> by lazy {
    // Offsets count characters, which match bytes only because the lines are ASCII, and one is
    // added after each line for its newline. Example: lines of 20 and 31 characters give items at
    // (offset 0, size 20) and (offset 21, size 31). The key is the second '|' field, so a line
    // with fewer fields throws IndexOutOfBoundsException, and a key that appears twice keeps its
    // last line. The !! on getResource throws if the file is missing. Because the map is lazy,
    // both failures surface at the first string property read, not at start-up. Each item has an
    // empty qualifier set, so there is one text per key whatever the locale.
    var offset = 0L
    Res::class.java.classLoader.getResource(STRINGS)!!.readText().lines().filter { it.isNotEmpty() }.associate { line ->
        (line.split('|')[1] to ResourceItem(setOf(), STRINGS, offset, line.length.toLong())).also { offset += line.length + 1 }
    }
}

/**
 * The id is "drawable:" plus the name, and the single item has an empty qualifier set, so dark and
 * light art are separate resources rather than variants of one. An offset and size of -1 make the
 * resources library read the whole PNG rather than a slice.
 */
@OptIn(InternalResourceApi::class)
private fun drawable(name: String) =
    DrawableResource("drawable:$name", setOf(ResourceItem(setOf(), "$ROOT/drawable/$name.png", -1, -1)))

/**
 * getValue throws NoSuchElementException when the key is not in the strings file. Because the
 * properties below are getters, that happens each time such a property is read. The item's byte
 * range lets the library read just that one line of the shared file.
 */
@OptIn(InternalResourceApi::class)
private fun string(key: String) = StringResource("string:$key", key, setOf(stringItems.getValue(key)))

/**
 * Renaming a property does not affect loading. Changing the quoted name or the PNG file makes them
 * disagree, and the image then fails when it is first drawn. Names ending in _dark and _light are
 * separate handles, and the caller picks one by theme.
 */
val Res.drawable.accessibility_google_step_1_dark: DrawableResource get() = drawable("accessibility_google_step_1_dark")
val Res.drawable.accessibility_google_step_1_light: DrawableResource get() = drawable("accessibility_google_step_1_light")
val Res.drawable.accessibility_google_step_2_dark: DrawableResource get() = drawable("accessibility_google_step_2_dark")
val Res.drawable.accessibility_google_step_2_light: DrawableResource get() = drawable("accessibility_google_step_2_light")
val Res.drawable.accessibility_google_step_3_dark: DrawableResource get() = drawable("accessibility_google_step_3_dark")
val Res.drawable.accessibility_google_step_3_light: DrawableResource get() = drawable("accessibility_google_step_3_light")
val Res.drawable.accessibility_xiaomi_step_1_dark: DrawableResource get() = drawable("accessibility_xiaomi_step_1_dark")
val Res.drawable.accessibility_xiaomi_step_1_light: DrawableResource get() = drawable("accessibility_xiaomi_step_1_light")
val Res.drawable.accessibility_xiaomi_step_2_dark: DrawableResource get() = drawable("accessibility_xiaomi_step_2_dark")
val Res.drawable.accessibility_xiaomi_step_2_light: DrawableResource get() = drawable("accessibility_xiaomi_step_2_light")
val Res.drawable.accessibility_xiaomi_step_3_dark: DrawableResource get() = drawable("accessibility_xiaomi_step_3_dark")
val Res.drawable.accessibility_xiaomi_step_3_light: DrawableResource get() = drawable("accessibility_xiaomi_step_3_light")
val Res.drawable.account: DrawableResource get() = drawable("account")
val Res.drawable.ai_brain_03: DrawableResource get() = drawable("ai_brain_03")
val Res.drawable.autostart_xiaomi_step_1_dark: DrawableResource get() = drawable("autostart_xiaomi_step_1_dark")
val Res.drawable.autostart_xiaomi_step_1_light: DrawableResource get() = drawable("autostart_xiaomi_step_1_light")
val Res.drawable.card: DrawableResource get() = drawable("card")
val Res.drawable.check_small: DrawableResource get() = drawable("check_small")
val Res.drawable.dictionary: DrawableResource get() = drawable("dictionary")
val Res.drawable.display_over_apps_google_step_1_dark: DrawableResource get() = drawable("display_over_apps_google_step_1_dark")
val Res.drawable.display_over_apps_google_step_1_light: DrawableResource get() = drawable("display_over_apps_google_step_1_light")
val Res.drawable.display_over_apps_xiaomi_step_1_dark: DrawableResource get() = drawable("display_over_apps_xiaomi_step_1_dark")
val Res.drawable.display_over_apps_xiaomi_step_1_light: DrawableResource get() = drawable("display_over_apps_xiaomi_step_1_light")
val Res.drawable.document_copy: DrawableResource get() = drawable("document_copy")
val Res.drawable.edit: DrawableResource get() = drawable("edit")
val Res.drawable.fiber_smart_record: DrawableResource get() = drawable("fiber_smart_record")
val Res.drawable.grid_4: DrawableResource get() = drawable("grid_4")
val Res.drawable.home: DrawableResource get() = drawable("home")
val Res.drawable.ic_microphone: DrawableResource get() = drawable("ic_microphone")
val Res.drawable.ic_more_vert: DrawableResource get() = drawable("ic_more_vert")
val Res.drawable.ic_search: DrawableResource get() = drawable("ic_search")
val Res.drawable.lock: DrawableResource get() = drawable("lock")
val Res.drawable.notes: DrawableResource get() = drawable("notes")
val Res.drawable.referral: DrawableResource get() = drawable("referral")
val Res.drawable.refresh: DrawableResource get() = drawable("refresh")
val Res.drawable.setting_2: DrawableResource get() = drawable("setting_2")
val Res.drawable.settings: DrawableResource get() = drawable("settings")
val Res.drawable.star: DrawableResource get() = drawable("star")
val Res.drawable.stop: DrawableResource get() = drawable("stop")
val Res.drawable.trash: DrawableResource get() = drawable("trash")
val Res.drawable.tray_icon: DrawableResource get() = drawable("tray_icon")
val Res.drawable.windows_11: DrawableResource get() = drawable("windows_11")

/**
 * Each quoted key must match the second field of a line in the strings file. A mismatch is not
 * caught when the handle is built; it throws when the property is read, which for stringResource
 * callers happens during composition.
 */
val Res.string.accessibility_disclosure_markdown: StringResource get() = string("accessibility_disclosure_markdown")
val Res.string.app_name: StringResource get() = string("app_name")
val Res.string.common_save: StringResource get() = string("common_save")
val Res.string.common_saving: StringResource get() = string("common_saving")
val Res.string.common_stop: StringResource get() = string("common_stop")
val Res.string.common_update: StringResource get() = string("common_update")
val Res.string.common_wait: StringResource get() = string("common_wait")
val Res.string.error_audio_file_path_not_found: StringResource get() = string("error_audio_file_path_not_found")
val Res.string.error_audio_microphone_not_found: StringResource get() = string("error_audio_microphone_not_found")
val Res.string.error_audio_processing_failed: StringResource get() = string("error_audio_processing_failed")
val Res.string.error_audio_recording_not_started: StringResource get() = string("error_audio_recording_not_started")
val Res.string.error_bad_request: StringResource get() = string("error_bad_request")
val Res.string.error_email_not_confirmed: StringResource get() = string("error_email_not_confirmed")
val Res.string.error_file_not_found: StringResource get() = string("error_file_not_found")
val Res.string.error_idp_closed_by_user: StringResource get() = string("error_idp_closed_by_user")
val Res.string.error_idp_provider_not_found: StringResource get() = string("error_idp_provider_not_found")
val Res.string.error_invalid_credentials: StringResource get() = string("error_invalid_credentials")
val Res.string.error_monthly_quota_exceeded: StringResource get() = string("error_monthly_quota_exceeded")
val Res.string.error_no_internet: StringResource get() = string("error_no_internet")
val Res.string.error_not_found: StringResource get() = string("error_not_found")
val Res.string.error_persistence_not_found: StringResource get() = string("error_persistence_not_found")
val Res.string.error_processing_empty_transcription: StringResource get() = string("error_processing_empty_transcription")
val Res.string.error_processing_metadata_failed: StringResource get() = string("error_processing_metadata_failed")
val Res.string.error_processing_session_failed: StringResource get() = string("error_processing_session_failed")
val Res.string.error_processing_transcription_failed: StringResource get() = string("error_processing_transcription_failed")
val Res.string.error_processing_upload_failed: StringResource get() = string("error_processing_upload_failed")
val Res.string.error_server_error: StringResource get() = string("error_server_error")
val Res.string.error_session_expired: StringResource get() = string("error_session_expired")
val Res.string.error_subscription_cancellation_failed: StringResource get() = string("error_subscription_cancellation_failed")
val Res.string.error_subscription_checkout_failed: StringResource get() = string("error_subscription_checkout_failed")
val Res.string.error_subscription_load_failed: StringResource get() = string("error_subscription_load_failed")
val Res.string.error_subscription_plan_change_failed: StringResource get() = string("error_subscription_plan_change_failed")
val Res.string.error_subscription_reactivation_failed: StringResource get() = string("error_subscription_reactivation_failed")
val Res.string.error_subscription_user_not_found: StringResource get() = string("error_subscription_user_not_found")
val Res.string.error_timeout: StringResource get() = string("error_timeout")
val Res.string.error_unauthorized: StringResource get() = string("error_unauthorized")
val Res.string.error_user_already_exists: StringResource get() = string("error_user_already_exists")
val Res.string.error_user_not_found: StringResource get() = string("error_user_not_found")
val Res.string.error_user_not_logged_in: StringResource get() = string("error_user_not_logged_in")
val Res.string.error_validation_invalid_email: StringResource get() = string("error_validation_invalid_email")
val Res.string.error_validation_invalid_full_name: StringResource get() = string("error_validation_invalid_full_name")
val Res.string.error_validation_invalid_otp: StringResource get() = string("error_validation_invalid_otp")
val Res.string.error_validation_invalid_password: StringResource get() = string("error_validation_invalid_password")
val Res.string.home_card_title: StringResource get() = string("home_card_title")
val Res.string.home_title: StringResource get() = string("home_title")
val Res.string.nav_dictionary: StringResource get() = string("nav_dictionary")
val Res.string.nav_home: StringResource get() = string("nav_home")
val Res.string.nav_notes: StringResource get() = string("nav_notes")
val Res.string.nav_referral: StringResource get() = string("nav_referral")
val Res.string.nav_settings: StringResource get() = string("nav_settings")
val Res.string.nav_style: StringResource get() = string("nav_style")
val Res.string.ready_to_record: StringResource get() = string("ready_to_record")
val Res.string.recording: StringResource get() = string("recording")
val Res.string.transcribed_words: StringResource get() = string("transcribed_words")
val Res.string.transcription_wpm: StringResource get() = string("transcription_wpm")
