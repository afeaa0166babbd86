package notes

import androidx.databinding.ObservableField

/**
 * The text typed into a notes field, kept observable so the bound view follows it.
 */
class NotesInputState {
    val text: ObservableField<String> = ObservableField("")
}
